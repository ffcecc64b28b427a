/*
 * Builds and shows a bottom popup listing six money-detail strings. It forwards the generic
 * webview and setup calls to a shared common popup implementation. One PopupWindow field is kept
 * across calls: each show passes the current instance to setPopupWindow and stores what comes
 * back. Tapping the close icon or the popup's outer layout dismisses whatever instance the field
 * holds at that moment.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.MVP.View.Implement.PopupWindow.CityWide_CommonModule_PopupWindow_View_Implement;
import com.teltarex.citywide.commonmodule.MVP.View.Interface.PopupWindow.CityWide_CommonModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.MVP.View.Interface.PopupWindow.CityWide_UserInfoModule_PopupWindow_View_Interface;
import com.teltarex.citywide.userinfomodule.R;

/**
 * 项目名:   CityWide_UserInfoModule_PopupWindow_View_Implement
 * 包名:     com.teltarex.citywide.userinfomodule.MVP.View.Implement.PopupWindow
 */

public class CityWide_UserInfoModule_PopupWindow_View_Implement implements CityWide_UserInfoModule_PopupWindow_View_Interface {
    /**
     * Null until the first show; after that it holds the last window returned by setPopupWindow,
     * and both dismiss listeners read it.
     */
    private PopupWindow  moneyAboutDetailsPopupWindow = null;
    //=======关联接口
    CityWide_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new CityWide_CommonModule_PopupWindow_View_Implement();
    @Override
    public void commonWebviewPopup(int parentLayout,Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout,context, url);
    }

    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(context,popupwindowView,popupWindow);
    }

    @Override
    public void showMoneyAboutDetailsPopupWindow(int parentLayout, Context context, String... content) {
        // The activity's attached decor view is used only as the anchor for
        // showAtLocation.
        View parent = ((Activity) context).getWindow().getDecorView();
        // Inflated with a null root, so the popup's size and look come from setPopupWindow, not
        // from a parent view.
        View popupwindowView = LayoutInflater.from(context).inflate(
                R.layout.citywide_userinfo_popup_money_details, null);
        TextView tvTitle = (TextView) popupwindowView.findViewById(R.id.tvTitle);
        TextView tvUtil = (TextView) popupwindowView.findViewById(R.id.tvUtil);
        TextView tvMoney = (TextView) popupwindowView.findViewById(R.id.tvMoney);

       ImageView imgBtnClose = (ImageView) popupwindowView.findViewById(R.id.imgBtnClose);
       TextView tvChannelName = (TextView) popupwindowView.findViewById(R.id.tvChannelName);
       TextView tvData = (TextView) popupwindowView.findViewById(R.id.tvData);
       TextView tvOrder = (TextView) popupwindowView.findViewById(R.id.tvOrder);
       RelativeLayout popParentLayout = (RelativeLayout) popupwindowView.findViewById(R.id.parentLayout);
        // The content order is fixed: title, unit, amount, channel name, date, order number. Fewer
        // than six entries throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
        String title = content[0];
        String util = content[1];
        String money = content[2];
        String name = content[3];
        String data =content[4];
        String orderNum= content[5];
        tvTitle.setText(title);
        tvUtil.setText(util);
        tvMoney.setText(money);
        tvChannelName.setText(name);
        tvData.setText(data);
        tvOrder.setText(orderNum);
        // Must run before the listeners are attached, since they dismiss whatever the field holds
        // when tapped.
        moneyAboutDetailsPopupWindow = setPopupWindow(context,popupwindowView,moneyAboutDetailsPopupWindow);
       //关闭页面
       imgBtnClose.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               moneyAboutDetailsPopupWindow.dismiss();
           }
       });
       // Tapping the outer layout closes the popup as well, so a tap outside the content area
       // dismisses it.
       popParentLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               moneyAboutDetailsPopupWindow.dismiss();
           }
       });

        // With BOTTOM gravity and zero offsets the popup sits at the bottom edge of the decor
        // view. The context must be an Activity, or the cast above throws ClassCastException.
        moneyAboutDetailsPopupWindow.showAtLocation(parent,
                Gravity.BOTTOM, 0, 0);
       }

}
