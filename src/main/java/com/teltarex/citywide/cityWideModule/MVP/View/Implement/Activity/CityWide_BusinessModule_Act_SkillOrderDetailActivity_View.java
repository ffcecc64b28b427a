/*
 * Shows one skill order to the current user and keeps that view in step with the server.
 * getBundleValues reads the page state and order id, and init closes the page if either is
 * missing; otherwise it asks the presenter for the order detail and for the offer list. The
 * presenter answers through setSkillOrderDetail and setOtherInvitedOfferList, which store their
 * beans in skillOrderDetail and skillImmediatelyInvited. Click handlers later read those two
 * fields to act on the current order. setSkillOrderDetail fills the profile and order rows,
 * chooses the bottom buttons from the invite status, and chooses the payment, refund and
 * arbitration panels from the payment method and order status. refundComplete and a refresh event
 * posted through EventBus both repeat the same two requests.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.telvatia.countdownview.CountdownView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_SkillOrderOtherOffer;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillOrderDetail_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_InvitedStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillOrderDetail;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_SkillOrderDetailActivity_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog.CityWide_BusinessModule_Dialog_SkillOrderConfirm;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 技能订单详情
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/skillOrderDetailActivity",
    interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_BusinessModule_Act_SkillOrderDetailActivity_View extends
        CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillOrderDetail_Contract.Presenter, CityWide_BusinessModule_Act_SkillOrderDetailActivity_Presenter>
        implements CityWide_BusinessModule_Act_SkillOrderDetail_Contract.View {

    //页面状态，为空时关闭页面
    private String state;
    //订单的ID
    private String skillOrderId;
    //订单详情数据
    CityWide_BusinessModule_Bean_SkillOrderDetail skillOrderDetail;
    //我的邀请详情数据
    CityWide_BusinessModule_Bean_SkillImmediatelyInvited skillImmediatelyInvited;

    private RelativeLayout mSkillOrderDetailPointLay;    // 进详情页是的引导提示的布局
    private ImageView mSkillOrderDetailPointClose;    // 引导页关闭按钮
    private TextView mSkillOrderDetailPointContent;    // 引导提示内容


    private CircleImageView mSkillOrderDetailUserIcon;    // 用户头像
    private LinearLayout mSkillOrderDetailUserLocationLayout;    // 用户离我的距离
    /**
     * Tinted arrow shown beside the distance text. initMyView colours it grey.
     */
    private ImageView mItemSkillOrderUserLocationNext;
    /**
     * Distance text. setSkillOrderDetail fills it with the location value plus a "km" suffix.
     */
    private TextView mItemSkillOrderUserLocation;
    private TextView mSkillOrderDetailUserNickname;    // 订单发布者的昵称
    private LinearLayout mSkillOrderDetailUserAgeSexLayout;    // 用户的年纪和性别布局
    private ImageView mSkillOrderDetailUserSex;    // 用户性别
    private TextView mSkillOrderDetailUserAge;    // 用户年龄
    private TextView mSkillOrderDetailDeadline;    // 订单有效期
    private RecyclerView mAuthRecyclerView;    //认证项recyclerview 用于显示用户认证项
    private TextView mSkillOrderDetailBnt0;

    private TextView mSkillOrderDetailUserClasses;    // 承接技能的分类
    private TextView mSkillOrderDetailUserPublishTime;    // 发布时间
    private TextView mSkillOrderDetailUserAppointmentTime;    // 约定时间
    private TextView mSkillOrderDetailUserEndTime;    // 订单截止时间
    private TextView mSkillOrderDetailUserSexRequirement;    // 对接单人性别的要求
    private TextView mSkillOrderDetailUserServiceType;    // 服务方式

    private LinearLayout mSkillOrderDetailShrinkLay;    // 描述，位置等可收缩区域
    private LinearLayout mSkillOrderDetailShrinkImageLay;    // 收缩区域收缩按钮布局
    private ImageView mSkillOrderDetailShrinkImage;    // 收缩区域收缩按钮

    private LinearLayout mSkillmanageOthersOfferLayout;    // 其他人已出价布局
    private RecyclerView mSkillmanageOthersOfferView;    // 其他人已出价

    private LinearLayout mSkillmanageDetailUpdateOfferLay;     // 我已出价布局
    private TextView mSkillOrderDetailOfflineOffer;    // 线下服务的出价
    private TextView mSkillOrderDetailPhoneOffer;    // 电话服务的出价
    private TextView mSkillOrderDetailVideoOffer;    // 视频服务的出价
    private TextView mSkillOrderDetailMyMessage;    // 我的留言

    private TextView mSkillOrderDetailBnt1;    // 订单的第一个按钮
    private TextView mSkillOrderDetailBnt2;    // 订单的第二个按钮
    private TextView mSkillOrderDetailBnt3;    // 订单的第三个按钮
    private TextView mSkillOrderDetailTipText;    // 订单的提示文本
    private LinearLayout mSkillOrderDetailBottomLay;    // 底部操作按钮布局
    /**
     * Created on the first non-empty offer list, then reused. Later lists are pushed into it with
     * setData instead of replacing the adapter.
     */
    CityWide_BusinessModule_Adapter_SkillOrderOtherOffer otherOfferAdapter;

    //用于认证项列表显示
    CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication personalInfoAuthenticationAdapter;

    //网易云信通讯工具类，用于发消息
    PublicProject_CommonModule_WangYiYunProjectUtil_Interface mPublicProjectCommonModuleWangYiYunProjectUtilInterface;

    /**
     * Rounded backgrounds that initStyle builds once from resources, so they are ready before any
     * detail data arrives.
     */
    Drawable drawable_white_bg, drawable_appcolor_bg, drawable_grey_bg;

    /**
     * Arrow icons for the collapsible area. They stay null until initStyle creates and tints them,
     * so nothing may use them before initMyView reaches initStyle.
     */
    VectorDrawableCompat vectorDrawableCompat_down = null;
    VectorDrawableCompat vectorDrawableCompat_up = null;

    // Begin 子页面
    private LinearLayout earnest_money_layout1;// 资金ly  邀稿详情
    /**
     * Text of the first earnest-money row. setSkillOrderDetail sets a short form first, and
     * setEmployerPayState may then overwrite it with the full sentence.
     */
    private TextView skill_order_detail_message1;
    private LinearLayout earnest_money_layout2;// 资金ly 雇佣详情
    private TextView skill_order_detail_message2;
    private LinearLayout pay_money_layout;// 资金ly 支付详情
    private LinearLayout pay_deposit_layout;//支付详情 定金ly
    private TextView pay_deposit_text;// 支付详情 支付定金显示文本
    private TextView pay_deposit_state;// 支付详情 支付定金状态文本
    private LinearLayout pay_tail_layout;//支付详情尾款ly
    private TextView pay_tail_text;// 支付详情 支付尾款显示文本
    private TextView pay_tail_state;// 支付详情 支付尾款状态文本
    private LinearLayout pay_all_layout;//支付详情全款ly
    private TextView pay_all_text;// 支付详情 支付全款显示文本
    private TextView pay_all_state;// 支付详情 支付全款状态文本
    private TextView inoperation_time;// 支付详情 不操作倒计时时间文本
    private LinearLayout refund_money_layout;//退款提示ly
    private TextView refund_money_text;// 退款提示 退款金额显示文本
    private TextView refund_reason_text;// 退款提示 退款原因显示文本
    private TextView reject_btn;// 拒绝退款
    private TextView agree_btn;// 同意退款
    private LinearLayout arbitration_layout;// 仲裁结果ly
    private TextView arbitration_result;// 仲裁结果
    private TextView arbitration_reason;// 仲裁原因
    private LinearLayout inoperation_time_layout;//倒计时ly
    /**
     * Countdown shown under the payment rows. It is started only in the confirm-waiting and
     * refunding states, with a value parsed from the detail bean.
     */
    private CountdownView cpuntdownview;//倒计时
    private TextView skill_order_service_type;// 我的报价服务方式
    private LinearLayout my_offer_layout;// 我的报价ly
    private CardView inviting_authentication;//邀请认证

    /**
     * Looks up every view once, before any data or listener is applied. Every other method assumes
     * these fields are non-null.
     */
    @Override
    protected void initMyView() {
        mSkillOrderDetailPointLay = (RelativeLayout) findViewById(R.id.skill_order_detail_point_lay);
        mSkillOrderDetailPointClose = (ImageView) findViewById(R.id.skill_order_detail_point_close);
        // The user-info row gets its click listener here and not in setListeners. Its handler
        // opens the publisher's profile only after a detail has been loaded.
        findViewById(R.id.skill_order_detail_userInfoLayout).setOnClickListener(this);
        mSkillOrderDetailPointContent = (TextView) findViewById(R.id.skill_order_detail_point_content);
        mSkillOrderDetailUserIcon = (CircleImageView) findViewById(R.id.skill_order_detail_user_icon);
        mSkillOrderDetailUserLocationLayout =
            (LinearLayout) findViewById(R.id.skill_order_detail_user_location_layout);
        mItemSkillOrderUserLocationNext = (ImageView) findViewById(R.id.item_skill_order_user_location_next);
        // Turns the shared "more" vector icon grey so the distance arrow matches the secondary
        // text colour.
        Drawable drawable = ViewUtils.changeSVGColor(context,
            R.drawable.citywide_commonmodule_drawable_svg_icon_more,
            getResources().getColor(R.color.citywide_commonmodule_app_text_gray1));
        mItemSkillOrderUserLocationNext.setBackgroundDrawable(drawable);

        mItemSkillOrderUserLocation = (TextView) findViewById(R.id.item_skill_order_user_location);

        mSkillOrderDetailUserNickname = (TextView) findViewById(R.id.skill_order_detail_user_nickname);
        mSkillOrderDetailUserAgeSexLayout =
            (LinearLayout) findViewById(R.id.skill_order_detail_user_age_sex_layout);
        mSkillOrderDetailUserSex = (ImageView) findViewById(R.id.skill_order_detail_user_sex);
        mSkillOrderDetailUserAge = (TextView) findViewById(R.id.skill_order_detail_user_age);
        mSkillOrderDetailDeadline = (TextView) findViewById(R.id.skill_order_detail_deadline);
        mAuthRecyclerView = (RecyclerView) findViewById(R.id.skill_order_detail_prove_list_authReyclerView);
        mSkillOrderDetailBnt0 = (TextView) findViewById(R.id.skill_order_detail_bnt0);

        mSkillOrderDetailUserClasses = (TextView) findViewById(R.id.skill_order_detail_user_classes);
        mSkillOrderDetailUserPublishTime = (TextView) findViewById(R.id.skill_order_detail_user_publish_time);
        mSkillOrderDetailUserAppointmentTime =
            (TextView) findViewById(R.id.skill_order_detail_user_appointment_time);
        mSkillOrderDetailUserEndTime = (TextView) findViewById(R.id.skill_order_detail_user_end_time);
        mSkillOrderDetailUserSexRequirement =
            (TextView) findViewById(R.id.skill_order_detail_user_sex_requirement);
        mSkillOrderDetailUserServiceType = (TextView) findViewById(R.id.skill_order_detail_user_service_type);

        mSkillOrderDetailShrinkLay = (LinearLayout) findViewById(R.id.skill_order_detail_shrink_lay);
        mSkillOrderDetailShrinkImageLay =
            (LinearLayout) findViewById(R.id.skill_order_detail_shrink_image_lay);
        mSkillOrderDetailShrinkImage = (ImageView) findViewById(R.id.skill_order_detail_shrink_image);

        mSkillmanageOthersOfferLayout =
            (LinearLayout) findViewById(R.id.skillmanage_others_offer_layout);
        mSkillmanageOthersOfferView = (RecyclerView) findViewById(R.id.skillmanage_others_offer_view);
        // The offer list needs a vertical layout manager before setOtherInvitedOfferList can
        // attach its adapter, so one is set here.
        mSkillmanageOthersOfferView.setLayoutManager(new LinearLayoutManager(context));

        mSkillmanageDetailUpdateOfferLay =
            (LinearLayout) findViewById(R.id.skillmanage_detail_update_offer_lay);
        mSkillOrderDetailOfflineOffer = (TextView) findViewById(R.id.skill_order_detail_offline_offer);
        mSkillOrderDetailPhoneOffer = (TextView) findViewById(R.id.skill_order_detail_phone_offer);
        mSkillOrderDetailVideoOffer = (TextView) findViewById(R.id.skill_order_detail_video_offer);
        mSkillOrderDetailMyMessage = (TextView) findViewById(R.id.skill_order_detail_my_message);

        mSkillOrderDetailBnt1 = (TextView) findViewById(R.id.skill_order_detail_bnt1);
        mSkillOrderDetailBnt2 = (TextView) findViewById(R.id.skill_order_detail_bnt2);
        mSkillOrderDetailBnt3 = (TextView) findViewById(R.id.skill_order_detail_bnt3);
        mSkillOrderDetailTipText = (TextView) findViewById(R.id.skill_order_detail_tip_text);

        mSkillOrderDetailBottomLay = (LinearLayout) findViewById(R.id.skill_order_detail_bottom_lay);
        // start 子页面
        earnest_money_layout1 = (LinearLayout) findViewById(R.id.earnest_money_layout1);
        skill_order_detail_message1 = (TextView) findViewById(R.id.skill_order_detail_message1);
        earnest_money_layout2 = (LinearLayout) findViewById(R.id.earnest_money_layout2);
        skill_order_detail_message2 = (TextView) findViewById(R.id.skill_order_detail_message2);
        pay_money_layout = (LinearLayout) findViewById(R.id.pay_money_layout);
        pay_deposit_layout = (LinearLayout) findViewById(R.id.pay_deposit_layout);
        pay_deposit_text = (TextView) findViewById(R.id.pay_deposit_text);
        pay_deposit_state = (TextView) findViewById(R.id.pay_deposit_state);
        pay_tail_layout = (LinearLayout) findViewById(R.id.pay_tail_layout);
        pay_tail_text = (TextView) findViewById(R.id.pay_tail_text);
        pay_tail_state = (TextView) findViewById(R.id.pay_tail_state);
        pay_all_layout = (LinearLayout) findViewById(R.id.pay_all_layout);
        pay_all_text = (TextView) findViewById(R.id.pay_all_text);
        pay_all_state = (TextView) findViewById(R.id.pay_all_state);
        inoperation_time = (TextView) findViewById(R.id.inoperation_time);
        refund_money_layout = (LinearLayout) findViewById(R.id.refund_money_layout);
        refund_money_text = (TextView) findViewById(R.id.refund_money_text);
        refund_reason_text = (TextView) findViewById(R.id.refund_reason_text);
        reject_btn = (TextView) findViewById(R.id.reject_btn);
        agree_btn = (TextView) findViewById(R.id.agree_btn);
        arbitration_layout = (LinearLayout) findViewById(R.id.arbitration_layout);
        arbitration_result = (TextView) findViewById(R.id.arbitration_result);
        arbitration_reason = (TextView) findViewById(R.id.arbitration_reason);
        //end 子页面
        skill_order_service_type = (TextView) findViewById(R.id.skill_order_service_type);
        my_offer_layout = (LinearLayout) findViewById(R.id.my_offer_layout);
        // 样式初始化
        initStyle();
        // Depends on initStyle having just created vectorDrawableCompat_up. The area starts with
        // the up arrow, which is the icon the shrink toggle pairs with a visible area.
        mSkillOrderDetailShrinkImage.setBackgroundDrawable(vectorDrawableCompat_up);

        inoperation_time_layout = (LinearLayout) findViewById(R.id.inoperation_time_layout);
        cpuntdownview = (CountdownView) findViewById(R.id.cpuntdownview);
        inviting_authentication = (CardView) findViewById(R.id.inviting_authentication);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Lets the base class read its own extras before this class takes the page state and order
        // id.
        super.getBundleValues(mBundle);
        // Without a bundle both fields stay null, and init then closes the page.
        if (mBundle != null) {
            // Bundle.getString with a default returns the empty string both when the key is absent
            // and when it maps to null, so init only needs to test for empty here; its null test
            // covers a missing bundle.
            state = mBundle.getString("state", "");
            skillOrderId = mBundle.getString("skillOrderId", "");
        }
    }

    @Override
    protected void setContentView() {
        // Inflates the layout whose ids initMyView looks up.
        setContentView(R.layout.citywide_businessmodule_act_skill_order_detail_layout);
    }

    @Override
    protected void init() {
        // Creates the messaging helper before the guards below. The message-button listeners call
        // it later.
        mPublicProjectCommonModuleWangYiYunProjectUtilInterface =
            new PublicProject_CommonModule_WangYiYunProjectUtil_Implement();

        // init relies on getBundleValues having run first. An empty or missing state ends the
        // activity before any request is sent.
        if (state == null || state.equals("")) {
            finish();
            return;
        }
        // A missing order id would give the presenter nothing to load, so the page closes instead.
        if (skillOrderId == null || skillOrderId.equals("")) {
            finish();
            return;
        }
        // Starts two independent loads. Their replies may arrive in either order, because
        // setSkillOrderDetail and setOtherInvitedOfferList each touch only their own views and
        // fields.
        mPresenter.initPresenter(skillOrderId);
        mPresenter.requestOtherInvestedOfferList(skillOrderId);

    }

    @Override
    protected void setListeners() {
        tvRightTitleLeft.setOnClickListener(this);
        // Only these views use the activity-wide onClick. The bottom action button gets its own
        // listener in setBottomButtonShow, which is swapped whenever the invite status changes.
        mSkillOrderDetailPointClose.setOnClickListener(this);
        mSkillOrderDetailUserLocationLayout.setOnClickListener(this);
        mSkillOrderDetailShrinkImageLay.setOnClickListener(this);
        mSkillmanageDetailUpdateOfferLay.setOnClickListener(this);

        // start 子页面
        reject_btn.setOnClickListener(this);
        // Refund buttons live inside refund_money_layout, which only the Refunding states make
        // visible. Normally they can only be pressed once an order detail is loaded.
        agree_btn.setOnClickListener(this);
        // end 子页面
        inviting_authentication.setOnClickListener(this);

    }

    @Override
    protected void setTitleBar() {
        // Sets the bar title "City • Order detail" on a white background, with the app's normal
        // text colour.
        setActionbarBar("同城 • 订单详情",
            R.color.white,
            R.color.citywide_commonmodule_app_text_normal_color,
            true,
            false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Ids not handled here fall through to the base class at the end of
        // the chain.
        if (v.getId() == R.id.tvRightTitleLeft) {

        } else if (v.getId() == R.id.skill_order_detail_point_close) {
            // Hides the guide banner for the rest of this screen's life; nothing in this class
            // shows it again.
            mSkillOrderDetailPointLay.setVisibility(View.GONE);
        } else if (v.getId() == R.id.skill_order_detail_user_location_layout) {

        } else if (v.getId() == R.id.skill_order_detail_shrink_image_lay) {
            // Toggles the collapsible description area and swaps the arrow to match: a visible
            // area collapses and shows the down arrow, a hidden one expands and shows the up
            // arrow.
            if (mSkillOrderDetailShrinkLay.getVisibility() == View.VISIBLE) {
                mSkillOrderDetailShrinkLay.setVisibility(View.GONE);
                mSkillOrderDetailShrinkImage.setBackgroundDrawable(vectorDrawableCompat_down);
            } else {
                mSkillOrderDetailShrinkLay.setVisibility(View.VISIBLE);
                mSkillOrderDetailShrinkImage.setBackgroundDrawable(vectorDrawableCompat_up);
            }
        } else if (v.getId() == R.id.skillmanage_detail_update_offer_lay) {
            // Passes whatever skillImmediatelyInvited holds at click time to the confirm dialog.
            // setOtherInvitedOfferList sets that field, and it is only replaced by a non-null
            // reply.
            Bundle bundle = new Bundle();
            bundle.putParcelable("immediatelyInvitedDetail", skillImmediatelyInvited);
            // Uses the activity's framework FragmentManager, obtained by casting context to
            // Activity.
            CityWide_BusinessModule_Dialog_SkillOrderConfirm.getInstance(bundle)
                .show((((Activity) context)).getFragmentManager(), null);

        }
        // start 子页面
        else if (v.getId() == R.id.reject_btn) {
            // Sends the refusal for the current order's serial number. The presenter is expected
            // to call refundComplete afterwards, which reloads the page.
            mPresenter.refuseRefund(skillOrderDetail.getOrderSn());
        } else if (v.getId() == R.id.agree_btn) {
            // Accepts the refund for the same order serial number, with the same reload path
            // through refundComplete.
            mPresenter.agreeRefund(skillOrderDetail.getOrderSn());
        }
        // end 子页面
        //跳转到userInfo
        else if (v.getId() == R.id.skill_order_detail_userInfoLayout){
                // The profile route needs the publisher's id from the detail, so taps before the
                // detail loads are ignored.
                if (skillOrderDetail == null) {
                    return;
                }
                // Routes to the personal data screen, passing the order's require mid as the
                // serverMid query parameter.
                getIntentTool().intent_RouterTo(CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.this,
                        "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" +skillOrderDetail.getRequireMid());

        }else if (v.getId() == R.id.inviting_authentication){//邀请认证
            if (skillOrderDetail != null) {
                // Asks the presenter to send an authentication invitation to the order's requiring
                // user.
                mPresenter.requestAuthentication(skillOrderDetail.getRequireMid());
            }
        } else {
            // Any other id, such as a base title bar button, is handled by the base activity.
            super.onClick(v);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void closeRefresh() {
    }


    /**
     * 请求退款订单完成
     */
    @Override
    public void refundComplete() {
        // Reloads both the order detail and the offer list, so the payment panels show the status
        // after a refund decision.
        mPresenter.initPresenter(skillOrderId);
        mPresenter.requestOtherInvestedOfferList(skillOrderId);
    }

    /**
     * 设置订单详情数据
     *
     * @param skillOrderDetail 订单详情数据
     */

    @Override
    public void setSkillOrderDetail(CityWide_BusinessModule_Bean_SkillOrderDetail skillOrderDetail) {
        // Stores the bean first, because the click handlers and the message-button listeners read
        // it later.
        this.skillOrderDetail = skillOrderDetail;
        // Fixed guide text: to protect your rights, the other party pays the deposit to the
        // platform before you meet.
        mSkillOrderDetailPointContent.setText("为了保护您的权益，对方将定金支付到平台后再去见");
        // Concatenating with an empty string always gives a String; a null icon value becomes the
        // literal text "null" before it reaches the image loader.
        String imageUrl = "" + skillOrderDetail.getSkillOrderUserIcon();


        CityWide_CommonModule_ImageLoaderUtils.getInstance()
            .displayImage(imageUrl, mSkillOrderDetailUserIcon);

        // The same empty-string concatenation turns a missing nickname into the text "null".
        mSkillOrderDetailUserNickname.setText("" + skillOrderDetail.getSkillOrderUserNickname());

        // This white rounded background is always replaced by one of the gender branches just
        // below, so it only matters if those calls fail.
        mSkillOrderDetailUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x5),(int) context.getResources().getDimension(R.dimen.x1), Color.parseColor("#ffffff"),context.getResources().getColor(R.color.citywide_commonmodule_app_color)));

        // Only a non-empty value equal to "female", in any letter case, selects the female icon
        // and the red-pink background. Null, empty or any other value falls to the male icon and
        // the light-blue background.
        if (Textutils.checkStringNoNull(skillOrderDetail.getSkillOrderUserSex()) &&
            skillOrderDetail.getSkillOrderUserSex().equalsIgnoreCase("female")) {
            mSkillOrderDetailUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(context,
                R.drawable.citywide_commonmodule_drawable_svg_icon_female));
            mSkillOrderDetailUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5),0, 0,  Color.parseColor("#fc6d66")));

        } else {
            mSkillOrderDetailUserSex
                .setBackgroundDrawable(ViewUtils.getDrawableSvg(context,
                    R.drawable.citywide_commonmodule_drawable_svg_icon_man));
            mSkillOrderDetailUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x5), 0,0,  Color.parseColor("#9fcaff")));

        }
        // Age is shown as given by the bean, converted to text.
        mSkillOrderDetailUserAge
            .setText("" + skillOrderDetail.getSkillOrderUserAge());


        // Appends "km" to the raw value. For example, a location of 3.2 gives "3.2km".
        mItemSkillOrderUserLocation.setText(skillOrderDetail.getSkillOrderUserLocation() + "km");
        // Shows the remaining days as "expires in N days". For example, an overdue time of 3 gives
        // the text for "expires in 3 days".
        mSkillOrderDetailDeadline
                .setText(skillOrderDetail.getOverdueTime() + "天后过期");
        // Short form "earnest money" plus the amount. For the wait, success and done states,
        // setEmployerPayState may replace it with the full sentence.
        skill_order_detail_message1.setText("诚意金" + skillOrderDetail.getSkillOrderEarnestMoney());  // 雇主诚意金
        // Authentication badges update only when the list has entries. An empty or null list
        // leaves the previous badges in place.
        if (skillOrderDetail.getAuthIcons() != null &&
            skillOrderDetail.getAuthIcons().size() > 0) {
            // A new horizontal layout manager is built on every detail refresh, so badges always
            // lay out in one row.
            LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
            //设置为横向布局
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mAuthRecyclerView.setLayoutManager(layoutManager);
            // The first non-empty list creates and attaches the adapter; later lists go through
            // replaceAll on the same adapter.
            if (personalInfoAuthenticationAdapter == null) {
                personalInfoAuthenticationAdapter =
                    new CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication(context,
                        skillOrderDetail.getAuthIcons(),
                        com.teltarex.citywide.userinfomodule.R.layout.citywide_commonmodule_item_authentication_layout);
                mAuthRecyclerView.setAdapter(personalInfoAuthenticationAdapter);
            } else {
                personalInfoAuthenticationAdapter.replaceAll(skillOrderDetail.getAuthIcons());
            }
        }
        mSkillOrderDetailUserClasses
            .setText("" + skillOrderDetail.getServiceSkillIdName());
        // The publish, appointment and deadline times are each formatted by DateUtils.getTime from
        // the raw bean values.
        mSkillOrderDetailUserPublishTime.setText(
            DateUtils.getTime(skillOrderDetail.getSkillOrderPublishTime()));

        mSkillOrderDetailUserAppointmentTime.setText(
            DateUtils.getTime(skillOrderDetail.getSkillOrderAppointmentTime()));

        mSkillOrderDetailUserEndTime.setText(
            DateUtils.getTime(skillOrderDetail.getSkillOrderDeadline()));
        String serviceMode = skillOrderDetail.getSkillOrderServiceType();
        // The service mode text changes only when the mode is non-empty. The name comes from the
        // demand-info view's static serviceModeName mapping.
        if (Textutils.checkStringNoNull(serviceMode)) {
            mSkillOrderDetailUserServiceType.setText(CityWide_BusinessModule_Act_DemandInfo_View.serviceModeName(serviceMode));
        }

        // The sex requirement is printed as given, with the same empty-string concatenation as
        // above.
        mSkillOrderDetailUserSexRequirement
            .setText("" + skillOrderDetail.getSkillOrderSexRequirement());
        //判断邀请状态展示底部按钮
        setBottomButtonShow(skillOrderDetail);
        //判断雇主付款状态显示对应布局
        setEmployerPayState(skillOrderDetail);

    }

    /**
     * 根据邀请状态显示底部按钮
     *
     * @param skillOrderDetail 订单详情
     */
    private void setBottomButtonShow(CityWide_BusinessModule_Bean_SkillOrderDetail skillOrderDetail) {
        //邀请的订单未处理（wait:未邀请; success:邀请成功;）
        if (skillOrderDetail.getInviteStatus().equals("wait")) {
            // Invite still pending: the bottom bar shows the tip text and one app-coloured "accept
            // invitation now" button, which opens the confirm dialog. The update-offer row is
            // hidden.
            mSkillmanageDetailUpdateOfferLay.setVisibility(View.GONE);
            mSkillOrderDetailBottomLay.setVisibility(View.VISIBLE);
            mSkillOrderDetailTipText.setVisibility(View.VISIBLE);
            mSkillOrderDetailBnt1.setVisibility(View.VISIBLE);
            mSkillOrderDetailBnt2.setVisibility(View.GONE);
            mSkillOrderDetailBnt3.setVisibility(View.GONE);
            mSkillOrderDetailBnt1.setText("立即应邀");
            // Every visible bottom button gets the same rounded app-colour background, using the
            // x33 dimension.
            mSkillOrderDetailBnt1.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x33),0,0, getResources().getColor(R.color.citywide_commonmodule_app_color)));
            // Replaces any earlier listener on this button, so a later status change also changes
            // what the button does.
            mSkillOrderDetailBnt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Same dialog launch as the update-offer row: the offer data is read when the
                    // button is clicked, not when the listener is set.
                    bundle.putParcelable("immediatelyInvitedDetail", skillImmediatelyInvited);
                    CityWide_BusinessModule_Dialog_SkillOrderConfirm.getInstance(bundle)
                            .show((((Activity) context)).getFragmentManager(), null);
                }
            });
        } else if (skillOrderDetail.getInviteStatus().equals("success")) {
            // Invitation accepted: the tip is hidden and the single button becomes "send message".
            mSkillmanageDetailUpdateOfferLay.setVisibility(View.GONE);
            mSkillOrderDetailBottomLay.setVisibility(View.VISIBLE);
            mSkillOrderDetailTipText.setVisibility(View.GONE);
            mSkillOrderDetailBnt1.setVisibility(View.VISIBLE);
            mSkillOrderDetailBnt2.setVisibility(View.GONE);
            mSkillOrderDetailBnt3.setVisibility(View.GONE);
            mSkillOrderDetailBnt1.setText("发消息");
            mSkillOrderDetailBnt1.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x33),0,0, getResources().getColor(R.color.citywide_commonmodule_app_color)));
            mSkillOrderDetailBnt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a one-to-one chat with the account named "TC_" followed by the service
                    // mid. The listener captures the bean passed to this call, so a newer detail
                    // installs a new listener.
                    mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.this.context,
                            "TC_" + skillOrderDetail.getServiceMid());
                }
            });

        } else if (skillOrderDetail.getInviteStatus().equals("done")) {
            // "done" shows exactly the same bar as "success": one "send message" button to the
            // same chat account.
            mSkillmanageDetailUpdateOfferLay.setVisibility(View.GONE);
            mSkillOrderDetailBottomLay.setVisibility(View.VISIBLE);
            mSkillOrderDetailTipText.setVisibility(View.GONE);
            mSkillOrderDetailBnt1.setVisibility(View.VISIBLE);
            mSkillOrderDetailBnt2.setVisibility(View.GONE);
            mSkillOrderDetailBnt3.setVisibility(View.GONE);
            mSkillOrderDetailBnt1.setText("发消息");
            mSkillOrderDetailBnt1.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x33),0,0, getResources().getColor(R.color.citywide_commonmodule_app_color)));
            mSkillOrderDetailBnt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.this.context,
                            "TC_" + skillOrderDetail.getServiceMid());
                }
            });

        } else if (skillOrderDetail.getInviteStatus().equals("expired")) {
            // Expired invitations hide the whole bottom bar and the update-offer row. A status not
            // matched by any branch leaves the bar as the last call left it.
            mSkillmanageDetailUpdateOfferLay.setVisibility(View.GONE);
            mSkillOrderDetailBottomLay.setVisibility(View.GONE);

        }
    }

    /**
     * 根据雇佣关系的状态展示相应界面
     *
     * @param skillOrderDetail 订单详情
     */
    private void setEmployerPayState(CityWide_BusinessModule_Bean_SkillOrderDetail skillOrderDetail) {
        //邀请的订单未处理（wait:未邀请）
        if (skillOrderDetail.getInviteStatus().equals("wait")) {
            // Only a positive earnest amount shows the first row. For example, 50 gives "earnest
            // money of 50 yuan paid (held by the platform, accept with confidence)"; 0 hides it.
            if (skillOrderDetail.getSkillOrderEarnestMoney() > 0) {
                earnest_money_layout1.setVisibility(View.VISIBLE);
                skill_order_detail_message1.setText("诚意金已付" + skillOrderDetail.getSkillOrderEarnestMoney() + "元（已托管至同城平台，请放心应邀）");
            } else {
                earnest_money_layout1.setVisibility(View.GONE);
            }
            // While the invite is pending, the second earnest row and the whole payment block stay
            // hidden.
            earnest_money_layout2.setVisibility(View.GONE);
            pay_money_layout.setVisibility(View.GONE);
        } else if (skillOrderDetail.getInviteStatus().equals("success")||skillOrderDetail.getInviteStatus().equals("done")) {

            // Amount and balance are compared as strings, so only the exact text "0" counts as
            // unpaid. For example, an amount of "200" with a balance of "0" passes, and so does
            // "0.00". When either is paid, the earnest notice moves to the second row; otherwise
            // the first row is used as in the wait state.
            if ((skillOrderDetail.getAmount() != null && !skillOrderDetail.getAmount().equals("0")) ||
                    (skillOrderDetail.getBalance() != null && !skillOrderDetail.getBalance().equals("0"))
                    ) {
                earnest_money_layout1.setVisibility(View.GONE);
                if (skillOrderDetail.getSkillOrderEarnestMoney() > 0) {
                    earnest_money_layout2.setVisibility(View.VISIBLE);
                    skill_order_detail_message2.setText("诚意金已付" + skillOrderDetail.getSkillOrderEarnestMoney() + "元（已托管至同城平台，请放心应邀）");
                } else {
                    earnest_money_layout2.setVisibility(View.GONE);
                }
            } else {
                if (skillOrderDetail.getSkillOrderEarnestMoney() > 0) {
                    earnest_money_layout1.setVisibility(View.VISIBLE);
                    skill_order_detail_message1.setText("诚意金已付" + skillOrderDetail.getSkillOrderEarnestMoney() + "元（已托管至同城平台，请放心应邀）");
                } else {
                    earnest_money_layout1.setVisibility(View.GONE);
                }
                earnest_money_layout2.setVisibility(View.GONE);
            }
            // Shows the payment block for accepted or finished invites. The branch below for an
            // empty payment method hides it again.
            pay_money_layout.setVisibility(View.VISIBLE);
            //订单雇主付款状态：Deposit定金支付 ，Full全款支付
            if ("Deposit".equals(skillOrderDetail.getPaymentMethod())) {
                // Deposit orders never show the full-payment row. The order status then picks
                // which deposit, balance, refund, arbitration and countdown parts appear.
                pay_all_layout.setVisibility(View.GONE);
                // Only the deposit is paid: a single "deposit paid: N yuan" row and no countdown.
                if (skillOrderDetail.getOrderStatus().equals("DownPayment")) /* 只支付定金时 */ {
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.GONE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.GONE);
                } else if (skillOrderDetail.getOrderStatus().equals("PaidInFull")) {// 已支付尾款
                    // Deposit and balance are both paid. A countdown starts from the parsed
                    // overdue-confirm value, with the caption "if you take no action, the money is
                    // paid into your account".
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.VISIBLE);
                    // Long.parseLong requires the overdue-confirm field to hold a plain decimal
                    // integer; any other text makes it throw NumberFormatException.
                    cpuntdownview.start(Long.parseLong(skillOrderDetail.getOverdueConfirm()));
                    inoperation_time.setText("后不操作自动将款项汇入您的账户");
                } else if (skillOrderDetail.getOrderStatus().equals("Refunding")) {// 退款中
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    // Shows the refund request the other party raised, for example "the other
                    // party requests a refund of 30 yuan, the remainder will be paid to you",
                    // together with the reason line.
                    refund_money_layout.setVisibility(View.VISIBLE);
                    refund_money_text.setText("对方要求退款" + skillOrderDetail.getRefundAmount() + "元，剩余款项将支付给您");
                    refund_reason_text.setText("退款原因：" + skillOrderDetail.getRefundReason());
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.VISIBLE);
                    // The countdown comes from the overdue-refund value, which likewise must parse
                    // as a long, with the caption "if you take no action, the money is refunded to
                    // the other party".
                    cpuntdownview.start(Long.parseLong(skillOrderDetail.getOverdueRefund()));
                    inoperation_time.setText("后不操作自动将款项退还给对方");
                } else if (skillOrderDetail.getOrderStatus().equals("RejectRefund")) {// 已拒绝退款
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    // In the refused, refunded and arbitration-pending states the countdown view
                    // is hidden but its row stays. The row is reused to show a plain status text.
                    cpuntdownview.setVisibility(View.GONE);
                    inoperation_time.setText("已驳回退款：" + skillOrderDetail.getRefundAmount() + "元");
                } else if (skillOrderDetail.getOrderStatus().equals("RefundSuccess")) {// 退款成功
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.GONE);
                    inoperation_time.setText("已退款：" + skillOrderDetail.getRefundAmount() + "元");
                } else if (skillOrderDetail.getOrderStatus().equals("Arbitration")) {// 仲裁发起
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.GONE);
                    inoperation_time.setText("对方发起仲裁，仲裁中");
                } else if (skillOrderDetail.getOrderStatus().equals("ArbitrationEnd")) {// 仲裁处理结果
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    // The arbitration outcome panel replaces the countdown row.
                    arbitration_layout.setVisibility(View.VISIBLE);
                    // A refund amount that is null, empty or parses to zero or less, such as
                    // "0.00", reads as "arbitration failed, no refund" and hides the reason. For
                    // example, "30" reads as "arbitration succeeded, 30 yuan returned" and shows
                    // the result reason. Non-numeric text makes parseDouble throw.
                    if (skillOrderDetail.getRefundAmount()==null|| skillOrderDetail.getRefundAmount().isEmpty() || Double.parseDouble(skillOrderDetail.getRefundAmount()) <= 0) {
                        arbitration_result.setText("对方仲裁失败，无退款");
                        arbitration_reason.setVisibility(View.GONE);
                    } else {
                        arbitration_result.setText("对方仲裁成功，已退还"  + skillOrderDetail.getRefundAmount() + "元");
                        arbitration_reason.setVisibility(View.VISIBLE);
                        arbitration_reason.setText("退还原因：" + skillOrderDetail.getRefundResult());
                    }
                    inoperation_time_layout.setVisibility(View.GONE);
                } else if (skillOrderDetail.getOrderStatus().equals("Complete")){
                    // A completed deposit order shows both paid rows with no refund, arbitration
                    // or countdown parts. A status not matched here leaves those parts as the last
                    // call left them.
                    pay_deposit_layout.setVisibility(View.VISIBLE);
                    pay_tail_layout.setVisibility(View.VISIBLE);
                    pay_deposit_text.setText("支付定金：" + skillOrderDetail.getAmount() + "元");
                    pay_tail_text.setText("支付尾款：" + skillOrderDetail.getBalance() + "元");
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.GONE);
                }

            } else if ("Full".equals(skillOrderDetail.getPaymentMethod())) {
                // Full payment shows one "full payment: N yuan" row taken from amount, and hides
                // the deposit and balance rows.
                pay_all_layout.setVisibility(View.VISIBLE);
                pay_deposit_layout.setVisibility(View.GONE);
                pay_tail_layout.setVisibility(View.GONE);
                pay_all_text.setText("支付全款：" + skillOrderDetail.getAmount() + "元");
                // Complete and PaidInFull both show only the full-payment row. Unlike the deposit
                // flow, no confirm countdown starts here.
                if (skillOrderDetail.getOrderStatus().equals("Complete")) {
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.GONE);
                } else if (skillOrderDetail.getOrderStatus().equals("PaidInFull")) {// 已经支付全款
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.GONE);
                } else if (skillOrderDetail.getOrderStatus().equals("Refunding")) {// 退款中
                    // Refunding under full payment uses the same refund notice, overdue-refund
                    // countdown and caption as the deposit flow.
                    refund_money_layout.setVisibility(View.VISIBLE);
                    refund_money_text.setText("对方要求退款" + skillOrderDetail.getRefundAmount() + "元，剩余款项将支付给您");
                    refund_reason_text.setText("退款原因：" + skillOrderDetail.getRefundReason());
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.VISIBLE);
                    cpuntdownview.start(Long.parseLong(skillOrderDetail.getOverdueRefund()));
                    inoperation_time.setText("后不操作自动将款项退还给对方");
                } else if (skillOrderDetail.getOrderStatus().equals("RejectRefund")) {// 已拒绝退款
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.GONE);
                    // This refused-refund text has no colon after the label, unlike the
                    // deposit-flow version.
                    inoperation_time.setText("已驳回退款" + skillOrderDetail.getRefundAmount() + "元");
                } else if (skillOrderDetail.getOrderStatus().equals("RefundSuccess")) {// 退款成功
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.GONE);
                    inoperation_time.setText("已退款：" + skillOrderDetail.getRefundAmount() + "元");
                } else if (skillOrderDetail.getOrderStatus().equals("Arbitration")) {// 仲裁发起
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.GONE);
                    inoperation_time_layout.setVisibility(View.VISIBLE);
                    cpuntdownview.setVisibility(View.GONE);
                    inoperation_time.setText("对方发起仲裁，仲裁中...");
                } else if (skillOrderDetail.getOrderStatus().equals("ArbitrationEnd")) {// 仲裁处理结果
                    refund_money_layout.setVisibility(View.GONE);
                    arbitration_layout.setVisibility(View.VISIBLE);
                    // Same outcome rule as the deposit flow: null, empty or a parsed amount of
                    // zero or less means no refund.
                    if (skillOrderDetail.getRefundAmount()==null|| skillOrderDetail.getRefundAmount().isEmpty() || Double.parseDouble(skillOrderDetail.getRefundAmount()) <= 0) {
                        arbitration_result.setText("对方仲裁失败，无退款");
                        arbitration_reason.setVisibility(View.GONE);
                    } else {
                        arbitration_result.setText("对方仲裁成功，已退还"  + skillOrderDetail.getRefundAmount() + "元");
                        arbitration_reason.setVisibility(View.VISIBLE);
                        arbitration_reason.setText("退还原因：" + skillOrderDetail.getRefundResult());
                    }
                    inoperation_time_layout.setVisibility(View.GONE);
                }
            } else if (skillOrderDetail.getPaymentMethod() == null || skillOrderDetail.getPaymentMethod().isEmpty()) {
                // With no payment method yet, every payment sub-part is hidden, including the
                // block made visible just above. A non-empty method other than Deposit or Full
                // leaves the block visible with its sub-parts unchanged.
                pay_all_layout.setVisibility(View.GONE);
                pay_deposit_layout.setVisibility(View.GONE);
                pay_tail_layout.setVisibility(View.GONE);
                refund_money_layout.setVisibility(View.GONE);
                arbitration_layout.setVisibility(View.GONE);
                inoperation_time_layout.setVisibility(View.GONE);
                pay_money_layout.setVisibility(View.GONE);
            }

        } else if (skillOrderDetail.getInviteStatus().equals("expired")) {
            // Expired invites hide both earnest rows and the payment block.
            earnest_money_layout1.setVisibility(View.GONE);
            earnest_money_layout2.setVisibility(View.GONE);
            pay_money_layout.setVisibility(View.GONE);
        }

    }


    /**
     * 设置其他人的已出价列表信息
     *
     * @param skillImmediatelyInvited 其他人的包括自己的已出价列表信息
     */
    @Override
    public void setOtherInvitedOfferList(CityWide_BusinessModule_Bean_SkillImmediatelyInvited skillImmediatelyInvited) {


        // A null reply changes nothing and keeps the previous offer data, so the dialog launches
        // keep using the last received bean.
        if (skillImmediatelyInvited != null) {
            this.skillImmediatelyInvited = skillImmediatelyInvited;
            // My-offer block is shown only when both the unit price and the introduction are
            // non-null and non-empty.
            if (skillImmediatelyInvited.getUnitPrice() == null || skillImmediatelyInvited.getIntroduce() == null || skillImmediatelyInvited.getUnitPrice().equals("") || skillImmediatelyInvited.getIntroduce().equals("")) {
                my_offer_layout.setVisibility(View.GONE);
            }else {
                my_offer_layout.setVisibility(View.VISIBLE);
            }

            // Maps the service method to its label: offline skill, online skill, phone
            // consultation or video consultation quote. An unmatched method keeps the previous
            // label.
            if (skillImmediatelyInvited.getServiceMethod().equals("offline")) {
                skill_order_service_type.setText("线下技能报价：");
            } else if (skillImmediatelyInvited.getServiceMethod().equals("online")) {
                skill_order_service_type.setText("线上技能报价：");
            } else if (skillImmediatelyInvited.getServiceMethod().equals("phone")) {
                skill_order_service_type.setText("电话咨询报价：");
            } else if (skillImmediatelyInvited.getServiceMethod().equals("video")) {
                skill_order_service_type.setText("视频咨询报价：");
            }

            // Price text is unit price followed by unit. For example, "100" and "yuan/hour" give
            // "100yuan/hour"; it is written to the offline offer view whatever the method is.
            mSkillOrderDetailOfflineOffer
                    .setText(skillImmediatelyInvited.getUnitPrice() + skillImmediatelyInvited.getUnit());
            mSkillOrderDetailMyMessage.setText(skillImmediatelyInvited.getIntroduce());

            // The other-offers section appears only when the list has entries, and is hidden
            // otherwise.
            if (skillImmediatelyInvited.getList() != null && skillImmediatelyInvited.getList().size() > 0) {
                mSkillmanageOthersOfferLayout.setVisibility(View.VISIBLE);
                // The first list creates and attaches the adapter; later lists reuse it with
                // setData followed by notifyDataSetChanged, so the list redraws.
                if (otherOfferAdapter == null) {
                    otherOfferAdapter = new CityWide_BusinessModule_Adapter_SkillOrderOtherOffer(context, skillImmediatelyInvited.getList());
                    mSkillmanageOthersOfferView.setAdapter(otherOfferAdapter);
                } else {
                    otherOfferAdapter.setData(skillImmediatelyInvited.getList());
                    otherOfferAdapter.notifyDataSetChanged();
                }
            } else {
                mSkillmanageOthersOfferLayout.setVisibility(View.GONE);
            }
        }
    }

    private void payBondDialog() {
        // Builds a reminder dialog saying the diamond balance is too low, with "cancel" and "top
        // up" buttons, shown through the support FragmentManager.
        final CityWide_CommonModule_DialogFragment_Img dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_dialog_remind, "亲，您的钻石余额不足", "", "123", "取消", "去充值", true);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                // Cancel only dismisses; confirm routes to the recharge screen without dismissing.
                dialogFragment_img.dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                getIntentTool().intent_RouterTo(CityWide_BusinessModule_Act_SkillOrderDetailActivity_View.this.context, "TeltarexCityWideRoute://userInfo/RechargeActivity");
            }
        });
        dialogFragment_img.show(getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
    }

    private void initStyle() {
        // Both arrows are tinted with the normal text colour and bounded to their minimum size, so
        // they render at intrinsic size wherever they are set.
        vectorDrawableCompat_down = VectorDrawableCompat.create(context.getResources(), R.drawable.citywide_commonmodule_drawable_svg_icon_down, context.getTheme());
        vectorDrawableCompat_down.setBounds(0, 0,
                vectorDrawableCompat_down.getMinimumWidth(),
                vectorDrawableCompat_down.getMinimumHeight());
        vectorDrawableCompat_down.setTint(context.getResources().getColor(R.color.publicproject_commonmodule_app_text_normal_color));

        vectorDrawableCompat_up = VectorDrawableCompat.create(context.getResources(), R.drawable.citywide_commonmodule_drawable_svg_icon_up, context.getTheme());
        vectorDrawableCompat_up.setBounds(0, 0,
                vectorDrawableCompat_up.getMinimumWidth(),
                vectorDrawableCompat_up.getMinimumHeight());
        vectorDrawableCompat_up.setTint(context.getResources().getColor(R.color.publicproject_commonmodule_app_text_normal_color));
        // White fill with an app-colour border at the x56 corner size. The two builds below use
        // left-to-right gradients of pink or grey.
        drawable_white_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.citywide_commonmodule_app_color), context.getResources().getColor(R.color.white));

        drawable_appcolor_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getResources().getColor(R.color.citywide_commonmodule_app_pink_bg1),
                context.getResources().getColor(R.color.citywide_commonmodule_app_pink_bg2)});
        drawable_grey_bg = ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x56), 1, context.getResources().getColor(R.color.white), GradientDrawable.Orientation.LEFT_RIGHT, new int[]{context.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg1),
                context.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg2)});
        // Refuse and agree buttons share one white rounded background with an app-colour border at
        // the x26 corner size.
        reject_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x26), 1, getResources().getColor(R.color.citywide_commonmodule_app_color), Color.WHITE));
        agree_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) context.getResources().getDimension(R.dimen.x26), 1, getResources().getColor(R.color.citywide_commonmodule_app_color), Color.WHITE));
    }

    @Override
    public void onResume() {
        // onResume runs on every return to the screen, so the isRegistered check keeps the
        // activity from being registered a second time.
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters once when the activity is destroyed, so refresh events stop reaching it. The
        // subscriber is therefore still registered while the activity is paused.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the poster's thread. The handler only asks the presenter to reload and
     * does not touch views itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void invitedStatueChangeListener(CityWide_BusinessModule_Bean_InvitedStatueRefresh invitedStatueRefresh){
        // Only a non-null event whose refresh flag is true reloads the detail and the offer list;
        // anything else is ignored.
        if(invitedStatueRefresh!=null&&invitedStatueRefresh.isRefresh()){
            mPresenter.initPresenter(skillOrderId);
            mPresenter.requestOtherInvestedOfferList(skillOrderId);
        }
    }
}
