/*
 * Shows a paged list of invited friends with two invite counts, a total commission, a help icon
 * that opens a dialog with two commission amounts, and a "规则" title-bar link that opens a rules
 * page. Paging works through the presenter's page number: resume and pull-to-refresh reset it to
 * 1, load-more increments it, and requestHttpMethod sends the request. Results return through the
 * contract callbacks. setListData fills the adapter, closeRefresh ends the refresh or load-more
 * state, setPeopleAndMoney fills the counts and total, and setBonus stores the formatted amounts
 * that the help dialog later reads.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_WrapContentLinearLayoutManager;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_WeiXinHttpPath;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Project.OilBenefit_CommonModule_ProjectUtil_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Interface.Project.OilBenefit_CommonModule_ProjectUtil_Interface;
import com.teltarex.oilBenefit.commonmodule.Public.OilBenefit_CommonModule_PublicMsg;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_CustomDialogBuilder;
import com.teltarex.oilBenefit.fightGroupModule.Adapter.OilBenefit_BusinessModule_Adapter_MyFriend;
import com.teltarex.oilBenefit.fightGroupModule.Base.OilBenefit_BusinessModule_BaseActivity;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyFriend_Contract;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Model.Bean.ResponseBean.OilBenefit_BusinessModule_Bean_MyFriend;
import com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity.OilBenefit_BusinessModule_Act_MyFriend_Presenter;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * description: 我的好友
 */
