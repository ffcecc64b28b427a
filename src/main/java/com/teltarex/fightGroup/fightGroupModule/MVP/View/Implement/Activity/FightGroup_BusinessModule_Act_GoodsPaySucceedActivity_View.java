/*
 * Shows the pay-success screen for a group-buy order and lets the user share the group.
 * getBundleValues stores the order id, init hands it to the presenter, and the presenter's
 * callback setGroupOrderInfo fills the screen in one of two states: group complete, or still short
 * of members with a countdown and invite button. The title-bar icon, the invite button and the
 * "share again" dialog all open the same three-target share popup through showShareDialog. Share
 * results arrive over EventBus, registered in onResume and unregistered in onDestroy. The first
 * result offers one more share, and any later result opens the order detail screen and closes this
 * one.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.telvatia.countdownview.CountdownView;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_AgainShare;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean.PublicProject_CommonModule_EventBus_Share;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实现订单支付成功逻辑类
 */
@Route(value = {"TeltarexFightGroupRoute://TeltarexFightGroup/GoodsPaySucceedActivity"},
        interceptors = "TeltarexFightGroupRoute://userInfo")
public class FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_View extends FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract.Presenter, FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Presenter> implements FightGroup_BusinessModule_Act_GoodsPaySucceedActivity_Contract.View {

    // View references bound in initMyView; they stay null until that runs, so setGroupOrderInfo
    // and setListeners depend on it having run first.
    RecyclerView recyclerView;
    LinearLayout countDownLaout;
    ImageView topIconImg;
    TextView shortNumTxt, stateTxt;
    CardView butTxt;
    TextView checkOrderInfoTxt;
    CountdownView countdownView;

