/*
 * Runs the first-install guide. init gets an array of drawable ids from the presenter and shows
 * one full-screen, center-cropped image per id, using a ViewPager backed by an inline adapter. A
 * page-change listener shows the start button only on the last page. Tapping the button clears the
 * first-install flag, routes to the platform main screen and finishes this activity, so pressing
 * back from the main screen does not return here.
 */
package com.teltarex.ddtplatform.app.MVP.View.Implement.Activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.ddtplatform.app.MVP.Contract.Activity.Main_Act_Guide_Contract;
import com.teltarex.ddtplatform.app.MVP.Presenter.Implement.Activity.Main_Act_Guide_Presenter;
import com.teltarex.ddtplatform.app.R;
import com.teltarex.ddtplatform.app.Util.Main_SharePer_GlobalInfo;
import com.teltarex.ddtplatform.commonmodule.Public.DdtPlatform_CommonModule_RouterUrl;
import com.teltarex.ddtplatform.ddtPlatformModule.Base.DdtPlatform_BusinessModule_BaseActivity;

/**
 * 引导页（首次安装显示）：翻完引导图后点击“立即体验”进入平台主界面
 */
@Route("TeltarexPlatformRoute://TeltarexPlatformModule/guide")
public class Main_Act_Guide_View extends DdtPlatform_BusinessModule_BaseActivity<Main_Act_Guide_Contract.PresenterDdtPlatform, Main_Act_Guide_Presenter> implements Main_Act_Guide_Contract.ViewDdtPlatform {
    ViewPager vpGuide;
    TextView tvStart;
    /**
     * Drawable resource ids, one per page. The adapter's page count and the start button check
     * both read its length.
     */
    int[] guidPages;

    @Override
    protected void setContentView() {
        setContentView(R.layout.ddtplatform_app_act_guide_layout);
    }

    @Override
    protected void initMyView() {
        vpGuide = (ViewPager) findViewById(R.id.ddtplatform_app_vp_guide);
        tvStart = (TextView) findViewById(R.id.ddtplatform_app_tv_start);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
    }

    @Override
    protected void init() {
        // Assigned before the adapter is set, because the adapter and showStartButton both read
        // it.
        guidPages = mPresenter.getDefaultGuidPage();
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guidPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(guidPages[position]);
                // The new view is added to the container and returned as the page key, which is
                // why isViewFromObject can compare by identity.
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem returned, so pages the pager
                // discards drop their images from the container.
                container.removeView((View) object);
            }
        });
        // The listener fires only on page changes, so the button state for the first page is set
        // here. With a single page, index 0 is also the last, so the button shows at once.
        showStartButton(0);
    }

    /**
     * 最后一页才显示“立即体验”
     */
    private void showStartButton(int position) {
        // For 3 pages the button is visible only at position 2. With an empty array, length - 1 is
        // -1, so it never shows.
        tvStart.setVisibility(position == guidPages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListeners() {
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStartButton(position);
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //引导页已看过，下次启动不再显示
                Main_SharePer_GlobalInfo.sharePre_PutFirstInstall(false);
                getIntentTool().intent_RouterTo(context, DdtPlatform_CommonModule_RouterUrl.TELTAREX_PLATFORM_MainActivityRouterUrl);
                // Finishing removes the guide from the back stack once the main screen has been
                // requested.
                finish();
            }
        });
    }

    @Override
    protected void getData() {

    }
}
