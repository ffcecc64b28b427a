/*
 * Shows a paged grid menu above a notification list. init creates the navigation helper, prepares
 * the presenter, sets up the list and then requests the notifications. The presenter calls back
 * setTopMenuLists to build the menu and setNotifiLists to fill the list. Menu icons are chosen
 * locally by matching each item's image string against fixed titles. Tapping a menu item passes
 * its url and title to the navigation helper.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_NotifiCenterList;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseNoToolbarFragment;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_NotifiCenter_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_NotifiCenterList;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment.CityWide_UserInfoModule_Fra_NotifiCenter_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;

import java.util.List;

public class CityWide_UserInfoModule_Fra_NotifiCenter_View extends CityWide_UserInfoModule_BaseNoToolbarFragment<CityWide_UserInfoModule_Fra_NotifiCenter_Contract.Presenter, CityWide_UserInfoModule_Fra_NotifiCenter_Presenter> implements CityWide_UserInfoModule_Fra_NotifiCenter_Contract.View {

    MenuView menuView;
    EmptyRecyclerView msgRecycler;

    /**
     * Created in init and used only when a menu item is tapped, so it must exist before the menu
     * is shown.
     */
    CityWide_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;//公共跳转界面
    /**
     * Built on the first non-null list and reused after that, so later lists replace its contents
     * in place.
     */
    CityWide_UserInfoModule_Adapter_NotifiCenterList adapter;

    public static Fragment newInstance() {
        return new CityWide_UserInfoModule_Fra_NotifiCenter_View();
    }

    @Override
    protected void initMyView() {
        menuView = (MenuView) public_view.findViewById(R.id.citywideUserInfoFraNotifiCenter_menuRecycler);
        msgRecycler = (EmptyRecyclerView) public_view.findViewById(R.id.citywideUserInfoFraNotifiCenter_msgRecycler);
        // This manager is replaced in initRecyclerView, which runs later from init.
        msgRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_userinfo_fra_notifi_center_layout,null);
    }

    @Override
    protected void init() {
        commonProjectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        // initPresenter runs before requestNotifis so the presenter is set up before the first
        // request.
        mPresenter.initPresenter();
        initRecyclerView();
        mPresenter.requestNotifis();
    }

    private void initRecyclerView() {
        //给emptyRecycle添加Empty布局
        View emptyView = LayoutInflater.from(context).inflate(R.layout.citywide_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list shows this view whenever it has no items.
        msgRecycler.setEmptyView(emptyView);

        msgRecycler.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setTopMenuLists(List<HomeMenuBean> menuList) {
        // The item listeners and the styling are set before setMenuViewPager receives the list.
        menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // The image string is compared with menu titles rather than loaded as a URL; a
                // value that matches none leaves the image unchanged.
                if(imageUrl.equals("系统消息")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_sys_notifi);
                }else if(imageUrl.equals("精选活动")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_choiceness);
                }else if(imageUrl.equals("交易提醒")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_transaction);
                }else if(imageUrl.equals("佣金消息")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_brokerage);
                }else if(imageUrl.equals("物流消息")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_logistics);
                }else if(imageUrl.equals("在线客服")){
                    imageView.setImageResource(R.drawable.citywide_commonmodule_message_center_service_online);
                }
            }

            @Override
            public void configItemText(TextView text) {
                DisplayMetrics metric = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                text.setTextColor(Color.parseColor("#000000"));
                // getDimension returns pixels, and setTextSize(float) expects sp, so the code
                // divides by scaledDensity: 48 px at a scaledDensity of 2 gives 24 sp.
                text.setTextSize(getResources().getDimension(R.dimen.x24)/metric.scaledDensity);
                // The padding is in raw pixels and moves the label 20 px below its icon.
                text.setPadding(0,20,0,0);
            }
        });

        //必要步骤，加载数据
        menuView.setRadioButtonDrawable(R.drawable.citywide_commonmodule_drawable_icon_homemenu_pager_dot_bgs);
        menuView.setGridViewBackgroundColor(R.color.white);
        menuView.setGridViewVerticalSpacing(1);
        menuView.setGridViewHorizontalSpacing(1);
        menuView.setMenuImageSize((int) getResources().getDimension(R.dimen.x60));
        menuView.setMenuViewPager(menuList ,6 ,3);

        menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The code reads urlInfo[0] as the url and urlInfo[1] as the title, so the menu
                // must pass at least two values.
                String url = urlInfo[0];
                String title = urlInfo[1];
                commonProjectUtilInterface.urlIntentJudge(context,url,title);
            }
        });
    }

    @Override
    public void setNotifiLists(List<CityWide_UserInfoModule_Bean_NotifiCenterList> list) {
        // A null list is ignored, and whatever was shown before stays on screen.
        if(list != null){
            if(adapter == null){
                adapter = new CityWide_UserInfoModule_Adapter_NotifiCenterList(context ,list);
                msgRecycler.setAdapter(adapter);
            }else{
                adapter.replaceAll(list);
            }
        }
    }
}