    // Read from the bundle key "orderId", passed to the presenter, and forwarded under the key
    // "orderNo" when routing to the order detail screen.
    String orderId;
    // Null until the presenter calls setGroupOrderInfo; every share path checks it, so a share tap
    // before loading finishes does nothing.
    FightGroup_BusinessModule_OrderInfoBean orderInfoBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_goodspay_succeed_layout);
    }

    @Override
    protected void initMyView() {
        topIconImg = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_icon);
        stateTxt = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_state);
        countDownLaout = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_countDownLayout);
        shortNumTxt = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_shortNum);
        countdownView = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_countDownView);
        recyclerView = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_iconsRecyclerView);
        butTxt = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_butTxt);
        checkOrderInfoTxt = findViewById(R.id.fightGroupBusinessModuleActGoodsPaySucceed_checkOrderInfo);
    }

    @Override
    protected void init() {
        // Passes whatever orderId holds at this point, so it relies on getBundleValues having
        // already run.
        mPresenter.initP(orderId);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Bundle.getString returns null when the key is absent, and that null would then reach the
        // presenter.
        orderId = mBundle.getString("orderId");
    }

    @Override
    protected void setListeners() {
        butTxt.setOnClickListener(this);
        checkOrderInfoTxt.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("拼团 · 支付成功", R.color.white, R.color.black, true, true);
        // Puts the share icon as the left compound drawable of the right-hand title text, which
        // then acts as a share button.
        tvRightTitleRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fightgroup_commonmodule_icon_share), null, null, null);
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order info loads asynchronously, so the title share icon is inert until
                // setGroupOrderInfo has stored it.
                if (orderInfoBean != null) {
                    showShareDialog(orderInfoBean.getShareTitle(), orderInfoBean.getShareUrl(), orderInfoBean.getShareContent());
                }
            }
        });
    }

    // Left empty; loading starts from init through the presenter instead.
    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // Ids not handled here fall through to the base class's onClick.
        if (v.getId() == R.id.fightGroupBusinessModuleActGoodsPaySucceed_checkOrderInfo) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderId);
            getIntentTool().intent_RouterTo(context, "TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity",
                    bundle);
            // Finishing means pressing back from the order detail screen does not return to this
            // success page.
            finish();
        } else if (v.getId() == R.id.fightGroupBusinessModuleActGoodsPaySucceed_butTxt) {
            if (orderInfoBean != null) {
                showShareDialog(orderInfoBean.getShareTitle(), orderInfoBean.getShareUrl(), orderInfoBean.getShareContent());
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void setGroupOrderInfo(FightGroup_BusinessModule_OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
        // The grid span is capped at four columns: six pictures give four columns over two rows,
        // while three pictures give three columns in one row.
        if (orderInfoBean.getPictureList().size() > 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(this, orderInfoBean.getPictureList().size()));
        }
        // No remaining members needed means the group is complete, so the countdown, invite button
        // and title share icon are hidden.
        if (orderInfoBean.getSurplusUserNum() == 0) {
            countDownLaout.setVisibility(View.GONE);
            butTxt.setVisibility(View.GONE);
            tvRightTitleRight.setVisibility(View.GONE);
            topIconImg.setImageResource(R.drawable.fightgroup_commonmodule_icon_group_succeed);
            stateTxt.setText("拼团成功");
            // Sets the title bar again so its text shows the group-success state instead of the
            // pay-success title set in setTitleBar.
            setActionbarBar("拼团 · 拼团成功", R.color.white, R.color.black, true, true);
        } else {
            // Each view is explicitly shown again, so the screen stays right if this callback runs
            // more than once with a different state.
            countDownLaout.setVisibility(View.VISIBLE);
            butTxt.setVisibility(View.VISIBLE);
            tvRightTitleRight.setVisibility(View.VISIBLE);
            topIconImg.setImageResource(R.drawable.fightgroup_commonmodule_icon_pay_succeed);
            stateTxt.setText("支付成功");
            shortNumTxt.setText("还差" + orderInfoBean.getSurplusUserNum() + "人拼成，快去邀请好友吧~");
            // Converts dateLimit from hours to milliseconds; for example, 24 hours becomes
            // 86,400,000 ms.
            long dateLinit = orderInfoBean.getDateLimit() * 60 * 60 * 1000;
            long endTime = orderInfoBean.getStartDate() + dateLinit;
            // Uses the order's currentDate rather than the device clock. With startDate 1,000,000,
            // a 1-hour limit and currentDate 2,000,000, the end is 4,600,000 and the countdown
            // starts at 2,600,000 ms.
            long countDownTime = endTime - orderInfoBean.getCurrentDate();
            countdownView.start(countDownTime);
        }
        // A new adapter is built on each call, so the grid always reflects the latest picture
        // list.
        recyclerView.setAdapter(new PublicProject_CommonModule_BasicAdapter<FightGroup_BusinessModule_OrderInfoBean.Picture>(this, orderInfoBean.getPictureList(), R.layout.fightgroup_businessmodule_item_orderpay_succeed_pictures) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_BusinessModule_OrderInfoBean.Picture item) {
                // A picture whose mid is -1 shows the fixed add-share drawable instead of loading
                // a head photo.
                if (item.getMid() == -1) {
                    holder.setImageResource(R.id.fightGroupBusinessModuleItemOrderPaySucceedPictures_icon, R.drawable.fightgroup_commonmodule_icon_paysucceed_share_add);
                } else {
                    FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getHeadPhoto(), (ImageView) holder.findViewById(R.id.fightGroupBusinessModuleItemOrderPaySucceedPictures_icon));
                }
                // The mark appears only on the picture whose mid equals the initiator id; it is
                // set in both branches because recycled holders keep their earlier visibility.
                if (item.getMid() == orderInfoBean.getInitiatorId()) {
                    holder.findViewById(R.id.fightGroupBusinessModuleItemOrderPaySucceedPictures_mark).setVisibility(View.VISIBLE);
                } else {
                    holder.findViewById(R.id.fightGroupBusinessModuleItemOrderPaySucceedPictures_mark).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 展示分享
     */
    private void showShareDialog(String title, String url, String content) {
        // All three entries carry the same title, url and content and differ only in label and
        // icon.
        List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
        PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare(
                "微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare(
                "朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare(
                "QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, title, url, content);
        beanCommonShares.add(bean1);
        beanCommonShares.add(bean2);
        beanCommonShares.add(bean3);
        // A new popup helper is created on every call, so each share opens a fresh menu.
        new PublicProject_CommonModule_Module_PopupWindow_View().
                showShareMenuPopupWindow(R.layout.fightgroup_businessmodule_act_goodsdetails_layout, this, beanCommonShares);
    }

    /**
     * 重新注册分享消息
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the activity returns to the foreground, for example after a
        // share app closes, so the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops share events from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // True until the first share result arrives, so the "share again" dialog is offered only once
    // per activity instance.
    private boolean isShowAgainShareDialog = true;

    // POSTING delivers the event on the thread that posted it, so the dialog and routing calls
    // below run on that thread.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShareResult(PublicProject_CommonModule_EventBus_Share eventBusShare) {
        if (isShowAgainShareDialog) {
            // Clearing the flag first sends any later share result to the else branch, which
            // routes to the order detail screen.
            isShowAgainShareDialog = false;
            FightGroup_BusinessModule_Dialog_AgainShare againShareDialog = FightGroup_BusinessModule_Dialog_AgainShare.getInstance();
            againShareDialog.show(getSupportFragmentManager(), "againShareDialog");
            // The confirm listener reopens the same share popup, and its result then takes the
            // else path.
            againShareDialog.setOnShareConfirmClick(new FightGroup_BusinessModule_Dialog_AgainShare.OnShareConfirmClick() {
                @Override
                public void onShareConfirmClick() {
                    if (orderInfoBean != null) {
                        showShareDialog(orderInfoBean.getShareTitle(), orderInfoBean.getShareUrl(), orderInfoBean.getShareContent());
                    }
                }
            });
        } else {
            // Same routing as the check-order tap: the order id goes out as "orderNo", and this
            // screen finishes.
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderId);
            getIntentTool().intent_RouterTo(context, "TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity",
                    bundle);
            finish();
        }
    }
}
