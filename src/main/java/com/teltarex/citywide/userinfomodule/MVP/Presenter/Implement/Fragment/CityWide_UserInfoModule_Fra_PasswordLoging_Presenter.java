/*
 * Handles the password login form. It pre-fills the phone field from the cached phone list and
 * attaches that list as autocomplete suggestions. It then validates the phone and password before
 * handing them to the view. login checks the phone first and the password only if the phone
 * passes, so at most one warning shows per attempt. The presenter makes no login request itself;
 * it only chooses between the view's third-party and plain login calls.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.widget.ArrayAdapter;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_UserLogingPhoneCacheBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MyAnimation;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_SharePer_GlobalInfo;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_Contract;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityWide_UserInfoModule_Fra_PasswordLoging_Presenter extends CityWide_UserInfoModule_Fra_PasswordLoging_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();

    @Override
    public void initP() {
    }


    @Override
    public void setEditTextLoginUserName() {

        ClearEditText loginUserName = mView.getEditTextLoginUserName();
        // When the cache getter returns null, the whole block is skipped, leaving the field empty
        // and giving the view no cache data.
        CityWide_CommonModule_UserLogingPhoneCacheBean usernameCache = CityWide_CommonModule_SharePer_GlobalInfo.getInstance().sharePre_GetUserNameCache();

        if (usernameCache != null) {
            // Copies the cached phones into a list and an array. The array backs the autocomplete
            // adapter, and its first element, in the cache's iteration order, pre-fills the field.
            List<String> usernameCache_List = new ArrayList<>(usernameCache.getPhoneCache());
            String[] usernameCache_String = usernameCache_List.toArray(new String[usernameCache_List.size()]);
            // The size check guards index 0: an empty cache still gets an empty adapter and an
            // empty list, but no pre-filled text.
            if (usernameCache.getPhoneCache().size() > 0) {
                loginUserName.setText(Textutils.checkText(usernameCache_String[0]));
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.citywide_userinfo_item_custom_autocomplete_layout, usernameCache_String);
            loginUserName.setAdapter(arrayAdapter);

            mView.setCacheNameData(usernameCache_List);
        }

    }

    /**
     * 验证账户信息
     */
    private boolean checkUserName(ClearEditText clearEditText) {
        boolean isTrue = false;


        // Empty input and a value rejected by chekPhone get different messages, each with a shake;
        // only a value passing both checks returns true.
        String userName = Textutils.getEditText(clearEditText);
        if (userName.length() == 0) {
            ToastUtils.WarnImageToast(context, "请输入手机号码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.chekPhone(userName)) {
            ToastUtils.WarnImageToast(context, "请输入正确的手机号");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 验证密码信息
     */
    private boolean checkPassWord(ClearEditText clearEditText) {
        boolean isTrue = false;

        String password = Textutils.getEditText(clearEditText);
        // Any length under 8, including 0, gets the enter-password message and a shake. A length
        // of 8 or more goes on to checkName8_20, and a rejection there shows the 8-to-20 rule
        // message without a shake. For example, a 5-character entry stops at this branch, while a
        // 9-character one is judged by checkName8_20.
        if (password.length() == 0 || password.length() < 8) {
            ToastUtils.WarnImageToast(context, "请输入登录密码");
            clearEditText.startAnimation(CityWide_CommonModule_MyAnimation.shakeAnimation(5));
        } else {
            if (CheckUtils.checkName8_20(password) == false) {
                ToastUtils.WarnImageToast(context, "密码8到20位，至少包含字母和数字");
            } else {
                isTrue = true;
            }
        }
        return isTrue;
    }


    @Override
    public void login(ClearEditText userName, ClearEditText passWord,
                      String thiryParty_content) {
        boolean isTrue_UserName = checkUserName(userName);
        if (isTrue_UserName == true) {
            boolean isTrue_PawwWord = checkPassWord(passWord);

            if (isTrue_PawwWord == true) {
                if (isTrue_UserName == true && isTrue_PawwWord == true) {

                    String username = Textutils.checkText(Textutils
                            .getEditText(userName));
                    String password = Textutils.checkText(Textutils
                            .getEditText(passWord));
                    // A non-null, non-empty third-party string routes to requestThiryLoging
                    // together with that string; null or empty uses requestLoging with just the
                    // phone and password.
                    if (thiryParty_content != null
                            && !"".equals(thiryParty_content)) {

                        mView.requestThiryLoging(username, password, thiryParty_content);

                    } else {
                        mView.requestLoging(username, password);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's reference to its request object after the base teardown.
        mCityWideCommon_Module_base_httpRequest_interface = null;
    }
}
