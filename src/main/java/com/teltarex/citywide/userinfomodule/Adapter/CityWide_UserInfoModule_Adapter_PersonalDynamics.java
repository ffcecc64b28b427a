/*
 * Builds the rows of a personal dynamics timeline: each row shows a share date, optional text, a
 * media block chosen by the bean's file type, a skill tag with an icon, and a divider on every row
 * except the last. File type "1" feeds comma-separated image paths into a nine-grid layout whose
 * taps go to the parent view given to the constructor; type "2" shows a video cover that opens a
 * media-play route when tapped. The cover loads through Glide into a target kept on the holder,
 * and onBind clears that target first so a pending load never lands on a recycled row.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_NineGridLayout;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_PersonalDynamics;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.glide_library.GlideApp;
import com.utlis.lib.Textutils;
import com.utlis.lib.WindowUtils;

import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/***
 * ------------- Description -------------
 * 个人动态
 * ---------------------------------------
 */

public class CityWide_UserInfoModule_Adapter_PersonalDynamics extends SuperAdapter<CityWide_UserInfoModule_Bean_PersonalDynamics> {

    /**
     * Parent view that receives image taps from the nine-grid so it can open the image pager; set
     * once in the constructor.
     */
    CityWide_UserInfoModule_Act_PersonalDynamics_Contract.ViewCityWide mParentView;

    public CityWide_UserInfoModule_Adapter_PersonalDynamics(Context context, List<CityWide_UserInfoModule_Bean_PersonalDynamics> datas, CityWide_UserInfoModule_Act_PersonalDynamics_Contract.ViewCityWide viewCityWide) {
        super(context, datas, R.layout.citywide_userinfo_item_personal_dynamics_layout);
        this.mParentView = viewCityWide;
    }

    /**
     * Skips the superclass creation so every row gets this class's ViewHolder: a new view is
     * inflated from the single layout, or the multi-type layout for viewType when set, and tagged
     * with its holder, which a recycled convertView then returns.
     */
    @Override
    public @SuppressLint("MissingSuperCall") SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder ;
        if (convertView == null) {
            View  view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_UserInfoModule_Bean_PersonalDynamics bean) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // A recycled holder may still have a cover request from its previous item in flight;
            // clearing it cancels that request so its onResourceReady cannot resize and fill
            // imgVido with the wrong picture, and null marks that no load is pending.
            if (viewHolder.coverTarget != null) {
                GlideApp.with(PublicProject_CommonModule_Application.getApplication()).clear(viewHolder.coverTarget);
                viewHolder.coverTarget = null;
            }

            viewHolder.tvDataDay.setText(Textutils.checkText(bean.getShareDay()));
            viewHolder.tvDataMonth.setText(Textutils.checkText(bean.getShareMonth()));

            // Empty or null text hides the content view entirely instead of leaving a blank line.
            if (!TextUtils.isEmpty(bean.getShareContent())) {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(Textutils.checkText(bean.getShareContent()));
            } else {
                viewHolder.tvContent.setVisibility(View.GONE);
            }
            // The file type is matched as a string: "0" hides the media frame, "1" shows images,
            // "2" shows a video cover. A null type throws NullPointerException in the string
            // switch, and any other value matches no case, leaving the media views as the previous
            // bind set them.
            switch (bean.getFileType()){
                case "0"://无媒体
                    viewHolder.fraMedia.setVisibility(View.GONE);
                    break;
                case "1"://图片
                    viewHolder.fraMedia.setVisibility(View.VISIBLE);
                    viewHolder.relVido.setVisibility(View.GONE);
                    // With no image paths the grid is hidden while the media frame stays visible.
                    if (!TextUtils.isEmpty(bean.getFilePuth())) {
                        viewHolder.cusNineGridLayout.setVisibility(View.VISIBLE);
                        viewHolder.cusNineGridLayout.setIsShowAll(bean.isShowAll());

                        // Paths are split on commas, so "a.jpg,b.jpg" becomes a two-element list,
                        // while a path without a comma becomes a one-element list as it is.
                        if (bean.getFilePuth().contains(",")) {
                            viewHolder.cusNineGridLayout.setUrlList(java.util.Arrays.asList(bean.getFilePuth().split(",")));
                        } else {
                            viewHolder.cusNineGridLayout.setUrlList(java.util.Arrays.asList(bean.getFilePuth()));
                        }
                        // The row position is stored on the grid so a tap can report its row
                        // alongside the index of the tapped image.
                        viewHolder.cusNineGridLayout.setItemPosition(layoutPosition);
                        // The listener is replaced on every bind, so taps always reach the parent
                        // view with this row's current urls.
                        viewHolder.cusNineGridLayout.mOnClickImageListener = new CityWide_CommonModule_NineGridLayout.onClickImageListener() {
                            @Override
                            public void onClickImage(int itemPostion, int position, String url, List<String> urlList, ImageView imageView) {
                                mParentView.intentViewPagerActivity(itemPostion, position, imageView, url, urlList);
                            }
                        };
                    } else {
                        viewHolder.cusNineGridLayout.setVisibility(View.GONE);
                    }
                    break;
                case "2"://视频
                    viewHolder.fraMedia.setVisibility(View.VISIBLE);
                    viewHolder.cusNineGridLayout.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(bean.getFilePuth())) {
                        viewHolder.relVido.setVisibility(View.VISIBLE);
                        // Tapping the video block opens the media-play route with the file path as
                        // url, an empty title and the screenshot as cover image.
                        viewHolder.relVido.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getFilePuth());
                                bundle.putString("title", "");
                                bundle.putString("coverImage", bean.getScreenshot());

