/*
 * Adapts the user-info module's popup view interface onto the common module's popup
 * implementation. Each interface method forwards its arguments unchanged to a common-module
 * instance created with this object, and returns that instance's result.
 */
package com.teltarex.fightGroup.userinfomodule.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.teltarex.fightGroup.commonmodule.MVP.View.Implement.PopupWindow.FightGroup_CommonModule_PopupWindow_View_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.View.Interface.PopupWindow.FightGroup_CommonModule_PopupWindow_View_Interface;
import com.teltarex.fightGroup.userinfomodule.MVP.View.Interface.PopupWindow.FightGroup_UserInfoModule_PopupWindow_View_Interface;

public class FightGroup_UserInfoModule_PopupWindow_View_Implement implements FightGroup_UserInfoModule_PopupWindow_View_Interface {

    //余额 和 钻石  popwindow
    private PopupWindow moneyAboutDetailsPopupWindow = null;
    /**
     * Created once per instance at construction, and both overridden methods route through this
     * same delegate.
     */
    FightGroup_CommonModule_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new FightGroup_CommonModule_PopupWindow_View_Implement();
    @Override
    public void commonWebviewPopup(int parentLayout, final Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);
    }

    @Override
    public PopupWindow setPopupWindow(final Context context,View popupwindowView,PopupWindow popupWindow) {
      return mCommonPopupWindowViewInterface.setPopupWindow(context,popupwindowView,popupWindow);
    }
}
