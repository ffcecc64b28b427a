/*
 * Defines the contract for a paged follow list with an unfollow action. The Presenter keeps the
 * current page, exposed through getCurPage and setCurPage. The View receives each list page,
 * separate signals for the end of a load-more and of a request, and the unfollow message.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Follow;

import java.util.List;

public interface CityWide_UserInfoModule_Act_Follow_Contract {

  interface View extends CityWide_CommonModule_BaseView {

    void onObtainFollowList(List<CityWide_UserInfoModule_Bean_Follow> followList);

    /**
     * A separate signal from onRequestComplete, so the View can end the load-more state on its
     * own.
     */
    void onLoadMoreComplete();

    void onRequestComplete();

    /**
     * Receives the server message, not the attentionMids that was passed to unFollow.
     */
    void onUnfollow(String msg);
  }

  abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_Follow_Contract.View> {

    public abstract void getFollowList();

    /**
     * The page lives in the Presenter; getFollowList takes no page argument.
     */
    public abstract int getCurPage();

    public abstract void setCurPage(int curPage);

    /**
     * attentionMids is a single String even though the name is plural.
     */
    public abstract void unFollow(String attentionMids);

  }

}
