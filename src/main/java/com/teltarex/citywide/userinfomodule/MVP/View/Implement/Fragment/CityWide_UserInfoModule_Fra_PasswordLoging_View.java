/*
 * Password login screen fragment that collects a user name and password, forwards login and
 * third-party sign-in requests to its host activity, and keeps the login button style in step with
 * the name field. init takes the host activity as the login contract view, asks the presenter to
 * prefill the last used name, then styles the button and shows only the third-party rows whose
 * apps are installed. The presenter calls back through requestLoging, requestThiryLoging and
 * setCacheNameData, and the first two are relayed unchanged to the activity. A toggled list of
 * cached account names fills the name field when an entry is tapped.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_SimpleList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_Loging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_PasswordLoging_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 密码登录界面
 *
 */
@SuppressLint("ValidFragment")
public class CityWide_UserInfoModule_Fra_PasswordLoging_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_PasswordLoging_Contract.Presenter,CityWide_UserInfoModule_Fra_PasswordLoging_Presenter> implements CityWide_UserInfoModule_Fra_PasswordLoging_Contract.View {


    ClearEditText cetUsename;

    ClearEditText cetPwd;

    LinearLayout lyCommonLoginWay;

    LinearLayout lyWeiXinLoging;

    LinearLayout lyQQLoging;

    LinearLayout lyWeiBoLoging;

    TextView tvBtnLoging;

    ImageView imgPasswordIsShowBtn;

    /**
     * 忘记密码
     */
    TextView tvForgetpwd;

    /**
     * 立即注册
     */
    TextView tvToregiest;

    /**
     * Host activity cast to its contract in init; every third-party click and login request goes
     * through it, so it stays null until init has run.
     */
    CityWide_UserInfoModule_Act_Loging_Contract.View mActivityInterface;

    /**
     * Current password visibility state; it is passed into the shared util on each toggle and
     * replaced by the util's return value.
     */
    boolean isShowPassword = false;

    /**
     * 缓存用户登录过的帐号
     */
    RecyclerView recViewCacheName;

    /**
     * Adapter for the cached-name list, created lazily on the first non-null setCacheNameData call
     * and then reused.
     */
    CityWide_UserInfoModule_Adapter_SimpleList mCityWideUserInfoModuleAdapterSimpleList;

    ImageView imgBtnHistoryPhone;

    CityWide_CommonModule_ProjectUtil_Interface mCityWideCommonModuleProjectUtilInterface;

    /**
     * The bundle is stored as the fragment's arguments as given; nothing in this class reads them
     * back.
     */
    public static Fragment newInstance(Bundle bundle){

        CityWide_UserInfoModule_Fra_PasswordLoging_View fragment = new CityWide_UserInfoModule_Fra_PasswordLoging_View();

        fragment.setArguments(bundle);

        return fragment;

    }

