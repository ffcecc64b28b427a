/*
 * Adapter for the home-page list of service providers, with one row per
 * CityWide_CommonModule_CityHomeServiceBean. onCreate inflates a row and builds a ViewHolder that
 * finds its views and sets up the nested RecyclerViews once; onBind then fills that holder from
 * the bean. A row shows avatar, nickname, gender and age, auth icons, distance, an optional voice
 * intro, up to three service pictures, skill labels and four action buttons. Button clicks go to
 * an OnHomeServiceItemClickListener, and voice playback goes through startPlayVoice, which keeps
 * track of the one button currently animating.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_HttpPath;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_ServicePicture;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.example.administrator.myapplication.MediaPlayerManager;
import com.example.administrator.myapplication.Utils.VoiceButton;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 功能: 首页适配器
 */
public class CityWide_BusinessModule_Adapter_HomeService extends SuperAdapter<CityWide_CommonModule_CityHomeServiceBean> {
    
    /**
     * Handed unchanged to every picture adapter created in onBind, so picture clicks from any row
     * reach the same listener.
     */
    private CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener onPictureClickListener;
    /**
     * Stays null until setOnHomeServiceItemClickListener is called; until then every button click
     * handler in onBind does nothing.
     */
    private OnHomeServiceItemClickListener onHomeServiceItemClickListener = null;

    public CityWide_BusinessModule_Adapter_HomeService(Context context, List<CityWide_CommonModule_CityHomeServiceBean> items, int layoutResId, CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener onPictureClickListener) {
        super(context, items, layoutResId);
        this.onPictureClickListener = onPictureClickListener;
    }

    public void setOnHomeServiceItemClickListener(OnHomeServiceItemClickListener onHomeServiceItemClickListener) {
        this.onHomeServiceItemClickListener = onHomeServiceItemClickListener;
    }


