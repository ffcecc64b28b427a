/*
 * Singleton wrapper around the application's global SharedPreferences that stores search-history
 * keywords as a JSON string array and two boolean prompt flags. getInstance builds the single
 * instance, and its constructor calls getSharePre, which fills the static sharePre field that
 * every instance method reads. The keyword methods all follow the same cycle: read the stored
 * string, parse it with fastjson into a List<String>, change the list, serialise it back and
 * commit. Each setter commits at once, so a value is persisted before the call returns.
 */
package com.teltarex.citywide.cityWideModule.Util;

import com.alibaba.fastjson.JSONArray;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_Application_Utils;
import com.teltarex.citywide.commonmodule.Public.CityWide_CommonModule_SharedPreferences_Key;
import com.utlis.lib.SharePre;
import com.utlis.lib.Textutils;

import java.util.ArrayList;
import java.util.List;

public class CityWide_BusinessModule_SharePer_GlobalInfo {
    /**
     * Both fields are static, so the instance holds no state of its own; sharePre is what the
     * instance methods actually use.
     */
    private static CityWide_BusinessModule_SharePer_GlobalInfo single = null;
    private static SharePre sharePre = null;

    private CityWide_BusinessModule_SharePer_GlobalInfo(){
        getSharePre();
    }

    public static CityWide_BusinessModule_SharePer_GlobalInfo getInstance(){
        // A null sharePre also forces a new instance, because the constructor is the path that
        // reassigns sharePre through getSharePre.
        if (single == null || sharePre == null){
            single = new CityWide_BusinessModule_SharePer_GlobalInfo();
        }
        return single;
    }

    /**
     * Each call re-reads the global preferences from the application and overwrites the static
     * field, so calling it directly also refreshes the preferences the singleton uses.
     */
    public static SharePre getSharePre() {
        sharePre = CityWide_BusinessModule_Application_Utils.getApplication().getGlobalSharedPreferences();
        return sharePre;
    }


    /**
     * 增加搜索历史关键字
     * @param keyword 关键字
     */
    public void putAddSearchKeyword(String keyword){
        String searchHistoryKeyword = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.SEARCH_HISTORY_KEYWORD,"");
        List<String> mKeywords = null;
        if(Textutils.checkStringNoNull(searchHistoryKeyword)){
            mKeywords = JSONArray.parseArray(searchHistoryKeyword,String.class);
            // A keyword already in the list is left where it is; the method returns without moving
            // it to the front and without writing anything.
            if(mKeywords.contains(keyword))
                return;

            mKeywords.add(0,keyword);
            // The new keyword is inserted at index 0, so the removed last element is the oldest;
            // with 10 stored, adding one gives 11 and the eleventh is dropped, leaving 10.
            if(mKeywords.size() > 10){
                //最多添加10条记录
                mKeywords.remove(mKeywords.size() - 1);
            }
        }else{
            // Taken when nothing usable is stored yet; the list starts with just this keyword.
            mKeywords = new ArrayList<>();
            mKeywords.add(keyword);
        }

        searchHistoryKeyword = JSONArray.toJSONString(mKeywords);
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.SEARCH_HISTORY_KEYWORD,searchHistoryKeyword);
        sharePre.commit();
    }

    /**
     * 删除搜索历史关键字
     * @param i 要删除的下标，-1 时清空全部
     */
    public void removeSearchKeywords(int i){
        String searchHistoryKeyword = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.SEARCH_HISTORY_KEYWORD,"");
        if(Textutils.checkStringNoNull(searchHistoryKeyword)){
            List<String> mKeywords = JSONArray.parseArray(searchHistoryKeyword,String.class);
            // An empty or unparsable list leaves storage untouched.
            if(mKeywords == null || mKeywords.size() <=0)
                return;

            if(i == -1){
                mKeywords.clear();
            }else{
                // Because i is an int, this is removal by index; an out-of-range index such as 5
                // on a 3-item list throws, is printed and caught, and the unchanged list is still
                // written back below.
                try {
                    mKeywords.remove(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            searchHistoryKeyword = JSONArray.toJSONString(mKeywords);
            sharePre.put(CityWide_CommonModule_SharedPreferences_Key.SEARCH_HISTORY_KEYWORD,searchHistoryKeyword);
            sharePre.commit();
        }
    }


    /**
     * 获取搜索历史关键字
     * @return 无记录时返回 null
     */
    public List<String> getSearchKeywords(){
        String searchHistoryKeyword = sharePre.getString(CityWide_CommonModule_SharedPreferences_Key.SEARCH_HISTORY_KEYWORD,"");
        List<String> mKeywords = null;
        if(Textutils.checkStringNoNull(searchHistoryKeyword)){
            mKeywords = JSONArray.parseArray(searchHistoryKeyword,String.class);
        }
        return mKeywords;
    }


    /**
     * 存储进入供求管理时是否弹出发布供求提示
     * @param isShow 是否弹出
     */
    public void setShareFristDemandManage(boolean isShow){
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.FRIST_ENTER_DEMAND_MANAGE,isShow);
        sharePre.commit();

    }

    /**
     * 获取进入供求管理时是否弹出发布供求提示
     * @return 默认为true
     */
    public boolean getShareFristDemandManage(){
        // The flag stays true until setShareFristDemandManage stores a value.
        return sharePre.getBoolean(CityWide_CommonModule_SharedPreferences_Key.FRIST_ENTER_DEMAND_MANAGE,true);

    }


    /**
     * 存储是否弹出上线提醒窗口
     * @param isShow 是否弹出
     */
    public void setShareOnLineRemind(boolean isShow){
        sharePre.put(CityWide_CommonModule_SharedPreferences_Key.USER_ONLINE_REMIND,isShow);
        sharePre.commit();

    }

    /**
     * 获取是否弹出上线提醒窗口
     * @return 默认为false
     */
    public boolean getShareOnLineRemind(){
        return sharePre.getBoolean(CityWide_CommonModule_SharedPreferences_Key.USER_ONLINE_REMIND,false);

    }

}
