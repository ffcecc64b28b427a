/*
 * Shows a non-cancelable partner dialog with the partner level name, remark and icon, plus two
 * buttons whose roles depend on isBinding. getInstance puts the bean, the flag and orderSn into
 * the arguments, and the intent helper and dismiss listener into static fields. onCreateView reads
 * all of these back and wires the buttons. The share path runs requestShareInfo, then
 * showShareDialog, which opens a popup with three share targets and closes this dialog. Closing
 * that popup leads to order detail, through the listener or the router. The cancel, privilege and
 * view-privilege paths route elsewhere and finish the host activity, while card selection routes
 * with a request code and leaves both the dialog and the activity open.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.Paint;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.OilBenefit_CommonModule_HttpRequestMethod;
import com.teltarex.oilBenefit.commonmodule.HttpRequest.ResultListener.OilBenefit_CommonModule_ResultDataListener;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_PartnerInfoBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean.OilBenefit_CommonModule_RequestBean;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_Bean_CommonShare;
import com.teltarex.publicproject.commonmodule.MVP.View.Implement.PopupWindow.PublicProject_CommonModule_Module_PopupWindow_View;
import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RequestCode;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_CommonModule_DialogFra_PartnerBuy extends DialogFragment {
    OilBenefit_CommonModule_PartnerInfoBean partnerInfoBean;
    boolean isBinding;
    /**
     * The intent helper and the dismiss listener are static and set by getInstance. They are
     * shared by all instances, the last call wins, and unlike the other arguments they are not
     * stored in the bundle: in a new process both are null until onCreateView takes the shared
     * helper.
     */
    private static PublicProject_CommonModule_IntentUtil commonIntentUtil;
    String orderSn;
    private static OnShareDialogDismisslistener dialogDismisslistener;

    /**
     * Returns a new dialog whose bean, flag and orderSn travel in its arguments under keys read
     * back in onCreateView. The helper and listener go into statics instead, so the listener may
     * be null.
     */
    public static CityWide_CommonModule_DialogFra_PartnerBuy getInstance(PublicProject_CommonModule_IntentUtil intentUtil, OilBenefit_CommonModule_PartnerInfoBean partnerInfoBean, boolean isBinding, String orderSn, OnShareDialogDismisslistener listener) {
        commonIntentUtil = intentUtil;
        CityWide_CommonModule_DialogFra_PartnerBuy customViewDialg = new CityWide_CommonModule_DialogFra_PartnerBuy();
        dialogDismisslistener = listener;
        Bundle bundle = new Bundle();
        bundle.putParcelable("partnerInfoBean", partnerInfoBean);
        bundle.putBoolean("isBinding", isBinding);
        bundle.putString("orderSn", orderSn);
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
        // Width is four fifths and height half of the window, with integer division. For a
        // 1080×1920 px window that gives 864×960 px.
        params.width = WindowUtils.getWindowWidth(getActivity()) / 5 * 4;
        params.height = WindowUtils.getWindowHeight(getActivity()) / 2;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Blocking both outside taps and the back key means the dialog closes only through its own
        // buttons or the share flow.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        partnerInfoBean = getArguments().getParcelable("partnerInfoBean");
        isBinding = getArguments().getBoolean("isBinding");
        orderSn = getArguments().getString("orderSn");
        // Falls back to the shared helper instance when the static was never set, for example
        // after the process was recreated.
        if (commonIntentUtil == null) {
            commonIntentUtil = PublicProject_CommonModule_IntentUtil.getInstance();
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.oilbenefit_businessmodule_dialog_frg_partner_buy, container, false);
        ImageView cancelImg = (ImageView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_cancel);

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens order detail with orderSn in the query string, then dismisses the dialog
                // and finishes the host activity, so that screen is no longer on the back stack.
                commonIntentUtil.intent_RouterTo(getActivity(),
                        "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity" + "?orderSn=" + orderSn);
                dismiss();
                getActivity().finish();
            }
        });

        TextView levelHintTxt = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_topHint);
        TextView hintTxt = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_topHint2);
        TextView privilegeTxt = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_privilege);
        ImageView levelIconImg = (ImageView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_levelIcon);
        // The level name is always set. The remark replaces the layout's text only when it is
        // non-empty.
        levelHintTxt.setText(partnerInfoBean.getPartnerLevelName());
        if (Textutils.checkStringNoNull(partnerInfoBean.getPartnerLevelUpgradeRemark())) {
            hintTxt.setText(partnerInfoBean.getPartnerLevelUpgradeRemark());
        }
        PublicProject_CommonModule_ImageLoaderUtils.getInstance().displayImage(partnerInfoBean.getPartnerLevelIcon(), levelIconImg);
        // The underline flag is added to the existing flag set, so anti-aliasing is kept.
        privilegeTxt.getPaint().setFlags(privilegeTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView butLeftTxt = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_butLeft);
        TextView butRightTxt = (TextView) view.findViewById(R.id.oilbenefitCommonModuleDialogPartnerBuy_butRight);
        // Both buttons use the corner radius from dimen x25 and red as the third color argument.
        // They differ only in the numeric argument (2 versus 1) and the last color (white versus
        // red).
        butLeftTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x25), 2, getResources().getColor(R.color.red), getResources().getColor(R.color.white)));
        butRightTxt.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x25), 1, getResources().getColor(R.color.red), getResources().getColor(R.color.red)));

        // isBinding swaps the button roles. When true, the privilege link is hidden, left opens
        // the privilege screen and right shares. When false, the link shows, left shares and right
        // picks a card. The click handlers below test the same flag, so labels and actions must be
        // changed together.
        if (isBinding) {
            privilegeTxt.setVisibility(View.GONE);
            butLeftTxt.setText("查看特权");
            butRightTxt.setText("分享赚钱");
        } else {
            privilegeTxt.setVisibility(View.VISIBLE);
            butLeftTxt.setText("分享赚钱");
            butRightTxt.setText("绑定油卡");
        }

        privilegeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonIntentUtil.intent_RouterTo(getActivity(),
                        "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                getActivity().finish();
            }
        });
        butLeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBinding) {
                    commonIntentUtil.intent_RouterTo(getActivity(),
                            "TeltarexOilBenefitRoute://TeltarexOilBenefit/OilCardRechargeActivity");
                    getActivity().finish();
                } else {
                    requestShareInfo();
                }
            }
        });
        butRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBinding) {
                    requestShareInfo();
                } else {
                    // Starts card selection with orderSn and the select-card request code. Unlike
                    // the other routes, it neither dismisses this dialog nor finishes the
                    // activity.
                    commonIntentUtil.intent_RouterTo(getActivity(),
                            "TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity" + "?orderSn=" + orderSn, PublicProject_CommonModule_RequestCode.REQUEST_CODE_SELECT_OILCARD);
                }
            }
        });
        return view;
    }

    /**
     * Creates a new request helper on each call and asks for the profile stored under key
     * PARTNER_SHARE_INFO with bizType partner.
     */
    private void requestShareInfo() {
        OilBenefit_CommonModule_Base_HttpRequest_Interface oilBenefitCommonModuleBaseHttpRequestInterface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
        Map<String, Object> params = new HashMap<>();
        params.put("key", "PARTNER_SHARE_INFO");
        params.put("bizType", "partner");
        oilBenefitCommonModuleBaseHttpRequestInterface.requestData(getActivity(), "DDT_TC_COMMON_PROFILE_DETAIL#false", params, new OilBenefit_CommonModule_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, OilBenefit_CommonModule_RequestBean request_bean) {
                // The response's sysProfileVo.value is itself a JSON string, so it is parsed a
                // second time to get title, url and content. A failed request, or an answer without
                // sysProfileVo, shows nothing and leaves the dialog open.
                if (isSucc && request_bean != null && request_bean.getData() != null && Textutils.checkStringNoNull(request_bean.getData().toString())) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    JSONObject profile = jsonObject.getJSONObject("sysProfileVo");
                    if (profile == null) {
                        return;
                    }
                    String value = profile.getString("value");
                    JSONObject bean = JSONObject.parseObject(value);
                    String title = bean.getString("title");
                    String url = bean.getString("url");
                    String content = bean.getString("content");
                    showShareDialog(title, url, content);
                }
            }
        }, true, OilBenefit_CommonModule_HttpRequestMethod.POST);
    }

    /**
     * Builds three share entries with the same title, url and content, differing only in label and
     * icon. This dialog's layout id is passed to the popup helper along with the activity.
     */
    private void showShareDialog(String title, String url, String content) {
        List<PublicProject_CommonModule_Bean_CommonShare> beanCommonShares = new ArrayList<>();
        PublicProject_CommonModule_Bean_CommonShare bean1 = new PublicProject_CommonModule_Bean_CommonShare("微信好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_weixin,
                title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean2 = new PublicProject_CommonModule_Bean_CommonShare("朋友圈", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_circle,
                title, url, content);
        PublicProject_CommonModule_Bean_CommonShare bean3 = new PublicProject_CommonModule_Bean_CommonShare("QQ好友", R.drawable.publicproject_commonmodule_drawable_svg_icon_share_qq,
                title, url, content);
        beanCommonShares.add(bean1);
        beanCommonShares.add(bean2);
        beanCommonShares.add(bean3);
        PopupWindow popupWindow = new PublicProject_CommonModule_Module_PopupWindow_View().showShareMenuPopupWindow(R.layout.oilbenefit_businessmodule_dialog_frg_partner_buy, getActivity(), beanCommonShares);
        // Closing the popup reports orderSn through the static listener, or without one opens order
        // detail itself, and dismisses this dialog.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dialogDismisslistener != null) {
                    dialogDismisslistener.toOrderDetail(orderSn);
                } else {
                    // Takes the context from the popup's content view rather than getActivity(),
                    // because this fragment was already dismissed when the popup was shown.
                    commonIntentUtil.intent_RouterTo(popupWindow.getContentView().getContext(),
                            "TeltarexOilBenefitRoute://TeltarexOilBenefit/OrderDetailActivity" + "?orderSn=" + orderSn);
                }
                dismiss();
            }
        });
        // This dialog closes as soon as the popup appears. The listener above runs later, when the
        // popup itself closes, and reads orderSn and the static listener at that time.
        dismiss();// 隐藏
    }

    /**
     * Callback that the host passes to getInstance. toOrderDetail receives this dialog's orderSn
     * when the share popup closes.
     */
    public interface OnShareDialogDismisslistener {
        void toOrderDetail(String orderSn);
    }
}
