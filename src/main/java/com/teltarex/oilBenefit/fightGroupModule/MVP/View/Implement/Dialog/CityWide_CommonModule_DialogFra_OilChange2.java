/*
 * Shows a centered dialog that asks the user to confirm a fuel card for an order, filled from the
 * arguments that getInstance stores. onCreateView reads type, orderSn and the card bean back from
 * those arguments. It sets the title and message by type, shows the card's icon, type name,
 * number, holder name and mobile, and wires the close, cancel and confirm buttons. Confirm sends
 * orderSn and the card id as a POST through requestAddChangeOil. On success the dialog closes and
 * the order detail screen opens. onStart sizes the window each time the dialog starts, after the
 * view exists.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_ImageLoaderUtils;
import com.teltarex.oilBenefit.commonmodule.Util.OilBenefit_CommonModule_IntentUtil;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.Map;

public class CityWide_CommonModule_DialogFra_OilChange2 extends DialogFragment {
    private TextView mOilbenefitCommonModuleDialogOilChangeTitle;
    private TextView mOilbenefitCommonModuleDialogOilChangeMessage;
    private TextView mOilbenefitCommonModuleDialogOilChangeFuelInformation;
    private TextView mOilbenefitCommonModuleDialogOilChangeFuelName;
    /**
     * This field is static, so every getInstance call overwrites it. requestAddChangeOil forwards
     * this instance's own arguments to the order detail route, not this field.
     */
    static Bundle bundle;
    PublicProject_UserInfoModule_Bean_ChooseFuelCard bean;
    OilBenefit_CommonModule_Base_HttpRequest_Interface cityWideCommonModuleBaseHttpRequestInterface;
    private ImageView iconImg;
    String orderSn;
    String type;

    /**
     * Stores type, orderSn and the card bean in the new dialog's arguments under the keys "type",
     * "orderSn" and "oilCardInfo", which onCreateView reads back. Renaming a key means changing
     * both places. Arguments survive the system recreating the fragment, which the plain instance
     * fields do not.
     */
    public static CityWide_CommonModule_DialogFra_OilChange2 getInstance(String type, String orderSn, PublicProject_UserInfoModule_Bean_ChooseFuelCard bean) {

        CityWide_CommonModule_DialogFra_OilChange2 customViewDialg = new CityWide_CommonModule_DialogFra_OilChange2();
        // Each call replaces the shared static field with a fresh bundle, and that same bundle
        // becomes the new instance's arguments.
        bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("orderSn", orderSn);
        bundle.putParcelable("oilCardInfo", bean);
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.OilBenefit_CommonModule_PopupAnimStyle;
        // Width is four fifths of the window width, with the division done first. For 1080 px that
        // is 1080/5 = 216, times 4 = 864 px. Dividing first drops the remainder, so 1079 px gives
        // 215*4 = 860 px.
        params.width = WindowUtils.getWindowWidth(getActivity()) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A fully transparent background removes the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.e("aaaaaaaaa", "第三方付款第三方接口");
        // The fields are refilled from the arguments every time the view is built, so a recreated
        // fragment gets the same values.
        type = getArguments().getString("type");
        orderSn = getArguments().getString("orderSn");
        bean = getArguments().getParcelable("oilCardInfo");
        // The title feature has to be requested before the dialog's content is set, so it is done
        // here rather than in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityWideCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();

        View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_oil_change, container, false);
        iconImg = (ImageView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelIcon);
        // The bean's icon is preferred, and cardIcon is used only when icon is empty. With
        // neither, the image view keeps whatever the layout gives it.
        if (Textutils.checkStringNoNull(bean.getIcon())) {
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(), iconImg);
        } else if (Textutils.checkStringNoNull(bean.getCardIcon())) {
            OilBenefit_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getCardIcon(), iconImg);
        }
        mOilbenefitCommonModuleDialogOilChangeTitle = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_title);
        mOilbenefitCommonModuleDialogOilChangeMessage = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_message);
        mOilbenefitCommonModuleDialogOilChangeFuelInformation = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelInformation);
        mOilbenefitCommonModuleDialogOilChangeFuelName = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelName);

        // Only the exact, case-sensitive values "change" and "select" set the text. Any other
        // type, including null or empty, leaves the layout's default title and message.
        if (CheckUtils.checkStringNoNull(type)) {
            if (type.equals("change")) {
                mOilbenefitCommonModuleDialogOilChangeTitle.setText("油卡更换提示");
                mOilbenefitCommonModuleDialogOilChangeMessage.setText("请仔细核对以下油卡信息，确认后系统将从下期开始为您代充至该油卡，错充将不予退回！");
            } else if (type.equals("select")) {
                mOilbenefitCommonModuleDialogOilChangeTitle.setText("提示");
                mOilbenefitCommonModuleDialogOilChangeMessage.setText("请仔细核对以下油卡信息，确认后系统将为您代充至该油卡，错充将不予退回！");
            }
        }

        if (bean != null) {
            String cardTypeName = "";
            // With no card type name, "ZGSY" or "ZGSH" in any case maps to a fixed name, and any
            // other code leaves the name empty. With a name, a hyphen is appended. For example,
            // name "X" and card "123" show "X-  123".
            if (!Textutils.checkStringNoNull(bean.getFuelCardTypeName())) {
                if (bean.getFuelCardType().equalsIgnoreCase("ZGSY")) {
                    cardTypeName = "中国石油";
                } else if (bean.getFuelCardType().equalsIgnoreCase("ZGSH")) {
                    cardTypeName = "中国石化";
                }
            } else {
                cardTypeName = bean.getFuelCardTypeName() + "-";
            }

            mOilbenefitCommonModuleDialogOilChangeFuelInformation.setText(cardTypeName + "  " + bean.getFuelCard());
            mOilbenefitCommonModuleDialogOilChangeFuelName.setText(bean.getFuelName() + "  " + bean.getMobile());
        }

        // 关闭
        view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text whatever its type. The request is sent only when both
                // orderSn and that text are non-empty; otherwise confirm does nothing.
                String id = String.valueOf(bean.getId());
                if (CheckUtils.checkStringNoNull(orderSn) && CheckUtils.checkStringNoNull(id)) {
                    requestAddChangeOil(orderSn, id);
                }

            }
        });

        return view;
    }

    // 绑定油卡
    public Map<String, Object> getAddChangeOil_Params(String orderSn, String fuelCardId) {
        // Builds the POST body with the keys orderSn and fuelCardId. Concatenating with "" makes
        // both values Strings, and a null argument becomes the text "null".
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderSn", "" + orderSn);
        params.put("fuelCardId", "" + fuelCardId);
        return params;
    }

    /**
     * Called from the confirm button only after orderSn and the id were checked as non-empty.
     */
    public void requestAddChangeOil(String orderSn, String id) {
        // Only success is handled here: toast, dismiss, then route to order detail with this
        // instance's arguments (type, orderSn, oilCardInfo). On failure this code leaves the dialog open.
        cityWideCommonModuleBaseHttpRequestInterface.requestData(getActivity(), "DDT_FUEL_FUELCARDADDORUPDATE#false", getAddChangeOil_Params(orderSn, id), new OilBenefit_CommonModule_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(getActivity(), msg);
                            dismiss();
                            OilBenefit_CommonModule_IntentUtil.getInstance().intent_destruction_other_activity_no_animation_RouterTo(getActivity(),
                                    "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity", getArguments());
                        }

                    }
                }, true,
                OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

}