@Route(value = "TeltarexOilBenefitRoute://TeltarexOilBenefit/MyFriendActivity", interceptors = "TeltarexOilBenefitRoute://userInfo")
public class OilBenefit_BusinessModule_Act_MyFriend_View extends OilBenefit_BusinessModule_BaseActivity<OilBenefit_BusinessModule_Act_MyFriend_Contract.Presenter, OilBenefit_BusinessModule_Act_MyFriend_Presenter> implements OilBenefit_BusinessModule_Act_MyFriend_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout lyPullRecy;
    private EmptyRecyclerView emptyRecycle;
    /**
     * tv_my_friend_num_two shows the second count passed to setPeopleAndMoney, next to
     * tvmyfriendnum for the first.
     */
    private TextView tvmyfriendmoney,tv_my_friend_num_two;
    private TextView tvmyfriendnum;
    /**
     * Stays null until setListData receives its first non-null list; closeRefresh guards against
     * that.
     */
    OilBenefit_BusinessModule_Adapter_MyFriend adapter;
    // Number of items in the most recent response, -1 until one arrives.
    private int lastPageSize = -1;
    /**
     * Handed unchanged to initData on every request; nothing in this class changes it from 1.
     */
    private int countHttpMethod=1;

    @Override
    protected void initMyView() {
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        lyPullRecy=(RelativeLayout)findViewById(R.id.lyPullRecy);
        emptyRecycle= (EmptyRecyclerView) findViewById(R.id.emptyRecycle);
        tvmyfriendmoney=(TextView)findViewById(R.id.tv_my_friend_money) ;
        tvmyfriendnum=(TextView)findViewById(R.id.tv_my_friend_num) ;
        // The field is declared further down beside the dialog code; setListeners dereferences it,
        // so it must be bound before that hook runs.
        aim_my_friend_question= (AppCompatImageView) findViewById(R.id.aim_my_friend_question);
        tv_my_friend_num_two= (TextView) findViewById(R.id.tv_my_friend_num_two);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.oilbenefit_businessmodule_act_myfriends_layout);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1 and replaces the rows already shown.
        mPresenter.setPageNum(1);
        requestHttpMethod();
    }

    @Override
    protected void init() {
        initRecyclerView();
    }
    private void initRecyclerView(){
        View emptyView = LayoutInflater.from(context).inflate(R.layout.oilbenefit_commonmodule_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        emptyRecycle.setEmptyView(emptyView);
        emptyRecycle.setNestedScrollingEnabled(false);
        emptyRecycle.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, Common_WrapContentLinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void setListeners() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves the presenter's shared page counter forward before requesting, so
                // setListData will append the result instead of replacing.
                int classGoods_page=mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });
        aim_my_friend_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the amounts stored by the last setBonus call. Before the first one, a tap
                // shows nothing.
                if (bonusNum1 == null || bonusNum2 == null) {
                    return;
                }
                // The two amounts go on separate lines, which fits the two-line message limit set
                // in showGroupsInfoDialog.
                showGroupsInfoDialog("赚取一级佣金："+bonusNum1+"\n"+"赚取二级佣金："+bonusNum2);
            }
        });
    }
    /**
     * Created on first use and kept for later taps; each tap still calls showDialog and configures
     * the views of the dialog it returns.
     */
    private OilBenefit_CommonModule_CustomDialogBuilder common_customDialogBuilder;
    private void showGroupsInfoDialog(String content){
        if (common_customDialogBuilder == null) {
            common_customDialogBuilder = new OilBenefit_CommonModule_CustomDialogBuilder(context);
        }
        final NiftyDialogBuilder dialogBuilder = common_customDialogBuilder.showDialog(R.layout.oilbenefit_commonmodule_dialog_custom_layout);
        dialogBuilder.getParentPanel().setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x20),
                1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)));

        LinearLayout layout1=((LinearLayout) dialogBuilder.findViewById(R.id.custom_dialog_layout));
        TextView tvTitle=((TextView) dialogBuilder.findViewById(R.id.tvTitle));
        View viewLineTop=dialogBuilder.findViewById(R.id.viewLineTop);
        ImageView imgBtnClose=((ImageView) dialogBuilder.findViewById(R.id.imgBtnClose));
        ImageView imgMsg=((ImageView) dialogBuilder.findViewById(R.id.imgMsg));
        TextView tvMsg=((TextView) dialogBuilder.findViewById(R.id.tvMsg));
        tvMsg.setMaxLines(2);
        View viewLineBottom=dialogBuilder.findViewById(R.id.viewLineBottom);
        TextView tvBtnConfirm=((TextView) dialogBuilder.findViewById(R.id.tvBtnConfirm));
        TextView tvBtnCancel=((TextView) dialogBuilder.findViewById(R.id.tvBtnCancel));

        // The shared custom dialog layout is turned into a message box: title and top divider
        // hidden, close icon shown, a resized wallet image, the content text and a single confirm
        // button.
        tvTitle.setVisibility(View.GONE);
        viewLineTop.setVisibility(View.GONE);
        imgBtnClose.setVisibility(View.VISIBLE);

        // The image is resized by editing its existing params in place; the cast only succeeds
        // while the image sits inside a LinearLayout.
        LinearLayout.LayoutParams imgMsgLayoutParams=(LinearLayout.LayoutParams)imgMsg.getLayoutParams();
        imgMsgLayoutParams.width=(int) context.getResources().getDimension(R.dimen.x228);
        imgMsgLayoutParams.height=(int) context.getResources().getDimension(R.dimen.x192);
        imgMsg.setLayoutParams(imgMsgLayoutParams);
        imgMsg.setImageResource(R.drawable.oilbenefit_commonmodule_dialog_wallet);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.x28));
        tvMsg.setTextColor(Color.parseColor("#333333"));
        tvMsg.setText(content);
        viewLineBottom.setVisibility(View.VISIBLE);
        // Only the confirm button remains, so below it drops its layout weight and wraps its text
        // with fixed padding instead of stretching across the row.
        tvBtnCancel.setVisibility(View.GONE);

        tvBtnConfirm.setTextColor(context.getResources().getColor(R.color.oilbenefit_commonmodule_act_order_detail_red));
        tvBtnConfirm.setText("知道了");
        tvBtnConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.x32));
        tvBtnConfirm.setBackgroundColor(context.getResources().getColor(R.color.white));

        LinearLayout.LayoutParams tvBtnConfirmLayoutParams=(LinearLayout.LayoutParams)tvBtnConfirm.getLayoutParams();
        tvBtnConfirmLayoutParams.weight=0;
        tvBtnConfirmLayoutParams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
        tvBtnConfirm.setLayoutParams(tvBtnConfirmLayoutParams);
        tvBtnConfirm.setPadding((int) context.getResources().getDimension(R.dimen.x50),(int) context.getResources().getDimension(R.dimen.x20),(int) context.getResources().getDimension(R.dimen.x50),(int) context.getResources().getDimension(R.dimen.x20));

        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog; the same builder is reused on the next tap.
                dialogBuilder.dismiss();
            }
        });
    }
    private AppCompatImageView aim_my_friend_question;
    @Override
    protected void setTitleBar() {
        setActionbarBar("我邀请的好友", R.color.white, R.color.oilbenefit_commonmodule_app_text_normal_color,
                true,true);
        // tvRightTitleRight comes from the base activity; a tap passes the PARTNERINVITERULE path
        // and an empty third argument to urlIntentJudge.
        settvTitleStr(tvRightTitleRight, "规则", R.color.black);
        moduleProjectUtilInterface = OilBenefit_CommonModule_ProjectUtil_Implement.getInstance();
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleProjectUtilInterface.urlIntentJudge(context, OilBenefit_CommonModule_WeiXinHttpPath.PARTNERINVITERULE, "");
            }
        });
    }
    OilBenefit_CommonModule_ProjectUtil_Interface moduleProjectUtilInterface;
    @Override
    protected void getData() {

    }
    @Override
    public void closeRefresh() {
        // Page 1 is a fresh load, so the refresh ends and the no-more-data flag is cleared so that
        // paging can resume.
        if (mPresenter.getPageNum() == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
        else {
            // Paging stops when the row total is not a multiple of the page size or the latest
            // response was empty or null; with a page size of 10, 25 rows stop it, and so do 20
            // rows followed by an empty page.
            if (adapter!=null&&(adapter.getCount() % OilBenefit_CommonModule_PublicMsg.PAGING_SIZE > 0||lastPageSize==0)) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setListData(List<OilBenefit_BusinessModule_Bean_MyFriend> list) {
        lastPageSize = list == null ? 0 : list.size();
        // A null list changes no rows; the first non-null list creates the adapter, and later ones
        // replace the rows on page 1 or append on any other page.
        if (list != null) {
            if(adapter==null){
                adapter=new OilBenefit_BusinessModule_Adapter_MyFriend(this,list);
                adapter.setMoneyTitle("一级贡献佣金");
                emptyRecycle.setAdapter(adapter);
            }else{
                if(mPresenter.getPageNum()==1) {
                    adapter.setData(list);
                }else{
                    adapter.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPeopleAndMoney(String people, String peopleTwo, String money) {
        L.e("setPeopleAndMoney-", people+"---"+peopleTwo);
        // Each count falls back to "0" when it is null, when CheckUtils.checkStringNoNull rejects
        // it, or when it is the literal text "null". The null test comes first, so equals is never
        // called on null; e.g. a people value of "null" is shown as 0.
        if (people==null||!CheckUtils.checkStringNoNull(people)||people.equals("null")){
            people="0";
        }
        if (peopleTwo==null||!CheckUtils.checkStringNoNull(peopleTwo)||peopleTwo.equals("null")) {
            peopleTwo="0";
        }
        tvmyfriendnum.setText(people);
        tv_my_friend_num_two.setText(peopleTwo);
        DecimalFormat dFormat=new DecimalFormat("#0.00");
        // money gets no such fallback: it must parse as a double and is shown with two decimals,
        // so 120 becomes 120.00.
        tvmyfriendmoney.setText(""+dFormat.format(Double.parseDouble(money)));
    }

    /**
     * Hold the last amounts from setBonus as formatted text; both stay null until that call, which
     * the help icon's listener checks.
     */
    String bonusNum1,bonusNum2;
    @Override
    public void setBonus(double bonusSum1, double bonusSum2) {
        DecimalFormat dFormat=new DecimalFormat("#0.00");
        // These locals shadow the fields, so only the explicit this. assignments below store them;
        // e.g. 8.5 and 0 become "8.50" and "0.00".
        String bonusNum1=dFormat.format(bonusSum1);
        String bonusNum2=dFormat.format(bonusSum2);
        this.bonusNum1=bonusNum1;
        this.bonusNum2=bonusNum2;
    }

    private void requestHttpMethod(){
        // initData always runs before the list request, and this screen's request takes no id.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestListData();
    }
}
