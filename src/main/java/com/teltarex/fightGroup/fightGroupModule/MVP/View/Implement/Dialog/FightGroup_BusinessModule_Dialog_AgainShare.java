/*
 * A centered dialog with no title bar that offers close and share buttons; share calls an optional
 * caller-supplied callback and then dismisses. The caller creates it with getInstance and
 * registers the callback with setOnShareConfirmClick before showing it. onCreateView inflates the
 * layout and wires both buttons, then onStart sizes the window and turns off dismissal by touching
 * outside.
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

import com.teltarex.fightGroup.fightGroupModule.R;
import com.utlis.lib.WindowUtils;

public class FightGroup_BusinessModule_Dialog_AgainShare extends DialogFragment {

	/**
	 * Stays null until setOnShareConfirmClick is called; in that case the share button only
	 * dismisses.
	 */
	OnShareConfirmClick onShareConfirmClick;
	/**
	 * @Description  创建实例对象
	 * @return
	 */
	public static FightGroup_BusinessModule_Dialog_AgainShare getInstance(){
		return new FightGroup_BusinessModule_Dialog_AgainShare();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 
	 * @desc将数据的操作回调出去
	 * @param onShareConfirmClick
	 */
	public void setOnShareConfirmClick(OnShareConfirmClick onShareConfirmClick){
		this.onShareConfirmClick = onShareConfirmClick;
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
	    // A transparent window background lets the layout's own background show instead of the
	    // default dialog frame.
	    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 
	    // Outside touches no longer close it, so only the two buttons can dismiss it.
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
		// The title feature has to be removed before the content view is attached, which is why it
		// happens here, ahead of the inflation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = inflater.inflate(R.layout.fightgroup_businessmodule_dialog_again_share, container,false);
		view.findViewById(R.id.fightgroup_businessmodule_dialog_againShare_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		view.findViewById(R.id.fightgroup_businessmodule_dialog_againShare_shareBug).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//将回调返回到主页面进行处理
				if(onShareConfirmClick!=null){
					onShareConfirmClick.onShareConfirmClick();
				}
				dismiss();
			}
		});
		return view;
	}

	public interface OnShareConfirmClick{
		void onShareConfirmClick();
	}
}
