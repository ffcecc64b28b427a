/*
 * Walks the user through photographing both sides of an ID card, reading the text on each side
 * with the id-card check helper, and submitting the result through the presenter. A tap calls
 * startCameraUi, which asks for permissions and opens CameraActivity with request code 100.
 * onActivityResult then stores the photo path, shows a preview, asks the presenter to compress the
 * image and starts recognition for the side that currentImageView names. Front recognition
 * triggers the presenter's id check, which answers in setCheckIdCard; back recognition fills the
 * office, the validity dates and the overdue flag. Submit checks these shared fields in a fixed
 * order, then opens a timed confirmation dialog, and IdCardAuthenticationSuccess routes on to face
 * recognition.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chzh.windy.camera.CameraActivity;
import chzh.windy.camera.app.App;
import chzh.windy.camera.util.CommonUtils;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_CustomDialogBuilder;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalAuthentication_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CheckUserBase;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_DistinguishIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_PersonalAuthentication_Presenter;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Project.CityWide_UserInfoModule_IdCardCheck_Implement;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Interface.Project.CityWide_UserInfoModule_IdCardCheck_Interface;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.DateUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.io.File;
import java.util.List;

/**
 * File descripition:个人认证
 */
@Route(value = {"TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity"}, interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_UserInfoModule_Act_PersonalAuthentication_View extends CityWide_UserInfoModule_BaseActivity<
        CityWide_UserInfoModule_Act_PersonalAuthentication_Contract.Presenter,
        CityWide_UserInfoModule_Act_PersonalAuthentication_Presenter> implements CityWide_UserInfoModule_Act_PersonalAuthentication_Contract.View{

    private TextView top_hint_text2;//顶部提示文本
    private TextView submit;//提交
    private RelativeLayout front_before_parent_layout;//正面照父布局
    private TextView front_text;//正面照文本
    private LinearLayout front_after_parent_layout;//正面照已上传父布局
    private ImageView front_img_again;//正面照重新上传图片
    private TextView id_card_name;//身份信息-姓名
    private TextView id_card_nember;//身份信息-证件号
    private RelativeLayout back_before_parent_layout;//背面照父局部
    private TextView back_text;//背面照文本
    private LinearLayout back_after_parent_layout;//背面照已上传父局部
    private ImageView back_img_again;//背面照重新上传图片
    private TextView id_card_office;//身份信息-签发机关
    private TextView id_card_date;//身份信息-有效期
    private TextView question_text;//问题文本
    private RelativeLayout front_img_again_parent;
    private RelativeLayout back_img_again_parent;
    private ImageView front_img_camera;
    private ImageView back_img_camera;
    private CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    // Which side the next camera result belongs to: -1 before any capture, 0 for the front, 1 for
    // the back. onClick sets it right after launching the camera, and onActivityResult reads it
    // once the camera activity returns.
    private int  currentImageView=-1;
    // The recognition flags hold the strings "true" or "false", or null when nothing has been
    // recognized yet or clearIdInfo has reset them; submit treats null, empty and "false" alike as
    // not passed.
    private String isPassRecognition_front;//是否通过正面照识别
    private String isPassRecognition_back;//是否通过背面照
    // Holds the existFlag string from setCheckIdCard exactly as received; submit only proceeds
    // when it is non-empty and not "false".
    private String isUsed;//身份证号是否已被使用
    // Set only by back-side recognition to "true" or "false"; while it is null, submit shows the
    // overdue dialog instead of proceeding.
    private String isOverdue;//身份证号是否已过期
    // Read from the launching bundle and passed unchanged as the last argument of
    // requestIdCardAuthentication.
    private boolean update;

     // Records which photos exist and what the front side yielded; submit checks its front and
     // back paths to decide whether each photo was taken, and clearIdInfo nulls all four of its
     // values.
     CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean=new CityWide_UserInfoModule_Bean_UploadIdCard();

    // These values are assigned only when recognition succeeds and are what the confirm dialog
    // sends; clearIdInfo does not touch them, so they keep earlier values until the next
    // successful recognition overwrites them.
    private String realName;//真实姓名
    private String cardNo;//证件号
    private String idCardEnd;//身份证结束日期
    private String idCardStart;//身份证开始日期
    private String signOffice;//身份证签发机关
    // Filled by setCheckIdCard with the returned phone, or "" when the response has none.
    private String lastNumber;//已绑定账户的手机号

    // Absolute paths of the captured photos, sent in the authentication request; the front path is
    // also forwarded to the face recognition screen.
    private String idCardFrontSide;//正面照全路径
    private String idCardBackSide;//背面照全路径

    // The file for the capture in progress; startCameraUi replaces it on each granted launch, and
    // onActivityResult reads its path, so the result always refers to the most recently created
    // file.
    File mFile;
    //权限管理工具类（常用）
    Permission_ProjectUtil_Interface mPermissionProjectUtilInterface;
    //身份认证工具类
    CityWide_UserInfoModule_IdCardCheck_Interface idCardCheckInterface;

    @Override
    protected void initMyView() {
        top_hint_text2= (TextView) findViewById(R.id.top_hint_text2);
        submit= (TextView) findViewById(R.id.submit);
        front_before_parent_layout= (RelativeLayout) findViewById(R.id.front_before_parent_layout);
        front_text= (TextView) findViewById(R.id.front_text);
        front_after_parent_layout= (LinearLayout) findViewById(R.id.front_after_parent_layout);
        front_img_again= (ImageView) findViewById(R.id.front_img_again);
        id_card_name= (TextView) findViewById(R.id.id_card_name);
        id_card_nember= (TextView) findViewById(R.id.id_card_nember);
        back_before_parent_layout= (RelativeLayout) findViewById(R.id.back_before_parent_layout);
        back_text= (TextView) findViewById(R.id.back_text);
        back_after_parent_layout= (LinearLayout) findViewById(R.id.back_after_parent_layout);
        back_img_again= (ImageView) findViewById(R.id.back_img_again);
        id_card_office= (TextView) findViewById(R.id.id_card_office);
        id_card_date= (TextView) findViewById(R.id.id_card_date);
        question_text= (TextView) findViewById(R.id.question_text);
        front_img_again_parent= (RelativeLayout) findViewById(R.id.front_img_again_parent);
        back_img_again_parent= (RelativeLayout) findViewById(R.id.back_img_again_parent);
        front_img_camera= (ImageView) findViewById(R.id.front_img_camera);
        back_img_camera= (ImageView) findViewById(R.id.back_img_camera);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_personal_authentication_layout);//设置布局
    }

    // getBoolean yields false when the key is absent, so update stays false unless the caller
    // passes true; a null bundle also leaves it false.
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle!=null){
            update=mBundle.getBoolean("update");
        }
    }

    // Creates the util used for the help link, then styles views that initMyView has already
    // looked up.
    @Override
    protected void init() {//初始化工具、数据
        commonProjectUtilInterface=new CityWide_CommonModule_ProjectUtil_Implement();
        initViewStyle();
    }

    /**
     * 初始化控件的样式
     */
    private void initViewStyle(){
        //上传按钮
        submit.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x40),0,0,getResources().getColor(R.color.citywide_commonmodule_app_color)));
        //提示信息富文本
        SpannableString textSpanned2 = new SpannableString(getResources().getString(R.string.citywide_userinfomodule_upload_id_card_top_hint2));
        // Colors the characters from index 9 to the end of the string; setSpan rejects a start
        // beyond the text length, so the resource string must be at least 9 characters long.
        textSpanned2.setSpan(new ForegroundColorSpan(Color.parseColor("#fc6d00")), 9, textSpanned2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        top_hint_text2.setText(textSpanned2);

        SpannableString textSpanned_front = new SpannableString(getResources().getString(R.string.citywide_userinfomodule_upload_id_card_front));
        textSpanned_front.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.citywide_commonmodule_app_color)), 9, textSpanned_front.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        front_text.setText(textSpanned_front);
        SpannableString textSpanned_back = new SpannableString(getResources().getString(R.string.citywide_userinfomodule_upload_id_card_back));
        textSpanned_back.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.citywide_commonmodule_app_color)), 9, textSpanned_back.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        back_text.setText(textSpanned_back);

        SpannableString textSpanned = new SpannableString(getResources().getString(R.string.citywide_userinfomodule_upload_id_card_problems));
        // Same highlighting as above, but it starts at index 10 for this string.
        textSpanned.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.citywide_commonmodule_app_color)), 10, textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        question_text.setText(textSpanned);
        //相机图标
        VectorDrawableCompat cameraVector= (VectorDrawableCompat) ViewUtils.getDrawableSvg(context,R.drawable.citywide_commonmodule_drawable_svg_icon_camera,(int)context.getResources().getDimension(R.dimen.x50),(int)context.getResources().getDimension(R.dimen.x50));
        // A single tinted drawable instance is shared by both camera icons, so any later change to
        // it shows on both.
        cameraVector.setTint(getResources().getColor(R.color.citywide_commonmodule_app_color));
        front_img_camera.setBackgroundDrawable(cameraVector);
        back_img_camera.setBackgroundDrawable(cameraVector);
    }

    @Override
    protected void setListeners() {
        //点击监听
        front_before_parent_layout.setOnClickListener(this);
        // The activity itself is the listener, so every tap below is routed through onClick.
        back_before_parent_layout.setOnClickListener(this);
        question_text.setOnClickListener(this);
        submit.setOnClickListener(this);
        front_img_again_parent.setOnClickListener(this);
        back_img_again_parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Submit runs its checks in order and reports only the first failure: front photo, front
        // recognition, an 18-character number without '*', the usage check, back photo, back
        // recognition, and not overdue. For example, a number recognized as 18 characters with
        // some digits masked by '*' stops at the third check, and nothing after it is evaluated.
        if(v.getId()==R.id.front_before_parent_layout){
            //正面照
            startCameraUi("ID_FRONT", R.drawable.citywide_commonmodule_icon_upload_id_front);
            // The side is recorded after the camera has been requested; the result only arrives
            // after CameraActivity returns, so this value is already set when it is read.
            currentImageView=0;
        }else if(v.getId()==R.id.back_before_parent_layout){
            //背面照
            startCameraUi("ID_BACK", R.drawable.citywide_commonmodule_icon_upload_id_back);
            currentImageView=1;
        }else if(v.getId()==R.id.submit){
            //提交按钮

            if(userIdInfoBean.getFrontImgPath()==null||userIdInfoBean.getFrontImgPath().isEmpty()){
                //没有上传身份证正面图
                ToastUtils.ErrorImageToast(context,"请上传身份证正面照");
            }else if(isPassRecognition_front==null||isPassRecognition_front.equals("")||isPassRecognition_front.equals("false")){
                //没有通过识别
                ToastUtils.ErrorImageToast(context,"身份证正面照识别失败，请重新上传");
            }else if(cardNo==null||cardNo.length()!=18||cardNo.contains("*")){
                //没有获取到完整的身份证号
                ToastUtils.ErrorImageToast(context,"身份证号识别不完整");
            }else if(isUsed==null||isUsed.equals("")||isUsed.equals("false")){
                //身份证号已被使用（检测结果为"false"或尚未返回）
                ToastUtils.ErrorImageToast(context,"身份证号已被使用");
                // Alongside the toast, this reopens the dialog whose change button clears both
                // photos so the user can start over.
                showIdCardFailDialog(lastNumber);
            }else if(userIdInfoBean.getBackImgPath()==null||userIdInfoBean.getBackImgPath().isEmpty()){
                //身份证背面图片不存在
                ToastUtils.ErrorImageToast(context,"请上传身份证背面照");
            }else if(isPassRecognition_back==null||isPassRecognition_back.isEmpty()||isPassRecognition_back.equals("false")){
                //没有通过识别
                ToastUtils.ErrorImageToast(context,"身份证背面照识别失败，请重新上传");
            }else if(isOverdue==null||isOverdue.equals("true")){
                //身份证过期
                showIdCardOverdueDialog();
            }else{
                //上传身份证信息
                showIdCardUploadDialog(realName,cardNo);
            }
        }else if(v.getId()==R.id.question_text){
            //身份证认证问题
            commonProjectUtilInterface.urlIntentJudge(context,PublicProject_CommonModule_WeiXinHttpPath.IDCARD_AUTHENTICATION,"身份证认证失败说明");
        }else if(v.getId()==R.id.front_img_again_parent){
            //正面照重新上传
            startCameraUi("ID_FRONT", R.drawable.citywide_commonmodule_icon_upload_id_front);
            // A retake uses the same path as the first capture; the new result replaces the stored
            // path and reruns recognition for that side.
            currentImageView=0;
        }else if(v.getId()==R.id.back_img_again_parent){
            //背面照重新上传
            startCameraUi("ID_BACK", R.drawable.citywide_commonmodule_icon_upload_id_back);
            currentImageView=1;
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("身份信息", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {

    }

    //开启照相机
    public void startCameraUi(final String imageFileName, final  int bg) {
        // The permission helper and the camera library are set up together the first time only,
        // because both sit behind the same null check.
        if(mPermissionProjectUtilInterface==null){
            mPermissionProjectUtilInterface=new Permission_ProjectUtil_Implement();
            App.initCamera(context);
        }
        // Requests storage and camera access together, with display labels in matching order; the
        // callback acts only on success, so a denial opens nothing and leaves mFile as it was.
        mPermissionProjectUtilInterface.onePermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, new String[]{"读写SD卡","相机"}, new Permission_ProjectUtil_Implement.PermissionsResultListener() {
            @Override
            public void onResult(boolean isSucc, List<String> failPermissions) {
                if(isSucc){//授权成功后执行
                    Intent i = new Intent(context, CameraActivity.class);
                    // The file name prefix passed in ("ID_FRONT" or "ID_BACK") goes to
                    // createImageFile, and CameraActivity is told to write its output to this
                    // file's path.
                    mFile = CommonUtils.createImageFile(imageFileName);
                    i.putExtra("file", mFile.getAbsolutePath());
                    i.putExtra("hint", "请将证件放入框内。将裁剪图片，只保留框内区域的图像");//提示文本
                    i.putExtra("hideBounds", false);//是否隐藏外边框
                    // Caps the picture at 3840 × 2160 = 8,294,400 pixels.
                    i.putExtra("maxPicturePixels", 3840 * 2160);// 像素点最大限制
                    i.putExtra("bg", bg);//背景图片
                    // Request code 100 is the value onActivityResult matches before it uses mFile.
                    startActivityForResult(i, 100);
                }
            }
        },true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts either RESULT_OK or 200 as success for request 100; any other result leaves
        // every field and view unchanged.
        if ((resultCode ==RESULT_OK|| resultCode == 200) && requestCode == 100) {
            L.e("aaaa","aaaa"+mFile.getAbsolutePath());
            // The front branch first records and previews the path, then starts compression, and
            // only then starts recognition; the bean path is set even if recognition later fails,
            // so submit reports a recognition failure rather than a missing photo.
            if(currentImageView==0){
                //设置身份证正面照图片路径
                userIdInfoBean.setFrontImgPath(mFile.getAbsolutePath());
                //设置正面照
                setFrontPic(mFile.getAbsolutePath());
                //图片压缩
                mPresenter.imageCompression(mFile.getAbsolutePath(), mFile.getName());
                //赋值正面照全路径
                idCardFrontSide=mFile.getAbsolutePath();
                //识别身份证正面
                if(idCardCheckInterface==null){
                    // Built lazily and then reused for both sides.
                    idCardCheckInterface=new CityWide_UserInfoModule_IdCardCheck_Implement(context);
                }
                idCardCheckInterface.requestDistinguishIdCardFront(mFile.getAbsolutePath(), new CityWide_UserInfoModule_IdCardCheck_Implement.DistinguishIdCardFrontResultListener() {
                    @Override
                    public void onSuccessResult(CityWide_UserInfoModule_Bean_DistinguishIdCard distinguishIdCard) {
                        // Rejects the result when the name or number is missing or empty, or when
                        // side is anything other than "0", so a back photo taken in the front slot
                        // fails here.
                        if(distinguishIdCard==null||distinguishIdCard.getName()==null||distinguishIdCard.getIdcard_number()==null||distinguishIdCard.getName().getResult()==null||distinguishIdCard.getName().getResult().isEmpty()||distinguishIdCard.getIdcard_number().getResult()==null||distinguishIdCard.getIdcard_number().getResult().isEmpty()||distinguishIdCard.getSide()==null||!distinguishIdCard.getSide().equals("0")){
                            //正面照识别失败
                            id_card_name.setText(""+"");
                            id_card_nember.setText(""+"");
                            // Failure only blanks the shown text and flags the front; cardNo and
                            // realName keep any earlier values.
                            isPassRecognition_front="false";
                        }else {
                            // A second guard through checkStringNoNull; if it fails, the
                            // recognized text is still shown but the front counts as not passed.
                            if(Textutils.checkStringNoNull(distinguishIdCard.getName().getResult())&&Textutils.checkStringNoNull(distinguishIdCard.getIdcard_number().getResult())){
                                //正面照识别成功
                                //设置身份证姓名、号码
                                id_card_name.setText(""+distinguishIdCard.getName().getResult());
                                id_card_nember.setText(""+distinguishIdCard.getIdcard_number().getResult());
                                //正面照识识别通过
                                isPassRecognition_front="true";
                                //设置真实姓名
                                userIdInfoBean.setUserName(distinguishIdCard.getName().getResult());
                                //设置身份证号码
                                userIdInfoBean.setUserId(distinguishIdCard.getIdcard_number().getResult());
                                realName=distinguishIdCard.getName().getResult();
                                // These values feed both the later submission and the usage check
                                // started on the next line, whose answer arrives asynchronously in
                                // setCheckIdCard and sets isUsed.
                                cardNo=distinguishIdCard.getIdcard_number().getResult();
                                //检测身份证是否被使用
                                mPresenter.requestCheckIdCard(distinguishIdCard.getName().getResult(),distinguishIdCard.getIdcard_number().getResult());
                            }else {
                                //姓名和身份证名称识别失败
                                //正面照识别失败
                                id_card_name.setText(""+distinguishIdCard.getName().getResult());
                                id_card_nember.setText(""+distinguishIdCard.getIdcard_number().getResult());
                                isPassRecognition_front="false";
                            }
                        }
                    }
                });
            }else if(currentImageView==1){
                //设置身份证背面照图片路径
                userIdInfoBean.setBackImgPath(mFile.getAbsolutePath());
                //设置背面照
                setBackPic(mFile.getAbsolutePath());
                //图片压缩
                mPresenter.imageCompression(mFile.getAbsolutePath(), mFile.getName());
                //赋值背面照全路径
                idCardBackSide=mFile.getAbsolutePath();
                //识别身份证背面
                if(idCardCheckInterface==null){
                    idCardCheckInterface=new CityWide_UserInfoModule_IdCardCheck_Implement(context);
                }
                // The back side goes through the same recognition request and listener as the
                // front; it is told apart only by requiring side "1" in the check below.
                idCardCheckInterface.requestDistinguishIdCardFront(mFile.getAbsolutePath(), new CityWide_UserInfoModule_IdCardCheck_Implement.DistinguishIdCardFrontResultListener() {
                    @Override
                    public void onSuccessResult(CityWide_UserInfoModule_Bean_DistinguishIdCard distinguishIdCard) {
                        // The result is rejected if the issuing office, start date or end date is
                        // missing or empty, or if side is not "1"; a rejection leaves the shown
                        // office and date text and isOverdue as they were.
                        if(distinguishIdCard==null||distinguishIdCard.getIssued_by()==null||distinguishIdCard.getValid_date_start()==null||distinguishIdCard.getValid_date_end()==null||distinguishIdCard.getIssued_by().getResult()==null||distinguishIdCard.getIssued_by().getResult().isEmpty()||distinguishIdCard.getValid_date_start().getResult()==null||distinguishIdCard.getValid_date_start().getResult().isEmpty()||distinguishIdCard.getValid_date_end().getResult()==null||distinguishIdCard.getValid_date_end().getResult().isEmpty()||distinguishIdCard.getSide()==null||!distinguishIdCard.getSide().equals("1")){
                            //背面照识别失败
                            isPassRecognition_back="false";
                        }else {
                            // The office text is set before the date parsing, so if that parsing
                            // throws, the office stays visible while the back side is marked as
                            // failed.
                            id_card_office.setText(""+distinguishIdCard.getIssued_by().getResult());
                            try {
                                //设置身份证到期日（有效期限）
                                StringBuilder sb_start=new StringBuilder(distinguishIdCard.getValid_date_start().getResult());
                                // Example: "20150601" becomes "2015.0601" after the first insert
                                // and "2015.06.01" after the second; the second offset is 7
                                // because the first dot has already shifted the text by one.
                                sb_start.insert(4,".");
                                sb_start.insert(7,".");
                                StringBuilder sb_end=new StringBuilder(distinguishIdCard.getValid_date_end().getResult());
                                // A long-term card carries text instead of an eight-digit end date.
                                boolean endIsDate=distinguishIdCard.getValid_date_end().getResult().matches("\\d{8}");
                                if(endIsDate){
                                    sb_end.insert(4,".");
                                    sb_end.insert(7,".");
                                }
                                // The start date is always dotted; the end date is dotted only
                                // when it is eight digits, otherwise its text is appended
                                // unchanged after the dash.
                                id_card_date.setText(sb_start+"-"+sb_end);
                                //背面照识别通过
                                isPassRecognition_back="true";
                                //赋值签发机关
                                signOffice=distinguishIdCard.getIssued_by().getResult();
                                //赋值身份证开始时间
                                idCardStart=distinguishIdCard.getValid_date_start().getResult();
                                //赋值身份证结束时间
                                idCardEnd=distinguishIdCard.getValid_date_end().getResult();
                                //判断身份证是否过期
                                int todayDateTimes = Integer.parseInt(DateUtils.getTodayDateTimes2());
                                // Both values are compared as plain integers, for example 20240101
                                // > 20231231. This orders dates correctly only while both are the
                                // same yyyyMMdd-style digit string. An end date that is not eight
                                // digits, as on a long-term card, never counts as expired.
                                int idCardEndTimes=endIsDate?Integer.parseInt(distinguishIdCard.getValid_date_end().getResult()):Integer.MAX_VALUE;
                                // An expired card shows the overdue dialog right away, and submit
                                // shows it again while isOverdue stays "true".
                                if(todayDateTimes>idCardEndTimes){
                                    //过期
                                    isOverdue="true";
                                    showIdCardOverdueDialog();
                                }else{
                                    //没有过期
                                    isOverdue="false";
                                }
                            }catch (Exception e){
                                // Any failure in the block, such as a start date too short for the
                                // inserts or a non-numeric value in parseInt, clears the date text
                                // and fails the back side, while isOverdue keeps whatever it held
                                // before.
                                e.printStackTrace();
                                id_card_date.setText("");
                                isPassRecognition_back="false";
                            }
                        }
                    }
                });
            }
        }
    }

    //设置身份证正面照
    private void setFrontPic(String imgUrl){
        // A null or empty path leaves the layouts unchanged; otherwise the upload prompt is
        // swapped for the preview, which loads the new photo from its file path.
        if(CheckUtils.checkStringNoNull(imgUrl)){
            front_before_parent_layout.setVisibility(View.GONE);
            front_after_parent_layout.setVisibility(View.VISIBLE);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImageNoneCache(imgUrl,front_img_again);
        }
    }

    //设置背面照
    private void setBackPic(String imgUrl){
        // The back-side counterpart of setFrontPic, swapping the back prompt for its preview in
        // the same way.
        if(CheckUtils.checkStringNoNull(imgUrl)){
            back_before_parent_layout.setVisibility(View.GONE);
            back_after_parent_layout.setVisibility(View.VISIBLE);
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImageNoneCache(imgUrl,back_img_again);
        }
    }

    // Called with the result of requestCheckIdCard; it stores existFlag for the submit check, and
    // when that flag is "false" it saves the returned phone ("" if absent) and shows the dialog at
    // once.
    @Override
    public void setCheckIdCard(CityWide_UserInfoModule_Bean_CheckUserBase checkUserBaseBean) {//检测身份证是否被使用
        isUsed=checkUserBaseBean.getExistFlag();
        if(checkUserBaseBean.getExistFlag().equals("false")){
            if(checkUserBaseBean.getPhone()!=null){
                lastNumber=checkUserBaseBean.getPhone();
            }else{
                lastNumber="";
            }
            showIdCardFailDialog(lastNumber);
        }
    }

    @Override
    public void uploadIdCardSuccess() {
        // After a successful upload the screen closes with no further routing.
        FinishA();
    }

    @Override
    public void IdCardAuthenticationSuccess() {//身份证验证成功
        //弹出身份证提交成功
        ToastUtils.ErrorImageToast(context,"身份证认证成功");
        // Hands the front photo path, the name and the id number to the face recognition route,
        // then finishes, so going back does not return to this screen.
        Bundle bundle=new Bundle();
        bundle.putString("idCardFrontSide",idCardFrontSide);
        bundle.putString("realName",realName);
        bundle.putString("cardNo",cardNo);
        getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity",bundle);
        //关闭该页面
        FinishA();
    }

    /**
     * 显示识别失败
     */
    private void showDistinguishFailDialog(){
        // Offers two choices: re-upload clears all card data and keeps the screen open, while
        // re-recognize closes the screen.
        CityWide_CommonModule_CustomDialogBuilder dialogBuilder=new CityWide_CommonModule_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog=dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_distinguish_fail_layout);
        TextView again_upload= (TextView) dialog.findViewById(R.id.again_upload);//重新上传
        TextView again_distinguish= (TextView) dialog.findViewById(R.id.again_distinguish);//重新识别
        ImageView close_btn= (ImageView) dialog.findViewById(R.id.close_btn);//关闭按钮
        //重新上传
        again_upload.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        //重新识别
        again_distinguish.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        again_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //清除身份证信息
               clearIdInfo();
            }
        });
        again_distinguish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新识别
                dialog.dismiss();
                //关闭该页面
                FinishA();
            }
        });
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭按钮
                dialog.dismiss();
            }
        });
    }

    //身份证检测是否有被使用
    private void showIdCardFailDialog(String phone){
        // The dialog shows a fixed message; cancel only closes it, while the change button also
        // calls clearIdInfo, so both photos must be taken again.
        CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_idcard_bind);
        TextView hint_content= (TextView) dialog.findViewById(R.id.hint_content);
        TextView id_card= (TextView) dialog.findViewById(R.id.id_card);//取消
        TextView face= (TextView) dialog.findViewById(R.id.face);//更换
        hint_content.setText("已存在认证信息");
        id_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //清除身份证信息
                clearIdInfo();
            }
        });
    }

    //身份证过期
    private void showIdCardOverdueDialog(){
        // Confirm clears the card data so both sides can be retaken; close only dismisses the
        // dialog and keeps the expired result.
        CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_idcard_overdue);
        ImageView close= (ImageView) dialog.findViewById(R.id.close);//关闭按钮
        TextView content= (TextView) dialog.findViewById(R.id.content);//内容文本
        TextView confirm= (TextView) dialog.findViewById(R.id.confirm);//确认
        confirm.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)context.getResources().getDimension(R.dimen.x40), 0, 0, context.getResources().getColor(R.color.citywide_commonmodule_app_color)));
        content.setText("身份证已过期，请重新上传");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //清除身份证信息
                clearIdInfo();
            }
        });
    }

    //显示身份证提交
    private void showIdCardUploadDialog(String name, String id_card){
        // Shows the name and number for review; confirm sends every stored field at that moment,
        // so the values come from the latest successful recognitions rather than from these
        // parameters.
        CityWide_CommonModule_CustomDialogBuilder dialogBuilder = new CityWide_CommonModule_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(R.layout.citywide_userinfo_dialog_identity_information_confirm);
        TextView nameText= (TextView) dialog.findViewById(R.id.name);//名字
        TextView idCardText= (TextView) dialog.findViewById(R.id.id_card);//身份证号
        TextView cancel= (TextView) dialog.findViewById(R.id.cancel_btn);//取消
        final TextView confirm= (TextView) dialog.findViewById(R.id.confirm);//确认
        nameText.setText(name);
        idCardText.setText(id_card);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确认无误按钮防重操作
        confirm.setEnabled(false);
        // Each tap after the button is enabled sends the request; the dialog itself stays open
        // until the presenter calls back.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传身份证信息
                mPresenter.requestIdCardAuthentication(realName,cardNo,idCardFrontSide,idCardBackSide,signOffice,idCardStart,idCardEnd,update);
            }
        });
        //启动倒计时
        CountDownTimer countDownTimer=new CountDownTimer(5*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds, for example 4300 ms shows
                // "(4S)", so the label counts down over the five-second timer with one-second
                // ticks.
                confirm.setText("确认无误("+millisUntilFinished/1000+"S)");
            }
            @Override
            public void onFinish() {
                // The button only becomes usable here, after the full five seconds have passed.
                confirm.setEnabled(true);
                confirm.setText("确认无误");
                confirm.setTextColor(Color.parseColor("#666666"));
            }
        };
        countDownTimer.start();
    }

    //清除身份证信息
    private void clearIdInfo(){
        // Resets both sides to the upload prompts, empties the bean and nulls the front, back and
        // usage flags, so submit blocks until both photos are recognized again; isOverdue and the
        // recognized text values are not reset.
        front_before_parent_layout.setVisibility(View.VISIBLE);
        front_after_parent_layout.setVisibility(View.GONE);
        front_img_again.setImageDrawable(null);
        back_before_parent_layout.setVisibility(View.VISIBLE);
        back_after_parent_layout.setVisibility(View.GONE);
        back_img_again.setImageDrawable(null);
        userIdInfoBean.setUserId(null);
        userIdInfoBean.setUserName(null);
        userIdInfoBean.setFrontImgPath(null);
        userIdInfoBean.setBackImgPath(null);
        isPassRecognition_front=null;
        isPassRecognition_back=null;
        isUsed=null;
    }
}
