/*
 * Screen that plays back a recorded voice clip. A text button opens a bottom dialog that records
 * to external storage, and the dialog reports the file path and length back through showAudioFile.
 * That method stores both and shows the length on the voice button. Tapping the voice button
 * either plays the stored path or pauses, running the button's animation alongside the shared
 * MediaPlayerManager. The player's resources are released when the activity is destroyed, and both
 * buttons ask for storage and audio permissions on every tap before they act.
 */
package com.example.administrator.myapplication;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.myapplication.Utils.ButtomDialogView;
import com.example.administrator.myapplication.Utils.VoiceButton;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;

import java.io.File;
import java.util.List;

public class MediaActivity extends AppCompatActivity implements ButtomDialogView.audioFileBackListener {
    private VoiceButton voiceButton;
    private ButtomDialogView buttomDialogView;
    private TextView button1;
    private Permission_ProjectUtil_Interface permission_projectUtil_interface;

    /**
     * Creates the permission helper lazily and asks for storage and recording rights together; the
     * result callback ignores the outcome, so the tap handlers continue either way.
     */
    private void requestPermissions () {
        if(permission_projectUtil_interface==null)
        {
            permission_projectUtil_interface=new Permission_ProjectUtil_Implement();
        }
        // Permission names and display labels are paired by index.
        permission_projectUtil_interface.onePermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new String[]{"读写SD卡", "录音"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
            @Override
            public void onResult(boolean is_succ, List<String> noPermissions) {
            }
        }, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        initView();
    }

    private void initView() {
        button1= (TextView) findViewById(R.id.button1);
        voiceButton= (VoiceButton) findViewById(R.id.voiceButton);
        voiceButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                requestPermissions();
                // Branches on the player's shared isPause flag: when it is set, the animation
                // stops and pause() is called; otherwise the last reported file starts playing.
                if(MediaPlayerManager.isPause){
                    voiceButton.stopAnimation();
                    MediaPlayerManager.pause();
                }else{
                    voiceButton.showAnimation();
                    // Fname stays null until the dialog has reported a recording.
                    MediaPlayerManager.playSound(Fname, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                    // The completion callback ends the animation so it matches the actual
                    // playback.
                    voiceButton.stopAnimation();
                        }
                    });
                }
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermissions();
                File file = Environment.getExternalStorageDirectory();
                // This activity is passed both as the context and as the listener that receives
                // the finished recording, and the external storage root is the recorder's
                // directory.
                buttomDialogView = new ButtomDialogView(MediaActivity.this, R.layout.dialog_button_layout, true, true, button1, MediaActivity.this, file);
                buttomDialogView.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player so playback does not outlive the screen.
        MediaPlayerManager.release();
    }

    private String Fname ;
private String timers;
    @Override
    public void showAudioFile(String fname, String timer)
    {
        Fname=fname;
        timers=timer;
        // timer is a whole-second string, so the label reads, for example, 12″.
        voiceButton.setVoiceLengthText(timers+"″");
        Toast.makeText(this,Fname+timers,Toast.LENGTH_SHORT).show();
    }
}
