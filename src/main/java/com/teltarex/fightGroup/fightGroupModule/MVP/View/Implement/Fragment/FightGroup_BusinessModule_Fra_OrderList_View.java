/*
 * Shows a paged, pull-to-refresh list of group-buy orders for one order type, and lets the user
 * act on each order according to its status. The presenter fetches pages and calls back into
 * setOrderListData, which either replaces the list (page 1) or appends to it. The same list backs
 * the adapter, whose onBind draws each row and wires its buttons. Resuming the fragment, pulling
 * down, deleting an order and returning OK from the add-card screen all restart loading from page
 * 1, and pulling up requests the next page. A default fuel card fetched by the presenter is cached
 * and passed along whenever the order detail screen is opened.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.fightGroupModule.CustomView.CircleImageView;
import com.teltarex.fightGroup.fightGroupModule.CustomView.PileLayout;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment.FightGroup_BusinessModule_Fra_OrderList_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_OrderListBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Fragment.FightGroup_BusinessModule_Fra_OrderList_Presenter;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFragment_Img;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 拼团订单列表
 */

public class FightGroup_BusinessModule_Fra_OrderList_View extends FightGroup_BusinessModule_BaseNoToolbarFragment<FightGroup_BusinessModule_Fra_OrderList_Contract.Presenter, FightGroup_BusinessModule_Fra_OrderList_Presenter> implements FightGroup_BusinessModule_Fra_OrderList_Contract.View {
    /**
     * Bundle key under which newInstance stores the order type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Order type sent with every requestData call; it stays null if the fragment was built without
     * arguments.
     */
    private String orderType;
    SmartRefreshLayout smartRefreshLayout;
    private EmptyRecyclerView orderRV;
    /**
     * Built once by createAdapter around orderListData, so the adapter always renders whatever
     * that list holds at the moment.
     */
    PublicProject_CommonModule_BasicAdapter orderListAdapter;
    /**
     * The one list the adapter reads by position; setOrderListData clears it or adds to it in
     * place and never swaps in a new list, so the adapter's reference stays valid.
     */
    private List<FightGroup_BusinessModule_OrderListBean> orderListData;
    /**
     * Reassigned on every row bind to that row's avatar list, so it only holds meaning inside the
     * current onBind call.
     */
    private List<FightGroup_BusinessModule_OrderListBean.PictureListBean> pictureList;
    /**
     * Footer holding the action buttons, looked up again on every bind for the row being drawn.
     */
    private RelativeLayout foot;
    /**
     * Rounded drawable built in onViewCreated from dimension and color resources.
     */
    private GradientDrawable gradientDrawable;
    private FrameLayout container;
    /**
     * Default fuel card handed over by the presenter through defaultCardInfo(); it stays null
     * until that callback arrives, and is placed in the bundle for the order detail screen.
     */
    private PublicProject_UserInfoModule_Bean_ChooseFuelCard defaultCardInfo;

    public FightGroup_BusinessModule_Fra_OrderList_View() {
    }

