/*
 * Shows a dialog asking the user to confirm a fuel card. getInstance packs a type string, an order
 * number and a card bean into the fragment arguments, and onCreateView reads them back. It picks
 * the title and message from the type and fills in the card icon, the card name with its number,
 * and the holder's name with the phone. Confirm dismisses and then calls the optional
 * OnConfirmClick, while close and cancel only dismiss. onStart centers the window at four fifths
 * of the screen width with a transparent background, and setOnConfirmClick returns the dialog so
 * it can be chained after getInstance.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.Color;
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

import com.teltarex.fightGroup.fightGroupModule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.WindowUtils;

public class FightGroup_BusinessModule_Dialog_ConfirmCardInfo extends DialogFragment {


	/**
	 * These three are refilled from the arguments each time onCreateView runs, not in getInstance.
	 */
	PublicProject_UserInfoModule_Bean_ChooseFuelCard bean;
	String type;
	String orderSn;
	private ImageView icon;
	private TextView title;
	private TextView message;
	private TextView cardInfo;
	private TextView userInfo;

	/**
	 * @Description  创建实例对象
	 * @return
	 */
	public static FightGroup_BusinessModule_Dialog_ConfirmCardInfo getInstance(String type,
																			   String orderSn,
																			   PublicProject_UserInfoModule_Bean_ChooseFuelCard bean){
		FightGroup_BusinessModule_Dialog_ConfirmCardInfo customViewDialg = new FightGroup_BusinessModule_Dialog_ConfirmCardInfo();
		// Values go into the arguments bundle instead of fields so they survive the fragment being
		// recreated; the keys must match the ones read in onCreateView.
		Bundle bundle = new Bundle();
		bundle.putString("type",type);
		bundle.putString("orderSn",orderSn);
		bundle.putParcelable("oilCardInfo",bean);
		customViewDialg.setArguments(bundle);
		return customViewDialg;
	}

	@Override
	public void onStart()
	{
	    super.onStart();
	    Dialog dialog = getDialog();
	    Window window = dialog.getWindow();
	    WindowManager.LayoutParams params = window.getAttributes();
	    params.gravity = Gravity.CENTER;  
	    // 宽度为屏幕宽度的4/5
	    params.width = WindowUtils.getWindowWidth(getActivity())/5*4 ;
	    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;  
	    window.setAttributes(params);
	    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// Assumes the dialog was built through getInstance; otherwise getArguments returns null
		// and this line throws.
		type = getArguments().getString("type");
		orderSn = getArguments().getString("orderSn");
		bean = getArguments().getParcelable("oilCardInfo");
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(R.layout.fightgroup_businessmodule_dialog_confirm_cardinfo, container,false);

		icon = (ImageView) view.findViewById(R.id.fightgroup_businessmodule_dialog_icon_cardinfo);
		title = (TextView) view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_title);
		message = (TextView) view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_message);
		cardInfo = (TextView) view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_cardinfo);
		userInfo = (TextView) view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_userinfo);

		// Only the types "change" and "select" replace the texts; a type that fails the check or
		// matches neither keeps the layout's default title and message.
		if(CheckUtils.checkStringNoNull(type)){
			if(type.equals("change")){
				title.setText("油卡更换提示");
				message.setText("请仔细核对以下油卡信息，确认后系统将从下期开始为您代充至该油卡，错充将不予退回！");
			}else if(type.equals("select")){
				title.setText("提示");
				message.setText("请仔细核对以下油卡信息，确认后系统将为您代充至该油卡，错充将不予退回！");
			}
		}

		// Without a bean, onCreateView returns null, so the dialog shows no content and no buttons
		// are wired.
		if(bean==null){
			view = null;
		}else{
			// The card type must not be null, since both getIcon and getCardName call equals on
			// it.
			icon.setImageResource(getIcon(bean.getFuelCardType()));
			// Joins the display name and card number with two spaces, e.g. code "ZGSY" becomes its
			// mapped name, two spaces, then the number.
			cardInfo.setText(getCardName(bean.getFuelCardType())+"  "+bean.getFuelCard());
			userInfo.setText(bean.getFuelName()+"  "+bean.getMobile());

			view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
			view.findViewById(R.id.fightgroup_businessmodule_dialog_confirminfo_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Dismisses before calling the callback, so the dialog is already closing when
					// the caller reacts.
					dismiss();
					if(onConfirmClick!=null){
						onConfirmClick.onClick();
					}
				}
			});
		}

		return view;
	}

	/**
	 * Only "ZGSY" gets its own drawable; "ZGSH" and every other code share the zgsh drawable.
	 */
	private int getIcon(String preName){
		if(preName.equals("ZGSY")){
			return R.drawable.fightgroup_commonmodule_defaultcard_zgsy;
		}else if(preName.equals("ZGSH")){
			return R.drawable.fightgroup_commonmodule_defaultcard_zgsh;
		}else{
			return R.drawable.fightgroup_commonmodule_defaultcard_zgsh;
		}
	}

	/**
	 * Maps the two known codes to display names; any other code is returned unchanged, e.g. "ABC"
	 * stays "ABC".
	 */
	private String getCardName(String preName){
		if(preName.equals("ZGSY")){
			preName = "中国石油";
		}else if(preName.equals("ZGSH")){
			preName = "中国石化";
		}
		return preName;
	}

	/**
	 * Stays null unless setOnConfirmClick is called; confirm then only dismisses.
	 */
	private OnConfirmClick onConfirmClick;

	/**
	 * @Description 用于向外提供数据的操作方法
	 */
	public FightGroup_BusinessModule_Dialog_ConfirmCardInfo setOnConfirmClick(OnConfirmClick onConfirmClick){
		this.onConfirmClick = onConfirmClick;
		return this;
	}

	public interface OnConfirmClick
	{
		void onClick();
	}
}
