/*
 * Renders service options (offline, phone, video, online) as single-choice tiles and lets the user
 * pick one by tapping. onCreate inflates a row once and caches its ViewHolder on the view's tag,
 * so recycled rows skip the view lookups. onBind paints each row red with a visible check mark
 * when its bean is selected, or grey otherwise, and takes the matching icon from one of two
 * parallel drawable arrays. A tap clears the selected flag on every bean in demandOptionList, sets
 * it on the tapped position and rebinds all rows, so the beans' flags, not the views, hold the
 * selection.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_DemandServiceOptionList extends SuperAdapter<CityWide_BusinessModule_Bean_DemandOption> {

    /**
     * Coloured icons for selected rows, indexed 0 offline, 1 phone, 2 video, 3 online as onBind
     * maps the bean tags; optionGreyImg must keep the same order.
     */
    private int[] optionImg = {R.drawable.citywide_commonmodule_icon_underline,
            R.drawable.citywide_commonmodule_icon_telephone,
            R.drawable.citywide_commonmodule_icon_video,
            R.drawable.citywide_commonmodule_icon_online};

    /**
     * Grey counterparts of optionImg at the same indices, used for unselected rows.
     */
    private int[] optionGreyImg = {R.drawable.citywide_commonmodule_icon_underline_grey,
            R.drawable.citywide_commonmodule_icon_telephone_grey,
            R.drawable.citywide_commonmodule_icon_video_grey,
            R.drawable.citywide_commonmodule_icon_online_grey};

    /**
     * Reference to the constructor's list; the click handler clears and sets the selected flags on
     * the beans in it and then rebinds, so the rows change only if they render these same beans.
     */
    private List<CityWide_BusinessModule_Bean_DemandOption> demandOptionList;

    public CityWide_BusinessModule_Adapter_DemandServiceOptionList(Context context, List<CityWide_BusinessModule_Bean_DemandOption> items, int layoutResId) {
        super(context, items, layoutResId);
        demandOptionList = items;
    }

    /**
     * The superclass onCreate is skipped and a holder is built here instead, hence the
     * MissingSuperCall suppression.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        // A null convertView means there is no row to reuse, so the layout is inflated: the
        // per-type layout when a multi-type helper is set, otherwise mLayoutResId, without
        // attaching it to parent.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            SuperViewHolder holder = new ViewHolder(convertView);
            // Storing the holder as the tag lets the else branch recover it when this view is
            // recycled; without it getTag would return null.
            convertView.setTag(holder);
            return holder;

        } else {
            return (SuperViewHolder) convertView.getTag();
        }
    }

    /**
     * Binds one option row; the work is done only for this class's own ViewHolder, so a holder of
     * another type is left unbound.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final  int layoutPosition, CityWide_BusinessModule_Bean_DemandOption item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final CityWide_BusinessModule_Bean_DemandOption bean = item;

            viewHolder.option_text.setText(bean.getOptionName());

            // A selected row gets a background built from the x10 and x2 dimensions with #ff504a
            // and white, a visible check image, red text and the coloured icon.
            if (bean.isSelected()) {
                GradientDrawable shape1 = ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                        (int) getContext().getResources().getDimension(R.dimen.x2),
                        Color.parseColor("#ff504a"), Color.parseColor("#ffffff"));
                viewHolder.option_bg.setBackgroundDrawable(shape1);
                viewHolder.select_img.setVisibility(View.VISIBLE);
                viewHolder.option_text.setTextColor(Color.parseColor("#ff504a"));
                // The tag picks the icon index; for example, tag "phone" selects optionImg[1]. A
                // tag outside the four leaves the icon unchanged, which on a recycled row is the
                // previous row's icon, and a null tag throws NullPointerException from equals.
                if (bean.getTag().equals("online")) {
                    viewHolder.option_img.setImageResource(optionImg[3]);
                } else if (bean.getTag().equals("offline")) {
                    viewHolder.option_img.setImageResource(optionImg[0]);
                } else if (bean.getTag().equals("phone")) {
                    viewHolder.option_img.setImageResource(optionImg[1]);
                } else if (bean.getTag().equals("video")) {
                    viewHolder.option_img.setImageResource(optionImg[2]);
                }

            } else {
                // An unselected row mirrors the branch above in grey (#c9c9c9), with the check
                // image GONE so it takes no space and the icon taken from optionGreyImg.
                GradientDrawable shape2 = ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x10),
                        (int) getContext().getResources().getDimension(R.dimen.x2),
                        Color.parseColor("#c9c9c9"), Color.parseColor("#ffffff"));
                viewHolder.option_bg.setBackgroundDrawable(shape2);
                viewHolder.select_img.setVisibility(View.GONE);
                viewHolder.option_text.setTextColor(Color.parseColor("#c9c9c9"));
                if (bean.getTag().equals("online")) {
                    viewHolder.option_img.setImageResource(optionGreyImg[3]);
                } else if (bean.getTag().equals("offline")) {
                    viewHolder.option_img.setImageResource(optionGreyImg[0]);
                } else if (bean.getTag().equals("phone")) {
                    viewHolder.option_img.setImageResource(optionGreyImg[1]);
                } else if (bean.getTag().equals("video")) {
                    viewHolder.option_img.setImageResource(optionGreyImg[2]);
                }
            }

            // A new listener is set on every bind, so it captures this bind's layoutPosition and
            // uses it as the index into demandOptionList.
            viewHolder.option_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one option selected, even if several
                    // arrived marked as selected.
                    for (CityWide_BusinessModule_Bean_DemandOption bean : demandOptionList) {
                        bean.setSelected(false);
                    }

                    // For example, tapping position 2 of four rows leaves only bean 2 selected;
                    // the index must lie within demandOptionList, or get throws
                    // IndexOutOfBoundsException.
                    demandOptionList.get(layoutPosition).setSelected(true);
                    // All rows are rebound, because the previously selected row elsewhere in the
                    // list must switch back to grey.
                    notifyDataSetChanged(); // 重新刷设
                }
            });

        }
    }

    /**
     * Caches the four child views of an option row so onBind can style them without repeated
     * lookups; any id missing from the inflated layout leaves its field null.
     */
    public class ViewHolder extends SuperViewHolder {

        RelativeLayout option_bg;
        TextView option_text;
        ImageView select_img;
        ImageView option_img;

        public ViewHolder(View itemView) {
            super(itemView);
            option_bg = (RelativeLayout) itemView.findViewById(R.id.option_bg);
            option_text = (TextView) itemView.findViewById(R.id.option_text);
            select_img = (ImageView) itemView.findViewById(R.id.select_img);
            option_img = (ImageView) itemView.findViewById(R.id.option_img);
        }

    }


}
