/*
 * An Android screen that shows one group-buy product and lets the user share it, read the rules,
 * buy it alone or join a group. The goods id arrives in the launch bundle, and init hands it to
 * the presenter, which calls back into setGoodsInfo, setRoolingUserInfos and
 * sendGroupOrderSucceed. setGoodsInfo fills the price texts, the image banner and the list of open
 * groups, then pushes the description into a local HTML page through a JavaScript call. Two
 * Handlers run repeating loops: one cycles a notice bar every two seconds, and the other scrolls
 * the group list every three seconds when there are more than two groups. onDestroy clears both
 * loops.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.EmptyRecyclerView;
import com.obtevo.lib.NestedScrollWebView;
import com.telvatia.countdownview.CountdownView;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_UserInfoBean;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_Application_Utils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseActivity;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Activity.FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsGroupInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Activity.FightGroup_BusinessModule_Act_GoodsDetailsActivity_Presenter;
import com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog.FightGroup_BusinessModule_Dialog_DetailsRule;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.fightGroup.userinfomodule.Base.FightGroup_UserInfoModule_Application_Utils;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * The router opens this activity through this URI, and the caller is expected to put a "goodsId"
 * string in the bundle.
 */
@Route("TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity")
public class FightGroup_BusinessModule_Act_GoodsDetailsActivity_View
        extends FightGroup_BusinessModule_BaseActivity<FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract.Presenter, FightGroup_BusinessModule_Act_GoodsDetailsActivity_Presenter>
        implements FightGroup_BusinessModule_Act_GoodsDetailsActivity_Contract.View {


    /**
     * Delay in milliseconds before the first carousel step and between later steps, used by
     * onOpenCarousel and by heartBeatRunnable's repost.
     */
    private static final long HEART_BEAT_RATE = 3000;

    /**
     * A pull to refresh asks the presenter for the goods again, and setGoodsInfo ends the refresh.
     * Load-more is switched off in initMyView.
     */
    SmartRefreshLayout smartRefreshLayout;

    BannerViewPagers bannerViewPagers;
    /**
     * The last non-null bean passed to setGoodsInfo, and null until then. The join and share click
     * branches check it before use.
     */
    FightGroup_BusinessModule_GoodsInfoBean goodsInfoBean;
    /**
     * 商品名称
     */
    TextView goodsTitleTxt;
    /**
     * 价格
     */
    TextView priceTxt;
    /**
     * 原价
     */
    TextView costpriceTxt;
    /**
     * 价格类型
     */
    TextView CategoryTxt;
    /**
     * 已拼多少件
     */
    TextView endNumTxt;
    /**
     * 物流
     */
    TextView shipmentsTxt;
    /**
     * 显示有多少人拼团
     */
    TextView userNumLimitTxt;

    /**
     * 顶部广告条
     */
    LinearLayout topLayout;

    /**
     * Icon and text inside topLayout, filled from the current notice each time a notice animation
     * starts.
     */
    ImageView topIconImg;
    TextView topLayoutMsg;

    /**
     * Read from the launch bundle in getBundleValues and passed once to the presenter in init; it
     * is null if the bundle lacks the key.
     */
    String goodsId;

    /**
     * 系统登录后的用户信息
     */
    FightGroup_CommonModule_UserInfoBean userInfoBean;


    // 动画
    private int TIME = 2000;
    /**
     * Index into the notice list. The repeating runnable in setRoolingUserInfos advances it, and
     * the animation start listener reads it. It wraps to 0 after the last entry.
     */
    private int currentPosition = 0;
    /**
     * Runs the notice loop. onDestroy clears its callbacks and then sets it to null.
     */
    Handler handler = new Handler();

    /**
     * 填充组团人员数据
     */
    EmptyRecyclerView emptyRecyclerView;


    /**
     * Scratch values that every row bind overwrites, so they only hold the numbers of the row
     * bound most recently.
     */
    long countDownTime;
    long endTime;

    /**
     * Group time limit in milliseconds, converted from hours during row binding.
     */
    long dateLinit;

    /**
     * 我的拼团
     */
    LinearLayout mySpellGroupLayout;
    /**
     * 单独购买
     */
    TextView alonePay;

    /**
     * 参与拼团
     */
    TextView participatePay;

    /**
     * Shows the product description. init loads the asset page, and setGoodsInfo later passes the
     * text to the page's setData function.
     */
    private NestedScrollWebView desc;

    /**
     * Kept in a field so its own confirm listener can dismiss it.
     */
    PublicProject_CommonModule_DialogFragment_Img dialogFragment_img;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fightgroup_businessmodule_act_goodsdetails_layout);
    }

    @Override
    protected void initMyView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.SmartRefreshLayout);

        topIconImg = (ImageView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_topIcon);

        topLayout = (LinearLayout) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_topLayout);
        topLayoutMsg = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_topMsg);


        bannerViewPagers = (BannerViewPagers) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_bannerLayout);

        priceTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_price);
        costpriceTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_costprice);
        CategoryTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_Category);
        endNumTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_endNum);
        goodsTitleTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_goodsTitle);
        shipmentsTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_shipments);
        userNumLimitTxt = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_userNumLimit);
        emptyRecyclerView = (EmptyRecyclerView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_recyclerView);

        mySpellGroupLayout = (LinearLayout) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_mySpellGroup);

        alonePay = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_alonePay);
        participatePay = (TextView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay);

        desc = (NestedScrollWebView) findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_desc);

        // Draws the original price with a line through it, next to the group price.
        costpriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        smartRefreshLayout.setEnableLoadMore(false);

        // One filled, rounded drawable in the app colour, built once here and reused as the
        // background of every row's participate button.
        butBjDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x20)
                , 1, getResources().getColor(R.color.fightgroup_commonmodule_app_color)
                , getResources().getColor(R.color.fightgroup_commonmodule_app_color)
        );


    }


    @Override
    public void getBundleValues(Bundle mBundle) {
        // Only stores the id. The presenter receives it later, in init.
        goodsId = mBundle.getString("goodsId");
    }


    @Override
    protected void init() {
        //启用支持javascript
        desc.setWebChromeClient(new WebChromeClient());
        // JavaScript must be on for the later javascript:setData call to run in this page.
        desc.getSettings().setJavaScriptEnabled(true);
        desc.loadUrl("file:///android_asset/goodsDetailsDesc.html");

        // The banner gets its size before the presenter is asked for data, so the images arrive
        // into a banner that is already sized.
        initBannerViewPager();
        mPresenter.initP(goodsId);
    }


    /**
     * 初始化广告图
     */
    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        WindowUtils.getStatusHeight(this);
        // A square banner: both sides equal the window width, so a 1080 px wide window gives a
        // 1080 x 1080 banner.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowWidth, WindowWidth);
        bannerViewPagers.setBannerLayoutParams(layoutParams);
    }

    @Override
    protected void setListeners() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-requests the goods info. setGoodsInfo calls finishRefresh when the answer
                // comes.
                mPresenter.requestGoodsInfo();
            }
        });
        // Each of these clicks goes to onClick below, which picks the action by view id.
        mySpellGroupLayout.setOnClickListener(this);

        alonePay.setOnClickListener(this);
        participatePay.setOnClickListener(this);

        // 分享
        tvRightTitleRight.setOnClickListener(this);

        // 查看规则
        findViewById(R.id.fightGroupBusinessModuleGoodsDetailsAct_rule).setOnClickListener(this);
    }


    @Override
    protected void setTitleBar() {
        setActionbarBar("商品详情", R.color.white, R.color.black, true, true);
        // Puts a share icon on the right title view and makes it visible; its click opens the
        // share popup in onClick.
        tvRightTitleRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fightgroup_commonmodule_icon_share), null, null, null);
        tvRightTitleRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        // Checks the ids in order; any other id falls through to the base class.
        if (v.getId() == R.id.fightGroupBusinessModuleGoodsDetailsAct_mySpellGroup) {
            // 我的拼团
            getIntentTool().intent_RouterTo(this, "TeltarexFightGroupRoute://TeltarexFightGroup/OrderListActivity");
        } else if (v.getId() == R.id.fightGroupBusinessModuleGoodsDetailsAct_alonePay) {
            // 单独购买
            getIntentTool().intent_RouterTo(context, "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
        } else if (v.getId() == R.id.fightGroupBusinessModuleGoodsDetailsAct_participatePay) {
            // 参与拼团
            if (goodsInfoBean != null && goodsInfoBean.getAshStatus().equalsIgnoreCase("Y")) {
                // An empty group code is passed here, while the row dialog passes that row's code.
                mPresenter.requestToken("");
            }

        } else if (v.getId() == R.id.tvRightTitleRight) {
            // 分享
            if (goodsInfoBean == null) return;
            // Stays empty when no user or mobile is known, so the share URL is then the bare share
            // URL.
            String mobile = "";
            if (userInfoBean == null) {
                // The user info is looked up on the first share and cached in the field for later
                // shares.
                userInfoBean = FightGroup_BusinessModule_Application_Utils.getApplication().getUseInfoVo();
            }
            if (userInfoBean != null && Textutils.checkStringNoNull(userInfoBean.getMobile())) mobile = userInfoBean.getMobile();
            // The mobile number is added directly to the end of the share URL, for example the
            // share URL followed by the user's mobile.
            showShareDialog(goodsInfoBean.getShareTitle()
                    , goodsInfoBean.getShareUrl() + mobile
                    , goodsInfoBean.getShareContent());
        } else if (R.id.fightGroupBusinessModuleGoodsDetailsAct_rule == v.getId()) {
            // 查看规则
            FightGroup_BusinessModule_Dialog_DetailsRule.getInstance().show(getSupportFragmentManager(), "ruleDailog");

        } else {
            // Ids not handled here, such as the title bar's own buttons, go to the base activity.
            super.onClick(v);
        }
    }


    @Override
    public void setGoodsInfo(FightGroup_BusinessModule_GoodsInfoBean goodsInfoBean) {
        // Runs before the null check, so the refresh indicator also stops when the bean is null.
        smartRefreshLayout.finishRefresh();
        if (goodsInfoBean != null) {
            // Stored first, because click handlers and sendGroupOrderSucceed read the field later.
            this.goodsInfoBean = goodsInfoBean;
            setAdBannerDatas(goodsInfoBean.getProductImg());

            priceTxt.setText("¥" + goodsInfoBean.getProductGroupPrice());
            costpriceTxt.setText("¥" + goodsInfoBean.getProductPrice());
            CategoryTxt.setText(goodsInfoBean.getUserNumLimit() + "人拼团");
            endNumTxt.setText("已拼" + goodsInfoBean.getSaleTotal() + "件");
            goodsTitleTxt.setText(goodsInfoBean.getProductTitle());
            shipmentsTxt.setText("" + goodsInfoBean.getLogisticsInfo());

            // Waits 500 ms and then queues the call on the web view, giving the asset page loaded
            // in init time to define setData. The call is made once and not retried.
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    desc.post(new Runnable() {
                        @Override
                        public void run() {
                            // 描述作为转义后的字符串字面量传入页面脚本
                            desc.loadUrl("javascript:setData(" + JSONObject.quote(String.valueOf(goodsInfoBean.getProductDesc())) + ")");
                        }
                    });
                }
            }, 500);

            // Each button shows its price on one line and its label on the next.
            alonePay.setText("¥" + goodsInfoBean.getProductPrice() + "\n单独购买");

            participatePay.setText("¥" + goodsInfoBean.getProductGroupPrice() + "\n" + goodsInfoBean.getButtonName());
            // The same case-insensitive "Y" check controls whether a click on this button starts a
            // join, so the background and the behaviour match.
            if (goodsInfoBean.getAshStatus().equalsIgnoreCase("Y")) {
                participatePay.setBackgroundResource(R.drawable.fightgroup_commonmodule_drawable_shape_goods_details_right_normal);
            } else {
                participatePay.setBackgroundResource(R.drawable.fightgroup_commonmodule_drawable_shape_goods_details_right_normal_2);
            }


            if (goodsInfoBean.getGroupList() != null && goodsInfoBean.getGroupList().size() > 0) {

                // The carousel starts only when there are more than two groups, because the list
                // shows at most two rows. onOpenCarousel cancels any loop already pending, so a
                // refresh does not start a second one.
                maxShowIndex = goodsInfoBean.getGroupList().size();
                if (maxShowIndex > 2) onOpenCarousel();

                userNumLimitTxt.setVisibility(View.VISIBLE);
                // For example, 3 groups give "3人正在拼团".
                userNumLimitTxt.setText(goodsInfoBean.getGroupList().size() + "人正在拼团");

                emptyRecyclerView.setAdapter(new PublicProject_CommonModule_BasicAdapter<FightGroup_BusinessModule_GoodsGroupInfoBean>(FightGroup_BusinessModule_Act_GoodsDetailsActivity_View.this, goodsInfoBean.getGroupList(), R.layout.fightgroup_businessmodule_item_goodsdetails_group) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_BusinessModule_GoodsGroupInfoBean item) {
                        // Rows are kept out of recycling, so each row keeps its own running
                        // countdown view.
                        holder.setIsRecyclable(false);

                        // Converts the hours limit to milliseconds: 24 hours gives 86,400,000.
                        // With a start of 10:00 and a current time of 09:00 the next day,
                        // countDownTime is 3,600,000, one hour.
                        dateLinit = item.getDateLimit() * 60 * 60 * 1000;
                        endTime = item.getStartDate() + dateLinit;
                        countDownTime = endTime - System.currentTimeMillis();

                        FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getHeadPhoto(), (ImageView) holder.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_icon));
                        // The group member's mobile is shown as the row's name, and the members
                        // still needed as a count of people.
                        holder.setText(R.id.fightGroupBusinessModuleItemGoodsDetails_name, item.getMobile());
                        holder.setText(R.id.fightGroupBusinessModuleItemGoodsDetails_con, item.getSurplusUserNum() + "人");

                        CountdownView countdownView = (CountdownView) holder.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_endTime);
                        countdownView.start(countDownTime);

                        // Every row shares the one drawable built in initMyView.
                        holder.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_participate).setBackgroundDrawable(butBjDrawable);
                        holder.findViewById(R.id.fightGroupBusinessModuleItemGoodsDetails_participate).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the join dialog for this row's group, or the login screen
                                // when no user is logged in.
                                showOpenGroupDialog(item.getGroupCode());
                            }
                        });

                    }
                });


                // Caps the list at two rows of x150 each, so at most two groups show at once; the
                // carousel below scrolls through the rest. The listener removes itself once the
                // height is set: setLayoutParams asks for a new layout, which would call it again.
                emptyRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        emptyRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams lp = emptyRecyclerView.getLayoutParams();
                        // For example, 1 group gives one x150 of height, and 5 groups give two
                        // x150.
                        if (goodsInfoBean.getGroupList().size() >= 2) {
                            lp.height = (int) getResources().getDimension(R.dimen.x150) * 2;
                        } else {
                            lp.height = (int) getResources().getDimension(R.dimen.x150);
                        }

                        emptyRecyclerView.setLayoutParams(lp);
                    }
                });
            } else {

                // With no groups, only the count text is hidden.
                userNumLimitTxt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void sendGroupOrderSucceed(boolean isSucceed, String orderId, String msg) {
        // On success the pay screen opens with the goods bean and the new order id.
        if (isSucceed) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("goodsInfoBean", goodsInfoBean);
            bundle.putString("orderId", orderId);
            getIntentTool().intent_RouterTo(this, "TeltarexFightGroupRoute://TeltarexFightGroup/goodsPayActivity", bundle);
        } else {
            // On failure a dialog shows the presenter's message with one confirm button, which
            // only dismisses it.
            dialogFragment_img = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi
                    , ""
                    , msg, "", "", "确定");
            dialogFragment_img.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                @Override
                public void OnConfirm(View view) {
                    dialogFragment_img.dismiss();
                }
            });
            dialogFragment_img.show(getSupportFragmentManager(), "dialogFragment");
        }
    }

    /**
     * 设置广告图数据
     */
    public void setAdBannerDatas(List<FightGroup_BusinessModule_GoodsInfoBean.ProductImg> imgs) {


        // A null or empty list leaves the banner as it was.
        if (imgs != null && imgs.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<Banner_ViewPager_Bean>();
            for (FightGroup_BusinessModule_GoodsInfoBean.ProductImg img : imgs) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                viewPager_bean.setGoods_image(img.getImg());
                viewPagerBeanList.add(viewPager_bean);
            }
            setBannerViewPagerData(viewPagerBeanList);
        }
    }


    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        // The cast works only if the dot layout's parent is a RelativeLayout; the dots are then
        // centred horizontally.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);

        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        bannerViewPagers.setDots(R.drawable.common_icon_menu_dot1, R.drawable.common_icon_menu_dot2);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                // The banner passes each item's image URL here, and the shared image loader fills
                // the view.
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        bannerViewPagers.setBannerViewPager(viewPagerBeanList);

    }


    @Override
    public void setRoolingUserInfos(final List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList) {

        // With no notices the bar is left untouched and no loop starts.
        if (roolingInfoBeanList == null || roolingInfoBeanList.size() <= 0) return;

        tvMainTitle.setText("");
        // Each run shows a notice, advances the index and reposts itself after TIME ms. With 3
        // notices the index goes 0, 1, 2, 0, and the loop runs until onDestroy clears the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showPopNoticeView(roolingInfoBeanList);

                if (currentPosition >= roolingInfoBeanList.size() - 1) {
                    currentPosition = 0;
                } else {
                    currentPosition += 1;
                }
                handler.postDelayed(this, TIME);
            }
        });
    }

    /**
     * 告示实现
     *
     * @param roolingInfoBeanList
     */
    public void showPopNoticeView(final List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList) {

        if (topLayout != null) {
            // Each call builds a new animator. After a one-second delay it slides the bar from a
            // 40 to a 20 offset over TIME ms. The bar is shown and filled when the animation
            // starts, using currentPosition at that moment.
            ObjectAnimator animator_x = ObjectAnimator.ofFloat(topLayout, "translationY", 40f, 20f);
            animator_x.setDuration(TIME);
            animator_x.setStartDelay(1000);
            animator_x.start();
            animator_x.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                    topLayout.setVisibility(View.VISIBLE);
                    FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(roolingInfoBeanList.get(currentPosition).getHeadPhoto(), topIconImg);
                    String content = roolingInfoBeanList.get(currentPosition).getMsg();
                    topLayoutMsg.setText(content);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }



    @Override
    protected void onDestroy() {

        if (handler != null) {
            // A null token removes every pending runnable and message on this handler, which ends
            // the notice loop.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (mHandler != null) {
            // Stops the group-list carousel before the handler reference is dropped.
            mHandler.removeCallbacks(heartBeatRunnable);
            mHandler = null;
        }


        // The base class is destroyed only after both loops are stopped.
        super.onDestroy();
    }


    private void showOpenGroupDialog(final String groupCode) {
        // Without a logged-in user the login route opens instead of the dialog. Confirming the
        // dialog dismisses it and requests a token to join the row's group.
        if (FightGroup_UserInfoModule_Application_Utils.getApplication().getUseInfoVo() == null) {
            // Opens the login screen route when no user is logged in.
            getIntentTool().intent_RouterTo(context, "TeltarexPublicProjectRoute://PublicProjectCommonModule/log");
        } else {
            // The dialog says the user does not meet the join rules and offers to start a new
            // group; its buttons are cancel and confirm.
            PublicProject_CommonModule_DialogFragment_Img dialogFragment_img = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_icon_notifi
                    , "您不符合参团要求\n将为您发起新的拼团~"
                    , "", "", "取消", "确认发起");
            dialogFragment_img.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                @Override
                public void OnCance(View view) {
                    dialogFragment_img.dismiss();
                }
            });
            dialogFragment_img.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                @Override
                public void OnConfirm(View view) {
                    dialogFragment_img.dismiss();
                    mPresenter.requestToken(groupCode);
                }
            });
            dialogFragment_img.show(getSupportFragmentManager(), "dialogFragment");
        }
    }


    /**
     * A separate handler used only for the carousel, so onDestroy can remove heartBeatRunnable by
     * itself.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts at 0, so the first carousel step scrolls to position 2.
     */
    private int showIndex = 0;

    /**
     * The number of groups, set in setGoodsInfo before the carousel starts.
     */
    private int maxShowIndex = 0;


    /**
     * Reposts itself first, so the loop keeps running every HEART_BEAT_RATE ms until onDestroy
     * removes it. It steps two rows at a time and goes back to 0 once the index reaches the group
     * count. For example, with 5 groups it scrolls to positions 2, 4, 0, 2 and so on.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before the scroll keeps the loop going even if the scroll call throws.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
            showIndex = showIndex + 2;
            if (showIndex >= maxShowIndex) showIndex = 0;
            L.e("****************" + showIndex);
            // Scrolls smoothly until the target row is in view.
            emptyRecyclerView.smoothScrollToPosition(showIndex);
        }
    };

    private void onOpenCarousel() {
        // Removing first keeps at most one pending run; the first step comes HEART_BEAT_RATE ms
        // later.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }


    /**
     * Set in initMyView and shared by all group rows.
     */
    Drawable butBjDrawable;


    /**
     * 分享
     */

    private void showShareDialog(String title, String url, String content) {
        // Three share targets receive the same title, URL and content and differ only in label and
        // icon.
        List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<PublicProject_CommonModule_Bean_CommonShare>();
        PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, title, url, content);

        beanCommonShares.add(bean1);
        beanCommonShares.add(bean2);
        beanCommonShares.add(bean3);

        PublicProject_CommonModule_Module_PopupWindow_View popupWindow_view = new PublicProject_CommonModule_Module_PopupWindow_View();
        // The popup gets this activity's layout id and this activity as context, along with the
        // three entries.
        popupWindow_view.showShareMenuPopupWindow(R.layout.fightgroup_businessmodule_act_goodsdetails_layout, this, beanCommonShares);
    }

}
