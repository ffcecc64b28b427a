/*
 * Shows an app-update prompt built from a version bean passed as a parcelable argument, where
 * refresh code "1" or "2" decides whether the close button is visible, what the back key does and
 * how the confirm button behaves. Confirming starts a service through an action built from the
 * package name, passing the download URL, app name and a forced flag, then disables the button.
 * Progress reaches the progress bar through the static Handler myHander, created in onCreate and
 * cleared in onDismiss, for messages whose what is 4098 and whose arg1 carries the progress.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtevo.lib.FlikerProgressBar;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_VersionBean;
import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.AppUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;

/**
 * @类描述: 检查更新接口 显示一个dialogfragment对话框 旧版本dialog
 */
public class CityWide_CommonModule_Dialog_UpdateApp extends DialogFragment {
    /**
     * Holds the instance most recently made by newInstance; being static, it is shared across all
     * instances.
     */
    static CityWide_CommonModule_Dialog_UpdateApp fragment;
    private TextView mUpdateAppNewVersion, mUpdateAppContentText, mUpdateAppCurrentVersion;
    private FlikerProgressBar mUpdateAppConfirm;
    private ImageView mUpdateAppCloseView;
    CityWide_CommonModule_VersionBean commonVersionBean;
    View rootView;
    /**
     * Static, so code outside the instance can post to it; each onCreate replaces it and onDismiss
     * sets it to null, so senders must check for null.
     */
    public static Handler myHander;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        commonVersionBean = getArguments().getParcelable("versionBean");
        // A missing bean ends the dialog at once and returns no view, so none of the setup below
        // runs.
        if (commonVersionBean == null) {
            dismiss();
            return null;
        }
        rootView = inflater.inflate(R.layout.citywide_commonmodule_dialog_fragment_update_app, container);
        initView();
        setUpdateData();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override public boolean onKey(final DialogInterface arg0, final int keyCode, final KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Code "1" closes the dialog, and returning false leaves the back key to its
                    // default handling.
                    if (commonVersionBean.getRefreshCode().equals("1")) {
                        L.e("tag", "普通更新");
                        dismiss();//退出当前dialog
                        return false;
                    } else if (commonVersionBean.getRefreshCode().equals("2")) {
                        L.e("tag", "强制更新");
                        dismiss();
                        //app退出
                        getActivity().finish();
                        System.exit(0);//保证app完全退出
                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHander = new Handler() {
            @Override public void handleMessage(final Message msg) {
                // Only what 4098 is handled; arg1 goes straight to the progress bar and other
                // messages are ignored.
                switch (msg.what) {
                    // 下载进度更新
                    case 4098:
                        mUpdateAppConfirm.setProgress(msg.arg1);
                        break;
                }
            }
        };
    }

    public static CityWide_CommonModule_Dialog_UpdateApp newInstance(CityWide_CommonModule_VersionBean versionBean) {
        // Also stores the new instance in the static fragment field.
        fragment = new CityWide_CommonModule_Dialog_UpdateApp();
        Bundle bundle = new Bundle();
        bundle.putParcelable("versionBean", versionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        mUpdateAppNewVersion = (TextView) rootView.findViewById(R.id.update_app_new_version);
        mUpdateAppContentText = (TextView) rootView.findViewById(R.id.update_app_content_text);
        mUpdateAppConfirm = (FlikerProgressBar) rootView.findViewById(R.id.update_app_confirm);
        mUpdateAppConfirm.setProgress(-1);//设置progressbar初始进度为-1
        mUpdateAppConfirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                L.e("update", "url:---" + commonVersionBean.getRefreshUrl());
                // Code "1" starts the service with isForced 0 and closes the dialog; code "2"
                // passes 1 and keeps the dialog open, so the progress bar stays visible.
                if (commonVersionBean.getRefreshCode().equals("1")) {
                    startUpdateService(0);
                    dismiss();//普通更新时开始下载后关闭dialog
                } else if (commonVersionBean.getRefreshCode().equals("2")) {
                    startUpdateService(1);
                }
            }
        });
        mUpdateAppCurrentVersion = (TextView) rootView.findViewById(R.id.update_app_current_version);
        mUpdateAppCloseView = (ImageView) rootView.findViewById(R.id.update_app_close_view);
        // With code "2" the close view is hidden but keeps its space, since INVISIBLE is used
        // rather than GONE.
        if (commonVersionBean.getRefreshCode().equals("2")) {
            //强制更新时就隐藏退出按钮
            mUpdateAppCloseView.setVisibility(View.INVISIBLE);
        } else {
            mUpdateAppCloseView.setVisibility(View.VISIBLE);
        }
        //立即更新，不要了，以后再说
        mUpdateAppCloseView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (commonVersionBean.getRefreshCode().equals("2")) {
                }
                dismiss();//不更新点击退出就关闭dialog
            }
        });

        // 点击dialog外部区域，不会写消失
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The dialog window is centered horizontally and uses the module's slide animation style.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.CityWide_CommonModule_PopwindowSlidebottomAnimStyle;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));//设置背景透明
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void setUpdateData() {
        // The new version label is set only when the value passes the non-empty check; otherwise
        // the layout's own text stays.
        if (Textutils.checkStringNoNull(commonVersionBean.getVersionsNow())) {
            mUpdateAppNewVersion.setText("V" + commonVersionBean.getVersionsNow());
        }
        // Appending an empty string turns the content into a String before it is passed to
        // setText.
        mUpdateAppContentText.setText(commonVersionBean.getRefreshContent() + "");
        mUpdateAppCurrentVersion.setText("当前版本V" + AppUtils.getAppVersionName(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // 判断dialog是否存在
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕宽、高
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 设置宽高
            int width = (int) (dm.widthPixels * 0.80);
            // Width is 80 percent of the screen and height is 1.45 times that; a 1080-pixel-wide
            // screen gives 864 by 1252 after truncation.
            dialog.getWindow().setLayout(width, (int) (width * 1.45));
        }
    }

    private void startUpdateService(int isForced) {
        Intent mIntent = new Intent();
        Bundle b = new Bundle();
        // 以下数据通过Intent传递给UploadService
        b.putString("apkUrl", commonVersionBean.getRefreshUrl());// app下载路径
        b.putString("apkName", getActivity().getResources().getString(R.string.app_name));// app名称
        b.putInt("apkIcon", 0);// app应用图标
        b.putInt("isForced", isForced);// 是否强制升级
        mIntent.putExtras(b);// 把数据传递给service
        // Action and package together aim the intent at a service inside this app; the action
        // string is the package name plus a fixed suffix.
        mIntent.setAction(getActivity().getPackageName() + ".Service.UploadService");// 设置service启动的action
        mIntent.setPackage(getActivity().getPackageName());// 设置包名
        getActivity().startService(mIntent);// 开启服务
        // Disabling the button and removing its listener stop repeated taps from starting the
        // service again.
        mUpdateAppConfirm.setEnabled(false);
        mUpdateAppConfirm.setOnClickListener(null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        //对话框消失时清空myhandler
        if (myHander != null) {
            // removeCallbacksAndMessages(null) drops every pending message and callback before the
            // static reference is cleared.
            myHander.removeCallbacksAndMessages(null);
            myHander = null;
        }
    }
}
