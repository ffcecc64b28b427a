/*
 * Lets the user attach an introduction video to one skill, shown as an Android screen that reports
 * to a presenter. The skill passed in the launch bundle fills the header and, in init, starts
 * requests for the intro messages and the skill's stored videos. The presenter answers through
 * setIntroduceMessage and setVideoList. A video recorded or picked on the device is held in
 * videoUrl and shown by its thumbnail. That path takes priority for playback and is the only thing
 * the commit button sends. An EventBus subscription, added in onResume and removed in onDestroy,
 * reloads the video list after a successful video change.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_PublicSkillInfoChange_EventBus;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillVideoInfo;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.talriria.LocalVideoListActivity;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.videorecorder.activity.VideoRecorderActivity;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router under the skill-video route; the declared interceptor route is
 * applied before this page is opened through the router.
 */
@Route(interceptors = "TeltarexCityWideRoute://userInfo", value = "TeltarexCityWideRoute://TeltarexCityWide/skillVideoIntroduceActivity")
public class CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract.Presenter, CityWidt_BusinessModule_Act_SkillVideoIntroduceActivity_Presenter> implements CityWide_BusinessModule_Act_SkillVideoIntroduceActivity_Contract.View {

    private ImageView mSkillVideoIntroduceSkillIcon;
    private TextView mSkillVideoIntroduceSkillName;
    private TextView mSkillVideoIntroduceSkillGrade;
    private ImageView skillGradeIcon;
    private TextView mSkillVideoIntroduceSkillPublishTime;
    private RelativeLayout mSkillVideoIntroduceVideoStart;
    private ImageView mSkillVideoIntroduceVideoCover;
    private CardView mSkillVideoIntroduceLocalVideo;
    private CardView mSkillVideoIntroduceRecordVideo;
    private CardView mSkillVideoIntroduceCommit;
    RecyclerView mRecyclerView;
    private View mSkillVideoIntroduceLineLeft;
    private View mSkillVideoIntroduceLineRight;

    /**
     * Rounded, bordered background in the app colour, built in setStyle and applied to the
     * local-video and record-video cards.
     */
    Drawable drawable_appcolor_circle;
    /**
     * Pixel width of each of the two divider lines, computed in setStyle before initMyView sizes
     * the lines with it.
     */
    int lineWidth;

    /**
     * Skill taken from the launch bundle. While it is null, init requests nothing and commit and
     * event refreshes do nothing.
     */
    CityWide_BusinessModule_Bean_Skill skillDetailsBean;

    /**
     * Path of a video chosen on the device, either recorded or picked from the local list. It
     * stays empty until one of those results arrives, and playback and commit both test it first.
     */
    private String videoUrl;

    /**
     * Permission helper, created lazily in init and used by both the local-video and record
     * buttons.
     */
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;

