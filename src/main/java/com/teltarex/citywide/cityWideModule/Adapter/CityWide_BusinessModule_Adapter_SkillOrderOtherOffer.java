/*
 * Binds each invited user's offer, a SkillInvitedOthers bean, into one list row. A row shows the
 * avatar, distance, nickname, a gender icon with a tinted age badge, a horizontal strip of
 * authentication icons, a label for the service method, the unit price and the agree time.
 * onCreate inflates a row once and keeps its ViewHolder in the view's tag, so a recycled view
 * skips the view lookups. onBind then fills the holder's views from the current item. The
 * ViewHolder is an inner class so it can build its layout manager from the adapter's context.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillInvitedOthers;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_SkillOrderOtherOffer extends SuperAdapter<CityWide_BusinessModule_Bean_SkillInvitedOthers>{
    private String state;

    private Context context;
    public void setState(String state) {
        this.state = state;
    }
    /**
     * Gives SuperAdapter the single row layout. The context is also kept here because the gender
     * SVG icons, the authentication icon adapter and the holder's layout manager are all built
     * from it.
     */
    public CityWide_BusinessModule_Adapter_SkillOrderOtherOffer(Context context, List<CityWide_BusinessModule_Bean_SkillInvitedOthers> items) {
        super(context, items, R.layout.citywide_businessmodule_item_skill_order_other_offer_layout);
        this.context = context;
    }

    /**
     * Replaces SuperAdapter's holder creation without calling super, hence the suppressed lint
     * check. With no multi-type provider the fixed row layout is inflated, otherwise the layout
     * for viewType. A non-null convertView must already carry a holder that this method set as its
     * tag, because the tag is cast straight to SuperViewHolder.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            convertView.setTag(superViewHolder = new ViewHolder(convertView));
        } else {
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_SkillInvitedOthers item) {
        // Only holders of this adapter's ViewHolder type are bound; any other holder is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;
            // The row frame is a gradient drawable built from the x5 and x1 dimensions with the
            // divider and white colors. The int casts truncate the dimensions to whole pixels.
            viewHolder.mItemSkillOrderOtherUserInfoParentLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)mContext.getResources().getDimension(R.dimen.x5),(int)mContext.getResources().getDimension(R.dimen.x1), mContext.getResources().getColor(R.color.divider_color), mContext.getResources().getColor(R.color.white)));
            //设置头像

            String headPhoto = item.getHeadPhoto();
            // Concatenating with an empty string turns a null photo into the text "null", and that
            // text is what the image loader receives. The same concatenation is used for distance,
            // nickname and age, so a null value there shows as "null".
            String imageUrl = headPhoto+"";
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(imageUrl, viewHolder.mItemSkillOrderOtherUserIcon);
            viewHolder.mItemSkillOrderOtherUserLocation.setText(item.getDistance()+ "");
            //设置昵称
            viewHolder.mItemSkillOrderOtherUserNickname.setText(item.getNickName() + "");
            //设置年龄背景
            viewHolder.mItemSkillOrderOtherUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int)mContext.getResources().getDimension(R.dimen.x5),(int)mContext.getResources().getDimension(R.dimen.x1),Color.parseColor("#ffffff"),mContext.getResources().getColor(R.color.citywide_commonmodule_app_color)));
            //性别

                if (Textutils.checkStringNoNull(item.getGender()) && item.getGender().equalsIgnoreCase("female")) {
                    // Only a gender equal to female ignoring case, such as "Female", picks the
                    // female icon and its badge color. Every other value takes the else branch,
                    // and in both branches the badge background replaces the one set just above.
                    viewHolder.mItemSkillOrderOtherUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_female));
                    //设置年龄背景
                    viewHolder.mItemSkillOrderOtherUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
                } else {
                    viewHolder.mItemSkillOrderOtherUserSex.setBackgroundDrawable(ViewUtils.getDrawableSvg(context, R.drawable.citywide_commonmodule_drawable_svg_icon_man));
                    //设置年龄背景
                    viewHolder.mItemSkillOrderOtherUserAgeSexLayout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#9fcaff")));
                }

            viewHolder.mItemSkillOrderOtherUserAge.setText(item.getAge() + "");
            // A null or empty icon list clears the row's icon list.
            if(item.getAuthIcons()!=null&&item.getAuthIcons().size()>0){
                // Each bind with icons attaches its own icon adapter to this row's RecyclerView.
                personalInfoAuthenticationAdapter = new CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication(context, item.getAuthIcons(), com.teltarex.citywide.userinfomodule.R.layout.citywide_commonmodule_item_authentication_layout);
                viewHolder.authentication_icon_list.setAdapter(personalInfoAuthenticationAdapter);

            }else{
                viewHolder.authentication_icon_list.setAdapter(null);
            }
            // The service method is compared case-sensitively against four values, each choosing
            // its own price label. Any other value leaves the label's current text unchanged.
            if(item.getServiceMethod().equals("offline"))
                viewHolder.item_skill_order_service_type.setText("线下技能报价：");
            else if(item.getServiceMethod().equals("online"))
                viewHolder.item_skill_order_service_type.setText("线上技能报价：");
            else if(item.getServiceMethod().equals("phone"))
                viewHolder.item_skill_order_service_type.setText("电话咨询报价：");
            else if(item.getServiceMethod().equals("video"))
                viewHolder.item_skill_order_service_type.setText("视频咨询报价：");

                // Joins price and unit around 元/, so a price of 80 with unit 次 reads 80元/次.
                viewHolder.mItemSkillOrderOtherUserOfflineOffer.setText(item.getUnitPrice() + "元/"+item.getUnit());

            // The agree time reaches the formatter as its string form, so a null value is passed
            // as "null".
            viewHolder.mItemSkillOrderOtherUserMyInvitedTime.setText(DateUtils.time_YMD_HM(item.getAgreeTime() + ""));

        }
    }

    /**
     * Looks up each row view once per inflated row. It is non-static so its constructor can use
     * the adapter's context for the icon list's layout manager.
     */
    public class ViewHolder extends SuperViewHolder {
        private LinearLayout mItemSkillOrderOtherUserInfoParentLayout;
        private LinearLayout mItemSkillOrderOtherUserInfoLayout;
        private ImageView mItemSkillOrderOtherUserIcon;
        private TextView mItemSkillOrderOtherUserLocation;
        private TextView mItemSkillOrderOtherUserNickname;
        private LinearLayout mItemSkillOrderOtherUserAgeSexLayout;
        private ImageView mItemSkillOrderOtherUserSex;
        private TextView mItemSkillOrderOtherUserAge;
        private RecyclerView authentication_icon_list;

        private TextView item_skill_order_service_type;

        private TextView mItemSkillOrderOtherUserOfflineOffer;
        private TextView mItemSkillOrderOtherUserPhoneOffer;
        private TextView mItemSkillOrderOtherUserVideoOffer;

        private TextView mItemSkillOrderOtherUserMyInvitedTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemSkillOrderOtherUserInfoParentLayout = (LinearLayout)findViewById(R.id.item_skill_order_other_user_info_parent_layout);
            mItemSkillOrderOtherUserInfoLayout = (LinearLayout)findViewById(R.id.item_skill_order_other_user_info_layout);
            mItemSkillOrderOtherUserIcon = (CircleImageView)findViewById(R.id.item_skill_order_other_user_icon);
            mItemSkillOrderOtherUserLocation = (TextView)findViewById(R.id.item_skill_order_other_user_location);
            mItemSkillOrderOtherUserNickname = (TextView)findViewById(R.id.item_skill_order_other_user_nickname);
            mItemSkillOrderOtherUserAgeSexLayout = (LinearLayout)findViewById(R.id.item_skill_order_other_user_age_sex_layout);
            mItemSkillOrderOtherUserSex = (ImageView)findViewById(R.id.item_skill_order_other_user_sex);
            mItemSkillOrderOtherUserAge = (TextView)findViewById(R.id.item_skill_order_other_user_age);
            mItemSkillOrderOtherUserOfflineOffer = (TextView)findViewById(R.id.item_skill_order_other_user_offline_offer);
            mItemSkillOrderOtherUserPhoneOffer = (TextView)findViewById(R.id.item_skill_order_other_user_phone_offer);
            mItemSkillOrderOtherUserVideoOffer = (TextView)findViewById(R.id.item_skill_order_other_user_video_offer);
            mItemSkillOrderOtherUserMyInvitedTime = (TextView)findViewById(R.id.item_skill_order_other_user_my_invited_time);
            item_skill_order_service_type = (TextView)itemView.findViewById(R.id.item_skill_order_service_type);
            authentication_icon_list = (RecyclerView)itemView.findViewById(R.id.authentication_icon_list);
            // The icon list gets its own horizontal LinearLayoutManager once per holder, so the
            // icon adapters attached during bind lay out their icons in a single row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            authentication_icon_list.setLayoutManager(layoutManager);
        }
    }

    /**
     * The icon adapter most recently created for a row bound with icons.
     */
    CityWide_UserInfoModule_Adapter_PersonalInfoAuthentication personalInfoAuthenticationAdapter;
}
