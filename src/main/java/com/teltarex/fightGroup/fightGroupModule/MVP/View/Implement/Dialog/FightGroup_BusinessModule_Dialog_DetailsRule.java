/*
 * Shows a rules dialog whose text comes from the server. The window is sized to four fifths of the
 * screen width and three fifths of its height, and outside touches do not close it. onCreate
 * creates the HTTP request object. onCreateView inflates the layout, binds the content text view,
 * wires the cancel button and then calls requstInterpretation. That method posts the code "PTGZ"
 * and, on success, renders the response's "detail" field as HTML. The order matters: the request
 * object and the text view must both exist before the request's callback writes into the view.
 */
package com.teltarex.fightGroup.fightGroupModule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.teltarex.fightGroup.commonmodule.HttpRequest.FightGroup_CommonModule_HttpRequestMethod;
import com.teltarex.fightGroup.commonmodule.HttpRequest.ResultListener.FightGroup_CommonModule_ResultDataListener;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Bean.ResponseBean.FightGroup_CommonModule_RequestBean;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Implement.FightGroup_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.fightGroup.commonmodule.MVP.Model.Interface.FightGroup_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.fightGroup.fightGroupModule.R;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.Map;

public class FightGroup_BusinessModule_Dialog_DetailsRule extends DialogFragment {

	/**
	 * Set in onCreate, which runs before onCreateView, so it exists by the time
	 * requstInterpretation is called from there.
	 */
	FightGroup_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
	/**
	 * Bound in onCreateView before the request is sent, because the response callback writes into
	 * it.
	 */
	TextView contentTxtView;
	
	/**
	 * @Description  创建实例对象
	 * @return
	 */
	public static FightGroup_BusinessModule_Dialog_DetailsRule getInstance(){
		return new FightGroup_BusinessModule_Dialog_DetailsRule();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCityWideCommon_Module_base_httpRequest_interface = new FightGroup_CommonModule_Base_HttpRequest_Implement();
	}
	
	@Override
	public void onStart()
	{
	    super.onStart();
	    Dialog dialog = getDialog();
	    Window window = dialog.getWindow();
	    WindowManager.LayoutParams params = window.getAttributes();
	    params.gravity = Gravity.CENTER;  
	    // 宽度为屏幕宽度的4/5，高度为屏幕高度的3/5
	    params.width = WindowUtils.getWindowWidth(getActivity())/5*4 ;
	    // Height is worked out the same way as the width, e.g. 1920 px gives 1920/5 = 384 and
	    // 384*3 = 1152 px.
	    params.height = WindowUtils.getWindowHeight(getActivity())/5*3;
	    window.setAttributes(params);  
	    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
	    dialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = inflater.inflate(R.layout.fightgroup_businessmodule_dialog_details_rule, container,false);
		contentTxtView = (TextView) view.findViewById(R.id.fightgroupBusinessModuleDialgoDetailsRule_content);
		view.findViewById(R.id.fightgroupBusinessModuleDialgoDetailsRule_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FightGroup_BusinessModule_Dialog_DetailsRule.this.dismiss();
			}
		});
		// Sends the request each time the view is created, so recreating the dialog fetches the
		// text again.
		requstInterpretation();
		return view;
	}
	
	/**
	 * 
	 * @Description 获取拼团规则说明
	 */
	public void requstInterpretation(){
		Map<String,Object> params = new HashMap<String, Object>();
		// The content code is the only parameter sent with the request.
		params.put("code", "PTGZ");
		mCityWideCommon_Module_base_httpRequest_interface.requestData(
				getContext(),
				"DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false",
				params,
				new FightGroup_CommonModule_ResultDataListener() {
					
					@Override
					public void onResult(boolean isSucc, String msg,
										 FightGroup_CommonModule_RequestBean request_bean) {
						// A failed request or empty data leaves the text view showing whatever the
						// layout defines.
						if(isSucc&&request_bean.getData()!=null){
							// Parses the data's string form as a JSON object; without a "detail"
							// key nothing is shown.
							JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
							if(jsonObject.containsKey("detail")){
								// Html.fromHtml turns the markup into styled text, so tags in the
								// rule text show as formatting rather than raw markup.
								contentTxtView.setText(Html.fromHtml(jsonObject.getString("detail")));
							}
						}
					}
				}, true, FightGroup_CommonModule_HttpRequestMethod.POST);
	}
}
