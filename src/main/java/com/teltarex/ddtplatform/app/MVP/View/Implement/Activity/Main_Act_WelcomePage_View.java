/*
 * Runs the launch screen. init first shows a saved local welcome image, falling back to a bundled
 * drawable, and then calls the presenter's initP. The presenter drives the view through
 * startCountDownTimer and startWelcomePageService. The countdown updates a skip label each second
 * and calls jumpNext when it ends, and tapping skip calls jumpNext too. isJumped lets only the
 * first call route, to the guide on first install or to the main screen otherwise. A downloaded
 * image is written to app-private storage on a background thread and its local path saved, so it
 * appears on a later launch.
 */
package com.teltarex.ddtplatform.app.MVP.View.Implement.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.app.MVP.Contract.Activity.Main_Act_WelcomePage_Contract;
import com.teltarex.ddtplatform.app.MVP.Model.Bean.ResponseBean.Main_WelcomePageBean;
import com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Activity.Main_Act_WelcomePage_Presenter;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_GlobalInfo;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_SdCard_Info;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_RouterUrl;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.DdtPlatform_BusinessModule_BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 欢迎页（启动界面）：显示启动图并倒计时；首次安装进入引导页，否则进入平台主界面
 */
@Route("TeltarexPlatformRoute://TeltarexPlatformModule/welcomePage")
public class Main_Act_WelcomePage_View extends DdtPlatform_BusinessModule_BaseActivity<Main_Act_WelcomePage_Contract.PresenterDdtPlatform, Main_Act_WelcomePage_Presenter> implements Main_Act_WelcomePage_Contract.ViewDdtPlatform {
    /**
     * 倒计时秒数
     */
    private static final int COUNT_DOWN_SECONDS = 3;
    ImageView imgWelcome;
    TextView tvSkip;
    /**
     * Null until startCountDownTimer runs. jumpNext and onDestroy both check it before cancelling.
     */
    CountDownTimer mCountDownTimer;
    /**
     * 是否已离开本界面，避免重复跳转
     */
    boolean isJumped = false;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ddtplatform_app_act_welcome_layout);
    }

    @Override
    protected void initMyView() {
        imgWelcome = (ImageView) findViewById(R.id.ddtplatform_app_img_welcome);
        tvSkip = (TextView) findViewById(R.id.ddtplatform_app_tv_skip);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }

    @Override
    protected void init() {
        // The image is set before the presenter starts, so the screen shows an image before any
        // countdown begins.
        showWelcomeImage();
        mPresenter.initP();
    }

    @Override
    protected void setListeners() {
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpNext();
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onResume() {
        // Assigned before calling super.onResume, so any use of it inside the base class's
        // onResume already sees the transparent color.
        systemBarTintManagerColor = R.color.transparent;
        super.onResume();
    }

    /**
     * 显示保存在本地的启动图，没有时显示默认图
     */
    private void showWelcomeImage() {
        Main_WelcomePageBean pageBean = Main_SharePer_SdCard_Info.sharePre_GetWelcomePageBean();
        // The exists check skips a stored path whose file is gone. decodeFile can still return
        // null for an unreadable file, which the next check covers.
        if (pageBean != null && pageBean.getUrl() != null && new File(pageBean.getUrl()).exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(pageBean.getUrl());
            if (bitmap != null) {
                imgWelcome.setImageBitmap(bitmap);
                return;
            }
        }
        // Reached when no bean is stored, the url is null, the file is missing, or decoding
        // failed.
        imgWelcome.setImageResource(R.drawable.ddtplatform_app_bg_welcome);
    }

    @Override
    public void startCountDownTimer() {
        // This guard makes repeat calls no-ops, so a second request cannot start a second timer or
        // reset the label.
        if (mCountDownTimer != null) {
            return;
        }
        tvSkip.setVisibility(View.VISIBLE);
        tvSkip.setText("跳过 " + COUNT_DOWN_SECONDS + "s");
        // Counts down 3 × 1000 = 3000 ms, with a tick every 1000 ms.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds. For example, 2999 ms
                // gives (2999 + 999) / 1000 = 3, and 1500 ms gives 2. A tick only comes with time
                // left, so the label shows at least 1.
                tvSkip.setText("跳过 " + ((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                jumpNext();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 首次安装进入引导页，否则进入平台主界面
     */
    private void jumpNext() {
        // Skip taps and the timer's onFinish both arrive here. The flag lets only the first of
        // them route and finish.
        if (isJumped) {
            return;
        }
        isJumped = true;
        // Cancelling stops a pending onFinish from firing after a skip tap.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The guide screen sets this flag to false when its start button is tapped, so the guide
        // keeps appearing until that happens.
        if (Main_SharePer_GlobalInfo.sharePre_GetFirstInstall()) {
            getIntentTool().intent_RouterTo(context, DdtPlatform_CommonModule_RouterUrl.MAIN_GuideRouterUrl);
        } else {
            getIntentTool().intent_RouterTo(context, DdtPlatform_CommonModule_RouterUrl.TELTAREX_PLATFORM_MainActivityRouterUrl);
        }
        finish();
    }

    /**
     * 下载新的启动图，文件名与网络图片一致，下载成功后保存本地路径
     */
    @Override
    public void startWelcomePageService(final Main_WelcomePageBean welcomePageBean) {
        // Nothing is downloaded for a null bean or a null or empty url.
        if (welcomePageBean == null || welcomePageBean.getUrl() == null || welcomePageBean.getUrl().isEmpty()) {
            return;
        }
        // The directory is resolved on the calling thread. The network work runs on a new thread
        // because Android does not allow network access on the main thread.
        final File dir = new File(getApplicationContext().getFilesDir(), "welcomePage");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String webUrl = welcomePageBean.getUrl();
                // The file is named after the last path segment: a url ending in /img/a.png saves
                // to welcomePage/a.png. A url with no slash gives lastIndexOf -1 + 1 = 0, so the
                // whole string is used.
                File file = new File(dir, webUrl.substring(webUrl.lastIndexOf("/") + 1));
                HttpURLConnection connection = null;
                try {
                    // If the directory cannot be created, opening the output stream below throws
                    // into the catch.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    connection = (HttpURLConnection) new URL(webUrl).openConnection();
                    connection.setConnectTimeout(10 * 1000);
                    connection.setReadTimeout(10 * 1000);
                    // Any status other than 200 returns without writing anything; the finally
                    // block still disconnects.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    try {
                        // The nested try/finally blocks close the output and input streams even if
                        // a read or write throws.
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                    // A new bean is saved only after the full copy succeeds, with url now holding
                    // the local absolute path; link and version carry over from the server bean.
                    Main_WelcomePageBean saveBean = new Main_WelcomePageBean();
                    saveBean.setUrl(file.getAbsolutePath());
                    saveBean.setLink(welcomePageBean.getLink());
                    saveBean.setVersion(welcomePageBean.getVersion());
                    Main_SharePer_SdCard_Info.sharePre_PutWelcomePageBean(saveBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the partly written file is deleted. The stored bean is left
                    // untouched, so the image saved earlier stays in use.
                    file.delete();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending onFinish from routing after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
