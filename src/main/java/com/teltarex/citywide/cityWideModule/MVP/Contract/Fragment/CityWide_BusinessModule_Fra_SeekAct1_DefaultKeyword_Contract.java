/*
 * Contract for the default-keyword page of search. It handles search history, with removal of one
 * entry or all entries, firing a search by keyword, and requesting hot categories.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Fragment;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_OneClickSkill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Fra_SeekAct1_DefaultKeyword_Contract {

    /**
     * removeKeyword takes an int position rather than the keyword itself, so it addresses an entry
     * by its index in the history list that was passed to setSearchHistory.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 获取搜索历史 */
        public abstract void getSearchHistory();
        /** 删除某个搜索历史 */
        public abstract void removeKeyword(int position);
        /** 清空所有搜索历史 */
        public abstract void removeKeywordAll();
        /** 触发搜索动作 */
        public abstract void seedAction(String keyword);
        /** 请求热门分类 */
        public abstract void requestHotClassify();

    }

    /**
     * History arrives as plain strings, and hot categories arrive as one-click-skill beans.
     */
    interface View extends CityWide_CommonModule_BaseView {

        /** 设置搜索历史 */
        void setSearchHistory(List<String> searchHistoryList);
        /** 设置热门分类数据 */
        void setHotClassify(List<CityWide_BusinessModule_Bean_OneClickSkill> oneClickSkillList);

    }

}
