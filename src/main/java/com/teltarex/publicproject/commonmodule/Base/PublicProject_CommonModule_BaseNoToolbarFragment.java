/*
 * Holds the state that module fragments share: the cached root view, context, inflater and
 * container. It also provides a no-network overlay and an intent helper created on first use.
 * onCreateView hands back whatever public_view holds, so a fragment whose view is recreated gets
 * the same view tree again. checkNetwork adds an error layer on top of public_view while offline
 * and removes it once a check finds the device connected; the reload button simply runs the check
 * again.
 */
package com.teltarex.publicproject.commonmodule.Base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;

/**
 * 不带toolbar的fragment封装
 * <p>
 * onCreateView 只保存 inflater/container；模块基类随后（仅首次）调用 setContentView()、initMyView、
 * 设置 context、initApplication、getBundleValues、init、setListeners，并缓存 public_view。
 */
public abstract class PublicProject_CommonModule_BaseNoToolbarFragment extends Fragment implements View.OnClickListener {

    public Context context;
    /**
     * 缓存的界面
     */
    public View public_view;
    /**
     * 当前界面布局id（无网络界面时为其布局id）
     */
    public int contentView;
    /**
     * This image is applied only when the overlay is inflated, so call setNetworkImg before the
     * first offline check; an overlay already showing keeps its old image.
     */
    protected int networkImg = R.drawable.publicproject_commonmodule_icon_nonetwork;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected Bundle mBundle;
    protected PublicProject_CommonModule_IntentUtil intentTool;
    /**
     * Non-null exactly while the overlay is attached to public_view; checkNetwork uses it to avoid
     * adding a second overlay.
     */
    private View networkErrorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Returns null until public_view is set, and a null return gives the Fragment no view.
        return public_view;
    }

    /**
     * 创建界面：返回 inflater.inflate(R.layout.xxx, null)
     */
    protected abstract View setContentView();

    protected abstract void initMyView();

    protected abstract void init();

    protected abstract void setListeners();

    /**
     * 初始化Application、presenter（子类重写）
     */
    protected void initApplication() {
    }

    /**
     * 读取fragment参数（子类重写）
     */
    public void getBundleValues(Bundle mBundle) {
    }

    public void setNetworkImg(int networkImg) {
        this.networkImg = networkImg;
    }

    /**
     * 检查网络：无网络时在界面上盖一层无网络界面，恢复网络后点击移除
     */
    public void checkNetwork() {
        // The overlay can only be added to a ViewGroup root; any other root makes the check a
        // no-op.
        if (!(public_view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup parent = (ViewGroup) public_view;
        if (isNetworkConnected()) {
            if (networkErrorView != null) {
                parent.removeView(networkErrorView);
                networkErrorView = null;
            }
            return;
        }
        if (networkErrorView == null) {
            // Inflating with the parent but attachToRoot false yields layout params that suit the
            // parent without adding the view yet. It is added at the end, after its image and
            // click handler are set.
            networkErrorView = LayoutInflater.from(public_view.getContext()).inflate(R.layout.publicproject_commonmodule_act_network_error_layout, parent, false);
            // In a FrameLayout, match_parent on both axes lets the overlay cover the content.
            // Other parents keep the inflated params, so in a LinearLayout, for example, it is
            // placed after the existing children.
            if (parent instanceof FrameLayout) {
                networkErrorView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ((ImageView) networkErrorView.findViewById(R.id.imgNetworkError)).setImageResource(networkImg);
            // Each tap re-checks: if connected, the overlay is removed; if still offline, the
            // existing overlay stays and nothing new is added.
            networkErrorView.findViewById(R.id.tvBtnReload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkNetwork();
                }
            });
            parent.addView(networkErrorView);
        }
    }

    protected boolean isNetworkConnected() {
        // Prefers the stored context and falls back to the activity. With neither available it
        // reports connected, so a detached fragment never shows the overlay.
        Context c = context != null ? context : getActivity();
        if (c == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 点击事件（子类重写）
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Created on the first call and reused on every later call.
     */
    public PublicProject_CommonModule_IntentUtil getIntentTool() {
        if (intentTool == null) {
            intentTool = new PublicProject_CommonModule_IntentUtil();
        }
        return intentTool;
    }
}