    /**
     * Overrides holder creation without calling super, hence the lint suppression. A view passed
     * back in already carries its holder as a tag, so it is reused as is and only new views are
     * inflated. The layout comes from mMulItemViewType for the given viewType when one is set,
     * otherwise from the single mLayoutResId.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null
                    ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Runs for every row shown, including recycled holders that still show an earlier item. So
     * each branch below sets every property the other branch changes: visibility, text, colours,
     * enabled state and click listeners. The listeners are replaced on each bind so that they
     * capture the item now shown.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_CommonModule_CityHomeServiceBean item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            //设置用户头像
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getUserHeadImg(), viewHolder.user_head_portrait);

            //设置昵称
            viewHolder.user_nickname.setText(Textutils.checkText(item.getUserNick()));

            //设置性别 年龄
            TextView user_sex_age = viewHolder.user_sex_age;
            // Made visible first because a recycled holder may have been hidden by the else branch
            // for a previous item.
            user_sex_age.setVisibility(View.VISIBLE);
            // Only the exact strings "male" and "female" get an icon and background colour, blue
            // for male and red for female. Any other value, including null, hides the view.
            if (item.getSex() != null && item.getSex().equals("male")) {
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_man, (int) getContext().getResources().getDimension(R.dimen.x20), (int) getContext().getResources().getDimension(R.dimen.x20));
                vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));
                user_sex_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);
                user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#9fcaff")));
                user_sex_age.setText("" + item.getAge());
            } else if (item.getSex() != null && item.getSex().equals("female")) {
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_female, (int) getContext().getResources().getDimension(R.dimen.x20), (int) getContext().getResources().getDimension(R.dimen.x20));
                vectorDrawableCompat.setTint(Color.parseColor("#ffffff"));
                user_sex_age.setCompoundDrawables(vectorDrawableCompat, null, null, null);
                user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
                user_sex_age.setText("" + item.getAge());
            } else {
                user_sex_age.setVisibility(View.GONE);
            }

            //认证图标
            if (item.getAuthIcons() != null && item.getAuthIcons().size() > 0) {
                // A new icon adapter is built on each bind, while the horizontal layout manager
                // was set once in the ViewHolder. Each Integer in getAuthIcons is used as an image
                // resource id.
                viewHolder.authIconRecycler.setVisibility(View.VISIBLE);
                viewHolder.authIconRecycler.setAdapter(new CityWide_CommonModule_BasicAdapter<Integer>(mContext, item.getAuthIcons(), R.layout.citywide_businessmodule_adapter_issue_provelist_layout) {
                    @Override
                    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Integer item) {
                        holder.setImageResource(R.id.CityWide_BusinessModule_Adapter_Issue_ProveList_img,item);
                    }
                });
            } else {
                viewHolder.authIconRecycler.setVisibility(View.GONE);
            }

            //设置距离
            viewHolder.distance.setText(item.getDistance() + "km");

            //设置语音介绍
            if (Textutils.checkStringNoNull(item.getVoiceIntroduced())) {
                // The "″" suffix marks the length as seconds of audio, for example a length of 12
                // shows as 12″.
                viewHolder.voiceBut.setVisibility(View.VISIBLE);
                viewHolder.voiceBut.setVoiceLengthText(item.getVoiceLength()+"″");
                viewHolder.voiceBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored intro is a relative path, so the playable path is
                        // IMG_SERVICE_PATH followed by getVoiceIntroduced().
                        startPlayVoice(viewHolder.voiceBut, CityWide_CommonModule_HttpPath.IMG_SERVICE_PATH + item.getVoiceIntroduced());
                    }
                });
            } else {
                viewHolder.voiceBut.setVisibility(View.GONE);
            }

            //设置服务宣传图，最多保留3张
            List<CityWide_CommonModule_Bean_ServicePicture> tempList = item.getServicePictureList();
            // Removes entries from the end down to index 3, so only indices 0 to 2 remain. For
            // example, size 5 removes index 4 and then index 3. Going backwards keeps the indices
            // still to be removed from shifting. The removal acts on whatever list
            // getServicePictureList returned.
            if (tempList.size() > 3) {
                for (int i = tempList.size() - 1; i > 2; i--) {
                    tempList.remove(i);

                }
            }
            CityWide_BusinessModule_Adapter_ServicePicture servicePictureAdapter = new CityWide_BusinessModule_Adapter_ServicePicture(getContext(), tempList, R.layout.citywide_businessmodule_item_service_item_picture_layout, onPictureClickListener);
            viewHolder.pic_recyclerview.setAdapter(servicePictureAdapter);
            L.e(layoutPosition+"aaaaa","aaaaa"+tempList.size());

            //设置服务类别
            viewHolder.service_class.setText(Textutils.checkText(item.getSkillSubCategoryStr()));

            //设置服务类型
            viewHolder.skill_type.setText(Textutils.checkText(item.getSkillType()));

            //设置服务描述
            viewHolder.service_describe.setText(Textutils.checkText(item.getServiceDescribe()));

            //设置服务技能标签
            String skillAttrValue = item.getSkillAttrValue();
            List<String> list = new ArrayList<>();
            // Splits the comma-separated attribute string into label texts, for example "a,b"
            // becomes two labels and "a" becomes one. An empty string gives an empty list, so no
            // labels show.
            if (skillAttrValue.contains(",")) {
                String[] split = skillAttrValue.split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
            } else {
                if (!skillAttrValue.equalsIgnoreCase("")) {
                    list.add(skillAttrValue);
                }

            }

            CityWide_BusinessModule_Adapter_SkillLabel skillLabelAdapter = new CityWide_BusinessModule_Adapter_SkillLabel(getContext(), list, R.layout.citywide_businessmodule_item_service_item_label_layout);
            viewHolder.skill_label_recyclerview.setAdapter(skillLabelAdapter);


            //未提醒
            if (item.getOnlineNotice().equals("N")){
                viewHolder.remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
                viewHolder.remind_text.setTextColor(Color.parseColor("#ff4b48"));
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_remind_red, (int) getContext().getResources().getDimension(R.dimen.x32), (int) getContext().getResources().getDimension(R.dimen.x32));
                vectorDrawableCompat.setTint(Color.parseColor("#ff4b48"));
                viewHolder.remind_img.setImageDrawable(vectorDrawableCompat);
                // Puts back the text read from the layout when the holder was built, since a
                // recycled holder may still show "已提醒" from an earlier item.
                viewHolder.remind_text.setText(viewHolder.remind_default_text);
                viewHolder.remind_btn.setEnabled(true);
            }else {
                viewHolder.remind_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x32),1,Color.parseColor("#666666"),Color.parseColor("#ffffff")));
                viewHolder.remind_text.setTextColor(Color.parseColor("#666666"));
                VectorDrawableCompat vectorDrawableCompat = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_remind, (int) getContext().getResources().getDimension(R.dimen.x32), (int) getContext().getResources().getDimension(R.dimen.x32));
                vectorDrawableCompat.setTint(Color.parseColor("#666666"));
                viewHolder.remind_img.setImageDrawable(vectorDrawableCompat);
                viewHolder.remind_text.setText("已提醒");
                viewHolder.remind_btn.setEnabled(false);
            }

            // These three buttons are styled the same way on every bind. The appointment button
            // differs only in the last colour argument, #ff4b48 instead of white.
            viewHolder.diamonds_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
            viewHolder.cashback_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ffffff")));
            viewHolder.appointment_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x32),1,Color.parseColor("#ff4b48"),Color.parseColor("#ff4b48")));


            viewHolder.remind_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Forwards the click only while the notice is still "N", compared without
                        // regard to case, and only when a listener is set.
                        if (item.getOnlineNotice().equalsIgnoreCase("N")&&onHomeServiceItemClickListener != null)
                        onHomeServiceItemClickListener.OnClick(viewHolder.remind_btn,item);

                }
            });

            viewHolder.diamonds_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (onHomeServiceItemClickListener != null)
                        onHomeServiceItemClickListener.OnClick(viewHolder.diamonds_btn,item);

                }
            });
            viewHolder.cashback_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (onHomeServiceItemClickListener != null)
                        onHomeServiceItemClickListener.OnClick(viewHolder.cashback_btn,item);

                }
            });
            viewHolder.appointment_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        if (onHomeServiceItemClickListener != null)
                        onHomeServiceItemClickListener.OnClick(viewHolder.appointment_btn,item);

                }
            });

        }
    }

    /**
     * Non-static inner class so that it can reach the adapter's mContext and getContext() when it
     * sets up its nested lists. It looks up each child view once per inflated row, and onBind
     * reuses them.
     */
    public class ViewHolder extends SuperViewHolder {
        CircleImageView user_head_portrait;//头像
        TextView user_nickname;//昵称
        TextView user_sex_age;//年龄 性别
        RecyclerView authIconRecycler;//认证图标
        TextView distance;//距离
        VoiceButton voiceBut;
        RecyclerView pic_recyclerview;//图片显示
        TextView service_class;//服务类别
        TextView skill_type;//服务类型
        TextView service_describe;//服务描述
        RecyclerView skill_label_recyclerview;//技能标签

