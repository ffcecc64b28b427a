/*
 * Collects a refund reason and a refund amount for one order and hands them to the presenter. The
 * order number comes from the "orderSn" bundle entry and goes to initPresenter() in init(). The
 * presenter reports the maximum refundable amount back through setMaxReimburseMoney(). It confirms
 * success through submitSucceed(), which posts a refresh event on EventBus for the order details
 * and then closes this page.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_ReimburseActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWidt_BusinessModule_Act_ReimburseActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.MoneyTextWatcher;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款页
 */
@Route(
        value = "TeltarexCityWideRoute://TeltarexCityWide/ReimburseActivity",
        interceptors = {"TeltarexCityWideRoute://userInfo"}
)
public class CityWidt_BusinessModule_Act_ReimburseActivity_View
        extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_ReimburseActivity_Contract.Presenter, CityWidt_BusinessModule_Act_ReimburseActivity_Presenter>
        implements CityWide_BusinessModule_Act_ReimburseActivity_Contract.View
{
    // Order number read in getBundleValues(); it has to be set before init() passes it to the
    // presenter.
    private String orderSn;

    EditText contentEdit;
    TextView langthTxt;
    // Shows the cap reported by the presenter, filled in setMaxReimburseMoney().
    TextView maxMoneyTxt;
    EditText moneyEdit;

    @Override
    protected void initMyView()
    {
        contentEdit = (EditText)findViewById(R.id.citywideBusinessActReimburse_contentEdit);
        langthTxt = (TextView)findViewById(R.id.citywideBusinessActReimburse_contentLengthTxt);
        maxMoneyTxt = (TextView)findViewById(R.id.citywideBusinessActReimburse_ReimburseMoneyTxt);
        moneyEdit = (EditText)findViewById(R.id.citywideBusinessActReimburse_moneyEdit);
    }

    @Override
    protected void setContentView()
    {
        setContentView(R.layout.citywide_businessmodule_act_reimburse_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle)
    {
        orderSn = mBundle.getString("orderSn");
    }

    @Override
    protected void init()
    {
        mPresenter.initPresenter(orderSn);
    }

    @Override
    protected void setListeners()
    {
        // Attaches a MoneyTextWatcher bound to the amount field, so every edit to that field
        // passes through the watcher.
        moneyEdit.addTextChangedListener(new MoneyTextWatcher(moneyEdit));
        findViewById(R.id.citywideBusinessActReimburse_issueSubmitBut).setOnClickListener(this);
    }

    @Override
    protected void setTitleBar()
    {
        setActionbarBar("同城·申请退款",
                R.color.white,
                R.color.black,
                true, true);
    }

    @Override
    protected void getData()
    {

    }

    @Override
    public void onClick(View v)
    {
        // The reason is checked before the amount, so with both fields empty only the reason
        // warning appears. The presenter is called only after both checks pass, with params built
        // by getSubmitParams(moneyStr, contentStr).
        if(v.getId() == R.id.citywideBusinessActReimburse_issueSubmitBut)
        {
            String contentStr = contentEdit.getText().toString();
            String moneyStr = moneyEdit.getText().toString();
            if(!Textutils.checkStringNoNull(contentStr))
            {
                ToastUtils.WarnImageToast(context, "请输入退款原因");
            }
            else if(!Textutils.checkStringNoNull(moneyStr))
            {
                ToastUtils.WarnImageToast(context, "请输入退款金额");
            }
            else
            {
                mPresenter.submitReimburseInfo(mPresenter.getSubmitParams(moneyStr, contentStr));
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    public void submitSucceed()
    {
        //通知详情那边更新数据
        EventBus.getDefault().post(new CityWide_BusinessModule_Bean_ServiceOrderPayStatueRefresh(""));
        // Called after posting, so the refresh event is sent even though this page closes right
        // away.
        FinishA();
    }

    @Override
    public void setMaxReimburseMoney(String maxMoney)
    {
        // Wraps the presenter's value in text; for example, "80.00" shows as "最多80.00元".
        maxMoneyTxt.setText("最多" + maxMoney + "元");
    }
}
