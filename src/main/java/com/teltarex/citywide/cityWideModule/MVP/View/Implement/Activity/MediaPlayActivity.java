/*
 * Plays one video in an activity opened through the router path on the class. onCreate inflates
 * the layout and reads the "url" and "title" extras. If the URL passes the CheckUtils test, it
 * hands the parsed URI to the VideoView with a MediaController and starts playback; otherwise it
 * shows a warning toast. The back icon finishes the activity. onPause pauses a playing video, and
 * onDestroy stops playback when the screen goes away.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

/**
 * 视频播放界面：播放 extras 中 "url" 指向的视频，"title" 为标题（可空）
 */
@Route("TeltarexPublicProjectRoute://PublicProjectCommonModule/MediaPlayActivity")
public class MediaPlayActivity extends Activity implements View.OnClickListener {

    private VideoView mVideoView;
    private TextView mTitle;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.citywide_businessmodule_act_media_play_layout);
        mVideoView = (VideoView) findViewById(R.id.mediaPlay_videoView);
        mTitle = (TextView) findViewById(R.id.mediaPlay_title);
        mBack = (ImageView) findViewById(R.id.mediaPlay_back);
        mBack.setOnClickListener(this);

        // getExtras() returns null when the intent carries no extras, so both reads fall back to
        // null, and a missing title is shown as an empty string.
        Bundle bundle = getIntent().getExtras();
        String url = bundle == null ? null : bundle.getString("url");
        String title = bundle == null ? null : bundle.getString("title");
        mTitle.setText(title == null ? "" : title);
        // The controller and URI are attached only when the URL passes the check; otherwise the
        // VideoView is never given a source and only the toast appears.
        if (CheckUtils.checkStringNoNull(url)) {
            mVideoView.setMediaController(new MediaController(this));
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.start();
        } else {
            ToastUtils.WarnImageToast(this, "视频地址为空");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mediaPlay_back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPlaying guards the pause, so a view that never started, as when the URL was rejected,
        // is left alone.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback runs after super.onDestroy and only when the view was found.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
