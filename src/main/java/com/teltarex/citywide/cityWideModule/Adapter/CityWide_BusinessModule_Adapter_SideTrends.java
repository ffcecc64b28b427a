/*
 * Binds the rows of a side-trends feed. Each row shows the publisher's avatar, nickname, sex and
 * age badge, skill label, time, place, distance, follow state, description, a grid of at most
 * three media items, a praise icon and count, and either an appointment button or a skill-invite
 * card. onCreate builds a ViewHolder, or reuses the one stored in the convert view's tag, and
 * onBind fills it. Follow, praise, appointment and invite clicks go to the SideTendersOnClick
 * passed to the constructor. Picture clicks go to the onPictureClickListener handed to each nested
 * picture adapter, and a tap on the user area routes to a personal-data page using the item's mid.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtevo.lib.CircleImageView;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.CustomView.CityWide_CommonModule_GridSpacingItemDecoration;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_Bean_ServicePicture;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SideTrendsBean;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_IntentUtil;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_SideTrends extends SuperAdapter<CityWide_CommonModule_SideTrendsBean> {

    /**
     * Not used by this adapter itself; it is handed unchanged to every picture adapter that onBind
     * creates, so all rows share one picture-click handler.
     */
    private CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener onPictureClickListener;
    /**
     * Host callback for the row buttons; every listener set in onBind calls it with the bean that
     * was bound to that row.
     */
    private SideTendersOnClick sideTendersOnClick;

    /**
     * Built once in the constructor, and these same two Drawable instances are set on every row's
     * praise icon instead of being rebuilt on each bind.
     */
    Drawable praiseNdrawableMale, praiseYDrawableMale;

    public CityWide_BusinessModule_Adapter_SideTrends(Context context, List<CityWide_CommonModule_SideTrendsBean> items, int layoutResId, CityWide_BusinessModule_Adapter_ServicePicture.onPictureClickListener onPictureClickListener, SideTendersOnClick sideTendersOnClick) {
        super(context, items, layoutResId);
        this.onPictureClickListener = onPictureClickListener;
        this.sideTendersOnClick = sideTendersOnClick;

        // The unpraised icon is tinted with the gray2 text colour and the praised icon with the
        // app colour. They are read from mContext, which the superclass constructor call on the
        // previous lines sets.
        praiseNdrawableMale = ViewUtils.changeSVGColor(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_praise, mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
        praiseYDrawableMale = ViewUtils.changeSVGColor(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_praise_check, mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
    }


    /**
     * Overridden so rows get this file's ViewHolder subclass; with the base holder, the instanceof
     * check in onBind would fail and no row would be filled. The lint suppression is needed
     * because super is not called.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        final SuperViewHolder superViewHolder ;
        if(convertView == null) {
            // The layout comes from mMulItemViewType when one is set, otherwise from the
            // layoutResId given to the constructor. Passing attachToRoot false lets the list, not
            // the inflater, add the view to parent.
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            // 设置ConvertView的Tag
            view.setTag(superViewHolder);
        } else {
            // This relies on every convert view having been inflated by the branch above, which
            // stores the holder as its tag.
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final CityWide_CommonModule_SideTrendsBean item) {
        // A holder that is not this file's ViewHolder is left unbound.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(item.getUserHeadImg(), viewHolder.user_head_portrait);
            viewHolder.user_nickname.setText(Textutils.checkText(item.getUserNick()));
            // Only the exact string "male" gets the man icon on a light-blue badge; any other
            // value gets the female icon on a red badge.
            if (item.getSex().equals("male")) {
                // The cast assumes the helper returns a VectorDrawableCompat; the white tint keeps
                // the icon visible on either coloured badge.
                VectorDrawableCompat sexDrawable = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_man, (int) getContext().getResources().getDimension(R.dimen.x20), (int) getContext().getResources().getDimension(R.dimen.x20));
                sexDrawable.setTint(Color.parseColor("#ffffff"));
                viewHolder.user_sex_age.setCompoundDrawables(sexDrawable, null, null, null);
                viewHolder.user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#9fcaff")));
                // Concatenating with "" turns the age into text whatever its type.
                viewHolder.user_sex_age.setText("" + item.getAge());
            } else {
                VectorDrawableCompat sexDrawable = (VectorDrawableCompat) ViewUtils.getDrawableSvg(getContext(), R.drawable.citywide_commonmodule_drawable_svg_icon_female, (int) getContext().getResources().getDimension(R.dimen.x20), (int) getContext().getResources().getDimension(R.dimen.x20));
                sexDrawable.setTint(Color.parseColor("#ffffff"));
                viewHolder.user_sex_age.setCompoundDrawables(sexDrawable, null, null, null);
                viewHolder.user_sex_age.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5), 0, 0, Color.parseColor("#fc6d66")));
                viewHolder.user_sex_age.setText("" + item.getAge());
            }
            // The outlined label style is applied only when the skill label is non-empty.
            // Otherwise the background and text are cleared, so a recycled row does not show the
            // previous item's label.
            if (Textutils.checkStringNoNull(item.getSkillLabel())) {
                viewHolder.skill_label.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x2), (int) getContext().getResources().getDimension(R.dimen.x1), Color.parseColor("#3f9efd"), Color.parseColor("#ffffff")));
                viewHolder.skill_label.setText(item.getSkillLabel());
            } else {
                viewHolder.skill_label.setBackgroundDrawable(null);
                viewHolder.skill_label.setText("");
            }

            viewHolder.time.setText(item.getPublishTime());
            viewHolder.place.setText(item.getPlace());
            // The unit is appended as is; for example, a distance of 1.5 is shown as "1.5km".
            viewHolder.distance.setText(item.getDistance() + "km");
            // An attention state of "Y" shows the grey followed label ("已关注"); any other value
            // shows the red follow label ("关注").
            if (item.getAttentionState().equals("Y")) {
                viewHolder.attention_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x2), (int) getContext().getResources().getDimension(R.dimen.x1), Color.parseColor("#999999"), Color.parseColor("#ffffff")));
                viewHolder.attention_btn.setTextColor(Color.parseColor("#999999"));
                viewHolder.attention_btn.setText("已关注");
            } else {
                viewHolder.attention_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x2), (int) getContext().getResources().getDimension(R.dimen.x1), Color.parseColor("#ff4e4a"), Color.parseColor("#ffffff")));
                viewHolder.attention_btn.setTextColor(Color.parseColor("#ff4e4a"));
                viewHolder.attention_btn.setText("关注");
            }

            viewHolder.service_describe.setText(item.getServiceDescribe());

            // Any exception in the media block is printed and binding carries on with praise and
            // the buttons. The picture list is then left without an adapter.
            viewHolder.pic_recyclerview.setAdapter(null);
            // Any failure inside this block, such as a null or unmodifiable picture list, is
            // caught below. The grid then keeps the null adapter set just before the block.
            try {
                List<CityWide_CommonModule_Bean_ServicePicture> servicePictureList = new ArrayList<>();
                String FilePuth = item.getFilePuth();
                // The grid gets an adapter only when FilePuth is non-empty; otherwise it stays
                // empty for this row.
                if (CheckUtils.checkStringNoNull(FilePuth)) {
                    // The file type tags each entry as "1" or "2"; any other type adds nothing.
                    // For example, "a.jpg,b.jpg" with type "1" gives two entries, both typed "1".
                    if (item.getFileType().equals("1")) {
                        if (FilePuth.contains(",")) {
                            // String.split drops trailing empty strings but keeps inner ones, so
                            // "a,,b" gives three entries, one of them empty.
                            List<String> stringList = Arrays.asList(FilePuth.split(","));
                            for (int i = 0; i < stringList.size(); i++) {
                                CityWide_CommonModule_Bean_ServicePicture servicePicture = new CityWide_CommonModule_Bean_ServicePicture();
                                servicePicture.setPicurl(stringList.get(i));
                                servicePicture.setType("1");
                                servicePictureList.add(servicePicture);
                            }
                        } else {
                            CityWide_CommonModule_Bean_ServicePicture servicePicture = new CityWide_CommonModule_Bean_ServicePicture();
                            servicePicture.setPicurl(FilePuth);
                            servicePicture.setType("1");
                            servicePictureList.add(servicePicture);
                        }
                    } else if (item.getFileType().equals("2")) {
                        if (FilePuth.contains(",")) {
                            List<String> stringList = Arrays.asList(FilePuth.split(","));
                            for (int i = 0; i < stringList.size(); i++) {
                                CityWide_CommonModule_Bean_ServicePicture servicePicture = new CityWide_CommonModule_Bean_ServicePicture();
                                servicePicture.setPicurl(stringList.get(i));
                                servicePicture.setType("2");
                                servicePictureList.add(servicePicture);
                            }
                        } else {
                            CityWide_CommonModule_Bean_ServicePicture servicePicture = new CityWide_CommonModule_Bean_ServicePicture();
                            servicePicture.setPicurl(FilePuth);
                            servicePicture.setType("2");
                            servicePictureList.add(servicePicture);
                        }
                    }

                    List<CityWide_CommonModule_Bean_ServicePicture> list = item.getServicePictureList();
                    // The list returned by getServicePictureList is cut down in place to its first
                    // three entries, to match the three-column grid.
                    if (list.size() > 3) {
                        // The loop removes from the end so the indices still to be removed stay
                        // valid; with five entries it removes index 4 and then index 3.
                        for (int i = list.size() - 1; i > 2; i--) {
                            list.remove(i);
                        }
                    }
                    // A new picture adapter is made on each bind and given the trimmed list, the
                    // item layout and the shared picture-click listener.
                    CityWide_BusinessModule_Adapter_ServicePicture servicePictureAdapter = new CityWide_BusinessModule_Adapter_ServicePicture(getContext(), list, R.layout.citywide_businessmodule_item_service_item_picture_layout, onPictureClickListener);
                    viewHolder.pic_recyclerview.setAdapter(servicePictureAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only "N" shows the grey unpraised icon; any other value, including an empty one,
            // shows the praised icon.
            if (item.getPraiseState().equals("N")) {
                viewHolder.praise_img.setImageDrawable(praiseNdrawableMale);
            } else {
                viewHolder.praise_img.setImageDrawable(praiseYDrawableMale);
            }

            viewHolder.praise_number.setText(item.getPraiseNumber());


            // The listener captures the final item bound here; binding the holder again replaces
            // it, so a click always reports the row's current bean.
            viewHolder.attention_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sideTendersOnClick.onAttentionBntClick(item);
                }
            });

            viewHolder.praise_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sideTendersOnClick.onPraiseBntClick(item);
                }
            });

            // A non-empty skill subcategory other than "0" means the appointment button is shown.
            // For example, "0" or an empty value shows the skill-invite card instead.
            if (Textutils.checkStringNoNull(item.getSkillSubCategory()) && !item.getSkillSubCategory().equals("0")) {
                viewHolder.appointment_btn.setVisibility(View.VISIBLE);
                viewHolder.skillInvite_btn.setVisibility(View.GONE);
                // This listener is set only when the button is visible; when the button is hidden,
                // its old listener is left in place.
                viewHolder.appointment_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sideTendersOnClick.appointmentBntClick(item);
                    }
                });
            } else {
                viewHolder.appointment_btn.setVisibility(View.GONE);
                viewHolder.skillInvite_btn.setVisibility(View.VISIBLE);
                // The comparison ignores case, so "y" also counts as already invited.
                if (item.getIsRequest().equalsIgnoreCase("Y")){
                    viewHolder.skillInvite_btnTxt.setText("已邀请发技能");
                    viewHolder.skillInvite_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_text_gray2));
                    // Removing the listener matters because a recycled card may still hold the
                    // click handler set for an earlier, not-yet-invited item.
                    viewHolder.skillInvite_btn.setOnClickListener(null);
                } else {
                    viewHolder.skillInvite_btnTxt.setText("邀请发技能");
                    viewHolder.skillInvite_btn.setCardBackgroundColor(mContext.getResources().getColor(R.color.citywide_commonmodule_app_color));
                    viewHolder.skillInvite_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sideTendersOnClick.skillInviteBtnClick(item);
                        }
                    });
                }
            }

            viewHolder.mItemSideTremdsUserLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's mid is appended as the serverMid query value; for example, a mid
                    // of 42 routes to "...personalDataActivity?serverMid=42".
                    new CityWide_CommonModule_IntentUtil().intent_RouterTo(mContext, "TeltarexCityWideRoute://userInfo/personalDataActivity?serverMid=" + item.getMid());
                }
            });


        }
    }

    /**
     * Looks up each row's views once per inflated view, so onBind can reach them without repeated
     * searches.
     */
    public class ViewHolder extends SuperViewHolder {
        private LinearLayout mItemSideTremdsUserLay;
        /** 左上角发布方用户头像  **/
        CircleImageView user_head_portrait;
        /** 左上角发布方用户昵称  **/
        TextView user_nickname;
        /** 左上角发布方用户性别和年龄  **/
        TextView user_sex_age;
        /** 右上角技能标签  **/
        TextView skill_label;
        /** 发布时间  **/
        TextView time;
        /** 发布地址  **/
        TextView place;
        /** 距离地点  **/
        TextView distance;
        /** 服务描述  **/
        TextView service_describe;
        /** 图片或者视频 列表 **/
        RecyclerView pic_recyclerview;
        /** 预约按钮 **/
        CardView appointment_btn;
        //邀请发技能
        CardView skillInvite_btn;
        /**
         * The label inside the skill-invite card; onBind switches its text between the invited and
         * not-invited wording.
         */
        TextView skillInvite_btnTxt;

        /**
         * Clickable praise icon; onBind sets one of the two shared drawables on it and forwards
         * clicks as praise clicks.
         */
        ImageView praise_img ;
        /** 打赏 **/
        LinearLayout reward;
        /** 关注 按钮**/
        TextView attention_btn;
        /** 赚佣金 **/
        LinearLayout make_commission;
        /** 点赞数量 **/
        TextView praise_number ;


        public ViewHolder(View itemView) {
            super(itemView);
            mItemSideTremdsUserLay = (LinearLayout) findViewById(R.id.item_sideTremdsUser_lay);
            attention_btn = itemView.findViewById(R.id.attention_btn);
            user_head_portrait = itemView.findViewById(R.id.user_head_portrait);
            user_nickname = itemView.findViewById(R.id.user_nickname);
            user_sex_age = itemView.findViewById(R.id.user_sex_age);
            skill_label = itemView.findViewById(R.id.skill_label);
            time = itemView.findViewById(R.id.time);
            place = itemView.findViewById(R.id.place);
            distance = itemView.findViewById(R.id.distance);
            service_describe = itemView.findViewById(R.id.service_describe);
            pic_recyclerview = itemView.findViewById(R.id.pic_recyclerview);
            appointment_btn = itemView.findViewById(R.id.appointment_btn);
            skillInvite_btn = itemView.findViewById(R.id.skillInvite_btn);
            skillInvite_btnTxt = itemView.findViewById(R.id.skillInvite_btnTxt);
            praise_img = itemView.findViewById(R.id.praise_img);
            praise_number = itemView.findViewById(R.id.praise_number);
            reward = itemView.findViewById(R.id.reward);
            make_commission = itemView.findViewById(R.id.make_commission);


            // 网格管理器
            pic_recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The layout manager and the spacing decoration are set here, once per holder. Adding
            // the decoration in onBind would stack another decoration on each rebind. The span
            // count 3 matches the layout manager's column count.
            pic_recyclerview.addItemDecoration(new CityWide_CommonModule_GridSpacingItemDecoration(3, (int) getContext().getResources().getDimension(R.dimen.x20), false)); // 网格间距
        }
    }


    /**
     * Implemented by the host to handle the row buttons; each method receives the bean of the row
     * that was tapped.
     */
    public interface SideTendersOnClick{

        void onShareMakeMoneyBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean);

        void onPraiseBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean);

        void onAttentionBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean);

        void appointmentBntClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean);

        void skillInviteBtnClick(CityWide_CommonModule_SideTrendsBean sideTrendsBean);

    }

}
