/*
 * Base activity that wraps each screen in a shared frame and can show an in-place offline view
 * over the screen's content. Toolbar widgets are looked up lazily: setActionbarBar calls
 * initActionbarView on first use, and setActionbarGone falls back to a lookup by id. checkNetwork
 * and its offline view depend on layBaseContent, which only setContentView(int) assigns. The back
 * button and FinishA close the screen with the shared slide animation.
 */
package com.teltarex.publicproject.commonmodule.Base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_IntentUtil;
import com.utlis.lib.WindowUtils;

/**
 * 带toolbar的activity封装
 * <p>
 * onCreate 顺序：context → initApplication → getBundleValues → setContentView()；
 * 模块基类随后依次调用 initActionbarView、initMyView、setTitleBar、init、setListeners、getData、checkNetwork。
 * setContentView(int) 把界面放在公共标题栏（publicproject_commonmodule_include_toolbar）下面，
 * 界面布局自带该标题栏时用界面自己的；contentView 记录布局id。
 */
public abstract class PublicProject_CommonModule_BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and null before then.
     */
    public Context context;
    /**
     * 当前界面布局id
     */
    public int contentView;
    /**
     * 无网络界面显示的图片
     */
    protected int networkImg = R.drawable.publicproject_commonmodule_icon_nonetwork;
    /**
     * Intent extras. Null when the intent has no extras, and passed as null to getBundleValues in
     * that case.
     */
    protected Bundle mBundle;
    /**
     * Created in onCreate. getIntentTool recreates it if it has become null.
     */
    protected PublicProject_CommonModule_IntentUtil intentTool;

    /**
     * 沉浸式状态栏：是否设置及颜色（onResume时设置）
     */
    public boolean isShowSystemBarTintManager = true;
    /**
     * A color resource id, not a color value. onResume resolves it through
     * getResources().getColor.
     */
    public int systemBarTintManagerColor = R.color.publicproject_commonmodule_act_systemBarColor;

    /**
     * 标题栏
     */
    protected LinearLayout lyToolbarParent;
    protected View toolbar;
    /**
     * 标题（tvMainTitle 与 tvTitle 是同一个控件）
     */
    protected TextView tvMainTitle;
    protected TextView tvTitle;
    protected TextView tvLeftTitle;
    protected TextView tvRightTitleLeft;
    protected TextView tvRightTitleRight;
    protected View viewToolbarLine;
    /**
     * Assigned only in setContentView(int). If a screen sets its content another way, this stays
     * null and checkNetwork does nothing.
     */
    private FrameLayout layBaseContent;
    /**
     * Non-null exactly while the offline view is attached to layBaseContent. checkNetwork creates
     * and adds it together, and removes and clears it together.
     */
    private View networkErrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and the layout calls.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        intentTool = new PublicProject_CommonModule_IntentUtil();
        // Runs before the extras are read and before the layout is set, so getBundleValues and
        // setContentView can already use what subclasses set up here.
        initApplication();
        mBundle = getIntent() == null ? null : getIntent().getExtras();
        getBundleValues(mBundle);
        // The abstract no-argument hook, not the int overload. Subclasses are expected to call
        // setContentView(int) from it.
        setContentView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the tint is restored when returning from another screen. It
        // can be disabled by clearing the flag before onResume.
        if (isShowSystemBarTintManager) {
            WindowUtils.setSystemBarTintManager(context, getResources().getColor(systemBarTintManagerColor));
        }
    }

    /**
     * 设置界面布局：子类在此调用 setContentView(R.layout.xxx)
     */
    protected abstract void setContentView();

    /**
     * 初始化控件
     */
    protected abstract void initMyView();

    /**
     * 设置标题栏
     */
    protected abstract void setTitleBar();

    /**
     * 初始化数据
     */
    protected abstract void init();

    /**
     * 设置监听
     */
    protected abstract void setListeners();

    /**
     * 请求数据
     */
    protected abstract void getData();

    /**
     * 初始化Application、presenter（子类重写）
     */
    protected void initApplication() {
    }

    /**
     * 读取界面传值（子类重写）
     */
    public void getBundleValues(Bundle mBundle) {
    }

    @Override
    public void setContentView(int layoutResID) {
        contentView = layoutResID;
        // Inflated without a parent because super.setContentView attaches it to the window.
        ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.publicproject_commonmodule_act_base_layout, null);
        View baseToolbar = root.findViewById(R.id.lyToolbarParent);
        layBaseContent = (FrameLayout) root.findViewById(R.id.layBaseContent);
        // attachToRoot is true, so the screen's layout becomes a child of layBaseContent.
        LayoutInflater.from(this).inflate(layoutResID, layBaseContent, true);
        // 界面布局自带标题栏（include publicproject_commonmodule_include_toolbar）时不再加公共标题栏
        if (layBaseContent.findViewById(R.id.lyToolbarParent) != null) {
            root.removeView(baseToolbar);
        }
        super.setContentView(root);
    }

    /**
     * 初始化标题栏控件
     */
    protected void initActionbarView() {
        // Each lookup returns null when the current layout lacks that id, for example after the
        // toolbar has been removed.
        lyToolbarParent = (LinearLayout) findViewById(R.id.lyToolbarParent);
        toolbar = findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvMainTitle = tvTitle;
        tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        tvRightTitleLeft = (TextView) findViewById(R.id.tvRightTitleLeft);
        tvRightTitleRight = (TextView) findViewById(R.id.tvRightTitleRight);
        viewToolbarLine = findViewById(R.id.viewToolbarLine);
        // Only this method wires the back button to FinishA.
        if (tvLeftTitle != null) {
            tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinishA();
                }
            });
        }
    }

    /**
     * 设置标题栏
     *
     * @param title         标题
     * @param bgColor       标题栏背景色
     * @param textColor     标题文字颜色
     * @param isShowBack    是否显示返回按钮
     * @param isShowLine    是否显示底部分割线
     */
    public void setActionbarBar(String title, int bgColor, int textColor, boolean isShowBack, boolean isShowLine) {
        if (lyToolbarParent == null) {
            initActionbarView();
        }
        // Returns silently when the layout has no toolbar at all, so screens without one can still
        // call this.
        if (lyToolbarParent == null) {
            return;
        }
        lyToolbarParent.setVisibility(View.VISIBLE);
        // bgColor and textColor must be color resource ids such as R.color.white. A raw color
        // value makes getColor throw Resources.NotFoundException.
        lyToolbarParent.setBackgroundColor(getResources().getColor(bgColor));
        // tvTitle, tvLeftTitle and viewToolbarLine are not null-checked, so any toolbar layout
        // must contain all three.
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(textColor));
        // INVISIBLE keeps the back button's space in the layout, while the divider line uses GONE
        // and gives up its space.
        tvLeftTitle.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        viewToolbarLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏标题栏
     */
    public void setActionbarGone() {
        // Works before initActionbarView by looking the bar up directly, without caching the
        // result.
        View bar = lyToolbarParent != null ? lyToolbarParent : findViewById(R.id.lyToolbarParent);
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    /**
     * 标题栏按钮显示文字
     */
    public void settvTitleStr(TextView textView, String str, int textColor) {
        if (textView == null) {
            return;
        }
        // The button is made visible because it may start hidden. textColor is resolved as a
        // resource id, as in setActionbarBar.
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(textColor));
    }

    /**
     * 标题栏按钮显示图片
     */
    public void settvTitleDrawable(TextView textView, int drawable) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // Clears the text so only the image shows. The drawable is placed on the left side.
        textView.setText("");
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
    }

    /**
     * 返回按钮图片
     */
    public void settvLeftTitleDrawable(int drawable) {
        if (tvLeftTitle == null) {
            // Looked up here so the call works before initActionbarView. This path does not attach
            // the close handler.
            tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        }
        settvTitleDrawable(tvLeftTitle, drawable);
    }

    /**
     * 设置无网络界面的图片
     */
    public void setNetworkImg(int networkImg) {
        // Only affects offline views created later. An offline view that is already shown keeps
        // its current image.
        this.networkImg = networkImg;
    }

    /**
     * 检查网络：无网络时在内容区显示无网络界面，点击图片重新检查并请求数据
     */
    public void checkNetwork() {
        // Does nothing until setContentView(int) has created the content frame.
        if (layBaseContent == null) {
            return;
        }
        if (isNetworkConnected()) {
            if (networkErrorView != null) {
                layBaseContent.removeView(networkErrorView);
                networkErrorView = null;
            }
            return;
        }
        // Only one offline view is ever inflated, so repeated calls while offline do nothing more.
        if (networkErrorView == null) {
            // The parent supplies layout params during inflation without attaching the view. The
            // params are then replaced with full-size ones, so the view covers the content.
            // Because it is added last to a FrameLayout, it is drawn on top.
            networkErrorView = LayoutInflater.from(this).inflate(R.layout.publicproject_commonmodule_act_network_error_layout, layBaseContent, false);
            networkErrorView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView imgNetworkError = (ImageView) networkErrorView.findViewById(R.id.imgNetworkError);
            imgNetworkError.setImageResource(networkImg);
            // When the reload button is tapped while still offline, nothing happens. When online,
            // checkNetwork first removes this view, then getData fetches again.
            networkErrorView.findViewById(R.id.tvBtnReload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNetworkConnected()) {
                        checkNetwork();
                        getData();
                    }
                }
            });
            layBaseContent.addView(networkErrorView);
        }
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network.
     * Otherwise it returns the active network's connected state.
     */
    protected boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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

    public PublicProject_CommonModule_IntentUtil getIntentTool() {
        if (intentTool == null) {
            intentTool = new PublicProject_CommonModule_IntentUtil();
        }
        return intentTool;
    }

    /**
     * 关闭界面（带返回动画）
     */
    public void FinishA() {
        // overridePendingTransition right after finish sets the animation for this closing
        // transition.
        finish();
        overridePendingTransition(R.anim.publicproject_commonmodule_anim_slide_in_left, R.anim.publicproject_commonmodule_anim_slide_out_right);
    }
}
