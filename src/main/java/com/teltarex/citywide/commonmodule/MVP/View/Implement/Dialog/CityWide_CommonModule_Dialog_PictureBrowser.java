/*
 * Shows a list of picture URLs full-screen in a dialog, one page per picture, with a page label
 * and previous/next buttons. getInstance packs the title flag, URL list and start index into
 * arguments, and onCreate reads them back. onViewCreated binds the views, then onActivityCreated
 * sizes the pager, builds one child fragment per URL and writes the label. The field
 * currentPageNumber is shared by the page-change listener and the click handler, so swipes and
 * button taps work from one current index.
 */
package com.teltarex.citywide.commonmodule.MVP.View.Implement.Dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_FragmentPagerAdapter;
import com.teltarex.citywide.commonmodule.MVP.View.Implement.Fragment.CityWide_CommonModule_Fra_PictureBrowser;
import com.teltarex.citywide.commonmodule.R;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:dialog图片预览，这相当于一个页面中的子页面
 */

public class CityWide_CommonModule_Dialog_PictureBrowser extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key for the title flag; the URL list and start index use inline literal keys that
     * onCreate must match exactly.
     */
    private static final String NO_TITLE = "no_title";
    private ViewPager photo_viewpager;
    private ImageView icon_close;
    private CardView forward_btn, backward_btn;
    private boolean mNoTitle;
    private CityWide_CommonModule_FragmentPagerAdapter fragmentPagerAdapter;
    private TextView page_number;
    private ArrayList<String> picUrls;
    /**
     * Zero-based index of the picture on screen; the label shows it plus one.
     */
    private int currentPageNumber = 0;

    /**
     * 是否显示 titlebar
     *
     * @param noTitle 是否隐藏默认titlebar 即是否隐藏顶部disgn默认标题
     * @param picUrls 图片url
     * @param currentPageNumber 初始显示的图片位置
     * @return 图片预览对话框
     */
    public static CityWide_CommonModule_Dialog_PictureBrowser getInstance(final boolean noTitle, final ArrayList<String> picUrls, final int currentPageNumber) {
        CityWide_CommonModule_Dialog_PictureBrowser customViewDialg = new CityWide_CommonModule_Dialog_PictureBrowser();
        Bundle bundle = new Bundle();
        bundle.putBoolean(NO_TITLE, noTitle);
        bundle.putStringArrayList("picUrls", picUrls);
        bundle.putInt("currentPageNumber", currentPageNumber);//图片预览位置定位
        // The values travel as fragment arguments, which Android keeps when it recreates the
        // fragment, and onCreate reads them back with the same keys.
        customViewDialg.setArguments(bundle);
        return customViewDialg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the dialog must be built through
        // getInstance.
        mNoTitle = getArguments().getBoolean(NO_TITLE);
        picUrls = getArguments().getStringArrayList("picUrls");
        currentPageNumber = getArguments().getInt("currentPageNumber");
        // 设置DialogFragment的风格 以全屏
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // happens here, before the layout is inflated and returned.
        if (mNoTitle) {
            // 隐藏标题栏
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //设置背景色透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.citywide_commonmodule_dialog_picture_browser_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photo_viewpager = (ViewPager) view.findViewById(R.id.photo_viewpager);
        icon_close = (ImageView) view.findViewById(R.id.icon_close);
        forward_btn = (CardView) view.findViewById(R.id.forward_btn);
        backward_btn = (CardView) view.findViewById(R.id.backward_btn);
        page_number = (TextView) view.findViewById(R.id.page_number);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so every view field used by the three init calls and the
        // listeners is already bound.
        super.onActivityCreated(savedInstanceState);
        initPictureView();
        initFragment();
        initViewData();
        icon_close.setOnClickListener(this);
        forward_btn.setOnClickListener(this);
        backward_btn.setOnClickListener(this);
    }

    /**
     * 高宽对等给图片预览窗口
     */
    public void initPictureView() {
        // The pager becomes a square as wide as the window; a 1080-pixel-wide window gives a 1080
        // by 1080 pager.
        int WindowWidth = WindowUtils.getWindowWidth(getActivity());
        photo_viewpager.setLayoutParams(new LinearLayout.LayoutParams(WindowWidth, WindowWidth));
    }

    /**
     * 把图片添加到适配器中
     */
    public void initFragment() {

        List<Fragment> fragmentList = new ArrayList<>();
        // picUrls must be non-null here; an empty list yields an adapter with no pages.
        for (String url : picUrls) {
            CityWide_CommonModule_Fra_PictureBrowser citywide_commonmodule_fra_photoViewerFragment = new
                    CityWide_CommonModule_Fra_PictureBrowser();
            citywide_commonmodule_fra_photoViewerFragment = citywide_commonmodule_fra_photoViewerFragment.newInstance(url);
            fragmentList.add(citywide_commonmodule_fra_photoViewerFragment);
        }
        // The child fragment manager makes the per-picture fragments belong to this dialog rather
        // than to the host activity.
        fragmentPagerAdapter = new CityWide_CommonModule_FragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        photo_viewpager.setAdapter(fragmentPagerAdapter);
        // The start index is applied before the listener is attached, so onPageSelected does not
        // fire for it and initViewData writes the first label instead.
        photo_viewpager.setCurrentItem(currentPageNumber);
        photo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the shared index so the buttons continue from the page the user
                // reached; with 5 pictures, selecting position 2 shows 3/5.
                currentPageNumber = position;
                page_number.setText((position + 1) + "/" + picUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化图片一些数据
     */
    private void initViewData() {
        // A null or empty list leaves the label untouched; with currentPageNumber 0 and 4 URLs it
        // shows 1/4.
        if (picUrls != null && picUrls.size() > 0) {
            page_number.setText((currentPageNumber + 1) + "/" + picUrls.size());
        }
    }

    /**
     * 对图片操作
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.icon_close) {
            getDialog().dismiss();
        } else if (view.getId() == R.id.forward_btn) {
            // forward_btn moves toward index 0; at index 0 it only shows a toast and the page
            // stays.
            if (currentPageNumber <= 0) {
                ToastUtils.ErrorImageToast(getContext(), "当前页为第一页");
            } else {
                --currentPageNumber;
                // When the page changes, setCurrentItem triggers onPageSelected, which stores the
                // same index again and refreshes the label.
                photo_viewpager.setCurrentItem(currentPageNumber);
            }
        } else if (view.getId() == R.id.backward_btn) {
            // backward_btn moves toward the last index; with 3 pictures, index 2 is the limit and
            // a toast is shown instead.
            if (currentPageNumber >= picUrls.size() - 1) {
                ToastUtils.ErrorImageToast(getContext(), "当前页为最后一页");
            } else {
                ++currentPageNumber;
                photo_viewpager.setCurrentItem(currentPageNumber);
            }
        }
    }
}
