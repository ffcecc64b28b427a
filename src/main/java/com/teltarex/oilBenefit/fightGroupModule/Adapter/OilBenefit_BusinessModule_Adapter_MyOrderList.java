/*
 * Shows one row per recharge order: the package as "periods 期 amount 元", the card text, the
 * formatted creation time, and a status area. The order's payStatus string picks which of the
 * confirm button, state text and state icon are visible, and also their label, colour and icon.
 * Rows whose payment went through also show a detail link that routes to the order detail screen
 * by orderSn. Taps on the confirm button go to the OnClickPayStateListener given at construction,
 * which receives the row's bean. onCreate keeps the holder in the view tag for recycled rows.
 */
package com.teltarex.oilBenefit.fightGroupModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyOrder;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.DateUtils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * description:代充订单适配器
 */
public class OilBenefit_BusinessModule_Adapter_MyOrderList extends SuperAdapter<OilBenefit_BusinessModule_Bean_MyOrder> {
    /**
     * Receives confirm-button taps. It must be non-null, because the tap handler calls it
     * directly.
     */
    OnClickPayStateListener onClickPayStateListener;
    List<OilBenefit_BusinessModule_Bean_MyOrder> items;

    public OilBenefit_BusinessModule_Adapter_MyOrderList(Context context,
                                                                        List<OilBenefit_BusinessModule_Bean_MyOrder> items,
                                                                        OnClickPayStateListener onClick){
        super(context, items, R.layout.oilbenefit_businessmodule_item_myorder_layout);
        this.items = items;
        onClickPayStateListener = onClick;
    }

