/*
 * Shows a list of skill honors, one row per bean, with the honor name, the issuing authority and
 * the acquisition date. The list calls onCreate to get a row holder: it inflates a new row and
 * caches its ViewHolder in the view's tag, or takes the cached holder back from a recycled view.
 * onBind then fills the holder's three TextViews from the item.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillHonor;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ToolsUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Adapter_SkillHonorList extends SuperAdapter<CityWide_BusinessModule_Bean_SkillHonor> {
    private Context context;

    public CityWide_BusinessModule_Adapter_SkillHonorList(Context context,
                                                          List<CityWide_BusinessModule_Bean_SkillHonor> datas) {
        // Every row uses this one layout, because onCreate falls back to mLayoutResId when no
        // multi-type selector is set.
        super(context, datas, R.layout.citywide_businessmodule_item_skill_honor_list_layout);
        this.context = context;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@android.support.annotation.Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params while
            // leaving the list to add the view itself.
            View itemView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(itemView);
            // The tag is what lets the else branch skip inflation when a row view is recycled.
            itemView.setTag(superViewHolder);
        } else {
            // The cast relies on every view this adapter inflated having had its holder tagged.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                       final CityWide_BusinessModule_Bean_SkillHonor item) {

        // A holder of another class is skipped, so that row keeps whatever text it had.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Prepending an empty string turns the value into text, so a null name appears as the
            // word null.
            viewHolder.mItemSkillhonorListIntroduceTitle.setText("" + item.getHonorName());
            viewHolder.mItemSkillhonorListIntroduceContent.setText("" + item.getIssuingAuthority());
            // The date string is parsed as a long and formatted as a four-digit year, month and
            // day joined by hyphens.
            try {
                // Long.valueOf throws on a null or non-numeric date. The exception is caught, and
                // the date text is then cleared so a recycled view shows no earlier date.
                viewHolder.mItemSkillhonorListIntroduceGetData.setText("" + ToolsUtils.getDateToString(Long.valueOf(item.getGetDate()), "yyyy-MM-dd"));
            } catch (Exception e) {
                viewHolder.mItemSkillhonorListIntroduceGetData.setText("");
                e.printStackTrace();
            }


        }
    }

    public class ViewHolder extends SuperViewHolder {
        private TextView mItemSkillhonorListIntroduceTitle ;
        private TextView mItemSkillhonorListIntroduceContent;
        private TextView mItemSkillhonorListIntroduceGetData;


        public ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per inflated row, so binding does no lookups.
            mItemSkillhonorListIntroduceTitle = (TextView) findViewById(R.id.itemSkillhonorListIntroduce_title);
            mItemSkillhonorListIntroduceContent = (TextView) findViewById(R.id.itemSkillhonorListIntroduce_content);
            mItemSkillhonorListIntroduceGetData = (TextView) findViewById(R.id.itemSkillhonorListIntroduce_getData);

        }
    }



}
