/*
 * Shows the search screen's default content: a list of past keywords and a grid of hot categories,
 * filled by the presenter through setSearchHistory and setHotClassify. Tapping a keyword or
 * category passes its text to the host activity's presenter through seedAction_fra, so this
 * fragment depends on being hosted by CityWide_BusinessModule_Act_SeekActivity_View. Deleting one
 * keyword or clearing them all changes the shown list and also calls removeSearchKeywords on
 * CityWide_BusinessModule_SharePer_GlobalInfo.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseFragment;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment.CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Fragment.CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Presenter;
import com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity.CityWide_BusinessModule_Act_SeekActivity_View;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.cityWideModule.Util.CityWide_BusinessModule_SharePer_GlobalInfo;
import com.teltarex.citywide.commonmodule.Adapter.CityWide_CommonModule_BasicAdapter;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperViewHolder;

public class CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_View extends CityWide_BusinessModule_BaseFragment<CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract.Presenter, CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Presenter> implements CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract.View {
    //搜索记录列表
    private RecyclerView searchHistoryRecycler;
    private TextView clearSearchHistoryTxt;
    private RecyclerView hotClassifyRecycler;
    private CityWide_CommonModule_BasicAdapter searchAdapter;

    @Override
    protected void initMyView() {
        searchHistoryRecycler = (RecyclerView) public_view.findViewById(R.id.cityWideSeekActDefkeyFrg_searchHistoryRecycler);
        clearSearchHistoryTxt = (TextView) public_view.findViewById(R.id.cityWideSeekActDefkeyFrg_clearSearchHistory);
        hotClassifyRecycler = (RecyclerView) public_view.findViewById(R.id.cityWideSeekActDefkeyFrg_hotClassifyRecycler);

    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.citywide_businessmodule_fragment_seekact_defaultkeyword_layout, null);
    }

    @Override
    protected void init() {
        // History is a vertical list and hot categories are three per row.
        searchHistoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        hotClassifyRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void setSearchHistory(List<String> keywords) {
        // For a null or empty history no adapter is attached and the clear listener is never set;
        // only the label text changes.
        if (keywords != null && keywords.size() > 0) {
            // A new adapter is built on every call. The delete and clear handlers below change the
            // keywords list that was passed in.
            searchAdapter = new CityWide_CommonModule_BasicAdapter<String>(getContext(), keywords, R.layout.citywide_businessmodule_item_searchhistory_layout) {
                @Override
                public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
                    holder.setText(R.id.citywideItemSearchHistory_keyword, item);
                    holder.findViewById(R.id.citywideItemSearchHistory_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same bound position is removed from the list and from storage,
                            // so both must keep keywords in the same order: deleting row 1 drops
                            // index 1 in each.
                            keywords.remove(layoutPosition);
                            CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().removeSearchKeywords(layoutPosition);
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            searchAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<String> mData) {
                    ((CityWide_BusinessModule_Act_SeekActivity_View) getActivity()).mPresenter.seedAction_fra(mData.get(position));
                }
            });
            searchHistoryRecycler.setAdapter(searchAdapter);
            clearSearchHistoryTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes -1 to removeSearchKeywords, then empties the shown list and refreshes
                    // it.
                    CityWide_BusinessModule_SharePer_GlobalInfo.getInstance().removeSearchKeywords(-1);
                    keywords.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            });
        } else
            clearSearchHistoryTxt.setText("暂无搜索记录");
    }

    @Override
    public void setHotClassify(List<CityWide_BusinessModule_Bean_OneClickSkill> hotClassifys) {
        // Each call replaces the grid's adapter. Every chip gets the same x10-radius outline in
        // the divider color over a transparent fill, built again on each bind.
        CityWide_CommonModule_BasicAdapter<CityWide_BusinessModule_Bean_OneClickSkill> adapter = new CityWide_CommonModule_BasicAdapter<CityWide_BusinessModule_Bean_OneClickSkill>(getContext(), hotClassifys, R.layout.citywide_commonmodule_item_simple_text_layout) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CityWide_BusinessModule_Bean_OneClickSkill item) {
                holder.setText(R.id.citywideItemSearchHistory_hotClassifyName, item.getSkillName());
                holder.getView(R.id.citywideItemSearchHistory_hotClassifyName).setBackgroundDrawable(
                        ViewUtils.getGradientDrawable((int) CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_View.this.context.getResources().getDimension(R.dimen.x10), 1,
                                CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_View.this.getResources().getColor(R.color.citywide_commonmodule_divid_color), Color.TRANSPARENT)
                );

            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<CityWide_BusinessModule_Bean_OneClickSkill>() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List<CityWide_BusinessModule_Bean_OneClickSkill> mData) {
                ((CityWide_BusinessModule_Act_SeekActivity_View) getActivity()).mPresenter.seedAction_fra(mData.get(position).getSkillName());
            }
        });
        hotClassifyRecycler.setAdapter(adapter);
    }
}
