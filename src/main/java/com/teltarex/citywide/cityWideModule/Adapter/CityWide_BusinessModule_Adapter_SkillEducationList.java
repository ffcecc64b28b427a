/*
 * Binds a person's education rows for a professional-skill detail: the school name, the education
 * name, and start and end dates formatted as yyyy-MM-dd from numeric values. onCreate inflates the
 * fixed education layout, or reuses the holder stored in the convert view's tag, and onBind fills
 * the four text views.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillEducationInfo;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ToolsUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 类描述：职业技能详情中--》个人教育
 */
public class CityWide_BusinessModule_Adapter_SkillEducationList extends SuperAdapter<CityWide_BusinessModule_Bean_SkillEducationInfo> {

    private Context context;

    public CityWide_BusinessModule_Adapter_SkillEducationList(Context context, List<CityWide_BusinessModule_Bean_SkillEducationInfo> items) {
        // The row layout is fixed here, so callers supply only the context and the items.
        super(context, items, R.layout.citywide_businessmodule_item_skill_education_list_layout);
        this.context = context;
    }

    /**
     * Overridden so rows get this file's ViewHolder; without it, the instanceof check in onBind
     * would skip every row. The lint suppression covers not calling super.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if(convertView == null) {
            // Inflated without attaching, so the list view adds the row itself; the holder is then
            // stored as the tag for reuse.
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            // 设置ConvertView的Tag
            view.setTag(superViewHolder);
        } else {
            // The convert view must carry a holder tagged by the branch above.
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_SkillEducationInfo item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with "" shows a null school or education name as the text "null"
            // instead of throwing.
            viewHolder.mItemSkillEducationListIntroduceTitle.setText(""+item.getSchoolName());
            viewHolder.mItemSkillEducationListIntroduceContent.setText(""+item.getEducationName());
            // Both dates must be numeric strings parsed with Long.valueOf. A null or non-numeric
            // date is shown empty and does not affect the other date; the
            // exception is only printed.
            try {
                // Long.valueOf fails on text such as "abc" or "12.5" with NumberFormatException;
                // that lands in the catch, which blanks this field. The explicit blank also clears
                // any date left from the row's previous item.
                viewHolder.mItemSkillEducationListIntroduceEntryTime.setText(""+ToolsUtils.getDateToString(Long.valueOf(item.getStartDate()),"yyyy-MM-dd"));
            } catch (Exception e) {
                viewHolder.mItemSkillEducationListIntroduceEntryTime.setText("");
                e.printStackTrace();
            }
            try {
                // Handled separately from the start date, so a bad end date blanks only this
                // field.
                viewHolder.mItemSkillEducationListIntroduceEndTime.setText(""+ToolsUtils.getDateToString(Long.valueOf(item.getEndDate()),"yyyy-MM-dd"));
            } catch (Exception e) {
                viewHolder.mItemSkillEducationListIntroduceEndTime.setText("");
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds the four text views once per inflated row; onBind writes to these same references each
     * time the view is reused.
     */
    public class ViewHolder extends SuperViewHolder {

        private TextView mItemSkillEducationListIntroduceTitle;
        private TextView mItemSkillEducationListIntroduceContent;
        private TextView mItemSkillEducationListIntroduceEntryTime;
        private TextView mItemSkillEducationListIntroduceEndTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemSkillEducationListIntroduceTitle = findViewById(R.id.itemSkillEducationListIntroduce_title);
            mItemSkillEducationListIntroduceContent = findViewById(R.id.itemSkillEducationListIntroduce_content);
            mItemSkillEducationListIntroduceEntryTime = findViewById(R.id.itemSkillEducationListIntroduce_entryTime);
            mItemSkillEducationListIntroduceEndTime = findViewById(R.id.itemSkillEducationListIntroduce_endTime);
        }
    }

}