                                CityWide_CommonModule_IntentUtil.getInstance().intent_RouterTo(mContext,
                                        "TeltarexPublicProjectRoute://PublicProjectCommonModule/MediaPlayActivity", bundle
                                );
                            }
                        });


                        // The screenshot must be non-null here because contains is called on it; a
                        // path without "http" counts as relative and gets the image server prefix,
                        // so "img/a.jpg" becomes IMG_SERVICE_PATH + "img/a.jpg".
                        String url = bean.getScreenshot();
                        if (!url.contains("http") && !url.contains("https")) {
                            url = CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + url;
                        }

                        // The cover skips the memory cache but keeps all data in the disk cache,
                        // shows the no-image icon while loading and on failure, and fades in; the
                        // returned target is stored on the holder so the next bind can cancel it.
                        viewHolder.coverTarget = GlideApp.with(PublicProject_CommonModule_Application.getApplication())
                                .load(url)
                                .placeholder(com.teltarex.citywide.commonmodule.R.drawable.publicproject_commonmodule_icon_no_image)
                                .error(com.teltarex.citywide.commonmodule.R.drawable.publicproject_commonmodule_icon_no_image)
                                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transition(GenericTransitionOptions.with(com.teltarex.citywide.commonmodule.R.anim.publicproject_commonmodule_anim_alpha_in))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        // The cover box is sized from 77% of the window width;
                                        // with a 1080 px window, maxWidth is (int) 831.6 = 831.
                                        int maxWidth = (int) (WindowUtils.getWindowWidth(mContext) * 0.77);

                                        int w = resource.getIntrinsicWidth();
                                        int h = resource.getIntrinsicHeight();

                                        int dw, dh;
                                        // Three shapes with maxWidth 831: taller than three times
                                        // the width gets a half-width portrait box at 5:3 (415 x
                                        // 691); wider than tall gets two thirds width at 3:2 (554
                                        // x 369); anything between keeps its own ratio at half
                                        // width, so a 600 x 900 image becomes 415 x 622 after
                                        // integer division.
                                        if (h > w * 3) {
                                            dw = maxWidth / 2;
                                            dh = dw * 5 / 3;
                                        } else if(h<w){
                                            dw = maxWidth * 2 / 3;
                                            dh = dw * 2 / 3;
                                        } else {
                                            dw = maxWidth / 2;
                                            dh = h * dw / w;
                                        }


                                        RelativeLayout.LayoutParams layoutParams;
                                        // The cast requires imgVido to sit directly inside a
                                        // RelativeLayout in the row layout.
                                        layoutParams = (RelativeLayout.LayoutParams) viewHolder.imgVido.getLayoutParams();
                                        layoutParams.width = dw;
                                        layoutParams.height = dh;

                                        viewHolder.imgVido.setLayoutParams(layoutParams);
                                        viewHolder.imgVido.setImageDrawable(resource);
                                    }
                                });

                    } else {
                        viewHolder.relVido.setVisibility(View.GONE);
                    }
                    break;
            }

            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getSkillIcon(), viewHolder.imgSkillIcon);

            viewHolder.tvSkillText.setText(Textutils.checkText(bean.getSkillText()));

            // The divider shows on every row except the last: with three items, positions 0 and 1
            // show it and position 2 hides it.
            if(layoutPosition<getData().size()-1){
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }else {
                viewHolder.viewLine.setVisibility(View.GONE);
            }
        }
    }

    public class ViewHolder extends SuperViewHolder {
        // 时间块相关
        private TextView tvDataDay;
        private TextView tvDataMonth;
        // 内容块相关
        private TextView tvContent;// 文字内容
        private CityWide_CommonModule_NineGridLayout cusNineGridLayout;
        // 底部标签相关
        private ImageView imgSkillIcon;
        private TextView tvSkillText;
        private View viewLine;
        // 视频
        private FrameLayout fraMedia;
        private RelativeLayout relVido;
        private ImageView imgVido;
        /**
         * Glide target of the cover load last started for this row, or null when none is pending;
         * onBind clears it before the row is reused.
         */
        private SimpleTarget<Drawable> coverTarget;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDataDay = (TextView)itemView.findViewById(R.id.tvDataDay);
            tvDataMonth = (TextView)itemView.findViewById(R.id.tvDataMonth);

            tvContent=(TextView) itemView.findViewById(R.id.tvContent);
            cusNineGridLayout = (CityWide_CommonModule_NineGridLayout)itemView.findViewById(R.id.cusNineGridLayout);
            imgSkillIcon=itemView.findViewById(R.id.imgSkillIcon);
            tvSkillText=itemView.findViewById(R.id.tvSkillText);
            viewLine=itemView.findViewById(R.id.viewLine);

            fraMedia = (FrameLayout)itemView.findViewById(R.id.fraMedia);
            relVido = (RelativeLayout)itemView.findViewById(R.id.relVido);
            imgVido = (ImageView)itemView.findViewById(R.id.imgVido);
        }
    }
}
