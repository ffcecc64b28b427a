/*
 * Shows a centred confirmation dialog for a fuel card and, when the user confirms, posts the order
 * number and card id to the server. getInstance packs the mode string, order number and card bean
 * into the arguments, and onCreateView reads them back. onCreateView fills the title, message and
 * card text, and wires the close, cancel and confirm buttons. Confirm calls requestAddChangeOil,
 * which builds its body with getAddChangeOil_Params. On success the dialog is dismissed and its
 * host activity is finished.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Dialog;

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

import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpRequestMethod;
import com.teltarex.citywide.commonmodule.HttpRequest.ResultListener.CityWide_CommonModule_ResultDataListener;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_RequestBean;
import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 油卡确认DialogFragment
 *
 */

public class CityWide_CommonModule_DialogFra_OilChange extends DialogFragment {

    /*标题**/
    private TextView mOilbenefitCommonModuleDialogOilChangeTitle;
    /*信息描述**/
    private TextView mOilbenefitCommonModuleDialogOilChangeMessage;
    /*油卡类型及卡号**/
    private TextView mOilbenefitCommonModuleDialogOilChangeFuelInformation;
    /*姓名及手机号**/
    private TextView mOilbenefitCommonModuleDialogOilChangeFuelName;
    /*类型**/
    String type;
    /*订单编号**/
    String orderSn;
    /**
     * Card shown and submitted, read from the "oilCardInfo" argument; the confirm handler reads
     * its id.
     */
    PublicProject_UserInfoModule_Bean_ChooseFuelCard bean;
    private ImageView oilcard_img;


    /**
     * Created in onCreateView, so requestAddChangeOil relies on the view having been built first.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface cityWideCommonModuleBaseHttpRequestInterface;

    /**
     * The arguments Bundle lets the framework rebuild the fragment with the same values, because
     * onCreateView reads them back from getArguments() rather than from fields.
     */
    public static CityWide_CommonModule_DialogFra_OilChange getInstance(String type, String orderSn, PublicProject_UserInfoModule_Bean_ChooseFuelCard bean) {
        CityWide_CommonModule_DialogFra_OilChange customViewDialg = new CityWide_CommonModule_DialogFra_OilChange();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        bundle.putString("orderSn",orderSn);
        bundle.putParcelable("oilCardInfo",bean);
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
        params.windowAnimations = R.style.CityWide_CommonModule_PopupAnimStyle;
        // Divides before multiplying, so the width is four fifths of the window width, rounded
        // down to a multiple of 4: 1080 gives 216 * 4 = 864, and 1082 also gives 864.
        params.width = WindowUtils.getWindowWidth(getActivity()) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A fully transparent background, so only the inflated layout is visible around the
        // dialog.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type=getArguments().getString("type");
        orderSn=getArguments().getString("orderSn");
        bean= (PublicProject_UserInfoModule_Bean_ChooseFuelCard) getArguments().getParcelable("oilCardInfo");
        // The title bar has to be removed here, before the view is returned and the dialog content
        // is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        cityWideCommonModuleBaseHttpRequestInterface=new CityWide_CommonModule_Base_HttpRequest_Implement();
        View view = inflater.inflate(R.layout.citywide_userinfo_dialog_frg_oil_change, container, false);
        mOilbenefitCommonModuleDialogOilChangeTitle = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_title);
        mOilbenefitCommonModuleDialogOilChangeMessage = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_message);
        mOilbenefitCommonModuleDialogOilChangeFuelInformation = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelInformation);
        mOilbenefitCommonModuleDialogOilChangeFuelName = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogOilChange_fuelName);
        oilcard_img = (ImageView) view.findViewById(R.id.oilcard_img);
        if(bean!=null){
            // The card icon is loaded only when a bean was passed; the null check below repeats
            // this guard for the rest of the view.
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(),oilcard_img);
        }
        if(CheckUtils.checkStringNoNull(type)){
            // Only "change" and "select" set texts; with any other value, or an empty one, the
            // layout's own title and message stay.
            if(type.equals("change")){
                mOilbenefitCommonModuleDialogOilChangeTitle.setText("油卡更换提示");
                mOilbenefitCommonModuleDialogOilChangeMessage.setText("请仔细核对以下油卡信息，确认后系统将从下期开始为您代充至该油卡，错充将不予退回！");
            }else if(type.equals("select")){
                mOilbenefitCommonModuleDialogOilChangeTitle.setText("提示");
                mOilbenefitCommonModuleDialogOilChangeMessage.setText("请仔细核对以下油卡信息，确认后系统将为您代充至该油卡，错充将不予退回！");
            }
        }
        // With no card, no view is returned, so the text fields and button listeners below are
        // never set up.
        if(bean==null){
            return null;
        }
        // Two spaces separate the card type name from the card number, and the holder's name from
        // the mobile number.
        mOilbenefitCommonModuleDialogOilChangeFuelInformation.setText(bean.getFuelCardTypeName() +"  "+ bean.getFuelCard());
        mOilbenefitCommonModuleDialogOilChangeFuelName.setText(bean.getFuelName() + "  " + bean.getMobile());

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
                // Converts the id to text so the same string check as orderSn can decide whether
                // to send.
                String id=String.valueOf(bean.getId());
                // The request is sent only when CheckUtils.checkStringNoNull accepts both values;
                // otherwise the tap does nothing and the dialog stays open.
                if(CheckUtils.checkStringNoNull(orderSn)&&CheckUtils.checkStringNoNull(id)){
                    requestAddChangeOil(orderSn,id);
                }


            }
        });

        return view;
    }

    /**
     * Joining each value with "" stores it in the map as a String under the keys the server
     * endpoint reads.
     */
    public Map<String, Object> getAddChangeOil_Params(String orderSn, String fuelCardId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", ""+orderSn);
        params.put("fuelCardId", ""+fuelCardId);
        return params;
    }

    /**
     * 为订单添加或更换油卡
     *
     */
    public void requestAddChangeOil(String orderSn, String id) {
        // The request is sent as a POST; the boolean before the method is passed straight to
        // requestData.
        cityWideCommonModuleBaseHttpRequestInterface.requestData(getActivity(), "DDT_FUEL_FUELCARDADDORUPDATE#false", getAddChangeOil_Params(orderSn,id), new CityWide_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, CityWide_CommonModule_RequestBean requestBean) {
                // Only success is handled: the server message is shown as a toast, the dialog is
                // closed and the activity is finished. On failure the dialog stays open and shows
                // nothing.
                if (isSucc) {
                    ToastUtils.RightImageToast(getActivity(), msg);
                    dismiss();
                    getActivity().finish();
                }


            }
        }, true,CityWide_CommonModule_HttpRequestMethod.POST);

    }


}
