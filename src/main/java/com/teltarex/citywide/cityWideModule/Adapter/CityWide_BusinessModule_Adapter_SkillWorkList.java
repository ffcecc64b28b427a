/*
 * Shows a skill's work history as a list, one row per entry, with the workplace, the position, and
 * the entry and quit dates. onCreate inflates the row once and stores its ViewHolder as the view's
 * tag for reuse. onBind fills the four text views from the item and turns the millisecond dates
 * into yyyy-MM-dd strings.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillWorkInfo;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ToolsUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

//技能--工作经历
public class CityWide_BusinessModule_Adapter_SkillWorkList extends SuperAdapter<CityWide_BusinessModule_Bean_SkillWorkInfo> {//技能--工作经历
    private Context context;
    public CityWide_BusinessModule_Adapter_SkillWorkList(Context context, List<CityWide_BusinessModule_Bean_SkillWorkInfo> items) {
        super(context, items, R.layout.citywide_businessmodule_item_skill_work_list_layout);
        this.context = context;
    }

    /**
     * Replaces SuperAdapter's holder creation without calling super, hence the suppressed lint
     * check. The fixed layout is used unless a multi-type provider picks one by viewType, and a
     * recycled view returns the holder stored in its tag.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_SkillWorkInfo item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder)holder;
            // Concatenation with an empty string shows a null workplace or position as the text
            // null.
            viewHolder.mItemSkillWorkListIntroduceTitle.setText(item.getWorkplace() + "");
            viewHolder.mItemSkillWorkListIntroduceContent.setText(item.getPosition() + "");
            // Both dates must parse as long millisecond values, formatted as yyyy-MM-dd. If the
            // entry date fails, the end date is not set either. On failure the exception is only
            // printed, and any date not set stays empty.
            viewHolder.mItemSkillWorkListIntroduceEntryTime.setText("");
            // Both date views are blanked before parsing, so a recycled row never keeps the
            // previous entry's dates when parsing fails.
            viewHolder.mItemSkillWorkListIntroduceEndTime.setText("");
            try {
                // A value that does not convert to a long makes Long.valueOf throw, and the catch
                // below absorbs it.
                viewHolder.mItemSkillWorkListIntroduceEntryTime.setText(ToolsUtils.getDateToString(Long.valueOf(item.getEntryDate()), "yyyy-MM-dd") + "");
                viewHolder.mItemSkillWorkListIntroduceEndTime.setText(ToolsUtils.getDateToString(Long.valueOf(item.getQuitDate()), "yyyy-MM-dd") + "");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the four text views of one work history row.
     */
    public class ViewHolder extends SuperViewHolder {
        private TextView mItemSkillWorkListIntroduceTitle;
        private TextView mItemSkillWorkListIntroduceContent;
        private TextView mItemSkillWorkListIntroduceEntryTime;
        private TextView mItemSkillWorkListIntroduceEndTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemSkillWorkListIntroduceTitle = (TextView)findViewById(R.id.itemSkillWorkListIntroduce_title);
            mItemSkillWorkListIntroduceContent = (TextView)findViewById(R.id.itemSkillWorkListIntroduce_content);
            mItemSkillWorkListIntroduceEntryTime = (TextView)findViewById(R.id.itemSkillWorkListIntroduce_entryTime);
            mItemSkillWorkListIntroduceEndTime = (TextView)findViewById(R.id.itemSkillWorkListIntroduce_endTime);
        }
    }
}
