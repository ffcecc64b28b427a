/*
 * Runs a liveness face check for a user whose real name, ID number and ID-card front photo arrive
 * in the launch bundle, and then verifies that face against the card. init copies those values
 * into a shared upload bean; a front photo given as a web address is downloaded on a background
 * thread, and the bean's image path is set only when the download ends. The start button asks the
 * presenter for camera permission, and jumpNext fetches a license on a worker thread before the
 * handler opens LivenessActivity for a result. onActivityResult turns the returned code into a
 * success or failure state. On success, indetifyFaceResult sends the detector's delta and best
 * frame, with the bean, to an ID-card check, and only then asks the presenter to request face
 * authentication.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_PublicMsg;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_UserInfo;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguish_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Project.CityWide_UserInfoModule_IdCardCheck_Implement;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project.CityWide_UserInfoModule_IdCardCheck_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.io.File;

/**
 * 人脸识别界面
 **/
@Route(value = "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity",
        interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_FaceIdDistinguish_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract.Presenter,
        CityWide_UserInfoModule_Act_FaceIdDistinguish_Presenter>
        implements CityWide_UserInfoModule_Act_FaceIdDistinguish_Contract.View {

    // Request code that ties the LivenessActivity launch in mHandler to its result in
    // onActivityResult.
    private static final int PAGE_INTO_LIVENESS = 100;
    // Device UUID from ConUtil, set in init and passed to the license request in netWorkWarranty.
    private String uuid;
    // Either a web address or a local file path; init sends each kind down a different path.
    private String idCardFrontSide;// 身份证正面照
    private String realName;
    private String cardNo;
    private TextView id_card_name;
    private TextView id_card_nember;
    ImageView image;
    ProgressBar WarrantyBar;
    TextView WarrantyText;
    LinearLayout barLinear;
    Button againWarrantyBtn;
    CityWide_UserInfoModule_IdCardCheck_Interface idCardCheckInterface;
    // Created with the activity and shared by init, downloadImage and the verification calls; its
    // front image path stays null until a local path is known.
    CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean= new CityWide_UserInfoModule_Bean_UploadIdCard();
    TextView start_btn;
    private ImageView front_img_again;
    AsyncHttpClient asyncHttpClient;

    @Override
    protected void initMyView() {
        image = (ImageView) findViewById(R.id.image);
        WarrantyBar = (ProgressBar) findViewById(R.id.loading_layout_WarrantyBar);
        WarrantyText = (TextView) findViewById(R.id.loading_layout_WarrantyText);
        barLinear = (LinearLayout) findViewById(R.id.loading_layout_barLinear);
        againWarrantyBtn = (Button) findViewById(R.id.loading_layout_againWarrantyBtn);
        start_btn = (TextView) findViewById(R.id.start_btn);
        front_img_again = (ImageView) findViewById(R.id.front_img_again);
        id_card_name = (TextView) findViewById(R.id.id_card_name);
        id_card_nember = (TextView) findViewById(R.id.id_card_nember);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_faceid_distinguish_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            idCardFrontSide = mBundle.getString("idCardFrontSide");
            realName = mBundle.getString("realName");
            cardNo = mBundle.getString("cardNo");
        }
    }

    @Override
    protected void init() {
        // The UUID has to be ready before netWorkWarranty runs, because the worker thread reads it
        // for the license request.
        uuid = ConUtil.getUUIDString(context);
        L.e("aaaa","aaaa"+uuid);
        start_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        id_card_name.setText(realName);
        id_card_nember.setText(cardNo);
        userIdInfoBean.setUserName(realName);
        // The bean is filled from the bundle values, so the bundle must have been read before init
        // runs.
        userIdInfoBean.setUserId(cardNo);
        // Values containing "http:" or "https:" are downloaded first, and the bean's front image path is set
        // only when that download finishes. Any other value is used as a local path right away.
        if (idCardFrontSide.contains("http:") || idCardFrontSide.contains("https:")){
            // idCardFrontSide must be non-null here, because contains is called on it directly.
            downloadImage(idCardFrontSide);
        }else{
            userIdInfoBean.setFrontImgPath(idCardFrontSide);
        }
    }
    /**
     * 联网授权，并且开始人脸识别动作
     */
    private void netWorkWarranty() {
        // The loading bar, its text and its retry button make up a single status area, reset here
        // so a retry starts from the in-progress state.
        barLinear.setVisibility(View.VISIBLE);
        againWarrantyBtn.setVisibility(View.GONE);
        WarrantyText.setText("正在联网授权中...");
        WarrantyBar.setVisibility(View.VISIBLE);
        // The license request runs off the main thread, and its outcome is passed back to mHandler
        // as message 1 for success or 2 for failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(context);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(context);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                // A positive value from checkCachedLicense means a license is now cached, so the
                // liveness screen can be opened.
                if (licenseManager.checkCachedLicense() > 0) {
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();
    }
    // Built during activity construction, so it is bound to the main looper and its handleMessage
    // can touch views safely.
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The loading area is hidden only after the liveness screen is launched; the
                    // result comes back through onActivityResult with PAGE_INTO_LIVENESS.
                    startActivityForResult(new Intent(context, LivenessActivity.class), PAGE_INTO_LIVENESS);
                    barLinear.setVisibility(View.GONE);
                    break;
                case 2:
                    // On failure the retry button is shown, and tapping it calls netWorkWarranty
                    // again.
                    againWarrantyBtn.setVisibility(View.VISIBLE);
                    WarrantyText.setText("联网授权失败！请检查网络或找服务商");
                    WarrantyBar.setVisibility(View.GONE);
                    break;
            }
        }
    };
    @Override
    protected void setListeners() {
        start_btn.setOnClickListener(this);
        againWarrantyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.start_btn) {// 点击开始认证按钮
            // Only the permission request happens here; the license and liveness steps start later
            // from jumpNext.
            mPresenter.requestCameraPermission();
        } else if (v.getId() == R.id.loading_layout_againWarrantyBtn) {
            netWorkWarranty();
        }
    }

    @Override
    protected void setTitleBar() {
        this.setActionbarBar("人脸识别", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK (for example the user backing
        // out of the liveness screen), reaches the else branch and closes this activity.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            JSONObject jsonObject = JSONObject.parseObject(result);
            jsonObject.getString("result");
            // The liveness screen reports its outcome as a string resource id, so the checks below
            // compare it with R.string constants.
            int resID = jsonObject.getIntValue("resultcode");
            L.e("tag","result=="+result);
            L.e("tag","resID=="+resID);
            // Only verify_success leads to the success state; each named failure code and any
            // unknown code all produce FACE_RESULT_FAIL.
            if (resID == R.string.verify_success) { //活体检测成功
                indetifyFaceResult(CityWide_CommonModule_PublicMsg.FACE_RESULT_SUCESS);
            } else if (resID == R.string.liveness_detection_failed_not_video) {
                indetifyFaceResult(CityWide_CommonModule_PublicMsg.FACE_RESULT_FAIL);
            } else if (resID == R.string.liveness_detection_failed_timeout) {
                indetifyFaceResult(CityWide_CommonModule_PublicMsg.FACE_RESULT_FAIL);
            } else if (resID == R.string.liveness_detection_failed) {
                indetifyFaceResult(CityWide_CommonModule_PublicMsg.FACE_RESULT_FAIL);
            } else {
                indetifyFaceResult(CityWide_CommonModule_PublicMsg.FACE_RESULT_FAIL);
            }
        } else {
            FinishA();
        }
    }
    @Override
    public void indetifyFaceResult(String resultState) {
        // "1" takes the success branch and "0" the failure branch; any other string does nothing.
        if (resultState.equals("1")){//人脸识别成功
            L.e("aaa","人脸识别成功");
            doPlay(R.raw.meglive_success);
            // Reads the data from the detector that LivenessActivity holds statically, so this
            // relies on the liveness screen having just finished a run.
            FaceIDDataStruct idDataStruct = LivenessActivity.getDetector().getFaceIDDataStruct();
            String delta = idDataStruct.delta;
            // Stays an empty array if the detector's image map has no "image_best" key, and is
            // then sent on as it is.
            byte[] image_best = new byte[0];
            for (String key : idDataStruct.images.keySet()) {
                if (key.equals("image_best")) {
                    image_best = idDataStruct.images.get(key);
                }
            }
            // Built lazily and reused, so indetifyFaceSuccessVerify and this method share the same
            // checker.
            if (idCardCheckInterface == null) {
                idCardCheckInterface = new CityWide_UserInfoModule_IdCardCheck_Implement(context);
            }
            // The path is still null when a remote front photo has not finished downloading or the
            // download failed; the user then only gets a toast and no check runs.
            if (userIdInfoBean.getFrontImgPath() ==null ){
                ToastUtils.ErrorImageToast(context,"身份证正面照获取失败");
            }else{
                idCardCheckInterface.imageVerify_2(delta, image_best, userIdInfoBean, new CityWide_UserInfoModule_IdCardCheck_Implement.VerifyResultListener() {
                    @Override
                    public void onSuccessResult() {
                        // The presenter's authentication request runs only after the ID-card check
                        // succeeds; a failed check opens the retry dialog instead.
                        mPresenter.requestFaceAuthentication(realName,cardNo,userIdInfoBean.getFrontImgPath());
                    }

                    @Override
                    public void onFailResult() {
                        showDistinguishFailDialog();
                    }
                });
            }
        }else if (resultState.equals("0")){
            L.e("aaa","人脸识别失败");
            doPlay(R.raw.meglive_failed);
            // The failure screen is opened without finishing this activity, so the user can return
            // here.
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishFailActivity");
        }
    }

    /**
     * 页面跳转界面
     */
    @Override
    public void setRealNameAuthInfo(CityWide_UserInfoModule_Bean_UploadIdCard realNameAuthInfo) {
        // Both the name and the ID number must be non-empty before the cached face data is
        // checked; otherwise the user is sent back to the personal authentication screen.
        if (CheckUtils.checkStringNoNull(realNameAuthInfo.getUserName()) && CheckUtils.checkStringNoNull(realNameAuthInfo.getUserId())) { // 如果信息获取完整
            indetifyFaceSuccessVerify(realNameAuthInfo);
        } else {
            getIntentTool().intent_no_animation_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity");
            FinishA();
        }
    }

    @Override
    public void faceAuthenticationSuccess() {
        // Closing the activity here ends the flow once the presenter reports that authentication
        // passed.
        ToastUtils.ErrorImageToast(context,"人脸识别通过");
        FinishA();
    }

    @Override
    public void jumpNext() {
        netWorkWarranty();
    }

    /**
     * 人脸识别成功后的信息验证
     */
    private void indetifyFaceSuccessVerify(CityWide_UserInfoModule_Bean_UploadIdCard realNameAuthInfo) {
        // The delta and image bytes come from the face data bean saved in shared preferences, not
        // from the live detector used in indetifyFaceResult.
        String delta = CityWide_CommonModule_SharePer_UserInfo.sharePre_GetFaceIdDataStructBean().getDelta();
        byte[] image_best = CityWide_CommonModule_SharePer_UserInfo.sharePre_GetFaceIdDataStructBean().getBytes();
        if (idCardCheckInterface == null) {
            idCardCheckInterface = new CityWide_UserInfoModule_IdCardCheck_Implement(context);
        }
        // Success only shows a toast and leaves the activity open; failure opens the failure
        // screen and closes this one.
        idCardCheckInterface.requestFace(true,null,realNameAuthInfo, delta, image_best, new CityWide_UserInfoModule_IdCardCheck_Implement.VerifyResultListener() {
            @Override
            public void onSuccessResult() {
                ToastUtils.ErrorImageToast(context,"人脸识别通过");
            }

            @Override
            public void onFailResult() {
                ToastUtils.ErrorImageToast(context,"人脸识别失败");
                getIntentTool().intent_no_animation_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishFailActivity");
                FinishA();
            }
        });
    }

    // Created on the first call to doPlay and reused for the success and failure sounds; onDestroy
    // releases it.
    private MediaPlayer mMediaPlayer = null;
    private void doPlay(int rawId) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // reset returns a player that has already been used to the idle state, which it must be in
        // before setDataSource accepts a new source.
        mMediaPlayer.reset();
        try {
            // The raw resource is read through its descriptor's offset and length, because a raw
            // asset can sit inside the APK instead of in a file of its own.
            AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(rawId);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has been given it, before prepare
            // runs.
            assetFileDescriptor.close();
            // prepare blocks until the short clip is ready; any error is printed and the sound is
            // skipped without interrupting the verification flow.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the player and clearing the field frees its native resources; a later doPlay
        // would create a new one.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    private void showDistinguishFailDialog() {
        CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        // The dialog offers two ways forward: upload the ID card again, or try recognition again.
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_distinguish_fail_layout);
        TextView again_upload = (TextView) dialog.findViewById(R.id.again_upload);
        TextView again_distinguish = (TextView) dialog.findViewById(R.id.again_distinguish);
        ImageView close_btn = (ImageView) dialog.findViewById(R.id.close_btn);
        // The dimension is cast to int here, while init passes it to the same helper as a float.
        again_upload.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        again_distinguish.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        again_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("update",true);
                // The "update" flag is sent to the personal authentication screen, and this
                // activity then closes, so the user starts over from the upload step.
                getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity",bundle);
                dialog.dismiss();
                FinishA();
            }
        });
        again_distinguish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dialog is closed, which leaves the user on this screen to tap start
                // again and run the flow once more.
                dialog.dismiss();
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    // Runs on its own thread because FutureTarget.get blocks until Glide has the file; the view
    // and bean updates then go back to the UI thread.
    public void downloadImage( final String url ) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The application context is given to Glide, not the activity, so the load is
                    // not tied to this activity's lifecycle.
                    Context context = getApplicationContext();
                    FutureTarget<File> target = Glide.with(context)
                            .asFile()
                            .load(url)
                            .submit();

                    final File imageFile = target.get();

                    CityWide_UserInfoModule_Act_FaceIdDistinguish_View.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            L.e("aaaaaaa",""+imageFile.getPath());
                            Uri uri = Uri.fromFile(new File(imageFile.getPath()));
                            front_img_again.setImageURI(uri);
                            // The bean path is set only here for a remote photo, which is what the
                            // null check in indetifyFaceResult waits for.
                            userIdInfoBean.setFrontImgPath(imageFile.getPath());
                        }
                    });
                } catch (Exception e) {
                    // Any failure is printed, and the bean's front path stays null.
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
