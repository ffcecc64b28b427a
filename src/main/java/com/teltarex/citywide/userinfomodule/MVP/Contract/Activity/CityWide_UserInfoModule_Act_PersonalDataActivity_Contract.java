/*
 * Defines the contract for a user's personal data page. Each presenter request has no return
 * value, and its data comes back through a matching View setter: profile, visitors, share entries,
 * skills, dynamics and online notice money. Follow and online-notice actions report back through
 * AttentionSuccess and onlineNoticeSuccess. Most requests are keyed by a uid string, but
 * requestShare and requestOnlineNoticeMoney take no argument. This presenter does not override
 * onStart.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_Visitor;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillDetails;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_PersonalInfo;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;

import java.util.List;

public interface CityWide_UserInfoModule_Act_PersonalDataActivity_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setPersonalInfo(CityWide_UserinfoModule_Bean_PersonalInfo personalInfo);

        /**
         * The visitor count arrives as a String beside the list. The shown count is therefore a
         * separate value and need not equal the list's size.
         */
        void setVisitorInfo(String num, List<CityWide_CommonModule_Bean_Visitor> visitor);

        void setShare(List<PublicProject_CommonModule_Bean_CommonShare> share);

        void setSkillList(List<CityWide_UserInfoModule_Bean_SkillDetails> skillDetails);

        void setPersonalDynamics(List<String> personalDynamics);

        void setOnlineNoticeMoney(String money);

        /**
         * This is the only attention-related callback on the View, although the presenter has both
         * requestAttention and requestCancelAttention.
         */
        void AttentionSuccess();

        void onlineNoticeSuccess();

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<CityWide_UserInfoModule_Act_PersonalDataActivity_Contract.View> {

        public abstract void requestPersonalInfo(String uid);

        /**
         * This takes a followeeId, while the matching cancel, block and unblock requests take a
         * uid.
         */
        public abstract void requestAttention(String followeeId);

        public abstract void requestSkillList(String uid);

        public abstract void requestVisitorInfo(String uid);

        public abstract void requestVisitSpace(String uid);

        public abstract void requestCancelAttention(String uid);

        public abstract void requestShare();

        public abstract void requestBlack(String uid);

        public abstract void requestPersonalDynamics(String uid);

        public abstract void requestCancelBlack(String uid);

        public abstract void requestOnlineNotice(String uid);

        public abstract void requestOnlineNoticeMoney();

    }
}
