/*
 * Models a user shown with a need: profile fields, five Y/N binding flags and a list of badge
 * entries. Setters and getters store values unchanged, except getIssueNeedsImg. That method builds
 * the badge list for display by copying the stored badges and then appending one drawable-backed
 * badge for each flag equal to Y. The flags default to N, so an object whose flags are never set
 * yields only the stored badges.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.teltarex.citywide.cityWideModule.R;

import java.util.ArrayList;
import java.util.List;

public class CityWide_BusinessModule_Bean_IssueNeeds {
    private String headPhoto;//用户头像
    private String nickName;//用户名字
    private String sex;// 用户性别
    private String age;// 用户年龄
    /**
     * getIssueNeedsImg calls equals on this flag and the four below it, so none may be set to
     * null. Only the exact, case-sensitive value "Y" adds a badge.
     */
    private String isMobileIdentify = "N";// 用户是否绑定手机类标,Y--是；N--否
    private String isAuthenticationIdentity= "N";// 用户是否绑定身份证标识,Y--是；N--否
    private String isZfbIdentify= "N";// 用户是否绑定支付宝标识,Y--是；N--否
    private String isWeChatIdentify= "N";// 用户是否绑定微信标识,Y--是；N--否
    private String isWeiboIdentify= "N";//用户是否绑定微博标识,Y--是；N--否
    /**
     * Badges supplied from outside. getIssueNeedsImg replaces null with an empty list and never
     * writes its derived badges back into this field.
     */
    private  List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> IssueNeedsImg;//徽章图标
    /**
     * Both distance fields default to "0" and are stored independently; nothing here keeps them in
     * step.
     */
    private String distance="0";// 距离
    private String dist="0";// 距离

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIssueNeedsImg(List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> issueNeedsImg) {
        IssueNeedsImg = issueNeedsImg;
    }

    public void setIsMobileIdentify(String isMobileIdentify) {
        this.isMobileIdentify = isMobileIdentify;
    }

    public void setIsAuthenticationIdentity(String isAuthenticationIdentity) {
        this.isAuthenticationIdentity = isAuthenticationIdentity;
    }

    public void setIsZfbIdentify(String isZfbIdentify) {
        this.isZfbIdentify = isZfbIdentify;
    }

    public void setIsWeChatIdentify(String isWeChatIdentify) {
        this.isWeChatIdentify = isWeChatIdentify;
    }

    public void setIsWeiboIdentify(String isWeiboIdentify) {
        this.isWeiboIdentify = isWeiboIdentify;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIsMobileIdentify() {
        return isMobileIdentify;
    }

    public String getIsAuthenticationIdentity() {
        return isAuthenticationIdentity;
    }

    public String getIsZfbIdentify() {
        return isZfbIdentify;
    }

    public String getIsWeChatIdentify() {
        return isWeChatIdentify;
    }

    public String getIsWeiboIdentify() {
        return isWeiboIdentify;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getDist() {
        return dist;
    }

    /**
     * The list is rebuilt on every call, so the result is a fresh copy. Adding to it leaves the
     * stored badges unchanged, and repeated calls do not pile up duplicate flag badges.
     */
    public List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> getIssueNeedsImg() {
        if (IssueNeedsImg==null){
            IssueNeedsImg=new ArrayList<>();
        }
        // Copying first puts stored badges ahead of flag badges. Example: one stored badge with
        // the mobile and WeChat flags set to Y gives three entries: the stored one, then phone,
        // then WeChat.
        List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> result = new ArrayList<>(IssueNeedsImg);

        // The fixed check order (mobile, authentication identity, Zfb, WeChat, Weibo) sets the
        // badge order. Every derived badge gets prove id "1", so only the image tells them apart.
        if (isMobileIdentify.equals("Y")){
            CityWide_BusinessModule_Bean_IssueNeeds_Prove prove1=new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
            prove1.setProveId("1");
            prove1.setProveImg(R.drawable.citywide_commonmodule_icon_auth_phone);
            result.add(prove1);
        }
        if (isAuthenticationIdentity.equals("Y")){
            CityWide_BusinessModule_Bean_IssueNeeds_Prove prove1=new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
            prove1.setProveId("1");
            prove1.setProveImg(R.drawable.citywide_commonmodule_icon_auth_name);
            result.add(prove1);
        }
        if (isZfbIdentify.equals("Y")){
            CityWide_BusinessModule_Bean_IssueNeeds_Prove prove1=new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
            prove1.setProveId("1");
            prove1.setProveImg(R.drawable.citywide_commonmodule_icon_auth_zfb);
            result.add(prove1);
        }
        if (isWeChatIdentify.equals("Y")){
            CityWide_BusinessModule_Bean_IssueNeeds_Prove prove1=new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
            prove1.setProveId("1");
            prove1.setProveImg(R.drawable.citywide_commonmodule_icon_auth_wx);
            result.add(prove1);
        }
        if (isWeiboIdentify.equals("Y")){
            CityWide_BusinessModule_Bean_IssueNeeds_Prove prove1=new CityWide_BusinessModule_Bean_IssueNeeds_Prove();
            prove1.setProveId("1");
            prove1.setProveImg(R.drawable.citywide_commonmodule_icon_auth_wb);
            result.add(prove1);
        }
        return result;
    }
}
