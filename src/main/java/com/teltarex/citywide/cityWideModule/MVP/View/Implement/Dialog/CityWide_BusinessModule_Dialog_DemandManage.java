/*
 * Fixed-content dialog, built without arguments, shown at 82% of the screen width. It cannot be
 * closed with back or with a touch outside, so its single gradient-styled button is the only way
 * to dismiss it.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ViewUtils;

public class CityWide_BusinessModule_Dialog_DemandManage extends DialogFragment
        implements View.OnClickListener
{
	private static final String NO_TITLE = "no_title";
	private CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrderBean;
	TextView tv_btn;
	private boolean isShowSystemBarTintManager = true;
	private int systemBarTintManagerColor = R.color.colorPrimaryDark;

	public static CityWide_BusinessModule_Dialog_DemandManage getInstance()
	{
		return new CityWide_BusinessModule_Dialog_DemandManage();
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Dialog dialog = getDialog();
		if(dialog != null)
		{
			DisplayMetrics dm = new DisplayMetrics();
			// Turning off cancel means back-press and outside touches leave the dialog open.
			dialog.setCancelable(false);
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The cast truncates; on a 720 px wide screen, 720 × 0.82 = 590.4 gives a 590 px wide
			// dialog.
			int width = (int) (dm.widthPixels * 0.82);  //dialog宽度为屏幕宽度的82%
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		// This must run before inflation, because window features cannot be requested after
		// content is added.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return inflater.inflate(R.layout.citywide_businessmodule_dialog_demand_manage_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		tv_btn = (TextView) view.findViewById(R.id.tv_dialog_btn);
		int[] colors = new int[2];
		colors[0] = Color.parseColor("#fd6a55");
		colors[1] = Color.parseColor("#ff4a48");
		// ViewUtils builds a two-color gradient, running bottom-left to top-right, as the button's
		// background.
		GradientDrawable gradientDrawable = ViewUtils.getGradientDrawable(32,0,0, GradientDrawable.Orientation.BL_TR,colors);
		tv_btn.setBackgroundDrawable(gradientDrawable);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The button gets its own listener, and calling dismiss removes the fragment along with
		// its dialog.
		tv_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	private void setData()
	{

	}

	@Override
	public void onClick(View view)
	{
	}
}
