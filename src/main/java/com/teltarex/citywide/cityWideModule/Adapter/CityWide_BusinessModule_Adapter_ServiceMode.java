/*
 * Binds a list of service-mode entries to rows, each with a tappable icon, a name, a description,
 * a help icon and a price field. onCreate builds or recovers the row holder through the view tag.
 * onBind redraws the row from the item's selected flag and its service-enum string. Tapping the
 * icon flips the item's selection and redraws every row, and the price field is enabled only for
 * selected items. Typed prices are written straight back into the bound item, so the item list
 * itself carries the user's selections and prices for whoever reads it later.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtevo.lib.ClearEditText;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceMode;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.HttpRequest.CityWide_CommonModule_WeiXinHttpPath;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Implement.Project.CityWide_CommonModule_ProjectUtil_Implement;
import com.teltarex.citywide.commonmodule.MVP.Presenter.Interface.Project.CityWide_CommonModule_ProjectUtil_Interface;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_ServiceMode extends SuperAdapter<CityWide_BusinessModule_Bean_ServiceMode> {

    private int[] optionImg = new int[]{R.drawable.citywide_commonmodule_icon_underline, R.drawable.citywide_commonmodule_icon_telephone, R.drawable.citywide_commonmodule_icon_video, R.drawable.citywide_commonmodule_icon_online};
    private int[] optionGreyImg = new int[]{R.drawable.citywide_commonmodule_icon_underline_grey, R.drawable.citywide_commonmodule_icon_telephone_grey, R.drawable.citywide_commonmodule_icon_video_grey, R.drawable.citywide_commonmodule_icon_online_grey};

    private CityWide_CommonModule_ProjectUtil_Interface projectUtilInterface;

    public CityWide_BusinessModule_Adapter_ServiceMode(Context context, List<CityWide_BusinessModule_Bean_ServiceMode> items, int layoutResId) {
        super(context, items, layoutResId);
        if (projectUtilInterface == null) {
            projectUtilInterface = new CityWide_CommonModule_ProjectUtil_Implement();
        }
    }

    /**
     * Replaces the library's holder creation without calling super. A recycled convertView already
     * carries its holder in its tag. Otherwise the layout is inflated (the per-type layout when a
     * multi-type provider is set, else the single layout id) and the new ViewHolder is stored in
     * the tag so the next reuse finds it.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final CityWide_BusinessModule_Bean_ServiceMode item) {

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Selected rows get a highlight border and name color, the colored icon and an
            // editable price field. Unselected rows get the grey versions and a disabled price
            // field. The icon is chosen by matching the service-enum string against four values,
            // and any other value leaves whatever icon the recycled view showed before.
            if (item.isSelect()) {
                viewHolder.skill_img_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5),
                        (int) getContext().getResources().getDimension(R.dimen.x1),
                        Color.parseColor("#ff504a"),
                        Color.parseColor("#ffffff")));
                viewHolder.skill_name.setTextColor(Color.parseColor("#ff504a"));
                if (item.getServiceEnums().equals("online")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_online);
                } else if (item.getServiceEnums().equals("offline")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_underline);
                } else if (item.getServiceEnums().equals("video")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_video);
                } else if (item.getServiceEnums().equals("phone")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_telephone);
                }
                viewHolder.skill_price_edit.setEnabled(true);
            } else {
                viewHolder.skill_img_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getContext().getResources().getDimension(R.dimen.x5),
                        (int) getContext().getResources().getDimension(R.dimen.x1),
                        Color.parseColor("#999999"),
                        Color.parseColor("#ffffff")));
                viewHolder.skill_name.setTextColor(Color.parseColor("#999999"));

                if (item.getServiceEnums().equals("online")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_online_grey);
                } else if (item.getServiceEnums().equals("offline")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_underline_grey);
                } else if (item.getServiceEnums().equals("video")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_video_grey);
                } else if (item.getServiceEnums().equals("phone")) {
                    viewHolder.skill_img.setImageResource(R.drawable.citywide_commonmodule_icon_telephone_grey);
                }
                viewHolder.skill_price_edit.setEnabled(false);
            }

            viewHolder.skill_name.setText(item.getServiceModeName());
            // The description follows the same four enum values, and an unmatched value keeps the
            // recycled row's previous description.
            if (item.getServiceEnums().equals("online")) {
                viewHolder.skill_describe.setText("可以收到全国的线上技能订单");
            } else if (item.getServiceEnums().equals("offline")) {
                viewHolder.skill_describe.setText("可以收到附近或同城的线下技能订单");
            } else if (item.getServiceEnums().equals("video")) {
                viewHolder.skill_describe.setText("可以收到全国的视频咨询订单");
            } else if (item.getServiceEnums().equals("phone")) {
                viewHolder.skill_describe.setText("可以收到全国的电话咨询订单");
            }
            // The help icon opens the shared use-help page through the project utility, passing a
            // fixed title string.
            viewHolder.skill_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projectUtilInterface.urlIntentJudge(getContext(), CityWide_CommonModule_WeiXinHttpPath.USE_HELP, "同城 • 使用帮助");
                }
            });
            // The unit label is a fixed currency prefix and slash followed by the item's unit, so
            // a unit of "hour" appears after the slash as "hour".
            viewHolder.unit.setText("元/" + item.getUnit());
            // The average price is only a hint, so an empty field still shows a reference value
            // without storing it in the item.
            viewHolder.skill_price_edit.setHint(item.getPriceAverage());
            // Toggling changes the item itself and then redraws all rows, which is how the border,
            // icon colors and price-field enabled state switch over. Nothing else records the
            // selection.
            viewHolder.skill_img_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    notifyDataSetHasChanged();
                }
            });

            // Holders are reused for different items, so the watcher from the previous bind must
            // be detached first. Otherwise typing here, or the setText below, would write the
            // price into the item this view showed earlier.
            if (viewHolder.priceWatcher != null) {
                viewHolder.skill_price_edit.removeTextChangedListener(viewHolder.priceWatcher);
            }
            // A fresh watcher captures the current item, so each edit stores the full field text
            // as that item's price, including an empty string after the field is cleared.
            viewHolder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setPrice(s.toString());
                }
            };
            // Restores a previously entered price into the field. When the price is null, the
            // field is cleared.
            if (item.getPrice() != null) {
                viewHolder.skill_price_edit.setText(item.getPrice());
            } else {
                viewHolder.skill_price_edit.setText("");
            }
            // Attaching the watcher only after the restored text is set keeps setText from firing
            // afterTextChanged. Binding therefore never rewrites the item's price, and a null
            // price stays null until the user types.
            viewHolder.skill_price_edit.addTextChangedListener(viewHolder.priceWatcher);
        }
    }

    /**
     * Holds the row's views plus the watcher currently attached to the price field, which onBind
     * swaps on every bind.
     */
    public class ViewHolder extends SuperViewHolder {
        LinearLayout skill_img_layout, parentLayout;
        ImageView skill_img, skill_question;
        TextView skill_name, skill_describe;
        RelativeLayout skill_price_layout;
        ClearEditText skill_price_edit;
        TextWatcher priceWatcher;
        TextView unit;

        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parentLayout);
            skill_img = (ImageView) itemView.findViewById(R.id.skill_img);
            skill_name = (TextView) itemView.findViewById(R.id.skill_name);
            skill_describe = (TextView) itemView.findViewById(R.id.skill_describe);
            skill_question = (ImageView) itemView.findViewById(R.id.skill_question);
            unit = (TextView) itemView.findViewById(R.id.unit);
            skill_price_edit = (ClearEditText) itemView.findViewById(R.id.skill_price_edit);
            skill_img_layout = (LinearLayout) itemView.findViewById(R.id.skill_img_layout);
            skill_price_layout = (RelativeLayout) itemView.findViewById(R.id.skill_price_layout);
            // The price box background is set once per holder with a fixed stroke of 2 pixels
            // rather than a dimension resource, and onBind never changes it.
            skill_price_layout.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) CityWide_BusinessModule_Adapter_ServiceMode.this.getContext().getResources().getDimension(R.dimen.x5),
                    2,
                    Color.parseColor("#e8e8e8"),
                    Color.parseColor("#ffffff")));
        }
    }
}
