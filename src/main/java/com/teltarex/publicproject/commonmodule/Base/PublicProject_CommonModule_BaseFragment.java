/*
 * Binds the shared toolbar views from the cached fragment view and offers helpers that style them.
 * initActionbarView looks up each view by id in public_view, makes tvMainTitle point to the same
 * TextView as tvTitle, and makes the left title close the host activity. setActionbarBar and
 * setActionbarGone act only once lyToolbarParent has been found, so calling them earlier does
 * nothing. The two settvTitle helpers accept any TextView, such as the right-hand titles, and skip
 * null.
 */
package com.teltarex.publicproject.commonmodule.Base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.publicproject.commonmodule.R;

/**
 * 带toolbar的fragment封装：界面布局中包含 @layout/publicproject_commonmodule_include_toolbar
 * （ids lyToolbarParent、tvLeftTitle、tvTitle、tvRightTitleLeft、tvRightTitleRight、viewToolbarLine）。
 * 模块基类在 setContentView() 之后调用 initActionbarView，在 init 之前调用 setTitleBar。
 */
public abstract class PublicProject_CommonModule_BaseFragment extends PublicProject_CommonModule_BaseNoToolbarFragment {

    /**
     * These fields stay null until initActionbarView finds them. A layout missing one of the ids
     * leaves that field null.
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
     * 设置标题栏
     */
    protected abstract void setTitleBar();

    /**
     * 初始化标题栏控件
     */
    protected void initActionbarView() {
        // If the root view is not cached yet, no lookup happens and every toolbar field stays
        // null.
        if (public_view == null) {
            return;
        }
        lyToolbarParent = (LinearLayout) public_view.findViewById(R.id.lyToolbarParent);
        toolbar = public_view.findViewById(R.id.toolbar);
        tvTitle = (TextView) public_view.findViewById(R.id.tvTitle);
        // This is the same object, not a copy, so a change through either field shows in both.
        tvMainTitle = tvTitle;
        tvLeftTitle = (TextView) public_view.findViewById(R.id.tvLeftTitle);
        tvRightTitleLeft = (TextView) public_view.findViewById(R.id.tvRightTitleLeft);
        tvRightTitleRight = (TextView) public_view.findViewById(R.id.tvRightTitleRight);
        viewToolbarLine = public_view.findViewById(R.id.viewToolbarLine);
        // The back action finishes the host activity. getActivity() is null once the fragment is
        // detached, so the check avoids a crash on a late click.
        if (tvLeftTitle != null) {
            tvLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * 设置标题栏
     *
     * @param title      标题
     * @param bgColor    标题栏背景色
     * @param textColor  标题文字颜色
     * @param isShowBack 是否显示返回按钮
     * @param isShowLine 是否显示底部分割线
     */
    public void setActionbarBar(String title, int bgColor, int textColor, boolean isShowBack, boolean isShowLine) {
        // Only the parent is checked; tvTitle, tvLeftTitle and viewToolbarLine are used directly,
        // so the included toolbar layout must contain them too.
        if (lyToolbarParent == null) {
            return;
        }
        lyToolbarParent.setVisibility(View.VISIBLE);
        // bgColor and textColor are colour resource ids resolved through getResources(), not ARGB
        // values.
        lyToolbarParent.setBackgroundColor(getResources().getColor(bgColor));
        tvTitle.setText(title);
        tvTitle.setTextColor(getResources().getColor(textColor));
        // INVISIBLE keeps the back button's space so the title does not shift; the divider line
        // uses GONE and gives its space up.
        tvLeftTitle.setVisibility(isShowBack ? View.VISIBLE : View.INVISIBLE);
        viewToolbarLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
    }

    public void setActionbarGone() {
        if (lyToolbarParent != null) {
            lyToolbarParent.setVisibility(View.GONE);
        }
    }

    public void settvTitleStr(TextView textView, String str, int textColor) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setTextColor(getResources().getColor(textColor));
    }

    /**
     * drawable is a resource id. The text is cleared so only the left compound drawable shows, at
     * its intrinsic size.
     */
    public void settvTitleDrawable(TextView textView, int drawable) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText("");
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawable), null, null, null);
    }
}
