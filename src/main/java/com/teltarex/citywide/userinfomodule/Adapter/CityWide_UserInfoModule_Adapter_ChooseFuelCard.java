/*
 * Binds each fuel card bean to one list row: card type name, card number, holder name with mobile,
 * the card icon, a two-color background chosen by card type, and the edit, delete and check
 * controls. The constructor sets the which value, and it picks the row mode. Mode 1 shows a
 * selection check box that reports the row position to the shared CheckManager instance. Mode 2
 * shows a set-default check box with its label. onCreate inflates or reuses a row and its
 * ViewHolder. onBind then fills the row and replaces every click listener, so each tap reports the
 * bean bound last. Edit, delete and set-default taps go out through the three callback interfaces,
 * whose listeners the host sets through the setters.
 */
package com.teltarex.citywide.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.teltarex.citywide.userinfomodule.R;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_UserInfoModule_Bean_ChooseFuelCard;
import com.utlis.lib.CheckManager;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_UserInfoModule_Adapter_ChooseFuelCard extends SuperAdapter<PublicProject_UserInfoModule_Bean_ChooseFuelCard>{

    /**
     * Gradient color pair for rows whose fuel card type equals "ZGSH", ignoring case; syColors
     * below is used for every other type.
     */
    int[] shColors = {Color.parseColor("#8ACDF8"), Color.parseColor("#65C2EE")};
    int[] syColors = {Color.parseColor("#7DB6FB"),Color.parseColor("#658DE5")};
    /**
     * White-tinted edit and delete icons, built once in the constructor and shared as the left
     * compound drawable of every row.
     */
    Drawable drawable_edit,drawable_del;
    private Activity activity;
    private OnItemEditCardInfoClick onItemEditCardInfoClick;
    private OnItemDeleteCardInfoClick onItemDeleteCardInfoClick;
    private OnItemSetDefaultCardInfoClick onItemSetDefaultCardInfoClick;
    /**
     * Row mode from the constructor: onBind handles 1 and 2, and any other value leaves both check
     * boxes and tv_check as the inflated or recycled row already has them.
     */
    private int which ;

    public CityWide_UserInfoModule_Adapter_ChooseFuelCard(Activity activity, Context context, List<PublicProject_UserInfoModule_Bean_ChooseFuelCard> items,int which){
        super(context,items,R.layout.citywide_userinfo_item_choose_fuelcard_layout);
        this.activity =  activity;
        this.which = which;
        drawable_edit = ViewUtils.changeSVGColor(activity, R.drawable.citywide_commonmodule_drawable_svg_edit2, Color.WHITE);
        drawable_del =  ViewUtils.changeSVGColor(activity, R.drawable.citywide_commonmodule_drawable_svg_icon_delete, Color.WHITE);
    }

    /**
     * The cast to ViewHolder holds because onCreate here only creates this class's ViewHolder.
     * Each choice sets both of its outcomes on every bind, so a recycled row keeps nothing from
     * its previous bean.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition,final PublicProject_UserInfoModule_Bean_ChooseFuelCard bean) {
        if (holder instanceof SuperViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_title.setText(bean.getFuelCardTypeName());
            viewHolder.tv_num.setText(bean.getFuelCard());
            viewHolder.tv_bianji.setCompoundDrawablesWithIntrinsicBounds(drawable_edit,null,null,null);
            viewHolder.tv_bianji.setCompoundDrawablePadding(15);
            viewHolder.tv_del.setCompoundDrawablesWithIntrinsicBounds(drawable_del,null,null,null);
            viewHolder.tv_del.setCompoundDrawablePadding(15);

            GradientDrawable drawable= ViewUtils.getGradientDrawable(0.00f,1, Color.parseColor("#ffffff"),0);
            viewHolder.tv_biaoshi.setBackgroundDrawable(drawable);
            if(which ==1 ){
                viewHolder.cb_check_c.setVisibility(View.VISIBLE);
                viewHolder.cb_check.setVisibility(View.GONE);
                viewHolder.cb_check_c.setChecked(bean.isCheck());
                viewHolder.tv_check.setVisibility(View.GONE);
            }else if(which ==2) {
                viewHolder.cb_check_c.setVisibility(View.GONE);
                viewHolder.cb_check.setVisibility(View.VISIBLE);
                viewHolder.cb_check.setChecked(bean.isCheck());
                viewHolder.tv_check.setVisibility(View.VISIBLE);
            }
            // getDefaultFlag must be non-null, since equals is called on it. The flag "Y" shows
            // the marker and the default-card label and hides delete, so the default card cannot
            // be deleted from its row. Any other flag shows the set-default label and the delete
            // control.
            if(bean.getDefaultFlag().equals("Y")){
                viewHolder.tv_biaoshi.setVisibility(View.VISIBLE);
                viewHolder.tv_check.setText("默认加油卡");
                viewHolder.tv_del.setVisibility(View.GONE);

            }else{
                viewHolder.tv_biaoshi.setVisibility(View.GONE);
                viewHolder.tv_check.setText("设为默认");
                viewHolder.tv_del.setVisibility(View.VISIBLE);
            }

            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(bean.getIcon(),viewHolder.iv_icon);

            // Set-default tap: only an unchecked bean triggers the callback, with the id turned
            // into a string by concatenation, so id 42 gives "42". No null check guards this
            // listener, so setOnItemSetDefaultCardInfoClick must be called before rows can be
            // tapped in mode 2.
            viewHolder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!bean.isCheck()){
                        onItemSetDefaultCardInfoClick.onItemSetDefaultCardInfoClick(bean.getId()+"");
                    }
                }
            });
            // Mode 1 selection passes the position captured at bind time to CheckManager. The
            // bean's check state is not changed here, and the box shows bean.isCheck() again on
            // the next bind.
            viewHolder.cb_check_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckManager.getInstance().checkOne(layoutPosition);
                }
            });
            // Name and mobile joined as in "A  (123)": two spaces, then the mobile in parentheses.
            viewHolder.namePhone.setText(bean.getFuelName()+"  ("+bean.getMobile()+")");
            if(bean.getFuelCardType().equalsIgnoreCase("ZGSH")){
                viewHolder.ll_choose.setBackgroundDrawable(ViewUtils.getGradientDrawable(0.00f,0,0,GradientDrawable.Orientation.BL_TR,shColors));
            }else{
                viewHolder.ll_choose.setBackgroundDrawable(ViewUtils.getGradientDrawable(0.00f,0,0,GradientDrawable.Orientation.BL_TR,syColors));
            }
            // Edit and delete taps do nothing while their listener is unset; both pass the bean id
            // as a string, and delete also passes the position captured at bind time.
            viewHolder.tv_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemEditCardInfoClick!=null){
                        onItemEditCardInfoClick.onItemEditCardInfoClick(bean.getId()+"",bean.getFuelCardType());
                    }
                }
            });
            viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemDeleteCardInfoClick!=null){
                        onItemDeleteCardInfoClick.onItemDeleteCardInfoClick(layoutPosition,bean.getId()+"");
                    }
                }
            });
        }
    }

    /**
     * When convertView is null, a row is inflated from the single layout, or from the viewType
     * layout if a multi-type helper is set, and its new ViewHolder is stored as the view tag. A
     * reused view returns that stored holder, so the view lookups run once per inflated row. The
     * superclass method is not called, hence the lint suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null){
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),parent,false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    /**
     * Each setter stores one listener; a later call replaces the earlier one.
     */
    public void setOnItemEditCardInfoClick(OnItemEditCardInfoClick onItemEditCardInfoClick){
        this.onItemEditCardInfoClick = onItemEditCardInfoClick;
    }
    public interface OnItemEditCardInfoClick{
        void onItemEditCardInfoClick(String id,String type);
    }

    public void setOnItemDeleteCardInfoClick(OnItemDeleteCardInfoClick onItemDeleteCardInfoClick){
        this.onItemDeleteCardInfoClick = onItemDeleteCardInfoClick;
    }
    public interface OnItemDeleteCardInfoClick{
        void onItemDeleteCardInfoClick(int layoutPosition,String id);
    }

    public void setOnItemSetDefaultCardInfoClick(OnItemSetDefaultCardInfoClick onItemSetDefaultCardInfoClick){
        this.onItemSetDefaultCardInfoClick = onItemSetDefaultCardInfoClick;
    }
    public interface OnItemSetDefaultCardInfoClick{
        void onItemSetDefaultCardInfoClick(String id);
    }

    /**
     * Looks up the row's views once when the row is inflated; each id must exist in the row
     * layout.
     */
    public class ViewHolder extends SuperViewHolder {
        ImageView iv_icon;
        TextView tv_title,namePhone,tv_num,tv_biaoshi,tv_check,tv_bianji,tv_del;
        CheckBox cb_check,cb_check_c;
        LinearLayout ll_choose;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_choose_card_title);
            namePhone = (TextView) itemView.findViewById(R.id.tv_item_choose_card_namePhone);
            tv_num = (TextView) itemView.findViewById(R.id.tv_item_choose_card_num);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_item_choose_card_icon);
            tv_biaoshi = (TextView) itemView.findViewById(R.id.tv_item_choose_card_biaoshi);
            cb_check = (CheckBox) itemView.findViewById(R.id.cb_item_choose_card);
            tv_check = (TextView) itemView.findViewById(R.id.tv_item_choose_card_check);
            ll_choose = (LinearLayout) itemView.findViewById(R.id.ll_item_choose_card);
            tv_bianji = (TextView) itemView.findViewById(R.id.tv_item_choose_card_bianji);
            tv_del = (TextView) itemView.findViewById(R.id.tv_item_choose_card_del);
            cb_check_c = (CheckBox)itemView. findViewById(R.id.cb_item_choose_card_c);
        }
    }

}
