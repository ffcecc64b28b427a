/*
 * Binds a skill's question-and-answer rows. onCreate inflates the fixed answer-list layout, or
 * reuses the holder kept in the convert view's tag, and onBind writes each item's question and
 * answer into the two text views.
 */
package com.teltarex.citywide.cityWideModule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.cityWideModule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 类描述：技能详情中---->技能问答列表
 */
public class CityWide_BusinessModule_Adapter_SkillAnswerList extends SuperAdapter<CityWide_BusinessModule_Bean_SkillAnswer> {

    private Context context;

    public CityWide_BusinessModule_Adapter_SkillAnswerList(Context context, List<CityWide_BusinessModule_Bean_SkillAnswer> items) {
        // The layout is fixed here, so callers pass only the context and the items.
        super(context, items, R.layout.citywide_businessmodule_item_skill_answer_list_layout);
        this.context = context;
    }

    /**
     * Overridden so rows get this file's ViewHolder; the instanceof check in onBind depends on it,
     * and the lint suppression covers skipping super.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if(convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            // 设置ConvertView的Tag
            view.setTag(superViewHolder);
        } else {
            // This relies on each convert view having been tagged by the branch above.
            superViewHolder = (SuperViewHolder)convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, CityWide_BusinessModule_Bean_SkillAnswer item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Concatenating with "" means a null question or answer is shown as the text "null"
            // rather than failing.
            viewHolder.mItemSkillAnswerListIntroduceTitle.setText(""+item.getQuestion());
            viewHolder.mItemSkillAnswerListIntroduceContent.setText(""+item.getAnswer());
        }
    }

    /**
     * Looks up the title and content views once per inflated row for onBind to fill.
     */
    public class ViewHolder extends SuperViewHolder {

        private TextView mItemSkillAnswerListIntroduceTitle;
        private TextView mItemSkillAnswerListIntroduceContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemSkillAnswerListIntroduceTitle = findViewById(R.id.itemSkillAnswerListIntroduce_title);
            mItemSkillAnswerListIntroduceContent = findViewById(R.id.itemSkillAnswerListIntroduce_content);
        }
    }

}
