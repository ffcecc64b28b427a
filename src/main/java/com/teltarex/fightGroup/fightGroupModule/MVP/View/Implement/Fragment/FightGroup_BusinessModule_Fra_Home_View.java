/*
 * Shows the home screen of the group-buying module and fills it from the presenter through the
 * contract's View callbacks: a menu grid, a top banner, a single-ad banner, a goods list and a
 * rolling notice card. initMyView looks up the views and builds two button backgrounds; init and
 * setListeners then use those fields, so they depend on initMyView having run first.
 * Pull-to-refresh, and the auto refresh fired at the end of setListeners, set the presenter's page
 * to 1 and call initRequest. The presenter's results come back through the set* methods, and
 * closeRefresh ends the spinner. The rolling notices run on a Handler loop that alternates a show
 * and a hide animation of one card, and that loop is cleared in onDestroyView.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Implement.Project.FightGroup_CommonModule_ProjectUtil_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Presenter.Interface.Project.FightGroup_CommonModule_ProjectUtil_Interface;
import com.teltarex.fightGroup.commonmodule.Util.FightGroup_CommonModule_ImageLoaderUtils;
import com.teltarex.fightGroup.fightGroupModule.Base.FightGroup_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.fightGroup.fightGroupModule.MVP.Contract.Fragment.FightGroup_BusinessModule_Fra_Home_Contract;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_GoodsInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Model.Bean.ResponseBean.FightGroup_BusinessModule_RoolingInfoBean;
import com.teltarex.fightGroup.fightGroupModule.MVP.Presenter.Implement.Fragment.FightGroup_BusinessModule_Fra_Home_Presenter;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_BusinessModule_HomeAdBannerBean;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

public class FightGroup_BusinessModule_Fra_Home_View
        extends FightGroup_BusinessModule_BaseNoToolbarFragment<FightGroup_BusinessModule_Fra_Home_Contract.Presenter, FightGroup_BusinessModule_Fra_Home_Presenter>
        implements FightGroup_BusinessModule_Fra_Home_Contract.View {

    /**
     * Pull-down refresh reloads from page 1. Pull-up load-more is wired but switched off in
     * setListeners.
     */
    SmartRefreshLayout smartRefreshLayout;
    BannerViewPagers bannerViewPagers;
    /**
     * Second banner, which is given only one page by setAdBannerDatas and has its dots and
     * auto-scroll turned off.
     */
    BannerViewPagers ad_bannerview_layout;
    MenuView menuView;
    TextView ad_bannerview_itemTime;
    RecyclerView mRecyclerView;
    /**
     * Created on the first goods delivery and reused after that. Later deliveries replace or
     * append rows instead of building a new adapter.
     */
    PublicProject_CommonModule_BasicAdapter<FightGroup_BusinessModule_GoodsInfoBean> goodsListAdapter;

    /**
     * Gradient colours for an enabled join button, drawn bottom-left to top-right by
     * butBjDrawable.
     */
    int[] appColors = new int[]{ Color.parseColor("#FF9B15") ,Color.parseColor("#FF7101") };

    /**
     * Both backgrounds are built once in initMyView and shared across list rows. onBind picks one
     * by each item's status.
     */
    Drawable butBjDrawable;
    Drawable butGrayBjDrawable;
    //commonProjectUtilInterface：一些项目通用的工具接口，一般存放在CommonModule中的Presenter中
    FightGroup_CommonModule_ProjectUtil_Interface commonProjectUtilInterface;
    //首页广告banner对象
    PublicProject_BusinessModule_HomeAdBannerBean homeAdBannerBean;

    //操控弹出讨论view的handler
    Handler handler;
    //弹窗讨论组件
    private CardView pop_notice;
    private CircleImageView mPopNoticeImage;
    private TextView mPopNoticeText;
    //讨论组数据滚动间隔时间
    private int TIME = 1500;
    //讨论组数据滚动当前位置数组下标
    private int currentPosition = 0;
    /**
     * The bundle goes through setArguments, so Android restores it when it recreates the fragment.
     */
    public static Fragment newInstance(Bundle bundle) {
        FightGroup_BusinessModule_Fra_Home_View fragment = new FightGroup_BusinessModule_Fra_Home_View();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so posted notice ticks
     * run on that thread, normally the main thread.
     */
    public FightGroup_BusinessModule_Fra_Home_View() {
        handler = new Handler();
    }


    /**
     * Every lookup reads from public_view, so the content view must already be inflated. Later
     * methods assume these fields are non-null.
     */
    @Override
    protected void initMyView() {
        pop_notice = (CardView) public_view.findViewById(R.id.pop_notice);
        mPopNoticeImage = (CircleImageView) public_view.findViewById(R.id.pop_notice_image);
        mPopNoticeText = (TextView) public_view.findViewById(R.id.pop_notice_text);
        smartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        bannerViewPagers = (BannerViewPagers)public_view.findViewById(R.id.banner_layout);
        menuView = (MenuView) public_view.findViewById(R.id.menuView);
        ad_bannerview_layout = (BannerViewPagers)public_view.findViewById(R.id.ad_bannerview_layout);
        ad_bannerview_itemTime = (TextView)public_view.findViewById(R.id.ad_bannerview_itemTime);
        mRecyclerView = (RecyclerView)public_view.findViewById(R.id.homeFrag_recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //获取按钮不同状态的背景
        butBjDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x20), 1
                , getResources().getColor(R.color.fightgroup_commonmodule_app_color)
                , GradientDrawable.Orientation.BL_TR, appColors);
        butGrayBjDrawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x20), 1
                , getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray3)
                , getResources().getColor(R.color.fightgroup_commonmodule_app_text_gray3));
    }

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the root's layout attributes are not resolved against a
        // container at this point.
        return inflater.inflate(R.layout.fightgroup_businessmodule_fragment_home_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void init() {
        // Banner sizes are set before the presenter starts. commonProjectUtilInterface is only
        // read inside click callbacks, so assigning it after initPresenter works as long as no
        // click arrives in between.
        initBannerViewPager();
        mPresenter.initPresenter();
        commonProjectUtilInterface = new FightGroup_CommonModule_ProjectUtil_Implement();
    }

    public void initBannerViewPager() {
        // Heights follow screen width. For a 1080 px width, the top banner is 1080 × 496 (496.8
        // truncated by the int cast) and the ad banner is 1080 × 313 (313.2 truncated).
        int WindowWidth = WindowUtils.getWindowWidth(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowWidth, (int)(WindowWidth*0.46));
        bannerViewPagers.setBannerLayoutParams(layoutParams);
        ad_bannerview_layout.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int)(WindowWidth*0.29)));
    }

    @Override
    protected void setListeners() {
        //下拉刷新，上拉加载更多
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setCurrentPage(1);
                mPresenter.initRequest();
            }
        });
        //加载更多功能暂不开发
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.setCurrentPage(mPresenter.getCurrentPage()+1);
                mPresenter.requestHomeGoodsList(mPresenter.getHomeGoodsList_Params());
            }
        });

        smartRefreshLayout.setEnableLoadMore(false);

        //广告banner切换监听，记录当前广告对象
        ad_bannerview_layout.setBannerTabListener(new BannerViewPagers.BannerTabListener() {
            @Override
            public void onBannerTabListener(int viewIndex, int viewSize) {
                if (homeAdBannerBeanList != null && homeAdBannerBeanList.size() > 0) {
                    homeAdBannerBean = homeAdBannerBeanList.get(viewIndex);
                }
            }
        });

        //自动刷新
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> homeMenuBeans, int menu_showNum_eachPpage, int menu_showNum_eachRow) {
        // Item image and text hooks are registered before setMenuViewPager builds the pages, so
        // the built items can pick them up.
        menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView item_image, String url) {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(url, item_image);
            }

            @Override
            public void configItemText(TextView item_text) {
                item_text.setTextColor(getResources().getColor(R.color.account_text_gray));
                // The one-argument setTextSize interprets 11 as scaled pixels (sp).
                item_text.setTextSize(11);
            }
        });
        menuView.setGridViewBackgroundColor(R.color.white);
        menuView.setGridViewVerticalSpacing(1);
        menuView.setGridViewHorizontalSpacing(1);
        menuView.setMenuViewPager(homeMenuBeans, menu_showNum_eachPpage, menu_showNum_eachRow);
        menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlParames) {
                // Expects at least two entries, url then title. Fewer entries throw
                // ArrayIndexOutOfBoundsException.
                String url = urlParames[0];
                String title = urlParames[1];
                //跳转界面
                commonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
    }

    /**
     * The first call builds the adapter around goodsInfoBeans whatever the page number. Later
     * calls replace all rows on page 1 and append on other pages. For example, page 1 with 10
     * items then page 2 with 10 items leaves 20 rows.
     */
    @Override
    public void setGoodsListData(List<FightGroup_BusinessModule_GoodsInfoBean> goodsInfoBeans) {
        // Only non-first pages come from load-more, so only they end the load-more state. Page-1
        // results rely on closeRefresh.
        if (mPresenter.getCurrentPage() != 1) {
            smartRefreshLayout.finishLoadMore();
        }
        if (goodsListAdapter == null) {
            goodsListAdapter = new PublicProject_CommonModule_BasicAdapter<FightGroup_BusinessModule_GoodsInfoBean>
                    (getActivity(), goodsInfoBeans, R.layout.fightgroup_businessmodule_item_home_fag_goodslist
                    ) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FightGroup_BusinessModule_GoodsInfoBean item) {
                    //商品图
                    FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getListImg(),
                            (ImageView) holder.findViewById(R.id.fightGroupBusinessModule_HomeFra_goodsIcon));
                    //商品标题
                    holder.setText(R.id.fightGroupBusinessModule_HomeFra_goodsTitle, item.getProductTitle());
                    //人数
                    holder.setText(R.id.fightGroupBusinessModule_HomeFra_peopleNum, item.getUserNumLimit()+"人团");
                    //拼团价
                    holder.setText(R.id.fightGroupBusinessModule_HomeFra_price,
                            "¥"+item.getProductGroupPrice());
                    //市场价
                    holder.setText(R.id.fightGroupBusinessModule_HomeFra_cost,
                            "¥"+item.getProductPrice());
                    //已拼件数
                    holder.setText(R.id.fightGroupBusinessModule_HomeFra_quantity, "已拼"+item.getSaleTotal()+"件");

                    //市场价文字加删除线
                    TextView tv_cost = (TextView) holder.findViewById(R.id.fightGroupBusinessModule_HomeFra_cost);
                    // Strike-through is added to the existing paint flags of this text.
                    tv_cost.getPaint().setFlags(tv_cost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //参与拼团按钮
                    if (item.getAshStatus().equalsIgnoreCase("Y")) {
                        holder.findViewById(R.id.fightGroupBusinessModule_HomeFra_participate)
                                .setBackgroundDrawable(butBjDrawable);
                        holder.setText(R.id.fightGroupBusinessModule_HomeFra_participate, "去拼团");
                    } else {
                        holder.findViewById(R.id.fightGroupBusinessModule_HomeFra_participate)
                                .setBackgroundDrawable(butGrayBjDrawable);
                        holder.setText(R.id.fightGroupBusinessModule_HomeFra_participate, "未开始");
                    }
                }
            };

            //商品detail点击事件监听
            goodsListAdapter.setOnItemClickListener(new OnItemClickListener<FightGroup_BusinessModule_GoodsInfoBean>() {
                @Override
                public void onItemClick(View view, int viewType, int position, List<FightGroup_BusinessModule_GoodsInfoBean> mData) {
                    // Opens goods details through a route URI, with the clicked row's productId
                    // appended as the goodsId query value.
                    getIntentTool().intent_RouterTo(context,
                            "TeltarexFightGroupRoute://TeltarexFightGroup/goodsDetailsActivity?goodsId="
                            + mData.get(position).getProductId());
                }
            });
        }else {
            if (mPresenter.getCurrentPage() == 1) {
                goodsListAdapter.replaceAll(goodsInfoBeans);
            } else {
                goodsListAdapter.addAll(goodsInfoBeans);
            }
        }

        // Runs on every delivery, both after creating the adapter and after replace or append.
        mRecyclerView.setAdapter(goodsListAdapter);
    }

    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> beanList) {
        // Centres the dot strip horizontally. The cast assumes the strip sits in a RelativeLayout,
        // and its parent background is made transparent.
        LinearLayout bannerTabLayout = bannerViewPagers.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTabLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTabLayout.setLayoutParams(layoutParams);

        RelativeLayout parent = (RelativeLayout) bannerTabLayout.getParent();
        parent.setBackgroundColor(getResources().getColor(R.color.transparent));

        //设置轮播dots
        bannerViewPagers.setDots(R.drawable.common_icon_menu_dot1, R.drawable.common_icon_menu_dot2);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        //实现图片加载
        bannerViewPagers.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView item_image, String url) {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(url, item_image);
            }
        });
        //实现图片跳转界面
        bannerViewPagers.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlParames) {
                String url = urlParames[0];
                String title = urlParames[1];
                //跳转界面
                commonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });

        bannerViewPagers.setBannerViewPager(beanList);
    }

    /**
     * The full ad list is kept even though only its first entry is shown, so the tab listener can
     * look up the bean for a page index.
     */
    List<PublicProject_BusinessModule_HomeAdBannerBean> homeAdBannerBeanList;
    @Override
    public void setAdBannerDatas(List<PublicProject_BusinessModule_HomeAdBannerBean> homeAdBannerBeanList) {
        this.homeAdBannerBeanList = homeAdBannerBeanList;
        if (homeAdBannerBeanList != null && homeAdBannerBeanList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            //只展示第一条广告
            PublicProject_BusinessModule_HomeAdBannerBean homeAdBannerBean = homeAdBannerBeanList.get(0);
            Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
            viewPager_bean.setGoods_detail(homeAdBannerBean.getUrl());
            viewPager_bean.setGoods_image(homeAdBannerBean.getImage());
            viewPagerBeanList.add(viewPager_bean);

            setAdBannerViewPagerData(viewPagerBeanList);
        }
    }

    //设置轮播图数据
    public void setAdBannerViewPagerData(List<Banner_ViewPager_Bean> beanList) {
        // Same strip centring and transparent parent as the top banner, but with title and dots
        // hidden, since this banner holds a single page.
        LinearLayout bannerTabLayout = ad_bannerview_layout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTabLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTabLayout.setLayoutParams(layoutParams);

        RelativeLayout parent = (RelativeLayout) bannerTabLayout.getParent();
        parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        ad_bannerview_layout.setBannerTagTitleVisibility(View.GONE);
        ad_bannerview_layout.setBannerDotsVisibility(View.GONE);
        //实现图片加载
        ad_bannerview_layout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView item_image, String url) {
                FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(url, item_image);
            }
        });
        //实现图片跳转界面
        ad_bannerview_layout.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlParames) {
                String url = urlParames[0];
                String title = urlParames[1];
                //跳转界面
                commonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
        ad_bannerview_layout.setBannerViewPager(beanList);
        // Comes after the pages are set, leaving the single ad still instead of cycling.
        ad_bannerview_layout.stopAutoScroll();
    }

    @Override
    public void initAutoScrollDynamic(List<String> pledgeList) {
    }

    @Override
    public void closeRefresh() {
        // Ends the pull-down spinner. The presenter decides when a refresh counts as done.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void setRoolingUserInfos(List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList) {
        // A null or empty list starts nothing. Each non-empty call posts a new self-repeating
        // loop, and earlier loops keep running until onDestroyView clears the handler.
        if (roolingInfoBeanList != null && roolingInfoBeanList.size() > 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The next tick is scheduled before this tick's work, so the loop keeps
                    // repeating every TIME ms.
                    handler.postDelayed(this, TIME);
                    // The card's visibility decides the step: a visible card is hidden, a hidden
                    // one is filled and shown. Visibility only changes inside animation callbacks,
                    // so the switch follows those callbacks rather than the tick count.
                    if (pop_notice.getVisibility() == View.VISIBLE) {
                        hidePopNoticeView();
                    } else {
                        showPopNoticeView(roolingInfoBeanList);
                        // With 3 notices, the shown indices run 0, 1, 2, 0, and so on. Index 2
                        // equals size-1, so it resets to 0 instead of moving to 3.
                        if (currentPosition >= (roolingInfoBeanList.size()-1)) {
                            currentPosition = 0;
                        }else {
                            currentPosition ++;
                        }
                    }
                }
            });
        }
    }

    //弹窗通知view，显示动画
    public void showPopNoticeView(List<FightGroup_BusinessModule_RoolingInfoBean> roolingInfoBeanList) {
        // Copied before the animation starts, because the tick loop advances currentPosition right
        // after this call returns.
        final int position = currentPosition;
        if (pop_notice != null) {
            // Slides the card up from 0 to -40 px of translationY over TIME ms, after a 100 ms
            // delay.
            ObjectAnimator animator_x = ObjectAnimator.ofFloat(pop_notice, "translationY",
                    new float[]{0, -40f});
            animator_x.setDuration(TIME);
            animator_x.setStartDelay(100);
            animator_x.start();
            animator_x.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The notice is made visible when the animation starts, and filled from the
                    // position taken when the animation was created.
                    pop_notice.setVisibility(View.VISIBLE);
                    // The avatar URL and message both come from the same captured index, so image
                    // and text always match one entry.
                    FightGroup_CommonModule_ImageLoaderUtils.getInstance().displayImage(roolingInfoBeanList.get(position).getHeadPhoto(),mPopNoticeImage);
                    String content = roolingInfoBeanList.get(position).getMsg();
                    mPopNoticeText.setText(content);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    //弹窗通知view，隐藏动画
    public void hidePopNoticeView() {
        if (pop_notice != null) {
            // Continues the upward slide from -40 to -50 px with no delay.
            ObjectAnimator animator_x = ObjectAnimator.ofFloat(pop_notice, "translationY",
                    new float[]{-40f, -50f});
            animator_x.setDuration(TIME);
            animator_x.start();
            animator_x.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Setting GONE here is the signal the tick loop reads to show the next notice.
                    pop_notice.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending callback and message, which stops all notice
            // loops before their views are torn down.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
