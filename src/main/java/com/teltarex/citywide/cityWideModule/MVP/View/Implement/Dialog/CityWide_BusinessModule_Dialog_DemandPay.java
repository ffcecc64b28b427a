/*
 * Shows a bottom dialog that charges an earnest-money amount from the user's account funds, either
 * to publish a demand or to pay against a skill and service member. The arguments read in
 * onViewCreated decide the mode and the amount; the dialog then fetches the account's credit
 * figures, lists three fund sources as toggleable rows and keeps a running sum of the selected
 * ones. The pay button proceeds only when that sum covers the amount, then opens a pay-password
 * dialog. When the password is confirmed, the dialog builds the mode's parameter map and posts it,
 * and on success the returned requireId goes to the registered OnDemandPayResultListener. The
 * recharge button and the low-balance prompt route to the recharge screen and dismiss this dialog.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevo.lib.Common_RecyclerViewDecoration;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_Application;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_KeyValue;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_DialogFragment_Img;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_CreditAvailable;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog.PublicProject_CommonModule_DialogFra_PayPwd;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Dialog_DemandPay extends DialogFragment implements View.OnClickListener {

    private static final String payMoneyKey = "payMoney";

    TextView payMoneyTxt;
    TextView balanceTxt;
    TextView rechargeTxt;
    TextView paymentTxt;
    private RecyclerView recyclerView;

    /**
     * Sum of the usable amounts of the currently selected fund sources, recomputed from scratch on
     * every row toggle and compared against payMoney before paying.
     */
    private double selectBalance = 0;
    /**
     * Codes of the selected sources ("balance", "income", "brokerage") in the order they were
     * picked; joined into the withhold request parameter.
     */
    private List<String> paymanetSelects = new ArrayList<>();

    private ImageView imgBtnClose;
    private OnDemandPayResultListener onDemandPayResultListener;
    CityWide_CommonModule_DialogFragment_Img dialogFragment_img;
    PublicProject_CommonModule_IntentUtil mProjectCommonModuleIntentUtil;
    private String skillId;
    private String serviceMid;
    private String distance;
    private double payMoney;
    private String serviceMethod;
    private String skillCategory;
    private String skillSubCategory;
    private String skillIds;
    /**
     * Chooses which bundle keys are read, which parameter builder runs and which request name is
     * posted.
     */
    private boolean isPublishDemand = false;
    PublicProject_CommonModule_UserLocationInfo userLocationInfo;
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface;
    CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable;

    /**
     * The bundle must hold either isPublishDemand true with earnestMoney, skillIds, serviceMethod,
     * skillCategory and skillSubCategory, or payMoney, skillId, serviceMid and distance.
     */
    public static CityWide_BusinessModule_Dialog_DemandPay getInstance(Bundle bundle) {
        CityWide_BusinessModule_Dialog_DemandPay customViewDialg = new CityWide_BusinessModule_Dialog_DemandPay();
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that the request helper and router exist before onViewCreated starts the
        // balance request.
        commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        mProjectCommonModuleIntentUtil = PublicProject_CommonModule_IntentUtil.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //设置dialog样式
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Captured once; both parameter builders later read province, city and coordinates from
        // it.
        userLocationInfo = CityWide_CommonModule_Application.getInstance().getUserLocationInfo();
        return inflater.inflate(R.layout.citywide_businessmodule_dialog_demand_pay_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化控件并设置对应事件
        Bundle bundle = getArguments();

        // Both branches parse the amount with Double.valueOf, so a malformed amount string throws
        // NumberFormatException, which warns and dismisses before any view is looked up or bound.
        try {
            isPublishDemand = bundle.getBoolean("isPublishDemand", false);
            if (isPublishDemand) {
                String moneyStr = bundle.getString("earnestMoney");
                payMoney = Double.valueOf(moneyStr);
                skillIds = bundle.getString("skillIds");
                serviceMethod = bundle.getString("serviceMethod");
                skillCategory = bundle.getString("skillCategory");
                skillSubCategory = bundle.getString("skillSubCategory");
            } else {
                String moneyStr = bundle.getString("payMoney");
                payMoney = Double.valueOf(moneyStr);
                skillId = bundle.getString("skillId");
                serviceMid = bundle.getString("serviceMid");
                distance = bundle.getString("distance");
            }
        } catch (NumberFormatException e) {
            ToastUtils.WarnImageToast(getActivity(), "缺少所需参数");
            dismiss();
            return;
        }

        payMoneyTxt = (TextView) view.findViewById(R.id.citywideBusinessDialogFra_payMoney);
        balanceTxt = (TextView) view.findViewById(R.id.citywideBusinessDialogFra_balance);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        imgBtnClose = (ImageView) view.findViewById(R.id.imgBtnClose);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new Common_RecyclerViewDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, R.drawable.common_recyclerview_divider));
        rechargeTxt = (TextView) view.findViewById(R.id.citywideBusinessDialogFra_recharge);
        paymentTxt = (TextView) view.findViewById(R.id.citywideBusinessDialogFra_payment);


        rechargeTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x25), (int) getActivity().getResources().getDimension(R.dimen.x1), Color.parseColor("#ff4b48"), Color.parseColor("#FFFFFF")));
        paymentTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x25), 0, 0, Color.parseColor("#ff4b48")));

        initListener();
        // Shows the parsed double, so an argument of "50" is displayed as 50.0.
        payMoneyTxt.setText("诚意金：" + payMoney + "元");
        // The fund rows appear only after this asynchronous request succeeds; until then no source
        // can be selected, so the pay button only shows the selection warning.
        requestBurseTotalMoney();
    }

    private void initListener() {
        rechargeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the recharge screen also closes this dialog.
                mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://userInfo/RechargeActivity");
                dismiss();
            }
        });
        paymentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to pay with no fund source selected.
                if (paymanetSelects == null || paymanetSelects.size() <= 0) {
                    ToastUtils.WarnImageToast(getActivity(), "请选择支付方式");
                    return;
                }
                // Example: payMoney 50 with recharge 30 and income 15 selected gives 45 and shows
                // the insufficient-balance warning; also selecting brokerage 10 gives 55, and
                // requestPay runs.
                if (selectBalance < payMoney) {
                    ToastUtils.WarnImageToast(getActivity(), "当前选择的支付方式余额不足");
                    return;
                }
                requestPay();
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Docks the dialog at the bottom, full width and half the screen height, over a
        // transparent window background.
        params.gravity = Gravity.BOTTOM;//显示的位置,此处是底部显示。
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowUtils.getScreenHeight(getActivity()) / 2;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));//设置该属性，dialog的四角就是全透明的了
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 参数解析失败时控件未初始化
        if (imgBtnClose != null) {
            imgBtnClose.setOnClickListener(this);
        }

    }


    /**
     * Without a listener set, a successful payment is not reported to anyone.
     */
    public void setOnDemandPayResultListener(OnDemandPayResultListener onDemandPayResultListener)

    {
        this.onDemandPayResultListener = onDemandPayResultListener;
    }

    @Override
    public void onClick(View view) {

        // The close image dismisses the dialog through its Dialog instance.
        if (view.getId() == R.id.imgBtnClose) {
            getDialog().dismiss();

        }
    }


    /**
     * Stores the credit figures that the row toggles sum over, and raises the recharge prompt when
     * the total usable balance is below the amount, while still building the rows.
     */
    private void initPayWay(CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable) {
        this.creditAvailable = creditAvailable;
        if (creditAvailable.getUsableBalance() < payMoney) {
            showRechargeDialog();
        }
        // Resets the running sum, since new credit figures invalidate any earlier total.
        selectBalance = 0;
        balanceTxt.setText("账户余额（" + creditAvailable.getUsableBalance() + "元）");
        // Each row's key is the label shown with its amount; its value is the code that the toggle
        // handler matches and that is sent in withhold.
        List<CityWide_CommonModule_KeyValue<String, String>> payways = new ArrayList<>();
        payways.add(new CityWide_CommonModule_KeyValue<String, String>("可用充值 " + creditAvailable.getUsableRecharge() + " 元",
                "balance"));
        payways.add(new CityWide_CommonModule_KeyValue<String, String>("可用收入 " + creditAvailable.getUsableIncome() + " 元",
                "income"));
        payways.add(new CityWide_CommonModule_KeyValue<String, String>("可用佣金 " + creditAvailable.getUsableBrokerage() + " 元",
                "brokerage"));
        // The three rows always appear in this order: recharge, income, brokerage.
        setPayWay(payways);
    }

    private void setPayWay(List<CityWide_CommonModule_KeyValue<String, String>> payWays) {

        CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_KeyValue<String, String>> basicAdapter =
                new CityWide_CommonModule_BasicAdapter<CityWide_CommonModule_KeyValue<String, String>>(getActivity(),
                        payWays, R.layout.citywide_commonmodule_item_payway_layout) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_CommonModule_KeyValue<String, String> item) {
                        holder.setText(R.id.citywideCommonActOrderPayItem_name, item.getKey());
                        final CheckBox checkBox = (CheckBox) holder.findViewById(R.id.citywideCommonActOrderPayItem_check);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a row toggles its code in the selection list and keeps
                                // the checkbox in step, so a second tap on the same row deselects
                                // it.
                                if (!paymanetSelects.contains(item.getValue())) {
                                    paymanetSelects.add(item.getValue());
                                    checkBox.setChecked(true);
                                } else {
                                    paymanetSelects.remove(item.getValue());
                                    checkBox.setChecked(false);
                                }
                                // Recomputes the total over every selected code. Example: recharge
                                // 30 and income 15 selected gives 45; deselecting recharge leaves
                                // 15.
                                selectBalance = 0;
                                for (String str : paymanetSelects) {
                                    if (str.equalsIgnoreCase("balance")) {
                                        selectBalance = selectBalance + creditAvailable.getUsableRecharge();
                                    } else if (str.equalsIgnoreCase("income")) {
                                        selectBalance = selectBalance + creditAvailable.getUsableIncome();
                                    } else if (str.equalsIgnoreCase("brokerage")) {
                                        selectBalance = selectBalance + creditAvailable.getUsableBrokerage();
                                    }
                                }
                            }
                        });
                    }
                };
        recyclerView.setAdapter(basicAdapter);

    }

    /**
     * Builds the parameters for the skill-payment mode. When nothing is selected it warns and
     * returns null, which requestPay treats as "send nothing".
     */
    public Map<String, Object> getRequestPay_Params() {
        Map<String, Object> params = null;
        if (paymanetSelects != null && paymanetSelects.size() > 0) {
            StringBuilder payments = new StringBuilder();
            // Each code gets a trailing comma, so recharge and income give "balance,income,"; the
            // StringBuilder itself is put into the map.
            for (String payment : paymanetSelects) {
                payments.append(payment + ",");
            }
            params = new HashMap<>();
            params.put("earnestMoney", payMoney);
            // The skillId argument is sent under the skillSubCategory key.
            params.put("skillSubCategory", skillId);
            params.put("province", userLocationInfo.getProvince());
            params.put("city", userLocationInfo.getCity());
            params.put("coordinateX", userLocationInfo.getLongitude());
            params.put("coordinateY", userLocationInfo.getLatitude());
            params.put("withhold", payments);
            params.put("serviceMid", serviceMid);
            params.put("kilometer", distance);
            // Reads the field that requestPay fills just before calling this builder.
            params.put("tradePassword", tradePassword);
        } else {
            ToastUtils.WarnImageToast(getActivity(), "请选择支付方式");
        }
        return params;
    }


    /**
     * Builds the parameters for the publish-demand mode: the same amount, location, withhold and
     * password fields, plus the service method, both categories and skillIds. It returns null with
     * a warning when no source is selected.
     */
    public Map<String, Object> getRequestPublishDemandPay_Params() {
        Map<String, Object> params = null;
        if (paymanetSelects != null && paymanetSelects.size() > 0) {
            StringBuilder payments = new StringBuilder();
            for (String payment : paymanetSelects) {
                payments.append(payment + ",");
            }
            params = new HashMap<>();
            params.put("earnestMoney", payMoney);
            params.put("serviceMethod", serviceMethod);
            params.put("skillCategory", skillCategory);
            params.put("skillSubCategory", skillSubCategory);
            params.put("province", userLocationInfo.getProvince());
            params.put("city", userLocationInfo.getCity());
            params.put("coordinateX", userLocationInfo.getLongitude());
            params.put("coordinateY", userLocationInfo.getLatitude());
            params.put("skillIds", skillIds);
            params.put("withhold", payments);
            params.put("tradePassword", tradePassword);

        } else {
            ToastUtils.WarnImageToast(getActivity(), "请选择支付方式");
        }
        return params;
    }

    /**
     * Holds the password entered in the pay-password dialog; written immediately before either
     * parameter builder reads it.
     */
    private String tradePassword;

    /**
     * Opens the pay-password dialog showing the amount; the request is sent only from its confirm
     * callback.
     */
    private void requestPay() {

        final PublicProject_CommonModule_DialogFra_PayPwd payPwdDialog = PublicProject_CommonModule_DialogFra_PayPwd.getInstance("" + payMoney);
        payPwdDialog.setOnPayPwdConfirmClickListener(new PublicProject_CommonModule_DialogFra_PayPwd.OnPayPwdConfirmClickListener() {
            @Override
            public void onPayPwdConfirmClickListener(String payPwd) {
                // Must be stored before the builders run, because they read the field rather than
                // a parameter.
                tradePassword = payPwd;
                Map<String, Object> params;
                String url;
                // The mode decides both the parameter builder and the request name posted.
                if (isPublishDemand) {
                    params = getRequestPublishDemandPay_Params();
                    url = "DDT_TC_REQUIRE_REQUIRE_ADD#false";
                } else {
                    params = getRequestPay_Params();
                    url = "DDT_TC_REQUIRE_REQUIRE_BATCHES#false";
                }
                if (params != null)
                    commonModule_base_httpRequest_interface.requestData(getActivity(), url, params, new CityWide_CommonModule_ResultDataListener() {
                        @Override
                        public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                            if (isSucc) {
                                // On success the response data is parsed as a JSON object, and its
                                // requireId is forwarded with the server message. A failed request
                                // produces no callback.
                                String requireId = JSONObject.parseObject(request_bean.getData().toString()).getString("requireId");
                                if (onDemandPayResultListener != null)
                                    onDemandPayResultListener.onDemandPayResultListener(isSucc, requireId, request_bean.getMsg());
                            }
                        }
                    }, true, CityWide_CommonModule_HttpRequestMethod.POST);
            }
        });
        // The host activity must be a PublicProject_CommonModule_BaseActivity, or this cast throws
        // ClassCastException.
        payPwdDialog.show(((PublicProject_CommonModule_BaseActivity) getActivity()).getSupportFragmentManager(), "payPwdDialog");


    }

    /**
     * Posts an empty parameter map to fetch the account totals. On success the data is parsed into
     * the credit bean and the fund rows are built; on failure the list stays empty.
     */
    private void requestBurseTotalMoney() {
        commonModule_base_httpRequest_interface.requestData(getActivity(), "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false", new HashMap<String, Object>(), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {

                if (isSucc) {
                    CityWide_UserInfoModule_Bean_CreditAvailable creditAvailable = JSONObject.parseObject(request_bean.getData().toString(), CityWide_UserInfoModule_Bean_CreditAvailable.class);
                    initPayWay(creditAvailable);
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Explains the earnest money and offers two exits: cancel closes both this prompt and the
     * payment dialog, and confirm opens the recharge screen and then closes both.
     */
    private void showRechargeDialog() {
        dialogFragment_img = CityWide_CommonModule_DialogFragment_Img.getInstance(R.drawable.citywide_commonmodule_icon_dialogfra_title_bonafide,
                "约到Ta只差一步了",
                "支付诚意金后系统将通知到技能提供者。" +
                        "\n诚意金可作为最终交易进行抵扣，如订单未成交，将退回您的同城账户",
                "同城联合保险公司，为您的资金保驾护航",
                "知道了",
                "去充值", false);
        dialogFragment_img.setOnCancelListener(new CityWide_CommonModule_DialogFragment_Img.OnCancelListener() {
            @Override
            public void OnCance(View view) {
                dialogFragment_img.dismiss();

                dismiss();
            }
        });
        dialogFragment_img.setOnConfirmListener(new CityWide_CommonModule_DialogFragment_Img.OnConfirmListener() {
            @Override
            public void OnConfirm(View view) {
                mProjectCommonModuleIntentUtil.intent_RouterTo(getActivity(), "TeltarexCityWideRoute://userInfo/RechargeActivity");
                dialogFragment_img.dismiss();

                dismiss();
            }
        });

        // This cast needs the host to be a CityWide_BusinessModule_BaseActivity, a different base
        // class than the one requestPay casts to.
        dialogFragment_img.show(((CityWide_BusinessModule_BaseActivity) getActivity()).getSupportFragmentManager(), "123");

    }

    /**
     * Called only after a successful pay request, so isSucc is always true when this dialog
     * invokes it.
     */
    public interface OnDemandPayResultListener {
        void onDemandPayResultListener(boolean isSucc, String requireId, String msg);
    }
}
