/*
 * One page of skill search results. fastjson fills totalPage from the JSON key pages and fills
 * page and list by their own names. Together, page and totalPage tell the caller where the current
 * page sits among all pages.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

import com.alibaba.fastjson.annotation.JSONField;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_CityHomeServiceBean;
import java.util.List;

/**
 * 描述：技能搜索分页结果实体
 */
public class CityWide_BusinessModule_Bean_SearchSkillList {

    //当前页
    private int page;
    //总页数
    @JSONField(name = "pages")
    private int totalPage;
    //技能（服务）列表
    private List<CityWide_CommonModule_CityHomeServiceBean> list;

    public CityWide_BusinessModule_Bean_SearchSkillList() {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Read from the JSON key pages, not totalPage; renaming the annotation would leave this field
     * at 0.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Null when the response has no list key, so check it before iterating.
     */
    public List<CityWide_CommonModule_CityHomeServiceBean> getList() {
        return list;
    }

    public void setList(List<CityWide_CommonModule_CityHomeServiceBean> list) {
        this.list = list;
    }

}
