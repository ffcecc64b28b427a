/*
 * Runs the wallet top-up screen, which shows the balance, a grid of amount options and a list of
 * payment methods. The presenter starts things from init() and calls back into setWalletInfo,
 * initRechargeMoney, initPayWay and setWarmPrompt to fill the screen. The submit button needs one
 * selected amount option and a selected payment method (selectPaywayInfo) before it asks the
 * presenter for a pay token. The presenter then calls toThirdpartyPaywayPay to hand the payment
 * off, and an EventBus Payment_Result with a true state makes it reload the wallet figures.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.telvatia.pay_library.bean.Payment_Result;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_RechargeMoney;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_RechargeActivity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_RechargeMoney;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserinfoModule_Bean_WealthBindingNum;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_RechargeActivity_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Adapter.PublicProject_CommonModule_BasicAdapter;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayInfoBean;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_PaywayTepyInfoBean;
import com.teltarex.publicproject.commonmodule.Util.UserRechargeUtils;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe: 充值页面
 */
@Route(interceptors = {"TeltarexCityWideRoute://userInfo"}, value = "TeltarexCityWideRoute://userInfo/RechargeActivity")
public class CityWide_UserInfoModule_Act_RechargeActivity_View extends
        CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_RechargeActivity_Contract.Presenter,
                CityWide_UserInfoModule_Act_RechargeActivity_Presenter> implements CityWide_UserInfoModule_Act_RechargeActivity_Contract.View {

    TextView usableBalanceTxt, frostBalanceTxt, warmPromptText;
    // Holds the payment method whose row is checked, or null when the user has unchecked every
    // row; onClick and getPaywayType both read it.
    PublicProject_CommonModule_PaywayTepyInfoBean selectPaywayInfo;
    RecyclerView moneyRecyclerView, payWayRecyclerView;
    // Stays null until the presenter calls initRechargeMoney, so onClick and the custom-amount
    // dialog depend on that call having happened.
    CityWide_UserInfoModule_Adapter_RechargeMoney rechargeMoneyAdapter;
    CardView rechargeSubmitBut;
    // Kept in a field so the dialog's own button handlers can dismiss it.
    NiftyDialogBuilder niftyDialogBuilder;

    @Override
    protected void initMyView() {
        usableBalanceTxt = (TextView) findViewById(R.id.citywideUserInfoActRecharge_usableBalanceTxt);
        frostBalanceTxt = (TextView) findViewById(R.id.citywideUserInfoActRecharge_frostBalanceTxt);
        moneyRecyclerView = (RecyclerView) findViewById(R.id.citywideUserInfoActRecharge_moneyRecyclerView);
        payWayRecyclerView = (RecyclerView) findViewById(R.id.citywideBusinessActOrderPay_payWayRecyclerView);
        warmPromptText = (TextView) findViewById(R.id.citywideBusinessActOrderPay_warmPromptText);
        rechargeSubmitBut = (CardView) findViewById(R.id.citywideUserInfoActRecharge_rechargeSubmitBut);

        // Lays the amount options out two per row.
        moneyRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        payWayRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        payWayRecyclerView.addItemDecoration(new Common_RecyclerViewDecoration(context, 1, R.drawable.common_recyclerview_divider));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_recharge_layout);
    }

    @Override
    protected void init() {
        mPresenter.initPresenter();
    }

    @Override
    protected void setListeners() {
        rechargeSubmitBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through to the base activity's handler.
        if (v.getId() == R.id.citywideUserInfoActRecharge_rechargeSubmitBut) {
            // If no amount list has been delivered yet, the user gets a retry toast instead of a
            // request.
            if (rechargeMoneyAdapter != null && rechargeMoneyAdapter.getData() != null && rechargeMoneyAdapter.getData().size() > 0) {
                List<CityWide_UserInfoModule_Bean_RechargeMoney> mData = rechargeMoneyAdapter.getData();
                CityWide_UserInfoModule_Bean_RechargeMoney selectRechargeMoney = null;
                // Takes the first selected option; the click handlers keep at most one selected.
                for (CityWide_UserInfoModule_Bean_RechargeMoney rechargeMoney : mData) {
                    if (rechargeMoney.isSelected()) {
                        selectRechargeMoney = rechargeMoney;
                        break;
                    }
                }
                if (selectRechargeMoney == null) {
                    ToastUtils.WarnImageToast(context, "请选择充值金额");
                    return;
                }
                if (selectPaywayInfo == null) {
                    ToastUtils.WarnImageToast(context, "请选择支付方式");
                    return;
                }
                // Sends the option's money string as it stands; for the custom option this is
                // whatever the user typed in the dialog.
                mPresenter.requestRechargePayToken(selectRechargeMoney.getMoney());
            } else {
                ToastUtils.WarnImageToast(context, "金额方式获取失败，请返回重试");
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("充值", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setText("充值明细");
        // Opens the recharge history screen through the router.
        tvRightTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntentTool().intent_RouterTo(context, "TeltarexCityWideRoute://userInfo/RechargeRecordActivity");
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setWalletInfo(CityWide_UserinfoModule_Bean_WealthBindingNum creditAvailable) {
        // Prefixes the balance with a yuan sign; the frozen amount gets a text label instead.
        usableBalanceTxt.setText("¥" + creditAvailable.getBalance());
        frostBalanceTxt.setText("冻结：" + creditAvailable.getFreeze());
    }

    @Override
    public void initRechargeMoney(final List<CityWide_UserInfoModule_Bean_RechargeMoney> rechargeMoneyList) {
        // The adapter and the click handler share rechargeMoneyList, so its last entry is always
        // the custom-amount slot.
        rechargeMoneyAdapter = new CityWide_UserInfoModule_Adapter_RechargeMoney(context, rechargeMoneyList);
        rechargeMoneyAdapter.setOnItemClickListener(new OnItemClickListener<CityWide_UserInfoModule_Bean_RechargeMoney>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_UserInfoModule_Bean_RechargeMoney> mData) {
                // the last item lets the user enter a custom amount
                if (position == rechargeMoneyList.size() - 1) {
                    showMoneyDialog();
                } else {
                    // Selects the tapped option exclusively; with options [10, 50, custom] and a
                    // tap on position 1, only 50 stays selected.
                    for (int i = 0; i < mData.size(); i++) {
                        CityWide_UserInfoModule_Bean_RechargeMoney demandOption = mData.get(i);
                        if (i == position) {
                            demandOption.setSelected(true);
                        } else {
                            demandOption.setSelected(false);
                        }
                        // Resets the custom slot's label, which throws away any amount typed
                        // earlier, because that slot has just lost its selection.
                        if (i == mData.size() - 1) {
                            demandOption.setMoney("其他金额");
                        }
                    }
                    rechargeMoneyAdapter.notifyDataSetChanged();
                }
            }
        });
        moneyRecyclerView.setAdapter(rechargeMoneyAdapter);
    }

    @Override
    public String getPaywayType() {
        // Returns an empty string rather than null when no method is selected.
        return selectPaywayInfo == null ? "" : selectPaywayInfo.getType();
    }

    @Override
    public void toThirdpartyPaywayPay(PublicProject_CommonModule_PaywayInfoBean paywayInfoBean, String money) {
        // Serialises the whole payway bean to JSON with fastjson and passes it, along with its
        // trade type and the amount, to the shared recharge helper.
        UserRechargeUtils.getInstance().sendPayInfo(this, "", paywayInfoBean.getTradeType(), money, JSONObject.toJSONString(paywayInfoBean));
    }

    @Override
    public void initPayWay(final List<PublicProject_CommonModule_PaywayTepyInfoBean> payways) {
        // Preselects the first method so a user can submit without touching the list; an empty or
        // null list leaves selectPaywayInfo null.
        if (payways != null && payways.size() > 0) {
            payways.get(0).setSelect(true);
            selectPaywayInfo = payways.get(0);
        }
        PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean> payWayAdapter = new
                PublicProject_CommonModule_BasicAdapter<PublicProject_CommonModule_PaywayTepyInfoBean>(context, payways,
                R.layout.citywide_commonmodule_item_payway_layout) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, PublicProject_CommonModule_PaywayTepyInfoBean item) {
                        CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getIcon(), (ImageView) holder.findViewById(R.id.citywideCommonActOrderPayItem_icon));
                        holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getName());
                        holder.setChecked(R.id.citywideCommonActOrderPayItem_check, item.isSelect());
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flips the tapped row and clears every other row, so tapping the
                                // checked row again unchecks it. With methods A, B and A checked,
                                // tapping A clears both and sets selectPaywayInfo to null, and
                                // tapping B checks only B.
                                for (int i = 0; i < payways.size(); i++) {
                                    // layoutPosition is captured when the row is bound;
                                    // notifyDataSetHasChanged below rebinds every row, so each
                                    // listener gets a current position.
                                    payways.get(i).setSelect(i == layoutPosition ? !payways.get(i).isSelect() : false);
                                }
                                if (payways.get(layoutPosition).isSelect()) {
                                    selectPaywayInfo = payways.get(layoutPosition);
                                } else {
                                    selectPaywayInfo = null;
                                }
                                notifyDataSetHasChanged();
                            }
                        });
                    }
                };
        payWayRecyclerView.setAdapter(payWayAdapter);
    }

    @Override
    public void setWarmPrompt(String contnt) {
        // Renders the prompt as HTML, so markup coming from the server shows as formatted text.
        warmPromptText.setText(Html.fromHtml(contnt));
    }

    private void showMoneyDialog() {
        // Inflates the input layout without a parent, because the dialog builder attaches it as
        // its custom view.
        View editView = LayoutInflater.from(context).inflate(R.layout.citywide_userinfo_dialog_rechargeoption_money, null);
        final EditText editText = (EditText) editView.findViewById(R.id.citywideUserInfoDialogRechargeOption_editView);
        niftyDialogBuilder = NiftyDialogBuilder.getInstance(context)
                .withTitle("其他金额")
                .withTitleColor(R.color.citywide_commonmodule_app_text_gray1)
                .isCancelableOnTouchOutside(false)
                .withButton1Text("确定")
                .withButton2Text("取消")
                .withButtonDrawable(R.color.citywide_commonmodule_app_pink_bg2, R.color.citywide_commonmodule_app_pink_bg1)
                .setCustomView(editView, context)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String moneyStr = editText.getText().toString();
                        // Rejects input that the helper reports as empty and leaves the dialog
                        // open so the user can try again.
                        if (!Textutils.checkStringNoNull(moneyStr)) {
                            ToastUtils.WarnImageToast(context, "请输入充值金额");
                        } else {
                            List<CityWide_UserInfoModule_Bean_RechargeMoney> mData = rechargeMoneyAdapter.getData();
                            // Writes the typed text into the last option, which is the custom
                            // slot, as its money value and label.
                            CityWide_UserInfoModule_Bean_RechargeMoney rechargeMoney = mData.get(mData.size() - 1);
                            rechargeMoney.setMoney(moneyStr);
                            // Clears every option and then selects only the custom slot, matching
                            // the single-selection rule used by the grid clicks.
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setSelected(false);
                            }
                            rechargeMoney.setSelected(true);
                            rechargeMoneyAdapter.notifyDataSetChanged();
                            niftyDialogBuilder.dismiss();
                        }
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niftyDialogBuilder.dismiss();
                    }
                });
        niftyDialogBuilder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the screen comes back into view, so the registered check stops
        // a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so EventBus keeps no reference to a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // POSTING runs this handler on whatever thread posts the payment result.
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRechargeSucceed(Payment_Result paymentResult) {
        // Only a successful payment triggers a wallet refresh; failed results change nothing on
        // screen.
        if (paymentResult.isState()) {
            mPresenter.requestWalletInfo();
        }
    }
}
