/*
 * Shows one group-buy order and lets the user act on it according to its status. getBundleValues
 * reads the order number and an optional default fuel card, initMyView binds the fixed views, and
 * init asks the presenter for the order detail. The presenter hands the result to
 * setOrderListData, which swaps a status-specific layout into the container and then calls
 * setCorrestAppearance to bind that layout's views. Choosing a card returns through
 * onActivityResult, which redraws from the stored bean. Confirming a top-up calls the presenter's
 * requestToken, and onDaiChongComplete reloads the whole detail.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.telvatia.countdownview.CountdownView;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.CustomView.CircleImageView;
import com.teltarex.fightGroup.fightGroupModule.CustomView.PileLayout;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_OrderDetailActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderDetailBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_OrderDetailActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_ConfirmCardInfo;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.utlis.lib.DateUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity"}, interceptors = "TeltarexFightGroupRoute://userInfo")
public class FightGroup_BusinessModule_Act_OrderDetailActivity_View
        extends FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_OrderDetailActivity_Contract.Presenter, FightGroup_BusinessModule_Act_OrderDetailActivity_Presenter>
        implements FightGroup_BusinessModule_Act_OrderDetailActivity_Contract.View
{
    private FrameLayout container;
    // Holds the "orderNo" bundle value; it is the only argument sent to the presenter when the
    // detail is requested or reloaded.
    private String orderId;
    private TextView copy;
    private TextView yuanjia;
    private TextView status;
    private TextView title;
    private TextView groupPrice;
    private TextView saleTotal;
    private ImageView productImg;
    // Set from the loaded detail and used to build the goods-detail route; as an int field it
    // stays 0 until setOrderListData has run.
    private int productId;
    private PileLayout pileLayout;
    private TextView userlimit;
    private TextView userlimitNo;

    private TextView paymoney;
    private TextView groupOrderNo;
    private TextView joinDate;
    private TextView payDateView;
    private TextView logisticsDateView;
    private LinearLayout oilContainer;
    // One drawable instance is shared as the background of the pay, invite and top-up buttons.
    private GradientDrawable bgDrawable;

    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    private FightGroup_BusinessModule_OrderDetailBean orderDetailBean;

    private PublicProject_UserInfoModule_Bean_ChooseFuelCard selectChooseFuelCard;
    // Null when the opener passed no "defaultCardInfo"; this decides which half of the
    // wait_deliver layout is shown, and it is replaced by the card picked in onActivityResult.
    private PublicProject_UserInfoModule_Bean_ChooseFuelCard defaultCardInfo;

    @Override
    protected void setTitleBar() {
        setActionbarBar("拼团 · 订单详情", R.color.white, R.color.black, true, true);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_orderdetail_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Read before initMyView and init, so orderId is set before requestDetailData sends it.
        orderId = mBundle.getString("orderNo");
        defaultCardInfo = mBundle.getParcelable("defaultCardInfo");
    }

    @Override
    protected void initMyView()
    {
        this.container = ((FrameLayout) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_container));
        this.yuanjia = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_yuanjia));
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes through the original price; setFlags
        // replaces every flag the paint had rather than adding one.
        this.yuanjia.getPaint().setFlags(16);

        this.copy = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_copy));
        this.copy.setBackgroundDrawable(ViewUtils.getGradientDrawable(0.0F, 2, this.getResources().getColor(R.color.account_text_gray), this.getResources().getColor(R.color.white)));

        this.status = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_status));

        this.title = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_title));

        this.groupPrice = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_groupprice));

        this.saleTotal = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_saleTotal));

        this.paymoney = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_paymoney));

        this.joinDate = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_joinDate));
        this.payDateView = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_payDate));
        this.logisticsDateView = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_logisticsDate));

        this.productImg = ((ImageView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_productImg));

        this.pileLayout = ((PileLayout) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_pictureList));

        this.userlimit = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_userlimit));

        this.userlimitNo = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderDetail_ha));

        this.groupOrderNo = ((TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_orderNo));

        this.oilContainer = ((LinearLayout) this.findViewById(R.id.fightgroup_businessmodule_act_orderDetail_oilcontainer));

        // Built once here and reused by each status branch, so the buttons share the same colour
        // and corner radius.
        this.bgDrawable = ViewUtils.getGradientDrawable(this.getResources().getDimension(R.dimen.x45), 1, this.getResources().getColor(R.color.fightgroup_commonmodule_app_color), this.getResources().getColor(R.color.fightgroup_commonmodule_app_color));
    }

    @Override
    protected void init()
    {
        // Only the first load starts here; onDaiChongComplete repeats the same request after a
        // top-up.
        this.requestDetailData();
    }

    public void requestDetailData()
    {
        // The presenter answers through setOrderListData; until then every text and the productId
        // keep their layout or default values.
        mPresenter.getDetailData(this.orderId);
    }

    @Override
    protected void setListeners()
    {
        this.copy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever groupOrderNo currently shows, which is the group order number
                // only after setOrderListData has filled it in.
                cm.setText(groupOrderNo.getText());
                ToastUtils.TextToast(FightGroup_BusinessModule_Act_OrderDetailActivity_View.this.context, "已复制到剪切板", 0);
            }
        });

        this.oilContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The goods id is appended as a query parameter, so a tap before the detail loads
                // routes with goodsId=0.
                getIntentTool().intent_RouterTo(FightGroup_BusinessModule_Act_OrderDetailActivity_View.this.context, "TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity?goodsId=" + productId);
            }
        });
    }

    @Override
    protected void getData()
    {

    }

    @Override
    public void setOrderListData(final FightGroup_BusinessModule_OrderDetailBean orderListBeanList)
    {
        this.orderDetailBean = orderListBeanList;
        // The presenter maps the status string to a layout resource, so each status gets its own
        // block of views inside the container.
        View inflate = LayoutInflater.from(this.context).inflate(this.mPresenter.getLayoutResource(orderListBeanList.getOrderStatus()), null);

        // Clearing first keeps a reload, such as the one after a top-up, from stacking a second
        // status layout under the first.
        this.container.removeAllViews();
        this.container.addView(inflate);

        //根据状态设置容器内容
        this.setCorrestAppearance(orderListBeanList);

        // The number is turned into a String because TextView.setText(int) would read an int as a
        // resource id.
        this.userlimitNo.setText("" + orderListBeanList.getUserNumLimit());

        this.status.setText(this.transStatus(orderListBeanList.getOrderStatus()));
        this.title.setText(orderListBeanList.getProductTitle());
        this.groupPrice.setText("¥" + orderListBeanList.getProductGroupPrice());
        this.yuanjia.setText("¥" + orderListBeanList.getProductPrice());
        this.saleTotal.setText("已拼" + orderListBeanList.getSaleTotal() + "件");
        this.userlimit.setText(orderListBeanList.getUserNumLimit() + "人拼团");
        // The amount paid shows the group price, the same value as groupPrice.
        this.paymoney.setText("¥" + orderListBeanList.getProductGroupPrice());

        // The avatar row is rebuilt from scratch on each load so that reloads do not append
        // duplicate avatars.
        pileLayout.removeAllViews();
        // One avatar is drawn per seat in the group. For example, with a limit of 3 and 1 picture,
        // seat 0 loads that head photo and seats 1 and 2 get the default user icon; pictures
        // beyond the limit are not shown.
        for (int i = 0; i < orderListBeanList.getUserNumLimit(); i++)
        {
            // Inflating with the parent but false takes PileLayout's layout params without
            // attaching, so addView below adds each avatar exactly once.
            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(this).inflate(R.layout.fightgroup_businessmodule_item_single_header, pileLayout, false);
            if (i <= orderListBeanList.getPictureList().size() - 1)
            {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(orderListBeanList.getPictureList().get(i).getHeadPhoto(), circleImageView);
            } else
            {
                circleImageView.setImageResource(R.drawable.fightgroup_commonmodule_icon_user);
            }
            pileLayout.addView(circleImageView);
        }


        // Only the first product image is displayed.
        FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(orderListBeanList.getProductImg().get(0).getImg(), productImg);
        this.productId = orderListBeanList.getProductId();

        this.groupOrderNo.setText(orderListBeanList.getGroupOrderNo());
        // Join date is always formatted, while pay and logistics dates below show "--" when the
        // value is 0 or negative, e.g. an unpaid order with payDate 0.
        this.joinDate.setText(DateUtils.getTime(orderListBeanList.getJoinDate()));
        long payDate = orderListBeanList.getPayDate();
        this.payDateView.setText(payDate > 0 ? DateUtils.getTime(payDate) : "--");
        long logisticsDate = orderListBeanList.getLogisticsDate();
        this.logisticsDateView.setText(logisticsDate > 0 ? DateUtils.getTime(logisticsDate) : "--");

    }

    // Binds the views that exist only in the status layout just added, so it must run after
    // container.addView or findViewById finds none of them. Statuses not listed here get no extra
    // binding. onActivityResult also calls it again with the stored bean to refresh the card area.
    private void setCorrestAppearance(final FightGroup_BusinessModule_OrderDetailBean orderDetail)
    {
        switch (orderDetail.getOrderStatus())
        {
            case "cancle":
                this.status.setTextColor(this.getResources().getColor(R.color.fightgroup_commonmodule_app_text_normal_color));
                break;
            case "wait_pay"://发起拼团/待支付
                CountdownView payCountdown = (CountdownView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_paycountdown);
                // Remaining time is the pay deadline minus the bean's currentDate, so the
                // countdown follows the time sent with the detail rather than the device clock.
                payCountdown.start(orderDetail.getSurplusPayDate() - orderDetail.getCurrentDate());

                TextView payView = (TextView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_pay);
                payView.setBackgroundDrawable(this.bgDrawable);
                payView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Copies the order's product fields into a goods bean for the pay screen.
                        // Numbers are turned into Strings, and the group price String is parsed to
                        // a double, so a non-numeric value throws NumberFormatException on tap.
                        FightGroup_BusinessModule_GoodsInfoBean goodsInfoBeanTemp = new FightGroup_BusinessModule_GoodsInfoBean();
                        goodsInfoBeanTemp.setProductId("" + orderDetail.getProductId());
                        goodsInfoBeanTemp.setProductCategory(orderDetail.getProductCategory());
                        goodsInfoBeanTemp.setProductTitle(orderDetail.getProductTitle());
                        goodsInfoBeanTemp.setProductPrice("" + orderDetail.getProductPrice());
                        goodsInfoBeanTemp.setUserNumLimit("" + orderDetail.getUserNumLimit());
                        goodsInfoBeanTemp.setProductGroupPrice(Double.parseDouble(orderDetail.getProductGroupPrice()));
                        goodsInfoBeanTemp.setSaleTotal("" + orderDetail.getSaleTotal());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("goodsInfoBean", goodsInfoBeanTemp);
                        // The group order number travels under the key "orderId" alongside the
                        // goods bean.
                        bundle.putString("orderId", orderDetail.getGroupOrderNo());
                        getIntentTool().intent_RouterTo(FightGroup_BusinessModule_Act_OrderDetailActivity_View.this.context, "TeltarexFightGroupRoute://TeltarexFightGroup/goodsPayActivity", bundle);
                    }
                });
                break;
            case "wait_share"://发起拼团/邀请好友
                TextView invite = (TextView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_invite);
                CountdownView shareCountdown = (CountdownView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_countdown);
                // The share deadline is the pay time plus dateLimit hours converted to
                // milliseconds. For example, a dateLimit of 24 adds 24*60*60*1000 = 86,400,000 ms,
                // and currentDate is then subtracted to give the time left.
                shareCountdown.start(orderDetail.getPayDate() + orderDetail.getDateLimit() * 60 * 60 * 1000 - orderDetail.getCurrentDate());
                invite.setBackgroundDrawable(this.bgDrawable);
                invite.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        // Three share targets (WeChat friend, Moments, QQ friend) carry the same
                        // title, URL and content from the order; only their label and icon differ.
                        List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
                        PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, orderDetail.getShareTitle(), orderDetail.getShareUrl(), orderDetail.getShareContent());
                        PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, orderDetail.getShareTitle(), orderDetail.getShareUrl(), orderDetail.getShareContent());
                        PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, orderDetail.getShareTitle(), orderDetail.getShareUrl(), orderDetail.getShareContent());
                        beanCommonShares.add(bean1);
                        beanCommonShares.add(bean2);
                        beanCommonShares.add(bean3);

                        new PublicProject_CommonModule_Module_PopupWindow_View().showShareMenuPopupWindow(R.layout.fightgroup_businessmodule_act_orderdetail_layout, context, beanCommonShares);
                    }
                });


                break;
            case "wait_deliver"://拼团成功/代充信息//待发货
                TextView daichong = (TextView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_caichong);
                daichong.setBackgroundDrawable(this.bgDrawable);
                TextView cardone = (TextView) this.findViewById(R.id.cardone);
                TextView cardtwo = (TextView) this.findViewById(R.id.cardtwo);
                LinearLayout cardinfo = (LinearLayout) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_cardinfo);
                LinearLayout bindCardContainer = (LinearLayout) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_bindcard);
                // With a known card, the card details and the top-up button are shown. Without
                // one, only the bind-card prompt is shown, and the top-up button stays hidden so
                // no top-up can start without a card.
                if (defaultCardInfo != null)
                {
                    bindCardContainer.setVisibility(View.GONE);
                    cardinfo.setVisibility(View.VISIBLE);
                    daichong.setVisibility(View.VISIBLE);
                    cardone.setText(this.mPresenter.transCardName(defaultCardInfo.getFuelCardType()));
                    cardtwo.setText(defaultCardInfo.getFuelCard());
                    cardinfo.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Bundle bundle = new Bundle();
                            // The same extras and request code are sent from both branches, so the
                            // picked card always comes back through onActivityResult.
                            bundle.putInt("which", 1);
                            bundle.putBoolean("isChange", false);
                            getIntentTool().intent_RouterTo(FightGroup_BusinessModule_Act_OrderDetailActivity_View.this.context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
                        }
                    });

                    daichong.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The dialog is built with the current defaultCardInfo when tapped, so
                            // a card picked later through onActivityResult is the one confirmed.
                            FightGroup_BusinessModule_Dialog_ConfirmCardInfo
                                    .getInstance("select", "", defaultCardInfo)
                                    .setOnConfirmClick(new FightGroup_BusinessModule_Dialog_ConfirmCardInfo.OnConfirmClick()
                                    {
                                        @Override
                                        public void onClick()
                                        {
                                            // Sends the group order number and the card id, as a
                                            // String, to the presenter; once onDaiChongComplete is
                                            // called the detail is reloaded and the layout for the
                                            // new status replaces this one.
                                            mPresenter.requestToken(orderDetail.getGroupOrderNo(), defaultCardInfo.getId() + "");
                                        }
                                    }).show(getSupportFragmentManager(), "confirmInfo");
                        }
                    });

                } else
                {
                    bindCardContainer.setVisibility(View.VISIBLE);
                    cardinfo.setVisibility(View.GONE);
                    daichong.setVisibility(View.GONE);
                    bindCardContainer.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Bundle bundle = new Bundle();
                            bundle.putInt("which", 1);
                            bundle.putBoolean("isChange", false);
                            getIntentTool().intent_RouterTo(FightGroup_BusinessModule_Act_OrderDetailActivity_View.this.context, "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", bundle, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
                        }
                    });
                }

                break;
            case "delivered"://代充信息//待收货
                // In the delivered layout the fuel name and card come from the order itself, not
                // from defaultCardInfo.
                TextView name = (TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_deliver_name);
                TextView id = (TextView) this.findViewById(R.id.fightgroup_businessmodule_act_orderdetail_deliver_id);
                name.setText(orderDetail.getFuelName());
                id.setText(orderDetail.getFuelCard());
                break;
            case "refund":
            // Both refund statuses share the plain text colour with cancle and success, unlike the
            // pending statuses, which keep the layout's colour.
            case "deliver_refund":
                this.status.setTextColor(this.getResources().getColor(R.color.fightgroup_commonmodule_app_text_normal_color));
                break;
            case "success"://确定代冲信息/交易完成
                this.status.setTextColor(this.getResources().getColor(R.color.fightgroup_commonmodule_app_text_normal_color));
                // A completed order shows the fuel card and name stored on the order.
                TextView fuelCardView = (TextView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_fuelcard);
                TextView fuelNameView = (TextView) this.findViewById(R.id.fightgroup_businessmodule_fra_orderdetail_fuelname);
                fuelCardView.setText(orderDetail.getFuelCard());
                fuelNameView.setText(orderDetail.getFuelName());
                break;
        }

    }

    // Maps a status code to the label shown in the status view; unknown codes fall to "unknown
    // status". deliver_refund gets the same "trade complete" label as success. A null status
    // throws NullPointerException, because a Java switch on a null String does.
    private String transStatus(String preStatus)
    {
        String s;
        switch (preStatus)
        {
            case "deliver_refund":
            case "success":
                s = "交易完成";
                break;
            case "cancle":
                s = "交易失败";
                break;
            case "wait_pay":
                s = "待支付";
                break;
            case "wait_share":
                s = "待分享";
                break;
            case "refund":
                // Label reads that the group did not form and the payment was refunded.
                s = "拼团未成功，已退款";
                break;
            case "wait_deliver":
                s = "拼团成功，待发货";
                break;
            case "delivered":
                s = "拼团成功，发货中";
                break;
            default:
                s = "未知状态";
                break;
        }
        return s;
    }

    // Nothing is done when the load completes; all rendering happens in setOrderListData.
    @Override
    public void onLoadDataComplete()
    {

    }

    // Ignored here, so the card used comes only from the opening bundle or from the picker result.
    @Override
    public void defaultCard(PublicProject_UserInfoModule_Bean_ChooseFuelCard info)
    {
    }

    @Override
    public void onDaiChongComplete()
    {
        // Re-fetches the detail so that the status, layout and dates shown reflect the order after
        // the top-up.
        this.requestDetailData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the card picker with data is used; a cancelled picker
        // leaves defaultCardInfo and the screen unchanged.
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD && resultCode == RESULT_OK && data != null)
        {
            // The picker returns the card under "oilCardInfo"; it is kept both as the selection
            // and as the card used by later top-ups.
            selectChooseFuelCard = data.getParcelableExtra("oilCardInfo");
            this.defaultCardInfo = selectChooseFuelCard;
            // Redraws the card area from the stored bean without a new request. If the detail has
            // not loaded yet, setOrderListData applies the card when it arrives. The listeners that
            // are set again replace the previous ones, because a view holds only one click listener.
            if (this.orderDetailBean != null)
            {
                this.setCorrestAppearance(this.orderDetailBean);
            }
        }
    }
}