    /************************************************
     * 华丽分割线以上用来声明变量

     **************************************************/

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Dispatch by view id. Login hands the two edit texts plus the activity's third-party
        // content to the presenter, so reading the input is left to it. The password toggle stores
        // the util's returned state back into isShowPassword so the next tap flips from the right
        // value.
        if(v.getId() == R.id.tvBtnLoging){

            /**
             * 登陆按钮
             */

            mPresenter.login(cetUsename,cetPwd,mActivityInterface.getThiryPartyContent());

        }else if(v.getId() == R.id.imgPasswordIsShowBtn){

            /**
             * 显示/关闭密码按钮
             */

              isShowPassword = mCityWideCommonModuleProjectUtilInterface.isShowPassword(isShowPassword,cetPwd, imgPasswordIsShowBtn);

        } else  if(v.getId() == R.id.lyWeiXinLoging){

            /**
             * 微信登录
             */

            mActivityInterface.bindWXOnClick();


        } else if(v.getId() == R.id.lyQQLoging){

            /**
             * QQ登录
             */

            mActivityInterface.bindQQOnClick();

        }else if(v.getId() == R.id.lyWeiBoLoging){

            /**
             * 微博登录
             */

            mActivityInterface.bindWBOnClick();

        }else if(v.getId() == R.id.tvForgetpwd){

            /**
             * 忘记密码
             */

            getIntentTool().intent_RouterTo(context , "TeltarexCityWideRoute://userInfo/forgetPassword");

        }else if(v.getId() == R.id.tvToregiest){

            /**
             * 注册
             */

            getIntentTool().intent_RouterTo(context , "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister");

        }else if(v.getId() == R.id.imgBtnHistoryPhone){
              /**
               * 显示/隐藏 缓存的登录数据
               */
              if (recViewCacheName.isShown()) {
                // isShown is false if this list or any ancestor is hidden, so a tap in that state
                // takes the show branch.
                goneView(recViewCacheName);
            } else {
                visibleView(recViewCacheName);
            }
        }
    }


    /************************************************
     * 华丽分割线以上用来声明点击事件

     **************************************************/

    @Override
    protected View setContentView() {

        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        return inflater.inflate(R.layout.citywide_userinfo_fra_login_password_layout, null);

    }

    /**
     * Binds every widget field from public_view; init, setListeners and the other callbacks
     * dereference these fields, so they rely on this lookup having been done.
     */
    @Override
    protected void initMyView() {

        cetUsename = (ClearEditText) public_view.findViewById(R.id.cetUsename);
        cetPwd = (ClearEditText) public_view.findViewById(R.id.cetPwd);

        lyCommonLoginWay = (LinearLayout) public_view.findViewById(R.id.lyCommonLoginWay);
        lyWeiXinLoging = (LinearLayout) public_view.findViewById(R.id.lyWeiXinLoging);
        lyQQLoging = (LinearLayout) public_view.findViewById(R.id.lyQQLoging);
        lyWeiBoLoging = (LinearLayout) public_view.findViewById(R.id.lyWeiBoLoging);
        tvBtnLoging = (TextView) public_view.findViewById(R.id.tvBtnLoging);
        imgPasswordIsShowBtn = (ImageView) public_view.findViewById(R.id.imgPasswordIsShowBtn);
        tvForgetpwd = (TextView) public_view.findViewById(R.id.tvForgetpwd);
        tvToregiest = (TextView) public_view.findViewById(R.id.tvToregiest);
        recViewCacheName = (RecyclerView) public_view.findViewById(R.id.recViewCacheName);
        imgBtnHistoryPhone = (ImageView) public_view.findViewById(R.id.imgBtnHistoryPhone);

    }

    @Override
    protected void init() {

        mPresenter.initP();

        // Throws ClassCastException if the host activity does not implement the login contract
        // view.
        mActivityInterface = (CityWide_UserInfoModule_Act_Loging_Contract.View)getActivity();

        mCityWideCommonModuleProjectUtilInterface = CityWide_CommonModule_ProjectUtil_Implement.getInstance();

        /**
         * 尝试拿上一次登录用的用户名，显示在登陆框中
         */
        mPresenter.setEditTextLoginUserName();

        /**
         * 设置登录按钮
         */
        if (Textutils.getEditText(cetUsename).length() > 0) {

            // Runs after the presenter's prefill attempt, so a remembered name starts with the
            // active style and an empty field starts grey.
            setLoginBtn(true);

        } else {

            setLoginBtn(false);

        }

        initThrideLoging();

    }

    @Override
    protected void setListeners() {

        // Only the name field drives the button style; the password field is not watched, so a
        // filled name with an empty password still shows the active style.
        cetUsename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Each edit resets the threshold to 1, undoing the 12 set when a cached name is
                // picked.
                cetUsename.setThreshold(1);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: deleting the last character gives length 0 and switches to the grey
                // style; typing one character switches back.
                if (s.length() > 0) {

                    setLoginBtn(true);

                } else {

                    setLoginBtn(false);

                }

            }
        });

        tvBtnLoging.setOnClickListener(this);
        imgPasswordIsShowBtn.setOnClickListener(this);
        lyWeiXinLoging.setOnClickListener(this);
        lyQQLoging.setOnClickListener(this);
        lyWeiBoLoging.setOnClickListener(this);
        tvForgetpwd.setOnClickListener(this);
        tvToregiest.setOnClickListener(this);
        imgBtnHistoryPhone.setOnClickListener(this);

    }

    /**
     * 根据是否可用设置登录按钮样式
     * @param isEnabled
     */
    private void setLoginBtn(boolean isEnabled) {

        // Only the background and padding change; the click listener stays attached in both
        // states, so a tap on the grey style still calls login.
        if (isEnabled) {

            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), getResources().getColor(R.color.citywide_commonmodule_app_color), getResources().getColor(R.color.citywide_commonmodule_app_color));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#DD4544"), Color.parseColor("#DD4544"));

            // The same vertical padding of dimension x28 in both branches keeps the button height
            // fixed when the style flips.
            tvBtnLoging.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int)getResources().getDimension(R.dimen.x28));
            tvBtnLoging.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));

        } else {

            // The disabled look uses fixed grey colors for the normal and pressed states instead
            // of the app color resource.
            Drawable idNormal = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#CCCCCC"), Color.parseColor("#CCCCCC"));
            Drawable idPressed = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x10), (int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#BCC7CC"), Color.parseColor("#BCC7CC"));

            tvBtnLoging.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int)getResources().getDimension(R.dimen.x28));
            tvBtnLoging.setBackgroundDrawable(ViewUtils.newSelector(idNormal, idPressed));

        }

    }


    /**
     * Returns null before initMyView has bound the field.
     */
    @Override
    public ClearEditText getEditTextLoginUserName() {
        return cetUsename != null ? cetUsename : null;
    }

    @Override
    public void requestThiryLoging(String userName, String password, String thiryParty_content) {

        mActivityInterface.requestThiryLoging(userName,password,thiryParty_content);

    }

    @Override
    public void requestLoging(String userName, String password) {

        mActivityInterface.requestLoging(userName,password);

    }

    /**
     * Each third-party row is visible exactly when CheckUtils.checkPackage reports its app package
     * as installed.
     */
    public void initThrideLoging() {

        if (CheckUtils.checkPackage(context, "com.tencent.mm")) {

            lyWeiXinLoging.setVisibility(View.VISIBLE);

        } else {

            lyWeiXinLoging.setVisibility(View.GONE);

        }

        if (CheckUtils.checkPackage(context, "com.tencent.mobileqq")) {

            lyQQLoging.setVisibility(View.VISIBLE);

        } else {

            lyQQLoging.setVisibility(View.GONE);

        }

        if (CheckUtils.checkPackage(context, "com.sina.weibo")) {

            lyWeiBoLoging.setVisibility(View.VISIBLE);

        } else {

            lyWeiBoLoging.setVisibility(View.GONE);

        }

        /**
         * 一个第三方APP都没有安装时，就不显示“使用其他方式登陆”
         */
        if (!CheckUtils.checkPackage(context, "com.sina.weibo") &&
                !CheckUtils.checkPackage(context, "com.tencent.mm") &&
                !CheckUtils.checkPackage(context, "com.tencent.mobileqq")) {

            // The container is only ever hidden here and never made visible, so when at least one
            // app is installed its shown state comes from the layout.
            lyCommonLoginWay.setVisibility(View.GONE);

        }

    }

    @Override
    public void setCacheNameData(List<String> beans) {

        // A null list is ignored. Only the first non-null list creates and binds the adapter, and
        // later calls leave the existing adapter and its data as they were.
        if (beans != null) {

            if (mCityWideUserInfoModuleAdapterSimpleList == null) {

                recViewCacheName.setLayoutManager(new LinearLayoutManager(context));

                mCityWideUserInfoModuleAdapterSimpleList = new CityWide_UserInfoModule_Adapter_SimpleList(context, beans);

                recViewCacheName.setAdapter(mCityWideUserInfoModuleAdapterSimpleList);

                mCityWideUserInfoModuleAdapterSimpleList.setOnItemClickListener(new OnItemClickListener<String>() {

                    @Override
                    public void onItemClick(View itemView, int viewType, int position, List<String> mData) {

                        // setText fires the name watcher, so picking a cached name also switches
                        // the button to the active style.
                        cetUsename.setText(mData.get(position));

                        /**
                         * 关闭弹框
                         */
                        goneView(recViewCacheName);

                        // Set after the list is hidden; the next edit of the name field resets it
                        // to 1 in beforeTextChanged.
                        cetUsename.setThreshold(12);

                    }
                });

            }

        }

    }

    /**
     * Hides the view and points the history arrow down; paired with visibleView so the icon tracks
     * the cached-name list state.
     */
    private void goneView(View view) {

        view.setVisibility(View.GONE);
        imgBtnHistoryPhone.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_down);

    }

    private void visibleView(View view) {

        view.setVisibility(View.VISIBLE);
        imgBtnHistoryPhone.setImageResource(R.drawable.citywide_commonmodule_drawable_svg_icon_up);

    }

}
