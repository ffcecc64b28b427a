/*
 * Builds the invite-friends page: a fixed three-step explanation, the user's invite code and share
 * QR image, and one list shown under two tabs, the overall ranking and the user's own invitations.
 * Both tabs share one RecyclerView and one adapter; the selected tab index is kept in position and
 * passed to the adapter through setIndex or its constructor. The presenter is asked for data and
 * answers through setTheCharts, setMyInvitate or setShare, and each list setter creates the
 * adapter on first use and replaces its rows after that. Login state is read from the
 * application's user info each time it is needed, so logging in or out is picked up on the next
 * tab switch or share tap.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_PartnersMake;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_Application_Utils;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseNoToolbarFragment;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Fragment.OilBenefit_BusinessModule_Fra_PartnersMake_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_PartnersMake;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Fragment.OilBenefit_BusinessModule_Fra_PartnersMake_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OilBenefit_BusinessModule_Fra_PartnersMake_View extends OilBenefit_BusinessModule_BaseNoToolbarFragment<OilBenefit_BusinessModule_Fra_PartnersMake_Contract.Presenter, OilBenefit_BusinessModule_Fra_PartnersMake_Presenter> implements OilBenefit_BusinessModule_Fra_PartnersMake_Contract.View {
    /**
     * Root view returned by setContentView; initMyView looks up every widget through it, so it
     * must be inflated before initMyView runs.
     */
    private View inflate;
    private EmptyRecyclerView rv_partners_make;
    private TabLayout tl_partners_make;
    private TextView tv_partners_make_subtitle1, tv_partners_make_title1;
    private TextView tv_partners_make_subtitle2, tv_partners_make_title2;
    private TextView tv_partners_make_subtitle3, tv_partners_make_title3;
    private TextView tv_partners_make_code,tv_partners_make_more,tv_partners_make_share;
    String[] tabTitle={"总排行榜","我的邀请"};
    /**
     * Index of the selected tab (0 ranking, 1 my invitations); it stays 0 until a tab selection is
     * reported, and it is the index handed to the adapter when the adapter is first created.
     */
    private int position;
    /**
     * Created lazily by whichever list setter runs first and reused afterwards for both tabs.
     */
    OilBenefit_BusinessModule_Adapter_PartnersMake adapter;
    private ImageView iv_partners_make1;
    private ImageView iv_partners_make2;
    private ImageView iv_partners_make3;
    private ImageView iv_partners_make_code;
    /**
     * Mobile number of the logged-in user, used both as the displayed invite code and as the mid
     * parameter of the QR image URL.
     */
    private String mobile;
    private RelativeLayout lyPullRecy_partners_make;
    private View emptyView;
    private RelativeLayout rl_partners_bg_iv_code;

    @Override
    protected void initMyView() {
        rv_partners_make = (EmptyRecyclerView) inflate.findViewById(R.id.emptyRecycle_partners_make);
        tl_partners_make = (TabLayout) inflate.findViewById(R.id.tl_partners_make);
        tv_partners_make_subtitle3 = (TextView) inflate.findViewById(R.id.tv_partners_make_subtitle_3);
        tv_partners_make_title3 = (TextView) inflate.findViewById(R.id.tv_partners_make_title_3);
        iv_partners_make3 = (ImageView) inflate.findViewById(R.id.iv_partners_make_3);
        tv_partners_make_subtitle2 = (TextView) inflate.findViewById(R.id.tv_partners_make_subtitle_2);
        tv_partners_make_title2  = (TextView) inflate.findViewById(R.id.tv_partners_make_title_2);
        iv_partners_make2 = (ImageView) inflate.findViewById(R.id.iv_partners_make_2);
        tv_partners_make_subtitle1 = (TextView) inflate.findViewById(R.id.tv_partners_make_subtitle_1);
        tv_partners_make_title1 = (TextView) inflate.findViewById(R.id.tv_partners_make_title_1);
        iv_partners_make1 = (ImageView) inflate.findViewById(R.id.iv_partners_make_1);
        tv_partners_make_code = (TextView) inflate.findViewById(R.id.tv_partners_make_code);
        iv_partners_make_code = (ImageView) inflate.findViewById(R.id.iv_partners_make_code);
        lyPullRecy_partners_make = (RelativeLayout) inflate.findViewById(R.id.lyPullRecy_partners_make);
        tv_partners_make_more = (TextView) inflate.findViewById(R.id.tv_partners_make_more);
        tv_partners_make_share = (TextView) inflate.findViewById(R.id.tv_partners_make_share);
        //二维码边框
        rl_partners_bg_iv_code = (RelativeLayout) inflate.findViewById(R.id.rl_partners_bg_iv_code);
        // Background for the frame around the QR image, built with a single fill colour.
        GradientDrawable drawable_iv_code = ViewUtils.getGradientDrawable(0f, 1, Color.parseColor("#FAF1E1"), 0);
        rl_partners_bg_iv_code.setBackgroundDrawable(drawable_iv_code);
        //邀请好友
        int[] color_bg={Color.parseColor("#fe603a"),Color.parseColor("#ef2b2e")};
        // Rounded background with a left-to-right gradient between the two colours above, used for
        // the share button.
        GradientDrawable drawable1 = ViewUtils.getGradientDrawable(40f, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT, color_bg);
        tv_partners_make_share.setBackgroundDrawable(drawable1);

        //设置顶部描述
        iv_partners_make1.setImageResource(R.drawable.oilbenefit_commonmodule_icon_partners_share_1);
        iv_partners_make2.setImageResource(R.drawable.oilbenefit_commonmodule_icon_partners_share_2);
        iv_partners_make3.setImageResource(R.drawable.oilbenefit_commonmodule_icon_partners_share_3);

        tv_partners_make_title1.setText("1、点击立即邀请按钮，分享链接");
        tv_partners_make_title2.setText("2、好友通过您分享的链接注册成功");
        tv_partners_make_title3.setText("3、好友下载示例APP，并注册即可邀请成功");

        tv_partners_make_subtitle1.setText("点击立即邀请按钮，将链接分享给好友");
        tv_partners_make_subtitle2.setText("好友可获得随机红包及消费优惠特权");
        tv_partners_make_subtitle3.setText("你可获得邀请好友的高额佣金");

    }

    @Override
    protected View setContentView() {
        // No parent is passed, so the layout's root LayoutParams are not applied at inflation
        // time.
        inflate = inflater.inflate(R.layout.oilbenefit_businessmodule_fra_partners_make_layout,null);
        return inflate;
    }

    /**
     * 初始化Recyclerview及emptyview
     */
    private void initRecyclerView() {
        // The empty view is added to the list's container and registered with the RecyclerView, so
        // it can stand in for the list when there are no rows to show.
        emptyView = LayoutInflater.from(context).inflate(R.layout.oilbenefit_commonmodule_include_emptylist, null);
        // Padding is in pixels: 150 above and 110 below the empty message.
        emptyView.setPadding(0,150,0,110);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = (TextView) emptyView.findViewById(R.id.no_data_text);
        textView.setText("亲，赶快去邀请好友赚取高额佣金吧~");
        lyPullRecy_partners_make.addView(emptyView);

        rv_partners_make.setEmptyView(emptyView);
        // 设置recycleview
        rv_partners_make.setNestedScrollingEnabled(false);
        rv_partners_make.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void init() {
        //初始化
        initRecyclerView();
        //仅接口获取总排行榜数据
        mPresenter.requestTheChartsData();
        //有用户信息则显示邀请码及二维码,否则隐藏
        if (OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo() != null) {
            mobile = OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo().getMobile();
            tv_partners_make_code.setText("邀请码："+mobile);
            //加载二维码
            String path = PublicProject_CommonModule_WeiXinHttpPath.HOST_WX + "api/tc/common/img/getShareQrcode?url=/oilInvitation?mid="+mobile+"&terminal=APK";
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(path, iv_partners_make_code);

        }else {
            tv_partners_make_code.setVisibility(View.INVISIBLE);
            iv_partners_make_code.setVisibility(View.INVISIBLE);
        }

        tl_partners_make.addTab(tl_partners_make.newTab().setText(tabTitle[0]));
        tl_partners_make.addTab(tl_partners_make.newTab().setText(tabTitle[1]));
        // 动态设置tablayout指示器的宽
        tl_partners_make.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setUpIndicatorWidth2(tl_partners_make, (int)getResources().getDimension(R.dimen.x80), (int)getResources().getDimension(R.dimen.x80));
            }
        });


    }

    @Override
    protected void setListeners() {
        tl_partners_make.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored in the field so that an adapter created later by a list setter starts
                // with the same tab index.
                position= tab.getPosition();
                Log.d("Adapter_PartnersMake", "onTabSelected: "+position);
                //选项设置
                //第0项,总排行榜
                if (position == 0){
                    //是否显示查看更多
                    tv_partners_make_more.setVisibility(View.GONE);
                    // A request is sent only once an adapter exists, that is, after a first list
                    // has been delivered; before that, switching tabs only changes position and
                    // the "more" link.
                    if (adapter!=null) {
                        adapter.setIndex(position);
                        //排行榜获取数据
                        mPresenter.requestTheChartsData();
                    }
                }else if(position == 1){
                    tv_partners_make_more.setVisibility(View.VISIBLE);
                    //判断是否登录,登录后从服务器请求数据
                    if (OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo() != null) {
                        // Logged-in case: the adapter index is switched before the request, so the
                        // rows that arrive are shown in the invitations format.
                        if (adapter!=null) {
                            adapter.setIndex(position);
                            //我的邀请获取数据
                            mPresenter.requestMyInvitateData();
                        }
                    }else {
                        //未登录显示空列表
                        setMyInvitateNotLogin();
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 点击查看更多跳转到我的邀请
        tv_partners_make_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full friends screen through the router, not a screen inside this
                // fragment.
                getIntentTool().intent_RouterTo(context,"TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendActivity");

            }
        });


        // 点击分享邀请给小伙伴
        tv_partners_make_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share needs a logged-in user; otherwise the login page is opened and nothing is
                // requested.
                if (OilBenefit_BusinessModule_Application_Utils.getApplication().getUseInfoVo() != null) {
                    mPresenter.requestShare();
                }else {
                    //未登录跳转登录页
                    getIntentTool().intent_RouterTo(context,"TeltarexPublicProjectRoute://PublicProjectCommonModule/log");

                }


            }
        });
    }

    /**
     * 设置总排行榜数据
     * @param list
     */
    @Override
    public void setTheCharts(List<OilBenefit_BusinessModule_Bean_PartnersMake> list) {
        // The "more" link is hidden for the ranking, matching what selecting tab 0 does.
        tv_partners_make_more.setVisibility(View.GONE);
        // A null list is ignored, so the previous rows and adapter stay as they were.
        if (list!=null) {
            if (adapter==null) {
                // First delivery: the adapter takes the current tab index, so the ranking is shown
                // with index 0 unless a tab change has already set position.
                adapter = new OilBenefit_BusinessModule_Adapter_PartnersMake(context,list,position);
                rv_partners_make.setAdapter(adapter);
            } else{
                adapter.replaceAll(list);
            }
            adapter.notifyDataSetHasChanged();
        }

    }

    /**
     * 设置我的邀请数据
     * @param list
     */
    @Override
    public void setMyInvitate(List<OilBenefit_BusinessModule_Bean_PartnersMake> list) {
        // Mirrors setTheCharts, but shows the "more" link because this list belongs to the
        // invitations tab.
        tv_partners_make_more.setVisibility(View.VISIBLE);
        if (list!=null) {
            if (adapter==null) {
                adapter = new OilBenefit_BusinessModule_Adapter_PartnersMake(context,list,position);
                rv_partners_make.setAdapter(adapter);
            } else{
                adapter.replaceAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 未登录时我的邀请显示空列表
     */
    public void setMyInvitateNotLogin(){
        tv_partners_make_more.setVisibility(View.VISIBLE);
        // A new empty list, so switching to the invitations tab while logged out clears any
        // ranking rows still in the adapter.
        ArrayList<OilBenefit_BusinessModule_Bean_PartnersMake> list = new ArrayList<>();
        if (adapter==null) {
            adapter = new OilBenefit_BusinessModule_Adapter_PartnersMake(context,list,position);
            rv_partners_make.setAdapter(adapter);
        } else{
            adapter.replaceAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示分享菜单
     * @param share_list
     */
    @Override
    public void setShare(List<PublicProject_CommonModule_Bean_CommonShare> share_list) {
        // Hands the share list to a popup window together with a layout id from this module;
        // setShare is the view callback that displays the result of requestShare.
        new PublicProject_CommonModule_Module_PopupWindow_View().showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_act_partner_layout,context, share_list);

    }

}
