/*
 * Shows a centered popup with a swipeable banner of event images and a close button. The list of
 * menu beans is passed through the fragment arguments by newInstance and read back in
 * onCreateView. There each bean's icon and url are turned into banner items, and the banner is set
 * up to load each image and open its link through the project util interface. onStart records the
 * shown list as JSON in the global shared preferences and sizes the window from the screen width.
 */
package com.teltarex.publicproject.commonmodule.MVP.View.Implement.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CommonMenuBean;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project.PublicProject_CommonModule_Module_ProjectUtil_Implement;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_ProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_ImageLoaderUtils;
import com.teltarex.publicproject.commonmodule.Util.PublicProject_CommonModule_SharePer_GlobalInfo;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更优活动图片
 */

public class PublicProject_CommonModule_DialogFra_EventImg extends DialogFragment {
    View rootView;
    private BannerViewPagers mBannerview;
    /**
     * Menu beans read from the arguments in onCreateView; onStart also serializes this list into
     * shared preferences.
     */
    ArrayList<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages;
    /**
     * Created lazily in onCreateView and used by the banner click listener to open the link of a
     * tapped image.
     */
    PublicProject_CommonModule_ProjectUtil_Interface mCommonProjectUtilInterface;

    /*getstance*/
    public static PublicProject_CommonModule_DialogFra_EventImg newInstance(ArrayList<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages) {
        // The list goes into a Bundle so the fragment can rebuild it from its arguments when it is
        // recreated, instead of relying on a constructor parameter.
        PublicProject_CommonModule_DialogFra_EventImg fragment = new PublicProject_CommonModule_DialogFra_EventImg();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("eventImgBeans", mCityWideCommonModuleBannerPages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must match the key written in newInstance; an empty or missing list asks the dialog to
        // close.
        mCityWideCommonModuleBannerPages = getArguments().getParcelableArrayList("eventImgBeans");
        if (mCityWideCommonModuleBannerPages == null || mCityWideCommonModuleBannerPages.size() <= 0) {
            dismiss();
        }
        if (mCommonProjectUtilInterface == null)
            mCommonProjectUtilInterface = new PublicProject_CommonModule_Module_ProjectUtil_Implement();
        rootView = inflater.inflate(R.layout.publicproject_commonmodule_dialog_fra_eventimg, container);
        mBannerview = (BannerViewPagers) rootView.findViewById(R.id.publicproject_commonmodule_DialogFraEventIng_bannerview);
        /*点击关闭*/
        rootView.findViewById(R.id.publicproject_commonmodule_DialogFraEventIng_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Window attributes are changed through the dialog itself: centered, with the popup
        // animation style.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.popup_anim_style;
        getDialog().getWindow().setAttributes(params);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the popup, so the close button or a tap on an image is
        // the way out.
        getDialog().setCanceledOnTouchOutside(false);
        // Runs after mBannerview is found, because initBannerBean ends in setBannerViewPagerData,
        // which uses it.
        initBannerBean(mCityWideCommonModuleBannerPages);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        /*存储是否展示过*/
        PublicProject_CommonModule_SharePer_GlobalInfo.sharePre_PutIsShowEventImg(JSONArray.toJSONString(mCityWideCommonModuleBannerPages));
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width and height come from the screen width, e.g. a 1080 px wide screen gives 864 px
            // wide and (int)(864 × 1.4) = 1209 px high.
            int dialogWidth = (int) (dm.widthPixels * 0.8); //宽度为屏幕宽度80%
            int dialogHeight = (int) (dialogWidth * 1.4); //高度为宽度的1.4倍
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    /*配置bannerview的数据*/
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerData) {
        //这儿是有多少张图
        LinearLayout bannerTagLayout = mBannerview.getBannerTagLayout();
        // The cast requires the tag layout's parent to be a RelativeLayout; the next line reads
        // that parent as a RelativeLayout too.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        RelativeLayout parent = (RelativeLayout) bannerTagLayout.getParent();
        parent.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBannerview.setBannerTagTitleVisibility(View.GONE);
        // Dots and infinite looping are only turned on when there are at least two images; a
        // single image stays static with no dots.
        if (viewPagerData.size() > 1) {
            mBannerview.setBannerDotsVisibility(View.VISIBLE);
            mBannerview.setInfiniteLoop(true);
        } else {
            mBannerview.setBannerDotsVisibility(View.GONE);
            mBannerview.setInfiniteLoop(false);
        }
        mBannerview.getAutoScrollViewPager().setPageMargin((int) getResources().getDimension(R.dimen.x20));
        /*给ImageView设置图片*/
        mBannerview.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                PublicProject_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, imageView);
            }
        });
        /*点击图片事件*/
        mBannerview.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The listener reads the first two strings as url and title, so it expects at
                // least two values per click.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCommonProjectUtilInterface.urlIntentJudge(PublicProject_CommonModule_DialogFra_EventImg.this.getActivity(), url, title);
            }
        });
        // The item image and click listeners are set above, before the data is handed to the
        // banner.
        mBannerview.setBannerViewPager(viewPagerData);
    }

    /*整理数据源*/
    private void initBannerBean(List<CityWide_CommonModule_CommonMenuBean> mCityWideCommonModuleBannerPages) {
        // Empty input closes the dialog and builds no banner.
        if (mCityWideCommonModuleBannerPages == null || mCityWideCommonModuleBannerPages.size() <= 0) {
            dismiss();
        } else {
            List<Banner_ViewPager_Bean> viewPagerData = new ArrayList<>();
            for (int i = 0; i < mCityWideCommonModuleBannerPages.size(); i++) {
                Banner_ViewPager_Bean viewPagerBean = new Banner_ViewPager_Bean();
                // Only icon and url are carried over; the icon becomes the banner image and the
                // url becomes the link that is passed on when the image is tapped.
                viewPagerBean.setGoods_image(mCityWideCommonModuleBannerPages.get(i).getIcon());
                viewPagerBean.setGoods_detail(mCityWideCommonModuleBannerPages.get(i).getUrl());
                viewPagerData.add(viewPagerBean);
            }
            setBannerViewPagerData(viewPagerData);
        }
    }

}
