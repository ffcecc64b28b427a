/*
 * Contract for one skill order's detail screen. initPresenter takes the order id; the Presenter
 * then loads the detail, other invitations and authentication, and can delete the order or agree
 * to or refuse a refund. The View has a setter for the detail bean and one for the invited-offer
 * bean. It also has a refund-complete callback, and a closeRefresh that the Presenter declares
 * too.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillOrderDetail;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_SkillOrderDetail_Contract {
	/**
	 * The other-invitation and refund methods take an order id again rather than relying on the
	 * one given to initPresenter. deleteSkillOrder takes only a type string, and
	 * requestAuthentication takes a receiver string.
	 */
	abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
		/** 初始化数据 */
		public abstract void initPresenter(String orderId);

		/** 刷新数据 */
		public abstract void initData(int countHttpMethod);

		/** 刷新结束 */
		public abstract void closeRefresh();

		/** 请求技能订单详情数据 */
		public abstract void requestSkillOrderDetail();

		/** 删除技能订单 */
		public abstract void deleteSkillOrder(String type);

		/** 请求其他邀约信息 */
		public abstract void requestOtherInvestedOfferList(String ordeId);

		/** 认证信息 */
		public abstract void requestAuthentication(String receiver);

		/** 同意退款 */
		public abstract void agreeRefund(String orderId);

		/** 拒绝退款 */
		public abstract void refuseRefund(String orderId);
	}

	/**
	 * refundComplete has no payload, and the contract declares only this one callback for both
	 * agreeRefund and refuseRefund.
	 */
	interface View extends CityWide_CommonModule_BaseView {
		/** 刷新结束 */
		void closeRefresh();

		/** 设置订单状态 */
		void setSkillOrderDetail(CityWide_BusinessModule_Bean_SkillOrderDetail detail);

		/** 设置其他邀约信息 */
		void setOtherInvitedOfferList(CityWide_BusinessModule_Bean_SkillImmediatelyInvited invitedDetail);

		/** 退款处理完成 */
		void refundComplete();
	}
}