    @Override
    protected void initMyView() {
        // Must run before the views below are sized, because it fills lineWidth and
        // drawable_appcolor_circle, which would otherwise still be 0 and null.
        setStyle();
        mSkillVideoIntroduceSkillIcon = (ImageView) findViewById(R.id.skillVideoIntroduce_skillIcon);
        mSkillVideoIntroduceSkillName = (TextView) findViewById(R.id.skillVideoIntroduce_skillName);
        mSkillVideoIntroduceSkillGrade = (TextView) findViewById(R.id.skillVideoIntroduce_skillGrade);
        skillGradeIcon = (ImageView) findViewById(R.id.cityWideBusinessActSkillDetails_skillGradeIcon);
        mSkillVideoIntroduceSkillPublishTime = (TextView) findViewById(R.id.skillVideoIntroduce_skillPublishTime);
        mSkillVideoIntroduceVideoStart = (RelativeLayout) findViewById(R.id.skillVideoIntroduce_videoStart);
        // The video area is the window width minus 60 px, at 45% of that as height; a 1080 px
        // window gives 1020 by 459.
        int width = WindowUtils.getWindowWidth(context) - 60;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) (width * 0.45));
        mSkillVideoIntroduceVideoStart.setLayoutParams(layoutParams);
        mSkillVideoIntroduceLocalVideo = (CardView) findViewById(R.id.skillVideoIntroduce_localVideo);
        mSkillVideoIntroduceRecordVideo = (CardView) findViewById(R.id.skillVideoIntroduce_recordVideo);
        mSkillVideoIntroduceCommit = (CardView) findViewById(R.id.skillVideoIntroduce_commit);
        mSkillVideoIntroduceLineLeft = findViewById(R.id.skillVideoIntroduce_line_left);
        // Each divider is lineWidth wide and one x1 dimension tall.
        mSkillVideoIntroduceLineLeft.setLayoutParams(new LinearLayout.LayoutParams(lineWidth, (int) context.getResources().getDimension(R.dimen.x1)));
        mSkillVideoIntroduceLineRight = findViewById(R.id.skillVideoIntroduce_line_right);
        mSkillVideoIntroduceLineRight.setLayoutParams(new LinearLayout.LayoutParams(lineWidth, (int) context.getResources().getDimension(R.dimen.x1)));
        mSkillVideoIntroduceVideoCover = (ImageView) findViewById(R.id.skillVideoIntroduce_videoCover);
        // The cover gets the same size as the video area, but with RelativeLayout params, since a
        // view's layout params class has to match the type of its parent.
        RelativeLayout.LayoutParams layoutParamsImg = new RelativeLayout.LayoutParams(width, (int) (width * 0.45));
        mSkillVideoIntroduceVideoCover.setLayoutParams(layoutParamsImg);
        mRecyclerView = (RecyclerView) findViewById(R.id.skillVideoIntroduce_messageRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSkillVideoIntroduceLocalVideo.setBackgroundDrawable(drawable_appcolor_circle);
        mSkillVideoIntroduceRecordVideo.setBackgroundDrawable(drawable_appcolor_circle);
    }

    @Override public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // The skill arrives as a Parcelable under the key "skillBean". A missing bundle leaves
            // skillDetailsBean null.
            skillDetailsBean = mBundle.getParcelable("skillBean");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_video_introduce_layout);
    }

    @Override
    protected void init() {
        // Created only once, so init running again keeps the same helper.
        if (mPermissionProjectUtilInterface == null) {
            mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
        }
        // Both the header and the two presenter requests need the skill. Without it the screen
        // stays empty.
        if (skillDetailsBean != null) {
            setSkillVideoIntroduceDate();
            mPresenter.requestVideoIntroduceMessage();
            // The skill id is sent to the presenter as a string.
            mPresenter.requestVideoList(skillDetailsBean.getSkillId() + "");
        }
    }

    @Override
    protected void setListeners() {
        mSkillVideoIntroduceVideoStart.setOnClickListener(this);
        mSkillVideoIntroduceLocalVideo.setOnClickListener(this);
        mSkillVideoIntroduceRecordVideo.setOnClickListener(this);
        mSkillVideoIntroduceCommit.setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch is chosen by result code 10201. The recorded file's path is read from the
        // recorder's static mediaUtils rather than from the returned Intent.
        if (resultCode == 10201) {
            try {
                String outputVideoPath = VideoRecorderActivity.mediaUtils.getTargetFilePath();
                // Only a non-empty path replaces videoUrl and the cover image.
                if (CheckUtils.checkStringNoNull(outputVideoPath)) {
                    videoUrl = outputVideoPath;
                    L.e("tag", "回调录制视频" + outputVideoPath);
                    // The cover shows a thumbnail made from the local file, not an image from the
                    // server.
                    Bitmap bitmap = VideoRecorderActivity.getLocalVideoThumbnail(outputVideoPath);
                    mSkillVideoIntroduceVideoCover.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == LocalVideoListActivity.LOCAL_VIDEO_REQUEST_CODE){
            try {
                String uri = data.getStringExtra("uri");
                if (CheckUtils.checkStringNoNull(uri)) {
                    videoUrl = uri;
                    L.e("tag", "回调本地选中视频" + uri);
                    Bitmap bitmap = VideoRecorderActivity.getLocalVideoThumbnail(uri);
                    mSkillVideoIntroduceVideoCover.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.skillVideoIntroduce_videoStart) {
            //播放视频
            if (CheckUtils.checkStringNoNull(videoUrl)) {
                Intent intent = new Intent(context, MediaPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", videoUrl);
                bundle.putString("title", "");
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Until the presenter has loaded video info, the user only gets a retry toast.
                if (mPresenter.getVideoInfoBean() == null) {
                    ToastUtils.RightImageToast(context, "未获取到视频，稍后重试");
                } else {
                    Intent intent = new Intent(context, MediaPlayActivity.class);
                    Bundle bundle = new Bundle();
                    String videoUrl = mPresenter.getVideoInfoBean().getVideo();
                    // A stored value without "http" is treated as relative and prefixed with the
                    // image server path; "v/a.mp4" becomes IMG_SERVICE_PATH + "v/a.mp4".
                    if (!mPresenter.getVideoInfoBean().getVideo().contains("http") && !mPresenter.getVideoInfoBean().getVideo().contains("https")) {
                        videoUrl = CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + mPresenter.getVideoInfoBean().getVideo();
                    }
                    bundle.putString("url", videoUrl);
                    bundle.putString("title", "");
                    // Only the server video passes its preview photo as the player's cover.
                    bundle.putString("coverImage", mPresenter.getVideoInfoBean().getPrePhoto());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        } else if (v.getId() == R.id.skillVideoIntroduce_localVideo) {
            //本地视频
            mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new String[]{"读写SD卡", "相机"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    // The local video list opens only when every requested permission is granted.
                    // Otherwise the click does nothing.
                    if (isSucc){
                        Intent intent = new Intent(context, LocalVideoListActivity.class);
                        startActivityForResult(intent, LocalVideoListActivity.LOCAL_VIDEO_REQUEST_CODE);
                    }
                }
            }, true);
        } else if (v.getId() == R.id.skillVideoIntroduce_recordVideo) {
            //录制视频
            //提示权限需求
            mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new String[]{"读写SD卡", "相机"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
                @Override
                public void onResult(boolean isSucc, List<String> failPermissions) {
                    if (isSucc){
                        Intent intent = new Intent();
                        intent.setClass(context, VideoRecorderActivity.class);
                        // The recorder is started with 10201 as its request code.
                        startActivityForResult(intent, 10201);
                    }
                }
            }, true);
        } else if (v.getId() == R.id.skillVideoIntroduce_commit) {
            //提交审核
            if (CheckUtils.checkStringNoNull(videoUrl)) {
                if (skillDetailsBean != null) {
                    mPresenter.commitVideoIntroduce(skillDetailsBean.getSkillId() + "", videoUrl);
                }
            } else {
                ToastUtils.RightImageToast(context, "请选择提交的视频");
            }
        }
    }

    @Override
    public void setVideoList(List<CityWide_BusinessModule_Bean_SkillVideoInfo> videoInfoList) {
        // An empty or null list leaves the current cover untouched.
        if (videoInfoList != null && videoInfoList.size() > 0) {
            //赋予数据
            for (int i = 0; i < videoInfoList.size(); i++) {
                // The cover is taken from the list's first entry.
                String prePhoto = videoInfoList.get(0).getPrePhoto();
                //视频封面
                L.e("tag", "视频封面" + prePhoto);
                CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(prePhoto, mSkillVideoIntroduceVideoCover);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so the check keeps this activity from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setIntroduceMessage() {
        // The two prompts are fixed text, not data from the presenter.
        List<String> msgs = new ArrayList<>();
        msgs.add("上传一段至少10~30秒的视频介绍，让您的服务更加有魅力，建议上传技能相关的视频或个人介绍");
        msgs.add("视频中包含微信、QQ、手机号码、二维码、色情内容的视频会导致技能审核无法通过");
        mRecyclerView.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, msgs, R.layout.citywide_commonmodule_item_warm_prompt_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                // Each prompt string fills the hint text of one warm-prompt row.
                holder.setText(R.id.citywideCommonModuleImteWarmPrompt_hint, item);
            }
        });
    }

    @Override
    protected void setTitleBar() {
        // Title text followed by the background colour, the text colour and two boolean flags for
        // the action bar.
        setActionbarBar("同城·编辑视频介绍", R.color.white, R.color.black,true, true);
    }

    @Override
    public void closeRefresh() {

    }

    /**
     * 设置界面信息
     */
    private void setSkillVideoIntroduceDate() {
        // Fills the header from the skill: category image, name, grade text, level image and
        // creation date.
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getCategoryImg(), mSkillVideoIntroduceSkillIcon);
        mSkillVideoIntroduceSkillName.setText(skillDetailsBean.getSkillName());
        mSkillVideoIntroduceSkillGrade.setText(skillDetailsBean.getIntegralGrade());
        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillDetailsBean.getLevelImg(), skillGradeIcon);
        // The creation date is shown with a fixed suffix appended.
        mSkillVideoIntroduceSkillPublishTime.setText(skillDetailsBean.getAddDate() + "创建");
    }

    @Override
    public void commitSuccess(String msg) {
        // Concatenating with "" shows a null message as the text "null" instead of failing.
        ToastUtils.RightImageToast(context, msg + "");
    }

    private void setStyle() {
        drawable_appcolor_circle = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x40),
                (int) context.getResources().getDimension(R.dimen.x2),
                context.getResources().getColor(R.color.citywide_commonmodule_app_color),
                context.getResources().getColor(R.color.white));

        // Reads the real display width in pixels to split the space between the two divider lines.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 150 px is reserved between the lines and the rest is halved; at 1080 px each line is
        // (1080 - 150) / 2 = 465 px.
        lineWidth = (dm.widthPixels - 150) / 2;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the bus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING runs this handler on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void workExperienceListChangeListener(CityWide_BusinessModule_PublicSkillInfoChange_EventBus changeEventBus) {
        if (changeEventBus != null) {
            // Only a successful change of type "video" triggers a reload, and only when a skill
            // was loaded.
            if (changeEventBus.isChangeSuccess() && changeEventBus.getType().equals("video")) {
                if (skillDetailsBean != null) {
                    mPresenter.requestVideoList(skillDetailsBean.getSkillId() + "");
                }
            }
        }
    }
}
