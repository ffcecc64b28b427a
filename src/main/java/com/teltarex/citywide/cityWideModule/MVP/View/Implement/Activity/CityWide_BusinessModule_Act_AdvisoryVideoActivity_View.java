/*
 * Screen for starting a consultation, labelled as video or phone depending on the advisoryTepy
 * bundle value. getBundleValues reads that value and closes the screen when it is empty.
 * setTitleBar and getData then use it to label the page, and init passes it to the presenter to
 * fetch warm prompts. The presenter answers through setWarmPrompt, which fills the hint list, and
 * through setUserInfo, which stores the proof images from the user bean.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_Issue_ProveList;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds_Prove;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_AdvisoryVideoActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 同城-咨询-视频咨询功能页面
 *  Route 注解是给路由使用，目的是跳转
 */
@Route(value = {"TeltarexCityWideRoute://TeltarexCityWide/AdvisoryVideoModeActivity"},interceptors = {"TeltarexCityWideRoute://userInfo"})
public class CityWide_BusinessModule_Act_AdvisoryVideoActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract.Presenter, CityWide_BusinessModule_Act_AdvisoryVideoActivity_Presenter> implements CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract.View {

    // 用户头像
    private CircleImageView iconImg;
    // 用户名
    private TextView nameTxt;
    // 性别和年龄
    private LinearLayout sex_age_ll;
    // 性别
    private ImageView sexImg;
    // 年龄
    private TextView ageText;
    // 证明
    private RecyclerView provelist;
    // 专业技能
    private TextView skillTxt;
    // 咨询类型
    private TextView advisoryTypeTxt;
    // 咨询价格
    private TextView advisoryPirce;
    // 咨询时长
    private EditText durationEdit;
    // 总消费
    private TextView totalText;
    // 余额
    private TextView balanceText;
    // 红包
    private TextView redPacketText;
    // 预计消费
    private TextView predictText;
    // 开始咨询
    CardView startAdvisoryCard;
    // 温馨提示列表
    private RecyclerView hintRecyclerView;

    // 咨询类型，"1" 为视频咨询，其他为电话咨询
    String advisoryType;
    // 证明列表
    private List<CityWide_BusinessModule_Bean_IssueNeeds_Prove> integerList;
    // 证明列表的适配器
    private CityWide_BusinessModule_Adapter_Issue_ProveList adapter_issue_proveList;


    // Looks up the views by id. Only the hint list gets a layout manager here, a vertical one that
    // gives one prompt per row.
    @Override
    protected void initMyView() {
        iconImg                 = (CircleImageView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_icon);
        nameTxt                 = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_name);
        ageText                 = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_age);
        provelist               = (RecyclerView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_prove_list);
        skillTxt                = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_skill);
        advisoryTypeTxt         = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_advisoryType);
        advisoryPirce           = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_advisoryPirce);
        durationEdit            = (EditText) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_durationEdit);
        totalText               = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_totalText);
        balanceText             = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_balanceText);
        redPacketText           = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_redPacketText);
        predictText             = (TextView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_predictText);
        startAdvisoryCard       = (CardView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_startAdvisory);
        hintRecyclerView        = (RecyclerView) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_hintRecyclerView);
        sex_age_ll              = (LinearLayout) findViewById(R.id.citywideBusinessmoduleAdvisoryVideo_sex_age_ll);

        hintRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_advisory_video_layout);
    }

    @Override
    @SuppressLint("NewApi")
    protected void init() {
        // The presenter is started before the prompt request. advisoryType must already hold the
        // bundle value that getBundleValues stores.
        mPresenter.initPresenter();
        mPresenter.requestWarmPrompt(advisoryType);
    }

    // Reads the consultation type under the key advisoryTepy. When the Textutils check fails, a
    // warning toast is shown and FinishA is called to close the screen.
    @Override
    public void getBundleValues(Bundle mBundle) {
        advisoryType = mBundle.getString("advisoryTepy");
        if (!Textutils.checkStringNoNull(advisoryType)) {
            ToastUtils.WarnImageToast(context, "咨询类型不可为空");
            FinishA();
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        String title = "";
        // This is an exact string match, so values such as "01" or " 1" also get the phone title.
        if(advisoryType.equals("1")){
            title =  "同城 · 视频咨询";
        }else{
            title = "同城 · 电话咨询";
        }
        setActionbarBar(title, R.color.white, R.color.black, true, true);
    }

    // Uses the same test as setTitleBar, so the type label and the title always agree.
    @Override
    protected void getData() {
        if(advisoryType.equals("1")){
            advisoryTypeTxt.setText("视频咨询");
        }else{
            advisoryTypeTxt.setText("电话咨询");
        }
    }

    // No view on this screen handles its own clicks; every tap goes to the base class.
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    // Each call replaces integerList with a fresh copy of the bean's proof images, dropping
    // anything stored by an earlier call. adapter_issue_proveList is not touched here.
    @Override
    public void setUserInfo(CityWide_BusinessModule_Bean_IssueNeeds bean_issueNeeds) {
        integerList     = new ArrayList<>();
        integerList.addAll(bean_issueNeeds.getIssueNeedsImg());
    }

    // Builds a new adapter on every call, so a second prompt list replaces the first instead of
    // adding to it. Each string fills the hint text of one row.
    @Override
    public void setWarmPrompt(List<String> warmPrompt) {
        hintRecyclerView.setAdapter(new CityWide_CommonModule_BasicAdapter<String>(context, warmPrompt, R.layout.citywide_commonmodule_item_warm_prompt_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                holder.setText(R.id.citywideCommonModuleImteWarmPrompt_hint,item);
            }
        });
    }

    @Override
    public void setAccountInfo() {

    }


}
