/*
 * Shows the providers who answered a demand as list rows. Each row has an avatar, a nickname, an
 * age badge, the distance, the agreed time, auth icons, the service method and price, an
 * introduction, and a payment area whose shape depends on the row's order status string. The
 * constructor builds drawables once and keeps the deposit amount and the router. onCreate reuses
 * the view holder stored in the view's tag. onBind fills a row and picks what the right button
 * does, then hands paid and refund states to payStep, which draws the deposit/balance or
 * full-payment block and may start a refund countdown. Clicks either navigate through route URIs
 * built from item fields or report to the two listeners that callers register.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillInvitedOthers;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_WangYiYunProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述:     需求信息
 */
public class CityWide_BusinessModule_Adapter_DemandInfo_ServiceList extends SuperAdapter<CityWide_BusinessModule_Bean_SkillInvitedOthers> {

    /**
     * Holds only the countdown most recently created by payStep. Each Refunding bind with a
     * positive due value replaces this reference with a new timer.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    //保证金的值
    private String earnestMoney;
    /**
     * Points to the icon adapter most recently created in onBind. Each row keeps its own adapter
     * on its RecyclerView, so this field only tracks the newest one.
     */
    CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication adapter_issue_proveList;
    /**
     * Created once in the constructor and used by the left button to open a one-to-one chat with
     * the row's provider.
     */
    PublicProject_CommonModule_WangYiYunProjectUtil_Interface mPublicProjectCommonModuleWangYiYunProjectUtilInterface;
    /**
     * Read when an invite card is clicked in setInviteAuthStyle. When it is null, the click still
     * restyles the card but notifies no one.
     */
    private OnInviteAuthListener onInviteAuthListener;
    /**
     * Read at click time in the PaidInFull branch, so a listener set after binding still receives
     * clicks. When it is null, the click does nothing.
     */
    OnPaymentClickListener onPaymentClickListener;
    /**
     * Supplied by the caller. It performs every route navigation in this adapter: profile,
     * payment, appraise, arbitration and refund screens.
     */
    PublicProject_CommonModule_IntentUtil intentUtil;
    /**
     * One drawable instance shared by the age badge of every row. It is re-tinted on each bind.
     */
    VectorDrawableCompat vectorDrawableCompat;
    /**
     * One gradient drawable built at construction and set as the background of several action
     * buttons (evaluate, apply arbitration, apply refund) across all rows.
     */
    Drawable drawable_3;

