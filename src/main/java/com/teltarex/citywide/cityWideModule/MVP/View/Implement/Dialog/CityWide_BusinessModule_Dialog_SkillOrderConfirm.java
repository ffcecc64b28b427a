/*
 * Confirmation dialog in which a service provider accepts an invitation at a price they type in.
 * getInstance stores the caller's Bundle as arguments. onCreate builds the HTTP helper and reads
 * the invitation bean from those arguments. onViewCreated binds the views and fills them through
 * setData, and onStart resizes the window once the dialog exists. Confirm validates the bean and
 * the entered price, then requestImmediately posts them; on success it toasts, posts a refresh
 * event and dismisses, while close and cancel only dismiss.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean.CityWide_BusinessModule_Bean_InvitedStatueRefresh;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillImmediatelyInvited;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_DemandInfo_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 立即应邀确认对话框：显示需求简介、服务方式、需求方报价与其他服务者的平均报价，服务方填写自己的报价后应邀。
 * 参数 "immediatelyInvitedDetail"（CityWide_BusinessModule_Bean_SkillImmediatelyInvited）。
 * 应邀成功后发出 CityWide_BusinessModule_Bean_InvitedStatueRefresh(true)，刷新邀约列表与订单详情。
 */
public class CityWide_BusinessModule_Dialog_SkillOrderConfirm extends DialogFragment implements View.OnClickListener {

    private ImageView mImgBtnClose;
    private TextView mIntroduceTxt;
    private TextView mServiceMethodTxt;
    private TextView mUnitPriceTxt;
    private TextView mOtherInviteAvgTxt;
    private EditText mOfferPriceEdit;
    private TextView mUnitTxt;
    private TextView mTvBtnCancel;
    private TextView mTvBtnConfirm;