    /**
     * Stores the order type in the fragment arguments rather than a field, so Android can restore
     * it when it recreates the fragment.
     */
    public static FightGroup_BusinessModule_Fra_OrderList_View newInstance(String param1) {
        FightGroup_BusinessModule_Fra_OrderList_View fragment = new FightGroup_BusinessModule_Fra_OrderList_View();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg constructor is used directly; orderType then stays
        // null.
        if (getArguments() != null) {
            orderType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Corner radius from dimen x30, stroke width 2, gray stroke and action-bar fill color.
        gradientDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x30),2,getResources().getColor(R.color.account_text_gray),getResources().getColor(R.color.__actionbar_color));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the default card again and reloads from page 1, so statuses changed
        // on other screens show up when the user comes back.
        mPresenter.getDefaultOilCard();
        // Page must be reset before requestData, because setOrderListData only clears the old rows
        // when the page is 1.
        mPresenter.setPage(1);
        mPresenter.requestData(orderType);
    }
    @Override
    protected void initMyView() {
        smartRefreshLayout = public_view.findViewById(R.id.refreshLayout);
        orderRV = public_view.findViewById(R.id.orderRV);
        container = public_view.findViewById(R.id.framelayout);
        orderListData = new ArrayList<>();
    }

    @Override
    protected View setContentView() {
        // Inflated with no parent, so the root layout parameters are not applied from a container
        // here.
        return inflater.inflate(R.layout.fightgroup_businessmodule_fragment_orderlist_layout, null);
    }

    @Override
    protected void init() {
        // Vertical linear layout, so orders stack one per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRV.setLayoutManager(linearLayoutManager);
        // The adapter is created before it is attached; setListeners also needs it to be non-null
        // to register the item click.
        createAdapter();
        orderRV.setAdapter(orderListAdapter);
        // Placeholder for an empty list: it starts hidden, is added to the frame container so it
        // can fill the same area, and is registered as orderRV's empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.fightgroup_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setVisibility(View.GONE);
        container.addView(emptyView);
        orderRV.setEmptyView(emptyView);
    }
    /**
     * Holds a dimension resource id, not pixels; setBackGround resolves it to a size when it
     * builds each button background.
     */
    int radius = R.dimen.x35;
    /**
     * The null check keeps a single adapter instance, so a second call cannot replace the one
     * already attached to orderRV.
     */
    private void createAdapter() {
        if (orderListAdapter==null){
            orderListAdapter = new PublicProject_CommonModule_BasicAdapter<FightGroup_BusinessModule_OrderListBean>(getActivity(), orderListData, R.layout.fightgroup_businessmodule_item_orderlist) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final FightGroup_BusinessModule_OrderListBean item) {
                    super.onBind(holder, viewType, layoutPosition, item);
                    int userLimit = orderListData.get(layoutPosition).getUserNumLimit();
                    pictureList = orderListData.get(layoutPosition).getPictureList();
                    PileLayout pileLayout = holder.findViewById(R.id.fightgroup_businessmodule_item_orderlist_pilelayout);
                    // A recycled row still holds the previous order's avatars, so they are cleared
                    // before new ones are added.
                    pileLayout.removeAllViews();
                    // One avatar slot per allowed participant. For example, with userNumLimit 3
                    // and two pictures, slots 0 and 1 load head photos and slot 2 shows the
                    // default user icon.
                    for (int i = 0; i <userLimit ; i++) {
                        // Inflated with attachToRoot false so the view can be added to the pile
                        // explicitly below.
                        CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(getActivity()).inflate(R.layout.fightgroup_businessmodule_item_single_header, pileLayout, false);
                        // Same test as i < pictureList.size(): slots beyond the joined members get
                        // the placeholder icon.
                        if (i<=pictureList.size()-1){
                            FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(pictureList.get(i).getHeadPhoto(),circleImageView);
                        }else {
                            circleImageView.setImageResource(R.drawable.fightgroup_commonmodule_icon_user);
                        }
                        pileLayout.addView(circleImageView);
                    }
                    foot =  holder.findViewById(R.id.fightgroup_businessmodule_item_orderlist_foot);
                    TextView orderStatus = holder.findViewById(R.id.fightgroup_businessmodule_item_orderlist_orderStatus);
                    // The raw status code is turned into a display label by transStatus; the
                    // switch below uses the raw code to choose colors and buttons.
                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_orderStatus, transStatus(orderListData.get(layoutPosition).getOrderStatus()));
                    TextView one = holder.findViewById( R.id.fightgroup_businessmodule_item_orderlist_one);
                    TextView two = holder.findViewById( R.id.fightgroup_businessmodule_item_orderlist_two);
                    String orderOperaStatus = orderListData.get(layoutPosition).getOrderStatus();
                    // Each case sets the footer visibility, and button two is set visible or gone
                    // in every case that shows it, because a recycled row may still show the
                    // buttons of an earlier status.
                    switch (orderOperaStatus){
                        // Unpaid order: button one goes to payment and button two cancels, both
                        // outlined through setBackGround.
                        case "wait_pay"://待支付
                            orderStatus.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            foot.setVisibility(View.VISIBLE);
                            one.setText("去支付");
                            one.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            one.setBackgroundDrawable(setBackGround(radius, R.color.fightgroup_commonmodule_app_color));
                            two.setVisibility(View.VISIBLE);
                            two.setText("取消订单");
                            two.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray1));
                            two.setBackgroundDrawable(setBackGround(radius,R.color.fightgroup_commonmodule_app_text_gray1));
                            one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Rebuilds the goods info the payment screen expects from this
                                    // order's fields. The group price arrives as a string and is
                                    // parsed to a double, and the user limit is turned into a
                                    // string.
                                    FightGroup_BusinessModule_GoodsInfoBean goodsInfoBean = new FightGroup_BusinessModule_GoodsInfoBean();
                                    goodsInfoBean.setProductId(orderListData.get(layoutPosition).getProductId());
                                    goodsInfoBean.setProductCategory(orderListData.get(layoutPosition).getProductCategory());
                                    goodsInfoBean.setProductTitle(orderListData.get(layoutPosition).getProductTitle());
                                    goodsInfoBean.setProductPrice(orderListData.get(layoutPosition).getProductPrice());
                                    goodsInfoBean.setUserNumLimit(orderListData.get(layoutPosition).getUserNumLimit()+"");
                                    goodsInfoBean.setProductGroupPrice(Double.parseDouble(orderListData.get(layoutPosition).getProductGroupPrice()));
                                    goodsInfoBean.setSaleTotal(orderListData.get(layoutPosition).getSaleTotal());
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("goodsInfoBean",goodsInfoBean);
                                    // The group order number goes with the goods info so the
                                    // payment screen pays for this existing order rather than a
                                    // new one.
                                    bundle.putString("orderId",orderListData.get(layoutPosition).getGroupOrderNo());
                                    getIntentTool().intent_RouterTo(context,"TeltarexFightGroupRoute://TeltarexFightGroup/goodsPayActivity", bundle);
                                }
                            });
                            two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirmation dialog for cancelling; the action only happens
                                    // in the confirm listener.
                                    PublicProject_CommonModule_DialogFragment_Img dialogFragment_img = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_dialog_remind, "您确定要取消该订单？", "", "", "取消", "确定",true);
                                    dialogFragment_img.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                                        @Override
                                        public void OnCance(View view) {
                                            dialogFragment_img.dismiss();
                                        }
                                    });
                                    dialogFragment_img.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                                        @Override
                                        public void OnConfirm(View view) {
                                            // Asks the presenter for a token with the order number
                                            // and the "cancel" action, then closes the dialog.
                                            mPresenter.requestToken(orderListData.get(layoutPosition).getGroupOrderNo(),"cancel");
                                            dialogFragment_img.dismiss();
                                        }
                                    });
                                    dialogFragment_img.show(getActivity().getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
                                }
                            });
                            break;
                        // Group still waiting for members: only the invite button is shown, so
                        // button two is hidden.
                        case "wait_share"://待分享状态
                            foot.setVisibility(View.VISIBLE);
                            orderStatus.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            one.setText("邀请好友拼团");
                            one.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            one.setBackgroundDrawable(setBackGround(radius, R.color.fightgroup_commonmodule_app_color));
                            two.setVisibility(View.GONE);
                            one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Builds three share entries (WeChat friends, Moments, QQ)
                                    // that differ only in label and icon and carry the same title,
                                    // link and text from this order.
                                    List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
                                    PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin, orderListData.get(layoutPosition).getShareTitle(), orderListData.get(layoutPosition).getShareUrl(),orderListData.get(layoutPosition).getShareContent());
                                    PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle, orderListData.get(layoutPosition).getShareTitle(), orderListData.get(layoutPosition).getShareUrl(),orderListData.get(layoutPosition).getShareContent());
                                    PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq, orderListData.get(layoutPosition).getShareTitle(), orderListData.get(layoutPosition).getShareUrl(),orderListData.get(layoutPosition).getShareContent());
                                    beanCommonShares.add(bean1);
                                    beanCommonShares.add(bean2);
                                    beanCommonShares.add(bean3);

                                    //弹窗方法集合
                                    PublicProject_CommonModule_Module_PopupWindow_View popupWindow_view = new PublicProject_CommonModule_Module_PopupWindow_View();
                                    // Opens the share menu popup with the three entries.
                                    popupWindow_view.showShareMenuPopupWindow(R.layout.fightgroup_businessmodule_fragment_orderlist_layout,context,beanCommonShares);
                                }
                            });
                            break;
                        // Group succeeded and awaits delivery: the single button opens the order
                        // detail screen with the order number and the cached default card.
                        case "wait_deliver"://待发货
                            foot.setVisibility(View.VISIBLE);
                            orderStatus.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            one.setText("立即代充");
                            one.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray1));
                            one.setBackgroundDrawable(setBackGround(radius, R.color.fightgroup_commonmodule_app_text_gray1));
                            two.setVisibility(View.GONE);
                            one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderNo",orderListData.get(layoutPosition).getGroupOrderNo());
                                    // May still be null if the presenter has not yet delivered the
                                    // default card.
                                    bundle.putParcelable("defaultCardInfo",defaultCardInfo);
                                    getIntentTool().intent_RouterTo(context, "TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity", bundle);
                                }
                            });
                            break;
                        // Four finished statuses, whether failed, refunded or completed, share the
                        // same footer: delete and buy again.
                        case "cancle"://交易失败
                        case "refund"://已退款
                        case "deliver_refund":
                        case "success"://交易已完成
                            foot.setVisibility(View.VISIBLE);
                            orderStatus.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_text_normal_color));
                            two.setVisibility(View.VISIBLE);
                            two.setText("删除");
                            two.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray1));
                            two.setBackgroundDrawable(setBackGround(radius, R.color.fightgroup_commonmodule_app_text_gray1));
                            two.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Delete works like cancel: a confirmation dialog, then a
                                    // presenter token request with the "delete" action.
                                    PublicProject_CommonModule_DialogFragment_Img dialogFragment_img = new PublicProject_CommonModule_DialogFragment_Img(R.drawable.fightgroup_commonmodule_dialog_remind, "您确定要删除该订单？", "", "", "取消", "确定",true);
                                    dialogFragment_img.setOnCancelListener(new PublicProject_CommonModule_DialogFragment_Img.OnCancelListener() {
                                        @Override
                                        public void OnCance(View view) {
                                            dialogFragment_img.dismiss();
                                        }
                                    });
                                    dialogFragment_img.setOnConfirmListener(new PublicProject_CommonModule_DialogFragment_Img.OnConfirmListener() {
                                        @Override
                                        public void OnConfirm(View view) {
                                            // The reload after deletion happens in
                                            // onDeleteComplete, which resets the page to 1.
                                            mPresenter.requestToken(orderListData.get(layoutPosition).getGroupOrderNo(),"delete");
                                            dialogFragment_img.dismiss();
                                        }
                                    });
                                    dialogFragment_img.show(getActivity().getSupportFragmentManager(), "CityWide_CommonModule_DialogFragment_Img");
                                }
                            });
                            one.setText("再次购买");
                            one.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray1));
                            one.setBackgroundDrawable(setBackGround(radius, R.color.fightgroup_commonmodule_app_text_gray1));
                            one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Buy again opens the product page, passing the product id as
                                    // the goodsId query parameter.
                                    getIntentTool().intent_RouterTo(context,"TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity?goodsId="+orderListData.get(layoutPosition).getProductId());
                                }
                            });
                            break;
                        // Shipped orders have no actions, so the footer is hidden completely.
                        case "delivered"://已发货
                            foot.setVisibility(View.GONE);
                            orderStatus.setTextColor(getResources().getColor(R.color.fightgroup_commonmodule_app_color));
                            break;
                    }


                    holder.setText(R.id.fightgroup_businessmodule_item_orderlist_productCategory,""+orderListData.get(layoutPosition).getProductCategory());
                    holder.setText(R.id.fightgroup_businessmodule_item_orderlist_productTitle, orderListData.get(layoutPosition).getProductTitle());
                    // The group price fills both the price line and the amount-paid line.
                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_productGroupPrice, "¥ "+orderListData.get(layoutPosition).getProductGroupPrice());
                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_payMoney, "¥ "+orderListData.get(layoutPosition).getProductGroupPrice());

                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_productPrice,"¥ "+orderListData.get(layoutPosition).getProductPrice());
                    TextView pirce = holder.findViewById( R.id.fightgroup_businessmodule_item_orderlist_productPrice);
                    // Draws the regular price struck through so it reads as the original price
                    // beside the group price.
                    pirce.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // For example, userNumLimit 3 reads "3人拼团".
                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_userNumLimit, userLimit+"人拼团");
                    holder.setText( R.id.fightgroup_businessmodule_item_orderlist_saleTotal, "已拼"+orderListData.get(layoutPosition).getSaleTotal()+"件");

                    String img = orderListData.get(layoutPosition).getListImg();
                    // The product image is loaded only when the URL is neither null nor empty.
                    if (img!=null&&!img.equals("")) {
                        FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(img, (ImageView)holder.findViewById(R.id.fightgroup_businessmodule_item_orderlist_productImage));
                    }
                }
            };
        }
    }

    @Override
    protected void setListeners() {
        // Pull-down refresh does the same reload as onResume: fetch the default card, go back to
        // page 1 and request data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getDefaultOilCard();
                mPresenter.setPage(1);
                mPresenter.requestData(orderType);
            }
        });
        // Pull-up asks for the next page; for example, after page 2 it requests page 3, and
        // setOrderListData appends that page because the page is no longer 1.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setPage(mPresenter.getPage()+1);
                mPresenter.requestData(orderType);
            }
        });
        // Tapping a row opens the order detail screen, just as the wait_deliver button does.
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List data) {
                // The adapter gives back its data as a raw List, so it is cast to the order bean
                // type before the order is read by position.
                FightGroup_BusinessModule_OrderListBean orderInfo =((List< FightGroup_BusinessModule_OrderListBean>)data).get(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderInfo.getGroupOrderNo());
                bundle.putParcelable("defaultCardInfo",defaultCardInfo);
                getIntentTool().intent_RouterTo(context, "TeltarexFightGroupRoute://TeltarexFightGroup/OrderDetailActivity", bundle);
            }
        });
    }

    @Override
    public void onRefreshComplete() {
        // Called by the presenter when a page-1 load ends, to stop the pull-down animation.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMoreComplete() {
        // Called by the presenter when a next-page load ends, to stop the pull-up animation.
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteComplete(){
        // After a delete, the list is rebuilt from page 1 so the removed order disappears and the
        // page count starts over.
        mPresenter.setPage(1);
        mPresenter.requestData(orderType);
    }

    @Override
    public void defaultCardInfo(PublicProject_UserInfoModule_Bean_ChooseFuelCard defaultCardInfo) {
        // Cached so that later row buttons and item clicks can pass it on to the detail screen.
        this.defaultCardInfo  = defaultCardInfo;
    }

    @Override
    public void setOrderListData(List<FightGroup_BusinessModule_OrderListBean> orderListData) {
        // Page 1 means a fresh load, so old rows are dropped; any later page is appended to the
        // rows already shown.
        if (mPresenter.getPage()==1) {
            this.orderListData.clear();
        }
        // A batch smaller than 10 is read as the last page. For example, a third page with 4
        // orders turns on the no-more-data footer. A full batch of 10 clears that state, so
        // load-more works again after a refresh.
        if (orderListData.size()<10){
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            smartRefreshLayout.setNoMoreData(false);
        }
        // Rows are added to the same list the adapter holds, followed by a full notify, so no
        // adapter reference needs to be replaced.
        this.orderListData.addAll(orderListData);
        orderListAdapter.notifyDataSetChanged();
    }
    /**
     * Both arguments are resource ids: the radius is a dimension and the stroke is a color. The
     * result has a stroke width of 2 and a white fill, giving the outlined look of the row
     * buttons.
     */
    private GradientDrawable setBackGround (int radius,int strokeColor){
        return ViewUtils.getGradientDrawable(getResources().getDimension(radius), 2, getResources().getColor(strokeColor), getResources().getColor(R.color.white));

    }
    /**
     * Turns a server status code into the Chinese label shown on the row. "success" and
     * "deliver_refund" share the completed label, and any other code logs itself and shows the
     * unknown-status label.
     */
    private String transStatus(String preStatus){
        String afterStatus ;
        switch (preStatus) {
            case "wait_share"://待分享
                afterStatus = "待分享";
                break;
            case "wait_pay"://待支付
                afterStatus ="待支付";
                break;
            case "wait_deliver"://待发货
                afterStatus = "拼团成功，待发货";
                break;
            case "delivered"://已发货
                afterStatus = "拼团成功，发货中";
                break;
            case "success"://交易完成
            case "deliver_refund"://交易完成
                afterStatus = "交易完成";
                break;
            case "refund"://已退款
                afterStatus = "拼团未成功，已退款";
                break;
            case "cancle"://取消交易
                afterStatus = "交易失败";
                break;
            default:
                afterStatus = "未知状态";
                L.e("未知状态是："+preStatus);
        }
        return afterStatus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent may be null, for example when the launched screen closes without
        // setting data, so the extra is read only when data is present.
        PublicProject_UserInfoModule_Bean_ChooseFuelCard oilCardInfo = null;
        if (data != null) {
            oilCardInfo = data.getParcelableExtra("oilCardInfo");
        }
        //添加卡返回时，刷新页面
        if (requestCode == PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD_ADDCARD) {
            if (resultCode == Activity.RESULT_OK) {
                smartRefreshLayout.autoRefresh();
            }
        }
    }
}
