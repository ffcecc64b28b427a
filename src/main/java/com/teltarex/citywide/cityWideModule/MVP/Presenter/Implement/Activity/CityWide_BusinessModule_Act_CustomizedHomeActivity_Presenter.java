/*
 * Fills a customization screen with lists generated in code instead of server data.
 * requestCustomizedAlready builds one flat list of entries, and requestCustomizedSelect builds
 * parent groups that each hold their own child list. Each list is passed straight to the view, and
 * neither builder reads the map it is given. The two params getters return new empty maps.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelect;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityWide_BusinessModule_Act_CustomizedHomeActivity_Presenter extends CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void requestCustomizedAlready(Map<String, Object> params) {
        // This yields four entries whose names end in 0 to 3. They all share the same image and
        // have an empty class id.
        List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList = new ArrayList<>();
        for(int i =0;i<4;i++){
            CityWide_BusinessModule_Bean_CustomizedSelectChild customizedAlready = new CityWide_BusinessModule_Bean_CustomizedSelectChild();
            customizedAlready.setClassName("VI系统设计"+i);
            customizedAlready.setClassImg("http://img.cdn.example/image/20180423/2bbf7b6b46b34428a74a1b4c2777b691.png");
            customizedAlready.setClassId("");
            customizedAlreadyList.add(customizedAlready);
        }
        mView.setCustomizedAlreadyList(customizedAlreadyList);
    }

    @Override
    public Map<String, Object> getCustomizedAlready_params() {
        // A fresh map is returned on every call, so keys one caller adds do not leak to another.
        return new HashMap<>();
    }

    @Override
    public  void requestCustomizedSelect(Map<String, Object> params) {
        List<CityWide_BusinessModule_Bean_CustomizedSelect> customizedSelectList = new ArrayList<>();
        // Five parents with eight children each give 40 children in total, and every parent has
        // the same image and name.
        for(int i=0;i<5;i++){
            CityWide_BusinessModule_Bean_CustomizedSelect customizedSelect = new CityWide_BusinessModule_Bean_CustomizedSelect();
            customizedSelect.setParentClassImg("http://img.cdn.example/image/20180423/2bbf7b6b46b34428a74a1b4c2777b691.png");
            customizedSelect.setParentClassName("热门推荐");
            List<CityWide_BusinessModule_Bean_CustomizedSelectChild> childList = new ArrayList<>();
            for(int j=0;j<8;j++){
                CityWide_BusinessModule_Bean_CustomizedSelectChild customizedSelectChild = new CityWide_BusinessModule_Bean_CustomizedSelectChild();
                // i and j are joined as strings, so i=2, j=7 gives the id "27" and a name ending
                // in "27". Both are single digits, so the ids run uniquely from "00" to "47".
                customizedSelectChild.setClassName("看电影"+i+j);
                // Every child is marked hot ("1") and not selected ("0").
                customizedSelectChild.setIsHot("1");
                customizedSelectChild.setIsSelected("0");
                customizedSelectChild.setClassId(""+i+j);
                childList.add(customizedSelectChild);
            }
            customizedSelect.setChildList(childList);
            customizedSelectList.add(customizedSelect);
        }
        mView.setCustomizedSelectList(customizedSelectList);
    }

    @Override
    public Map<String, Object> getCustomizedSelect_params() {
        // Returns a new empty map per call, like getCustomizedAlready_params.
        return new HashMap<>();
    }
}