        LinearLayout remind_btn;//提醒
        ImageView remind_img;
        TextView remind_text;//提醒
        /**
         * Text from the inflated layout, kept so that onBind can restore it after the reminded
         * state has replaced it.
         */
        private CharSequence remind_default_text;

        LinearLayout diamonds_btn;//钻石赠送
        LinearLayout cashback_btn;//返现券赠送
        LinearLayout appointment_btn;//在线邀约


        public ViewHolder(View itemView) {
            super(itemView);

            user_head_portrait = (CircleImageView) itemView.findViewById(R.id.user_head_portrait);
            user_nickname = (TextView) itemView.findViewById(R.id.user_nickname);
            user_sex_age = (TextView) itemView.findViewById(R.id.user_sex_age);
            authIconRecycler = (RecyclerView) itemView.findViewById(R.id.citywideBusinessModuleFraHome_authIconRecycler);
            // The layout manager is set here, once per holder, because onBind only swaps adapters
            // on these nested lists.
            authIconRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            distance = (TextView) itemView.findViewById(R.id.distance);
            pic_recyclerview = (RecyclerView) itemView.findViewById(R.id.pic_recyclerview);
            service_class = (TextView) itemView.findViewById(R.id.service_class);
            skill_type = (TextView) itemView.findViewById(R.id.skill_type);
            service_describe = (TextView) itemView.findViewById(R.id.service_describe);
            skill_label_recyclerview = (RecyclerView) itemView.findViewById(R.id.skill_label_recyclerview);

            voiceBut = (VoiceButton) itemView.findViewById(R.id.citywideBusinessModuleFraHome_voiceBut);

            remind_btn = (LinearLayout) itemView.findViewById(R.id.remind_btn);
            remind_img = (ImageView) itemView.findViewById(R.id.remind_img);
            remind_text = (TextView) itemView.findViewById(R.id.remind_text);
            remind_default_text = remind_text.getText();
            diamonds_btn = (LinearLayout) itemView.findViewById(R.id.diamonds_btn);
            cashback_btn = (LinearLayout) itemView.findViewById(R.id.cashback_btn);
            appointment_btn = (LinearLayout) itemView.findViewById(R.id.appointment_btn);

            // Nested scrolling is off so that the picture grid does not scroll on its own inside
            // the outer list. It is a 3-column grid with x20 spacing, matching the cap of three
            // pictures applied in onBind.
            pic_recyclerview.setNestedScrollingEnabled(false);
            pic_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            pic_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(3, (int) getContext().getResources().getDimension(R.dimen.x20), false));

            //技能标签的布局和间距只设置一次，避免复用时重复叠加
            skill_label_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 5));
            skill_label_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(5, (int) getContext().getResources().getDimension(R.dimen.x15), false));

        }
    }

    MediaPlayer mPlayer;//播放
    /**
     * The voice button whose animation was last started; startPlayVoice stops it before starting
     * another.
     */
    private VoiceButton currentPlayVoiceBut;

    /**
     * Stops the animation on the previously recorded button and records the new one, so only the
     * latest button started here animates. If MediaPlayerManager.isPause is set, playback is
     * stopped before the new sound starts. The completion callback stops the animation of the
     * button that started that sound.
     */
    private void startPlayVoice(final VoiceButton voiceBut, String voicePath) {
        if(currentPlayVoiceBut!=null){
            currentPlayVoiceBut.stopAnimation();
        }
        currentPlayVoiceBut=voiceBut;
        if (MediaPlayerManager.isPause) {
            MediaPlayerManager.stop();
        }
        voiceBut.showAnimation();
        MediaPlayerManager.playSound(voicePath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                voiceBut.stopAnimation();
            }
        });
    }

    /**
     * Receives the button view that was clicked, one of the reminder, diamonds, cashback or
     * appointment buttons, so a single listener can tell the actions apart by view.
     */
    public interface OnHomeServiceItemClickListener {
        void OnClick(View view, CityWide_CommonModule_CityHomeServiceBean item);
    }

    private Permission_ProjectUtil_Interface permission_projectUtil_interface;

}