    /**
     * Stays null when there are no arguments or no parcelable under "immediatelyInvitedDetail";
     * setData and the confirm handler both check for that case before using it.
     */
    private CityWide_BusinessModule_Bean_SkillImmediatelyInvited immediatelyInvited;
    /**
     * Created in onCreate and used only by requestImmediately to send the POST.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface commonModule_base_httpRequest_interface;

    /**
     * Attaches the Bundle as fragment arguments, so onCreate reads the invitation from there,
     * including when the system recreates the fragment.
     */
    public static CityWide_BusinessModule_Dialog_SkillOrderConfirm getInstance(Bundle bundle) {
        CityWide_BusinessModule_Dialog_SkillOrderConfirm customViewDialg = new CityWide_BusinessModule_Dialog_SkillOrderConfirm();
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonModule_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
        if (getArguments() != null) {
            immediatelyInvited = getArguments().getParcelable("immediatelyInvitedDetail");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a screen 1080 pixels wide, 1080 × 0.82 = 885.6 is truncated to 885
            // pixels by the cast, and the height wraps the content; done here because getDialog()
            // already returns the created dialog in onStart.
            int width = (int) (dm.widthPixels * 0.82);  //dialog宽度为屏幕宽度的82%
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which is why this call comes
        // before the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.citywide_businessmodule_dialog_skill_order_confirm_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgBtnClose = (ImageView) view.findViewById(R.id.imgBtnClose);
        mIntroduceTxt = (TextView) view.findViewById(R.id.dialog_skill_order_confirm_introduce);
        mServiceMethodTxt = (TextView) view.findViewById(R.id.dialog_skill_order_confirm_service_method);
        mUnitPriceTxt = (TextView) view.findViewById(R.id.dialog_skill_order_confirm_unit_price);
        mOtherInviteAvgTxt = (TextView) view.findViewById(R.id.dialog_skill_order_confirm_other_avg);
        mOfferPriceEdit = (EditText) view.findViewById(R.id.dialog_skill_order_confirm_offer_price);
        mUnitTxt = (TextView) view.findViewById(R.id.dialog_skill_order_confirm_unit);
        mTvBtnCancel = (TextView) view.findViewById(R.id.tvBtnCancel);
        mTvBtnConfirm = (TextView) view.findViewById(R.id.tvBtnConfirm);

        mImgBtnClose.setOnClickListener(this);
        mTvBtnCancel.setOnClickListener(this);
        mTvBtnConfirm.setOnClickListener(this);
        // Runs only after every view is found, since setData writes into them.
        setData();
    }

    /**
     * Null fields become empty text or "0.00". Example: unitPrice "50", otherInviteAvg null and
     * unit "次" give "¥50/次", "¥0.00/次" and "元/次". When unitPrice passes the check it also
     * pre-fills the offer field, so confirming without editing sends that same price.
     */
    private void setData() {
        if (immediatelyInvited != null) {
            mIntroduceTxt.setText(immediatelyInvited.getIntroduce() == null ? "" : immediatelyInvited.getIntroduce());
            // The service method code is turned into display text by serviceModeName on the demand
            // info activity.
            mServiceMethodTxt.setText(immediatelyInvited.getServiceMethod() == null ? "" : CityWide_BusinessModule_Act_DemandInfo_View.serviceModeName(immediatelyInvited.getServiceMethod()));
            String unit = immediatelyInvited.getUnit() == null ? "" : immediatelyInvited.getUnit();
            mUnitPriceTxt.setText("¥" + (immediatelyInvited.getUnitPrice() == null ? "0.00" : immediatelyInvited.getUnitPrice()) + "/" + unit);
            mOtherInviteAvgTxt.setText("¥" + (immediatelyInvited.getOtherInviteAvg() == null ? "0.00" : immediatelyInvited.getOtherInviteAvg()) + "/" + unit);
            mUnitTxt.setText("元/" + unit);
            if (CheckUtils.checkStringNoNull(immediatelyInvited.getUnitPrice())) {
                mOfferPriceEdit.setText(immediatelyInvited.getUnitPrice());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBtnClose || view.getId() == R.id.tvBtnCancel) {
            dismiss();
        } else if (view.getId() == R.id.tvBtnConfirm) {
            // Checks run in order: missing bean first, then an empty price; the price is trimmed
            // before the check, so input of only spaces is rejected and the request is never sent.
            String offerPrice = mOfferPriceEdit.getText().toString().trim();
            if (immediatelyInvited == null) {
                ToastUtils.WarnImageToast(getActivity(), "缺少所需参数");
            } else if (!CheckUtils.checkStringNoNull(offerPrice)) {
                ToastUtils.WarnImageToast(getActivity(), "请输入您的报价");
            } else {
                requestImmediately(offerPrice);
            }
        }
    }

    /**
     * 立即应邀：提交邀约ID与服务方报价
     */
    private void requestImmediately(String offerPrice) {
        // Id and unit are concatenated onto "" so every value in the map is a String; the price is
        // sent as trimmed text, with no numeric parsing here.
        Map<String, Object> params = new HashMap<>();
        params.put("inviteId", "" + immediatelyInvited.getInviteId());
        params.put("unitPrice", offerPrice);
        params.put("unit", "" + immediatelyInvited.getUnit());
        // The string names the request for the shared helper, which also receives the true flag
        // and the POST method; the outcome comes back through onResult.
        commonModule_base_httpRequest_interface.requestData(getActivity(), "DDT_TC_REQUIRE_REQUIRE_IMMEDIATELY#false", params, new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean request_bean) {
                // Only success is handled, so on failure the dialog stays open with the entered
                // price. The toast prefers the server message and falls back to a fixed text when
                // the response or its message is null, and the event is posted before dismiss.
                if (isSucc) {
                    ToastUtils.RightImageToast(getActivity(), request_bean != null && request_bean.getMsg() != null ? request_bean.getMsg() : "应邀成功");
                    EventBus.getDefault().post(new CityWide_BusinessModule_Bean_InvitedStatueRefresh(true));
                    dismiss();
                }
            }
        }, true, CityWide_CommonModule_HttpRequestMethod.POST);
    }
}
