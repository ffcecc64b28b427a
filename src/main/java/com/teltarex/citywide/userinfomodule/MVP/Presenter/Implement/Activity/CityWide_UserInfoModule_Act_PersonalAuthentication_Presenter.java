/*
 * Presenter for an identity-verification screen. onStart must run before anything else: it creates
 * the HTTP and upload helpers that every other method uses and makes the local folder for
 * compressed ID images. imageCompression writes compressed copies into that folder under
 * caller-chosen names, zipFolder packs the folder into a zip beside it and uploads the zip, and
 * clearImageCompressionFile empties it. requestIdCardAuthentication uploads the front and back
 * images, saves their URLs by index in two fields and, on the uploader's final success, sends the
 * identity details with those URLs to a save or an update endpoint. requestCheckIdCard looks up a
 * member by card number, and uploadIdCard uploads two images and tells the view when they are
 * done.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultListener;
import com.teltarex.citywide.commonmodule.Lintener.CityWide_CommonModule_UploadPicResultListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalAuthentication_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CheckUserBase;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_UploadIdCard;
import com.utlis.lib.FileUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_UserInfoModule_Act_PersonalAuthentication_Presenter extends CityWide_UserInfoModule_Act_PersonalAuthentication_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface commonBaseHttpRequestInterface;
    CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    /**
     * Static and computed once at class load from the external storage directory, giving
     * "<external>/img/".
     */
    public static String SDPATH = Environment.getExternalStorageDirectory() + "/img/";// SDCard目录
    /**
     * All compressed ID images go in this folder, which is what zipFolder packs and
     * clearImageCompressionFile empties.
     */
    public static String idCardImgsPath = SDPATH + "idCardImgs/";// SDCard目录

    /**
     * Filled by upload callbacks in requestIdCardAuthentication and never cleared, so values from
     * an earlier call stay until overwritten.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;

    @Override
    public void onStart() {
        // The helpers are created here rather than in a constructor, so calling any request method
        // before onStart dereferences null fields.
        commonBaseHttpRequestInterface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        FileUtils.createSDCardDir(idCardImgsPath);
    }

    @Override
    public void requestCheckIdCard(String name, String idCard) {
        Map<String,Object> params = new HashMap<>();
        params.put("cardNo",idCard);
        commonBaseHttpRequestInterface.requestData(context, "DDT_TC_MEMBER_REALNAME_GETMEMBERBYIDCARD#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                if (isSucc){
                    // The response data is parsed straight into the check bean; a failed request
                    // never reaches the view.
                    CityWide_UserInfoModule_Bean_CheckUserBase checkUserBaseBean = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_CheckUserBase.class);
                    mView.setCheckIdCard(checkUserBaseBean);
                }
            }
        },true,CityWide_CommonModule_HttpRequestMethod.GET);
    }

    /**
     *   上传身份证正反面图片
     * @param userIdInfoBean
     */
    @Override
    public void uploadIdCard(CityWide_UserInfoModule_Bean_UploadIdCard userIdInfoBean) {
        List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
        // Key 0 is the front image and key 1 the back, matching the upload order.
        uploadPaths.add(new CityWide_CommonModule_KeyValue(0,userIdInfoBean.getFrontImgPath()));
        uploadPaths.add(new CityWide_CommonModule_KeyValue(1,userIdInfoBean.getBackImgPath()));
        String secondType = "1,2";
        commonProjectUtilInterface.requestUploadFilePic(context, uploadPaths, "21",secondType, new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                // The view is notified once, on the uploader's final successful callback; failures
                // are not reported to it.
                if (isSucc && isFinish){
                    mView.uploadIdCardSuccess();
                }
            }
        },"");
    }

    @Override
    public void imageCompression(final String imgPath, final String fileName) {
        // The compressed file is written under idCardImgsPath, and the callback's request argument
        // carries its path.
        commonProjectUtilInterface.imageCompression(context, imgPath, idCardImgsPath, new CityWide_CommonModule_ResultListener() {
            @Override
            public void onResult(boolean isSucc, String msg, String request) {
                // A failure or a null path leaves nothing renamed, so the compressed file keeps
                // the name the helper gave it.
                if (!isSucc || request == null) return;
                L.e("********"+request);
                L.e("********"+fileName);
                // For example, fileName "front" gives idCardImgsPath + "front.jpg", so each
                // caller-chosen name maps to a fixed file in the folder.
                String fileNewName = idCardImgsPath + fileName+".jpg";
                L.e("********"+fileNewName);
                FileUtils.renameFile(request.toString(),fileNewName);
            }
        });
    }

    @Override
    public void zipFolder() {
        // Any exception from creating, zipping or starting the upload is logged and shown in a
        // toast prefixed with "false".
        try {
            // The zip sits in SDPATH, outside the folder being zipped, so it is not packed into
            // itself.
            String zipPath = SDPATH + "idCardImgs.zip";
            FileUtils.CreateFile(zipPath);
            ZipUtils.ZipFolder(idCardImgsPath, zipPath);
            L.e("***","请求网络开始时间："+ System.currentTimeMillis()+"");
            // The upload address is built from the shared scheme and host constants plus a fixed
            // path, not from the request keys used elsewhere.
            String url = PublicProject_CommonModule_HostPath.HTTP + PublicProject_CommonModule_HostPath.HOSTS + "/upload/da/api/auth/saveUserIdentity";
            Map<String,Object> params = new HashMap<>();
            params.put("isencrypted","y");
            params.put("userId","123");
            params.put("idCards","idCardImgs");
            params.put("realname","张三");
            params.put("idcard","1234567894564123");
            params.put("idcard_issuing_authority","签发机关");
            params.put("idcard_validtity_period","1989-2009");
            commonBaseHttpRequestInterface.uploadFile(context, url,"",new File(zipPath), new CityWide_CommonModule_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                    L.e("***","请求网络结束时间："+ System.currentTimeMillis()+"");
                    // Shows the success flag joined to the message, e.g. "true" followed by msg.
                    ToastUtils.RightImageToast(context, isSucc+msg);
                }
            },true);
        }catch (Exception ex){
            L.e(ex.getLocalizedMessage());
            ToastUtils.RightImageToast(context, "false" + ex.getLocalizedMessage());
        }

    }

    @Override
    public void clearImageCompressionFile() {
        File dir = new File(idCardImgsPath);
        if (dir == null) return;
        // A missing folder, or a path that is a file, leaves nothing to clear.
        if (!dir.exists() || !dir.isDirectory()) return;

        // Only plain files are deleted; subfolders and their contents stay, and the result of each
        // delete is not checked.
        for (File file : dir.listFiles()) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * 发送身份信息
     * @param realName
     * @param cardNo
     * @param idCardFrontSide
     * @param idCardBackSide
     * @param signOffice
     * @param idCardStart
     * @param idCardEnd
     */
    @Override
    public void requestIdCardAuthentication(final String realName, final String cardNo, final String idCardFrontSide, final String idCardBackSide, final String signOffice, final String idCardStart, final String idCardEnd,final boolean update) {
        List<CityWide_CommonModule_KeyValue<Integer, String>> uploadPaths = new ArrayList<>();
        uploadPaths.add(new CityWide_CommonModule_KeyValue(0,idCardFrontSide));
        uploadPaths.add(new CityWide_CommonModule_KeyValue(1,idCardBackSide));

        // Front and back go in one upload batch, and currentIndex in the callback tells which
        // image each result belongs to.
        commonProjectUtilInterface.requestUploadFilePic(context, uploadPaths, "member_auth_img_path","", new CityWide_CommonModule_UploadPicResultListener() {
            @Override
            public void onResult(boolean isFinish, boolean isSucc, int currentIndex, String msg, String url) {
                L.e("aaa",currentIndex + "aaa" + url);
                if (isSucc){
                    // replaceAll treats the image service prefix as a regular expression and
                    // removes every match, so a URL of prefix + "a/b.jpg" is stored as "a/b.jpg".
                    if (url.contains(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH)){
                        url = url.replaceAll(CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH,"");
                    }
                    // Indexes other than 0 and 1 are ignored, matching the two keys added above.
                    if (currentIndex == 0){
                        idCardFrontUrl = url;
                    }else if (currentIndex == 1 ){
                        idCardBackUrl = url;
                    }

                    // The final request depends on the last callback being a success; if it
                    // reports failure, no identity data is sent. A URL whose own callback failed
                    // keeps any value left from an earlier call.
                    if (isFinish){
                        //发送正反面图片完成
                        Map<String,Object> params = new HashMap<>();
                        params.put("realName",realName);  //姓名
                        params.put("cardNo",cardNo); // 身份证
                        params.put("idCardFrontSide",idCardFrontUrl);   //身份证正面
                        params.put("idCardBackSide",idCardBackUrl);  //身份证反面
                        params.put("signOffice",signOffice); // 签发机关
                        params.put("idCardStart",idCardStart);  //身份证有效时间开始
                        params.put("idCardEnd",idCardEnd);  //身份证有效时间结束

                        String serviceurl;
                        // update picks the update endpoint; otherwise a new record is saved with
                        // the same parameters.
                        if (update){
                            serviceurl = "DDT_TC_MEMBER_REALNAME_UPDATEIDCARDINFO#false";
                        }else{
                            serviceurl = "DDT_TC_MEMBER_REALNAME_SAVEIDCARDINFO#false";
                        }
                        commonBaseHttpRequestInterface.requestData(CityWide_UserInfoModule_Act_PersonalAuthentication_Presenter.this.context, serviceurl, params, new CityWide_CommonModule_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                                // Only success reaches the view; a failed save has no branch here.
                                if (isSucc){
                                    mView.IdCardAuthenticationSuccess();
                                }
                            }
                        },true,CityWide_CommonModule_HttpRequestMethod.GET);


                    }
                    L.e("aaaaaaaa",url);
                }
            }
        },"");


    }



}
