/*
 * Fragment that shows a web page with AgentWeb. getInstance stores the arguments bundle plus a
 * title view and a load listener on the new instance. onCreateView supplies an empty full-size
 * FrameLayout, and onViewCreated uses it as AgentWeb's parent, loads the bundle's "url" and writes
 * a non-empty "barname" into the title view. It then hands the AgentWeb to the listener. The host
 * activity forwards key presses through onFragmentKeyDown.
 */
package com.teltarex.fightGroup.commonmodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.teltarex.fightGroup.commonmodule.Lintener.FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener;

/**
 * 网页 fragment：按 Bundle 中的 url 用 AgentWeb 加载网页，标题写入传入的标题控件
 */
public class FightGroup_CommonModule_Fra_View_BaseAgentWeb extends Fragment {

    private AgentWeb mAgentWeb;
    private TextView tvMainTitle;
    private FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener mLoadFinishListener;

    /**
     * The title view and listener are plain fields, not part of the arguments. A fragment
     * recreated by the system through its no-argument constructor has them null, and the code then
     * skips the title and the callback.
     */
    public static FightGroup_CommonModule_Fra_View_BaseAgentWeb getInstance(Bundle bundle, TextView tvMainTitle, FightGroup_CommonModule_Fra_BaseAgentWebLoadFinishListener loadFinishListener) {
        FightGroup_CommonModule_Fra_View_BaseAgentWeb fragment = new FightGroup_CommonModule_Fra_View_BaseAgentWeb();
        fragment.setArguments(bundle);
        fragment.tvMainTitle = tvMainTitle;
        fragment.mLoadFinishListener = loadFinishListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is built in code, and its only job is to be the ViewGroup that AgentWeb
        // attaches to.
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // A missing bundle or key gives an empty string rather than null.
        String url = bundle == null ? "" : bundle.getString("url", "");
        String barName = bundle == null ? "" : bundle.getString("barname", "");
        // An empty bar name leaves the title view's existing text.
        if (tvMainTitle != null && !TextUtils.isEmpty(barName)) {
            tvMainTitle.setText(barName);
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        if (mLoadFinishListener != null) {
            // This runs as soon as go() returns. The listener gets the instance while the page may
            // still be loading, not after it has finished.
            mLoadFinishListener.onLoadFinishListener(mAgentWeb);
        }
    }

    /**
     * 返回键先交给网页（网页可后退时后退）
     */
    public boolean onFragmentKeyDown(int keyCode, KeyEvent event) {
        // Returns false before the view exists, so the host handles the key itself. Otherwise
        // AgentWeb decides, for example by going back in the page history.
        return mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }
}