    /**
     * Every row uses one fixed layout. The earnestMoney string is appended unchanged to the
     * payment routes built in onBind.
     */
    public CityWide_BusinessModule_Adapter_DemandInfo_ServiceList(Context context, String earnestMoney, List<CityWide_BusinessModule_Bean_SkillInvitedOthers> items, PublicProject_CommonModule_IntentUtil intentUtil) {
        super(context, items, R.layout.citywide_businessmodule_fragment_demand_info_layout);
        this.intentUtil = intentUtil;
        this.earnestMoney = earnestMoney;
        // One messaging helper serves all rows of this adapter.
        mPublicProjectCommonModuleWangYiYunProjectUtilInterface = new PublicProject_CommonModule_WangYiYunProjectUtil_Implement();

        // The cast requires ViewUtils to return a VectorDrawableCompat for this resource.
        // getDimension gives a float in pixels and the int cast truncates it, for example 20.7
        // becomes 20.
        vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(mContext, R.drawable.citywide_commonmodule_drawable_svg_icon_female
                , (int) mContext.getResources().getDimension(R.dimen.x20),
                (int) mContext.getResources().getDimension(R.dimen.x20));
        // Built from the x20 and x1 dimensions and the two colors. It is created once here rather
        // than per bind because the same instance is reused as a button background.
        drawable_3 = ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x20), (int) mContext.getResources().getDimension(R.dimen.x1), Color.parseColor("#ff4b48"), Color.parseColor("#FFFFFF"));
    }

    /**
     * Replaces SuperAdapter's holder creation without calling super, so every row gets this
     * class's ViewHolder and onBind's instanceof check passes.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // Uses the per-type layout when a multi-type helper is set on SuperAdapter, otherwise
            // the single layout passed to super in the constructor.
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.ViewHolder(view);
            // Storing the holder in the tag is what lets the convertView path below find it again
            // without repeating the findViewById lookups.
            view.setTag(superViewHolder);
        } else {
            // Requires that any recycled convertView was created by the branch above. Otherwise
            // the tag is not a SuperViewHolder and the cast fails or yields null.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Holders of any other class are skipped entirely, so such a row keeps whatever content it
     * had.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_SkillInvitedOthers item) {

        if (holder instanceof CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.ViewHolder) {
            final CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.ViewHolder viewHolder = (CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.ViewHolder) holder;

            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getHeadPhoto()
                    , viewHolder.citywide_businessmodule_demand_icon);

            // The listener captures this bind's item. For example, serviceMid "42" routes to
            // personalDataActivity with "?serverMid=42".
            viewHolder.citywide_businessmodule_demand_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentUtil.intent_RouterTo(mContext, "TeltarexCityWideRoute://userInfo/personalDataActivity"
                    +"?serverMid="+item.getServiceMid());
                }
            });

            // The empty-string prefix turns a null nickname into the text "null" instead of
            // passing null to setText.
            viewHolder.citywide_businessmodule_demand_name.setText("" + item.getNickName());

            // The tint is applied to the shared drawable, so it affects the badge of every row at
            // once.
            vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));
            viewHolder.citywide_businessmodule_demand_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);

            // A new rounded background is built on every bind from the x5 dimension and the color
            // #fc6d66.
            viewHolder.citywide_businessmodule_demand_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) mContext.getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
            viewHolder.citywide_businessmodule_demand_age.setText(item.getAge());

            // Appends the unit directly, for example distance 3.5 shows as "3.5km".
            viewHolder.citywide_businessmodule_demand_distance.setText(item.getDistance() + "km");

            viewHolder.citywide_businessmodule_demand_time_info.setText(DateUtils.getTime(item.getAgreeTime()));

            // Rows with a null or empty icon list clear the auth list.
            if (item.getAuthIcons() != null && item.getAuthIcons().size() > 0) {
                // Each row's list gets its own icon adapter on its first bind. Later binds of that
                // row replace the data of the adapter already attached to its list.
                if (viewHolder.citywide_businessmodule_demand_prove_list.getAdapter() == null) {
                    // Also stored in adapter_issue_proveList, so that field refers to whichever
                    // row built an adapter last.
                    adapter_issue_proveList = new CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication(mContext, item.getAuthIcons(), com.teltarex.citywide.userinfomodule.R.layout.citywide_commonmodule_item_authentication_layout);
                    viewHolder.citywide_businessmodule_demand_prove_list.setAdapter(adapter_issue_proveList);
                } else {
                    ((CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication) viewHolder.citywide_businessmodule_demand_prove_list.getAdapter()).replaceAll(item.getAuthIcons());
                }
            } else {
                // Dropping the adapter makes the null check above create a fresh adapter the next
                // time this row shows a non-empty icon list.
                viewHolder.citywide_businessmodule_demand_prove_list.setAdapter(null);
            }

            // The service line is filled only for a non-empty method. "offline" and "online" match
            // ignoring case. Any other value leaves the method label as the view already had it,
            // but still sets the price.
            if (Textutils.checkStringNoNull(item.getServiceMethod())) {
                if (item.getServiceMethod().equalsIgnoreCase("offline")) {
                    viewHolder.citywide_businessmodule_demand_service.setText("线下服务");
                } else if (item.getServiceMethod().equalsIgnoreCase("online")) {
                    viewHolder.citywide_businessmodule_demand_service.setText("线上服务");
                }
                // Concatenates price and unit with nothing between them, for example "80" and "/h"
                // give "80/h".
                viewHolder.citywide_businessmodule_demand_service_info.setText(item.getUnitPrice() + item.getUnit());
            } else {
                viewHolder.citywide_businessmodule_demand_service.setText("");
                viewHolder.citywide_businessmodule_demand_service_info.setText("");
            }

            //本人介绍
            viewHolder.citywide_businessmodule_demand_advantage_info.setText("" + item.getIntroduce());


            // The left button ("send message") opens a chat with the id "TC_" plus the provider's
            // mid, for example "TC_42".
            viewHolder.citywide_businessmodule_demand_time_btn_left.setText("发消息");
            viewHolder.citywide_businessmodule_demand_time_btn_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPublicProjectCommonModuleWangYiYunProjectUtilInterface.intentWangYiCommunicationP2P(mContext, "TC_" + item.getServiceMid());
                }
            });

            // Links the description view to this exact item. The countdown ticks in payStep
            // compare this tag by identity, so a recycled row that now shows another item ignores
            // ticks from a timer started for the old one.
            viewHolder.stateDescriptionTxt.setTag(item);
            // Reset on every bind because the fallback status branch below hides this button.
            viewHolder.citywide_businessmodule_demand_time_btn_right.setVisibility(View.VISIBLE);
            String orderStatus = item.getOrderStatus();
            // An empty or null status means nothing has been paid yet. The row prompts the user to
            // pay a deposit, and the right button ("pay now") routes to OrderPayModeActivity.
            if (!Textutils.checkStringNoNull(orderStatus)) {
                viewHolder.stateDescriptionTxt.setText("与服务者建立沟通后确定Ta的技能，约Ta见面，先给Ta支付定金吧");
                viewHolder.citywide_businessmodule_demand_time_btn_right.setText("立即付款");
                viewHolder.citywide_businessmodule_demand_time_btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payMoney is the full unit price here. For example, requireId 7,
                        // serviceMid 42 and unitPrice "200" build
                        // "?requireId=7&serviceMid=42&payMoney=200&earnestMoney=" followed by the
                        // adapter's deposit value.
                        intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/OrderPayModeActivity" + "?requireId=" + item.getRequireId() + "&serviceMid="
                                + item.getServiceMid() + "&payMoney=" + item.getUnitPrice() + "&earnestMoney=" + earnestMoney);
                    }
                });
            } else {
                // DownPayment means the deposit is paid. The deposit line shows only for a
                // non-empty amount, and the balance line only when the balance parses to a value
                // above zero. Double.valueOf throws for a non-numeric balance.
                if (orderStatus.equalsIgnoreCase("DownPayment")) {//预付款
                    viewHolder.stagesLayout.setVisibility(View.VISIBLE);
                    if (Textutils.checkStringNoNull(item.getAmount())) {
                        // keep2Num parses the amount and formats it to two decimals before it is
                        // wrapped in the deposit label.
                        viewHolder.stagesEarnestMoney.setText("支付定金:" + keep2Num(item.getAmount()) + "元");
                        viewHolder.stagesEarnestState.setText("（已确认）");
                    }
                    if (Textutils.checkStringNoNull(item.getBalance()) &&
                            Double.valueOf(item.getBalance()) > 0) {
                        viewHolder.stagesFinalMoney.setText("支付尾款:" + keep2Num(item.getBalance()) + "元");
                        viewHolder.stagesFinalState.setText("（已确认）");
                    }


                    // The stage button is hidden here, so the right button ("pay balance") is the
                    // only action.
                    viewHolder.stagesBut.setVisibility(View.GONE);

                    viewHolder.citywide_businessmodule_demand_time_btn_right.setText("支付尾款");
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Computes what is still owed as unit price minus paid amount through
                            // BigDecimalUtils.sub. For example, 200 − 50 = 150 is sent as payMoney
                            // with payMode=2 and the order number. Both strings must be numeric
                            // when the button is clicked.
                            double total = Double.valueOf(item.getUnitPrice());
                            double amount = Double.valueOf(item.getAmount());
                            double money = BigDecimalUtils.sub(total, amount);

                            intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/OrderPayActivity" + "?payMode=2&requireId=" + item.getRequireId() + "&serviceMid="
                                    + item.getServiceMid() + "&payMoney=" + money + "&orderSn=" + item.getOrderSn() + "&earnestMoney=" + earnestMoney);
                        }
                    });
                } else if (orderStatus.equalsIgnoreCase("Complete")) {
                    // Complete and HaveBeenEvaluated show "invite again" on the right button but
                    // clear its listener, so tapping it does nothing.
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setText("再次邀约");
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setOnClickListener(null);

                    // Only a non-empty balance is checked here, unlike the above-zero test used
                    // for DownPayment and in payStep. A balance of "0" therefore still takes the
                    // staged layout.
                    if (Textutils.checkStringNoNull(item.getBalance())) {
                        viewHolder.stagesLayout.setVisibility(View.VISIBLE);
                        viewHolder.totalLayout.setVisibility(View.GONE);

                        // "Evaluate" opens AppraiseActivity for this order number.
                        viewHolder.stagesBut.setText("评价");
                        viewHolder.stagesBut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/AppraiseActivity" + "?orderSn=" + item.getOrderSn());
                            }
                        });
                        viewHolder.stagesBut.setBackgroundDrawable(drawable_3);


                        // keep2Num uses Double.parseDouble, so amount and balance must be numeric
                        // strings on this path.
                        viewHolder.stagesEarnestMoney.setText("支付定金:" + keep2Num(item.getAmount()) + "元");
                        viewHolder.stagesEarnestState.setText("（已确认）");
                        viewHolder.stagesFinalMoney.setText("支付尾款:" + keep2Num(item.getBalance()) + "元");
                        viewHolder.stagesFinalState.setText("（已确认）");
                    } else {
                        // Without a balance, the row shows a single full-payment block with its
                        // own evaluate button.
                        viewHolder.totalLayout.setVisibility(View.VISIBLE);
                        viewHolder.stagesLayout.setVisibility(View.GONE);
                        viewHolder.totalButTxt.setText("评价");
                        viewHolder.totalButTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/AppraiseActivity" + "?orderSn=" + item.getOrderSn());
                            }
                        });
                        viewHolder.totalButTxt.setBackgroundDrawable(drawable_3);

                        // The amount is shown raw, without two-decimal formatting: "100" gives
                        // "支付全款:100元".
                        viewHolder.totalMoneyTxt.setText("支付全款:" + item.getAmount() + "元");
                        viewHolder.totalStateTxt.setText("（已确认）");
                    }
                } else if (orderStatus.equalsIgnoreCase("PaidInFull")) {
                    // PaidInFull: the right button ("confirm payment") passes the unit price and
                    // order number to the registered listener. payStep then draws the money block.
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setText("确认付款");
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onPaymentClickListener != null)
                                onPaymentClickListener.onPaymentClickListener(item.getUnitPrice(), item.getOrderSn());
                        }
                    });
                    // For this status payStep reaches its final else branches, which show the
                    // refund request button.
                    payStep(viewHolder, item);
                } else if (orderStatus.equalsIgnoreCase("HaveBeenEvaluated")) {
                    // Mirrors Complete, but the evaluate button reads "evaluated", is greyed and
                    // has no click action.
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setText("再次邀约");
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setOnClickListener(null);
                    if (Textutils.checkStringNoNull(item.getBalance())) {
                        viewHolder.stagesLayout.setVisibility(View.VISIBLE);
                        viewHolder.totalLayout.setVisibility(View.GONE);

                        viewHolder.stagesBut.setText("已评价");
                        viewHolder.stagesBut.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
                        viewHolder.stagesBut.setOnClickListener(null);


                        viewHolder.stagesEarnestMoney.setText("支付定金:" + keep2Num(item.getAmount()) + "元");
                        viewHolder.stagesFinalMoney.setText("支付尾款:" + keep2Num(item.getBalance()) + "元");
                        viewHolder.stagesEarnestState.setText("（已确认）");
                        viewHolder.stagesFinalState.setText("（已确认）");
                    } else {
                        viewHolder.totalLayout.setVisibility(View.VISIBLE);
                        viewHolder.stagesLayout.setVisibility(View.GONE);

                        viewHolder.totalButTxt.setText("已评价");
                        viewHolder.totalButTxt.setTextColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
                        viewHolder.totalButTxt.setOnClickListener(null);

                        viewHolder.totalMoneyTxt.setText("支付全款:" + item.getAmount() + "元");
                        viewHolder.totalStateTxt.setText("（已确认）");
                    }
                } else {
                    // Every other status lands here, including unknown ones. The right button is
                    // hidden, and payStep draws the money block before the status-specific layouts
                    // below.
                    viewHolder.citywide_businessmodule_demand_time_btn_right.setVisibility(View.GONE);

                    payStep(viewHolder, item);

                    // Refunding needs nothing more here, because payStep already shows the refund
                    // amount and starts the countdown.
                    if (orderStatus.equalsIgnoreCase("Refunding")) {

                    } else if (orderStatus.equalsIgnoreCase("RejectRefund")) {//	驳回退款
                        // RejectRefund: the refund was rejected, and the arbitration block offers
                        // a button that routes to AlppyArbitrateActivity with the order number.
                        viewHolder.arbitramentLayout.setVisibility(View.VISIBLE);
                        viewHolder.arbitramentStateBut.setVisibility(View.VISIBLE);
                        viewHolder.arbitramentState.setText("申请退款被对方驳回");
                        viewHolder.arbitramentStateBut.setBackgroundDrawable(drawable_3);
                        viewHolder.arbitramentStateBut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/AlppyArbitrateActivity" + "?orderSn=" + item.getOrderSn());
                            }
                        });
                    } else if (orderStatus.equalsIgnoreCase("RefundSuccess")) {//	退款成功
                        // The refunded amount is written into the state text of the refund block.
                        viewHolder.refundLayout.setVisibility(View.VISIBLE);
                        viewHolder.refundStateTxt.setText("成功退款:" + item.getRefundAmount() + "元");
                    } else if (orderStatus.equalsIgnoreCase("Arbitration")) {//	仲裁中
                        // Arbitration shows the in-progress text without an action button.
                        viewHolder.arbitramentLayout.setVisibility(View.VISIBLE);
                        viewHolder.arbitramentStateBut.setVisibility(View.GONE);
                        viewHolder.arbitramentState.setText("仲裁中...");
                    } else if (orderStatus.equalsIgnoreCase("ArbitrationEnd")) {//	仲裁结束
                        // ArbitrationEnd shows the refund amount without a unit suffix, followed
                        // by the arbitration remark.
                        viewHolder.refundLayout.setVisibility(View.VISIBLE);
                        viewHolder.refundMoneyTxt.setText("成功退款:" + item.getRefundAmount());
                        viewHolder.refundStateTxt.setText("" + item.getArbitrationRemark());
                        viewHolder.citywide_businessmodule_demand_time_btn_right.setText("再次邀约");
                    }
                }


            }
        }
    }

    //设置邀请认证的样式
    private void setInviteAuthStyle(final CityWide_BusinessModule_Adapter_DemandInfo_ServiceList.ViewHolder viewHolder, boolean isInvite, final String param) {
        // When already invited, the card turns grey, stops being clickable and shows "invitation
        // sent". It keeps any click listener set earlier.
        if (isInvite) {
            viewHolder.citywide_businessmodule_demand_prove_cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg1));
            viewHolder.citywide_businessmodule_demand_prove_cardView.setClickable(false);
            viewHolder.citywide_businessmodule_demand_prove_invite.setText("已邀请认证");
        } else {
            // When not yet invited, the card takes the app color, is clickable and reads "invite
            // authentication".
            viewHolder.citywide_businessmodule_demand_prove_cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
            viewHolder.citywide_businessmodule_demand_prove_cardView.setClickable(true);
            // A click restyles the card to the invited look before notifying the listener, so the
            // change shows even when no listener is set.
            viewHolder.citywide_businessmodule_demand_prove_cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.citywide_businessmodule_demand_prove_cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_grey_bg1));
                    viewHolder.citywide_businessmodule_demand_prove_cardView.setClickable(false);
                    viewHolder.citywide_businessmodule_demand_prove_invite.setText("已邀请认证");
                    if (onInviteAuthListener != null)
                        onInviteAuthListener.onInviteAuthClick(param);
                }
            });
            viewHolder.citywide_businessmodule_demand_prove_invite.setText("邀请认证");
        }

    }

    /**
     * Can be called at any time. The field is read inside the click handler, not at bind time.
     */
    public void setOnPaymentClickListener(OnPaymentClickListener onPaymentClickListener) {
        this.onPaymentClickListener = onPaymentClickListener;
    }


    /**
     * The field is read inside the card's click handler, so a listener set later still takes
     * effect.
     */
    public void setOnInviteAuthListener(OnInviteAuthListener onInviteAuthListener) {
        this.onInviteAuthListener = onInviteAuthListener;
    }

    /**
     * Receives the param passed to setInviteAuthStyle when an uninvited card is clicked.
     */
    public interface OnInviteAuthListener {
        void onInviteAuthClick(String param);
    }

    /**
     * Called from the PaidInFull "confirm payment" button with the row's unit price and order
     * number as strings.
     */
    public interface OnPaymentClickListener {
        void onPaymentClickListener(String unitPrice, String orderSn);
    }


    /**
     * An inner class, so its constructor can use the adapter's mContext for the layout manager.
     */
    public class ViewHolder extends SuperViewHolder {

        private CircleImageView citywide_businessmodule_demand_icon;//icon图

        private TextView citywide_businessmodule_demand_name;//昵称
        private TextView citywide_businessmodule_demand_age;//年龄
        private TextView citywide_businessmodule_demand_distance;//距离
        RelativeLayout telLayout;
        RelativeLayout videoLayout;

        /**
         * Holds the row's auth icons. onBind attaches, replaces or clears its adapter.
         */
        private RecyclerView citywide_businessmodule_demand_prove_list;//认证列表
        private CardView citywide_businessmodule_demand_prove_cardView;//邀请认证
        private TextView citywide_businessmodule_demand_prove_invite;//邀请认证
        private CardView citywide_businessmodule_demand_guarantee_cardView;//保证金邀约
        private TextView citywide_businessmodule_demand_guaranteeMoney_invite;//保证金邀约

        private TextView citywide_businessmodule_demand_skill_info;//技能名
        private TextView citywide_businessmodule_demand_service;//服务方式
        private TextView citywide_businessmodule_demand_service_info;//服务金额
        private TextView citywide_businessmodule_demand_advantage_info;//本人介绍
        /**
         * Also carries the bound item as its tag for the countdown identity check.
         */
        private TextView stateDescriptionTxt;
        private TextView citywide_businessmodule_demand_time_info;//邀请时间
        private TextView citywide_businessmodule_demand_time_btn_left;
        /**
         * Its text, listener and visibility are rewritten according to the order status on every
         * bind.
         */
        private TextView citywide_businessmodule_demand_time_btn_right;

        //详细金额布局
        private LinearLayout arbitramentLayout;
        /**
         * Arbitration block, used for the RejectRefund and Arbitration statuses.
         */
        private TextView arbitramentState;
        private TextView arbitramentStateBut;

        /**
         * Full-payment block, used when the balance is absent or not above zero.
         */
        private LinearLayout totalLayout;
        private TextView totalMoneyTxt;
        private TextView totalStateTxt;
        private TextView totalButTxt;

        /**
         * Staged block with deposit and balance lines, used when a balance exists.
         */
        private LinearLayout stagesLayout;
        private TextView stagesEarnestMoney, stagesEarnestState;
        private TextView stagesFinalMoney, stagesFinalState;
        private TextView stagesBut;

        /**
         * Refund block, shown for RefundSuccess and ArbitrationEnd.
         */
        private LinearLayout refundLayout;
        private TextView refundMoneyTxt;
        private TextView refundStateTxt;


        /**
         * findViewById returns null for any id missing from the inflated layout. That surfaces
         * only later, as a NullPointerException when onBind uses the view.
         */
        public ViewHolder(View mView) {
            super(mView);
            citywide_businessmodule_demand_icon = (CircleImageView) mView.findViewById(R.id.citywide_businessmodule_demand_icon);//icon图
            citywide_businessmodule_demand_name = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_name);//昵称
            citywide_businessmodule_demand_age = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_age);//年龄
            citywide_businessmodule_demand_distance = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_distance);//距离

            telLayout = (RelativeLayout) mView.findViewById(R.id.citywide_businessmodule_demand_telLayout);
            videoLayout = (RelativeLayout) mView.findViewById(R.id.citywide_businessmodule_demand_videoLayout);

            //认证布局
            citywide_businessmodule_demand_prove_list = (RecyclerView) mView.findViewById(R.id.citywide_businessmodule_demand_prove_list);
            citywide_businessmodule_demand_prove_cardView = (CardView) mView.findViewById(R.id.citywide_businessmodule_demand_prove_cardView);
            citywide_businessmodule_demand_prove_invite = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_prove_invite);
            citywide_businessmodule_demand_guarantee_cardView = (CardView) mView.findViewById(R.id.citywide_businessmodule_demand_guarantee_cardView);
            citywide_businessmodule_demand_guaranteeMoney_invite = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_guaranteeMoney_invite);

            citywide_businessmodule_demand_skill_info = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_skill_info);//技能名
            citywide_businessmodule_demand_service = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_service);//服务方式
            citywide_businessmodule_demand_service_info = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_service_info);//服务金额
            citywide_businessmodule_demand_advantage_info = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_advantage_info);//本人介绍
            stateDescriptionTxt = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_stateDescription);
            citywide_businessmodule_demand_time_info = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_time_info);//邀请时间
            citywide_businessmodule_demand_time_btn_left = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_time_btn_left);
            citywide_businessmodule_demand_time_btn_right = (TextView) mView.findViewById(R.id.citywide_businessmodule_demand_time_btn_right);

            //仲裁
            arbitramentLayout = (LinearLayout) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_arbitramentLayout);
            arbitramentState = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_arbitramentState);
            arbitramentStateBut = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_arbitramentStateBut);

            totalLayout = (LinearLayout) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_totalLayout);
            totalMoneyTxt = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_totalMoney);
            totalStateTxt = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_totalState);
            totalButTxt = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_totalBut);

            stagesLayout = (LinearLayout) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesLayout);
            stagesEarnestMoney = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesEarnestMoney);
            stagesEarnestState = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesEarnestState);
            stagesFinalMoney = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesFinalMoney);
            stagesFinalState = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesFinalState);
            stagesBut = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_stagesBut);

            refundLayout = (LinearLayout) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_refundLayout);
            refundMoneyTxt = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_refundMoney);
            refundStateTxt = (TextView) mView.findViewById(R.id.citywideBusinessIncludeDemandInfoStatusMoneyLayout_refundState);

            // Set once per holder, so onBind only has to attach or swap adapters on this list.
            citywide_businessmodule_demand_prove_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Double.parseDouble throws NullPointerException for null and NumberFormatException for
     * non-numeric text. For example, "50" becomes 50.0 before keep2Decimal formats it.
     */
    private String keep2Num(String money) {
        return BigDecimalUtils.keep2Decimal(Double.parseDouble(money));
    }

    /**
     * Draws the money block for PaidInFull and for the statuses of onBind's fallback branch.
     * onBind only calls it after the status is known to be non-empty, so the getOrderStatus calls
     * here do not meet null.
     */
    private void payStep(final ViewHolder viewHolder, final CityWide_BusinessModule_Bean_SkillInvitedOthers item) {
        // Chooses the layout from the balance. For example, "30" takes the staged block, while
        // "0", an empty value or null take the full-payment block.
        if (Textutils.checkStringNoNull(item.getBalance()) &&
                Double.valueOf(item.getBalance()) > 0) {
            viewHolder.stagesLayout.setVisibility(View.VISIBLE);
            viewHolder.totalLayout.setVisibility(View.GONE);
            viewHolder.stagesEarnestMoney.setText("支付定金:" + keep2Num(item.getAmount()) + "元");

            viewHolder.stagesFinalMoney.setText("支付尾款:" + keep2Num(item.getBalance()) + "元");
            viewHolder.stagesEarnestState.setText("（已确认）");

            viewHolder.stagesFinalState.setText("（已确认）");
            // While a refund is pending, the balance line shows the amount requested for refund in
            // place of the confirmed label.
            if (item.getOrderStatus().equalsIgnoreCase("Refunding")) {//退款中
                viewHolder.stagesFinalState.setVisibility(View.VISIBLE);
                viewHolder.stagesFinalState.setText("(已申请退款" + item.getRefundAmount() + "元)");

                viewHolder.stagesBut.setVisibility(View.GONE);

                // The countdown only starts for a positive value. Each tick rewrites this row's
                // state description with the remaining time while the row still shows this item.
                if (item.getOrverDueDate() > 0) {
                    // The due value is passed straight to CountDownTimerUtils, and each tick's
                    // remaining value is formatted by DateUtils.getDateInfo_DHMS.
                    mCountDownTimerUtils = new CountDownTimerUtils(item.getOrverDueDate());
                    mCountDownTimerUtils.setOnCountDownTickListener(new CountDownTimerUtils.OnCountDownTickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Compares by identity against the tag set in onBind, so ticks update
                            // only the item this timer was started for.
                            if (viewHolder.stateDescriptionTxt.getTag() == item)
                            viewHolder.stateDescriptionTxt.setText(DateUtils.getDateInfo_DHMS(millisUntilFinished) + "后对方未驳回申请，自动退款到您的同城账户");
                        }
                    });
                    mCountDownTimerUtils.start();
                }
            } else if (item.getOrderStatus().equalsIgnoreCase("Arbitration")) {//仲裁中
                // Arbitration keeps the refund amount on the balance line and hides the stage
                // button.
                viewHolder.stagesBut.setVisibility(View.GONE);
                viewHolder.stagesFinalState.setText("(已申请退款" + item.getRefundAmount() + "元)");

            } else if (item.getOrderStatus().equalsIgnoreCase("ArbitrationEnd")) {//	仲裁结束
                viewHolder.stagesBut.setVisibility(View.GONE);

            } else if (item.getOrderStatus().equalsIgnoreCase("RefundSuccess")) {//	退款成功
                viewHolder.stagesBut.setVisibility(View.GONE);
            } else {
                // Any other status, such as PaidInFull, marks the balance as "to be confirmed" and
                // offers "apply refund", which routes to ReimburseActivity.
                viewHolder.stagesFinalState.setText("（待确认）");

                viewHolder.stagesBut.setVisibility(View.VISIBLE);
                viewHolder.stagesBut.setText("申请退款");
                viewHolder.stagesBut.setBackgroundDrawable(drawable_3);
                viewHolder.stagesBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/ReimburseActivity" + "?orderSn=" + item.getOrderSn());
                    }
                });
            }


        } else {
            // Full-payment path. The amount is shown raw, and the state text defaults to confirmed
            // before the status checks below adjust it.
            viewHolder.totalLayout.setVisibility(View.VISIBLE);
            viewHolder.stagesLayout.setVisibility(View.GONE);

            viewHolder.totalMoneyTxt.setText("支付全款:" + item.getAmount() + "元");
            viewHolder.totalStateTxt.setText("（已确认）");
            if (item.getOrderStatus().equalsIgnoreCase("Refunding")) {//退款中
                viewHolder.totalStateTxt.setVisibility(View.VISIBLE);
                viewHolder.totalStateTxt.setText("(已申请退款" + item.getRefundAmount() + "元)");
                // Same countdown as the staged path, with the same identity check on the
                // description view's tag.
                if (item.getOrverDueDate() > 0) {
                    mCountDownTimerUtils = new CountDownTimerUtils(item.getOrverDueDate());
                    mCountDownTimerUtils.setOnCountDownTickListener(new CountDownTimerUtils.OnCountDownTickListener() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (viewHolder.stateDescriptionTxt.getTag() == item)
                            viewHolder.stateDescriptionTxt.setText(DateUtils.getDateInfo_DHMS(millisUntilFinished) + "后对方未驳回申请，自动退款到您的同城账户");
                        }
                    });
                    mCountDownTimerUtils.start();
                }
                // Hidden so no refund request can be started again while one is pending.
                viewHolder.totalButTxt.setVisibility(View.GONE);
            } else if (item.getOrderStatus().equalsIgnoreCase("Arbitration")) {//仲裁中
                viewHolder.totalButTxt.setVisibility(View.GONE);
                viewHolder.totalStateTxt.setText("(已申请退款" + item.getRefundAmount() + "元)");

            } else if (item.getOrderStatus().equalsIgnoreCase("ArbitrationEnd")) {//	仲裁结束
                viewHolder.totalButTxt.setVisibility(View.GONE);
            } else if (item.getOrderStatus().equalsIgnoreCase("RefundSuccess")) {
                // RefundSuccess hides the full-payment block and writes the paid amount into
                // refundMoneyTxt. onBind then shows the refund block and its state text after this
                // call returns.
                viewHolder.totalLayout.setVisibility(View.GONE);
                viewHolder.refundMoneyTxt.setText("支付全款:" + item.getAmount() + "元");
            } else {
                // Default case: the state label is hidden, and the button becomes "apply refund",
                // routing to ReimburseActivity with the order number.
                viewHolder.totalStateTxt.setVisibility(View.GONE);
                viewHolder.totalButTxt.setVisibility(View.VISIBLE);
                viewHolder.totalButTxt.setText("申请退款");
                viewHolder.totalButTxt.setBackgroundDrawable(drawable_3);
                viewHolder.totalButTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentUtil.intent_RouterTo(mContext,  "TeltarexCityWideRoute://TeltarexCityWide/ReimburseActivity" + "?orderSn=" + item.getOrderSn());
                    }
                });
            }
        }


    }
}
