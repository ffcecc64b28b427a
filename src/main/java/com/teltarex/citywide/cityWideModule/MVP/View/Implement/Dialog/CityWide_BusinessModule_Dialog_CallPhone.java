/*
 * Dialog that shows one applicant's avatar, nickname, gender icon and age, taken from a Parcelable
 * passed in the arguments under "skillOrderBean". The bean is read in onCreate, views are found in
 * onViewCreated, and listeners plus data binding happen in onActivityCreated; this order means
 * setData always runs after the views exist. onStart sizes the window to a share of the screen
 * width, and onResume tints the host activity's status bar. Close and cancel dismiss right away.
 * Confirm dismisses only once the CALL_PHONE permission is held, asking for it through the
 * permission helper first if needed.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Dialog;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandApplicantInfo;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;

import java.util.List;

public class CityWide_BusinessModule_Dialog_CallPhone extends DialogFragment
        implements View.OnClickListener
{
	private static final String NO_TITLE = "no_title";
	/**
	 * Controls whether onResume recolors the host's system bar. It holds a color resource id,
	 * which is resolved at the time of use.
	 */
	private boolean isShowSystemBarTintManager = true;
	private int systemBarTintManagerColor = R.color.colorPrimaryDark;
	private TextView mTvBtnCancel, mDialogCallPhoneUserAge;
	private LinearLayout mTvBtnConfirm, mDialogCallPhoneUserSexLayout;
	private ImageView mImgBtnClose, mDialogCallPhoneUserSex;
	private CircleImageView mDialogCallPhoneUserIcon;
	private TextView mDialogCallPhoneUserNickname;

	private CityWide_BusinessModule_Bean_DemandApplicantInfo skillOrderBean;

	/**
	 * The bundle is stored as fragment arguments, which the framework keeps across recreation. It
	 * must hold the "skillOrderBean" entry that onCreate reads.
	 */
	public static CityWide_BusinessModule_Dialog_CallPhone getInstance(Bundle bundle)
	{
		CityWide_BusinessModule_Dialog_CallPhone customViewDialg = new CityWide_BusinessModule_Dialog_CallPhone();
		customViewDialg.setArguments(bundle);
		return customViewDialg;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// If the key is absent, the bean is null and setData leaves all fields unfilled.
		skillOrderBean = getArguments().getParcelable("skillOrderBean");
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Dialog dialog = getDialog();
		if(dialog != null)
		{
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The cast truncates. For example, a 1080 px wide screen gives 1080 × 0.82 = 885.6, so
			// the dialog is 885 px wide. The height wraps its content.
			int width = (int) (dm.widthPixels * 0.82);  //dialog宽度为屏幕宽度的82%
			dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onResume()
	{
		if(isShowSystemBarTintManager)
		{
			// The tint is applied before super.onResume on each resume, so it is applied again
			// when the dialog returns to the foreground.
			WindowUtils.setSystemBarTintManager(getActivity(), getResources().getColor(systemBarTintManagerColor));
			// Window.setStatusBarColor exists only from API 21, so older devices get just the
			// helper's tint. The TargetApi annotation covers this call for lint.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			{
				getActivity().getWindow().setStatusBarColor(getResources().getColor(systemBarTintManagerColor));
			}
		}
		super.onResume();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		// A window feature must be requested before any content is added, so it is done here,
		// ahead of inflation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return inflater.inflate(R.layout.citywide_businessmodule_dialog_call_phone_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mImgBtnClose = (ImageView) view.findViewById(R.id.imgBtnClose);
		mDialogCallPhoneUserIcon = (CircleImageView) view.findViewById(R.id.dialog_call_phone_user_icon);
		mDialogCallPhoneUserNickname = (TextView) view.findViewById(R.id.dialog_call_phone_user_nickname);
		mDialogCallPhoneUserSexLayout = (LinearLayout) view.findViewById(R.id.dialog_call_phone_user_sex_layout);
		// ViewUtils builds the gender badge background from two dimension sizes, a fixed color and
		// the app color.
		mDialogCallPhoneUserSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getActivity().getResources().getDimension(R.dimen.x5),(int) getActivity().getResources().getDimension(R.dimen.x1),Color.parseColor("#ffffff"),getActivity().getResources().getColor(R.color.citywide_commonmodule_app_color)));
		mDialogCallPhoneUserSex = (ImageView) view.findViewById(R.id.dialog_call_phone_user_sex);
		mDialogCallPhoneUserAge = (TextView) view.findViewById(R.id.dialog_call_phone_user_age);
		mTvBtnCancel = (TextView) view.findViewById(R.id.tvBtnCancel);
		mTvBtnConfirm = (LinearLayout) view.findViewById(R.id.tvBtnConfirm);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// Listeners are attached here instead of in onViewCreated. All three use this fragment's
		// onClick, which dispatches by view id.
		mImgBtnClose.setOnClickListener(this);
		mTvBtnCancel.setOnClickListener(this);
		mTvBtnConfirm.setOnClickListener(this);

		setData();
	}

	private void setData()
	{
		if(skillOrderBean != null)
		{
			CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillOrderBean.getHeadPhoto(),mDialogCallPhoneUserIcon);
			mDialogCallPhoneUserNickname.setText(skillOrderBean.getNickName() + "");
			// The comparison ignores case, so "female" and "FEMALE" both show the female icon. Any
			// other value shows the man icon.
			if(skillOrderBean.getGender().equalsIgnoreCase("Female")){
				mDialogCallPhoneUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(getActivity(),R.drawable.citywide_commonmodule_drawable_svg_icon_female));
			}else{
				mDialogCallPhoneUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(getActivity(),R.drawable.citywide_commonmodule_drawable_svg_icon_man));
			}
			// Concatenating with an empty string turns the age into text, so 25 is shown as "25".
			mDialogCallPhoneUserAge.setText(skillOrderBean.getAge() + "");
		}
	}

	@Override
	public void onClick(View view)
	{
		if(view.getId() == R.id.imgBtnClose)
		{
			getDialog().dismiss();
		}else if(view.getId() == R.id.tvBtnCancel)
		{
			getDialog().dismiss();
		}else if(view.getId() == R.id.tvBtnConfirm)
		{
			// Confirm first checks whether the permission is already granted. If it is not, the
			// helper asks for the permission, showing the listed description to the user.
			if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
			{
				String[] permissionNeedArray = {Manifest.permission.CALL_PHONE};
				String[] permissionNeedArrayDescribe = {"电话"};
				// The helper is created on first need and then reused for later taps.
				if(mPermissionProjectUtilInterface == null)
				{
					mPermissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
				}
				mPermissionProjectUtilInterface.onePermissions(getActivity(), permissionNeedArray, permissionNeedArrayDescribe, new Permission_ProjectUtil_Implement.PermissionsResultListener()
				{
					@Override
					public void onResult(boolean isSucc, List<String> failPermissions)
					{
						if(isSucc)
						{
							// Success from the helper is checked again against the actual grant
							// before dismissing. On failure the dialog stays open.
							if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
							{
								getDialog().dismiss();
							}
						}
					}
				}, true);
			}else
			{
				// With the permission already held, confirm dismisses at once.
				getDialog().dismiss();
			}
		}
	}

	Permission_ProjectUtil_Implement mPermissionProjectUtilInterface;
}