    /**
     * Inflates the multi-type layout for viewType when one is set, otherwise the single order
     * layout. It wraps the view in this class's ViewHolder and tags the view with it, so a
     * recycled convertView gives the same holder back.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final OilBenefit_BusinessModule_Bean_MyOrder item) {
        // Holders built by onCreate are this ViewHolder type. A holder of any other type gets
        // nothing bound.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // For example, stagingNum 12 and monthlyReturn 100 give "12期100元".
            viewHolder.mTvItemMyOrderPackage.setText(item.getStagingNum() + "期" + item.getMonthlyReturn() + "元");

            // The card text is used only when CheckUtils accepts it; otherwise the fixed "暂无"
            // placeholder is shown.
            if (CheckUtils.checkStringNoNull(item.getCardText())){
                viewHolder.mTvItemMyOrderCard.setText(item.getCardText());
            } else {
                viewHolder.mTvItemMyOrderCard.setText("暂无");
            }
            // addDate must be a decimal string holding a long, because Long.parseLong throws
            // NumberFormatException on anything else. The parsed number is what DateUtils.getTime
            // turns into the displayed time.
            viewHolder.mTvItemMyOrderTime.setText(DateUtils.getTime(Long.parseLong(item.getAddDate())));
            // pending: only the confirm button shows, labelled "立即支付". Both state views are
            // hidden.
            if (item.getPayStatus().equals("pending")){//未支付
                viewHolder.mTvItemMyOrderConfirm.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderConfirm.setText("立即支付");
                viewHolder.mTvItemMyOrderState.setVisibility(View.GONE);
                viewHolder.mIvItemMyOrderState.setVisibility(View.GONE);
            } else if (item.getPayStatus().equals("payed")) {//已支付
                viewHolder.mTvItemMyOrderState.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderConfirm.setVisibility(View.VISIBLE);
                viewHolder.mIvItemMyOrderState.setVisibility(View.VISIBLE);
                if (item.isConfirmFlag()) {
                    viewHolder.mTvItemMyOrderConfirm.setText("更换油卡");
                    viewHolder.mTvItemMyOrderState.setText("代充中");
                    viewHolder.mTvItemMyOrderState.setTextColor(mContext.getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_yellow));
                    Drawable drawable_success = ViewUtils.getDrawableSvg(mContext, R.drawable.oilbenefit_commonmodule_drawable_svg_icon_more);
                    viewHolder.mIvItemMyOrderState.setBackgroundDrawable(drawable_success);
                } else {
                    viewHolder.mTvItemMyOrderConfirm.setText("确认油卡");
                    viewHolder.mTvItemMyOrderState.setText("支付成功");
                    viewHolder.mTvItemMyOrderState.setTextColor(mContext.getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_green));
                    Drawable drawable_success = ViewUtils.getDrawableSvg(mContext, R.drawable.oilbenefit_commonmodule_drawable_svg_icon_yes);
                    viewHolder.mIvItemMyOrderState.setVisibility(View.VISIBLE);
                    viewHolder.mIvItemMyOrderState.setBackgroundDrawable(drawable_success);
                }
            } else if (item.getPayStatus().equals("cancel")) {  //支付失败
                viewHolder.mTvItemMyOrderConfirm.setVisibility(View.GONE);
                viewHolder.mTvItemMyOrderState.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderState.setText("支付失败");
                viewHolder.mIvItemMyOrderState.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderState.setTextColor(mContext.getResources().getColor(R.color.red));
                Drawable drawable_success = ViewUtils.getDrawableSvg(mContext, R.drawable.oilbenefit_commonmodule_drawable_svg_icon_no);
                viewHolder.mIvItemMyOrderState.setBackgroundDrawable(drawable_success);
            } else if (item.getPayStatus().equals("completed") || item.getPayStatus().equals("closed")||item.getPayStatus().equals("refund")) {  //已完成
                viewHolder.mTvItemMyOrderConfirm.setVisibility(View.GONE);
                viewHolder.mIvItemMyOrderState.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderState.setVisibility(View.VISIBLE);
                viewHolder.mTvItemMyOrderState.setText("已结束");
                viewHolder.mTvItemMyOrderState.setTextColor(mContext.getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_green));
                Drawable drawable_success = ViewUtils.getDrawableSvg(mContext, R.drawable.oilbenefit_commonmodule_drawable_svg_icon_yes);
                viewHolder.mIvItemMyOrderState.setBackgroundDrawable(drawable_success);
            }

            // The detail link shows for payed, completed, closed and refund; a tap routes to the
            // order detail screen with the order's orderSn. Pending and cancel hide it. The GONE
            // branch is needed because a recycled row may still show the link from an earlier
            // order.
            if (item.getPayStatus().equals("payed") || item.getPayStatus().equals("completed") || item.getPayStatus().equals("closed")||item.getPayStatus().equals("refund") ) {  //已完成/已支付
                viewHolder.mLlItemMyOrderDetail.setVisibility(View.VISIBLE);
                viewHolder.mLlItemMyOrderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderSn", item.getOrderSn());
                        new PublicProject_CommonModule_IntentUtil().intent_RouterTo(mContext, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity", bundle);
                    }
                });
            } else {
                viewHolder.mLlItemMyOrderDetail.setVisibility(View.GONE);
            }

            // The listener is attached for every status, even where the button is hidden. It hands
            // over the bean, whose payStatus and confirmFlag are the same fields that chose the
            // button's label above.
            viewHolder.mTvItemMyOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickPayStateListener.onClicPayStateBnt(item);
                }
            });
        }
    }

    /**
     * Caches the row's child views by id, so binding does not search the view tree each time.
     */
    public class ViewHolder extends SuperViewHolder {
        private LinearLayout mLlItemMyOrderDetail;
        private TextView mTvItemMyOrderPackage;
        private TextView mTvItemMyOrderCard;
        private TextView mTvItemMyOrderTime;
        private ImageView mIvItemMyOrderState;
        private TextView mTvItemMyOrderState;
        private TextView mTvItemMyOrderConfirm;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlItemMyOrderDetail = (LinearLayout) itemView.findViewById(R.id.ll_item_my_order_detail);
            mTvItemMyOrderPackage = (TextView) itemView.findViewById(R.id.tv_item_my_order_package);
            mTvItemMyOrderCard = (TextView) itemView.findViewById(R.id.tv_item_my_order_card);
            mTvItemMyOrderTime = (TextView) itemView.findViewById(R.id.tv_item_my_order_time);
            mIvItemMyOrderState = (ImageView) itemView.findViewById(R.id.iv_item_my_order_state);
            mTvItemMyOrderState = (TextView) itemView.findViewById(R.id.tv_item_my_order_state);
            mTvItemMyOrderConfirm = (TextView) itemView.findViewById(R.id.tv_item_my_order_confirm);

        }
    }


    /**
     * Callback for the confirm button; its only argument is the tapped row's order bean.
     */
    public interface OnClickPayStateListener{
        void onClicPayStateBnt(OilBenefit_BusinessModule_Bean_MyOrder item);
    }
}
