/*
 * Home customization screen with two lists: a five-column grid of chosen categories and a vertical
 * list of category groups to choose from. The presenter requests both, and its replies arrive
 * through setCustomizedAlreadyList and setCustomizedSelectList in either order. The group adapter
 * is built with a reference to the chosen list, so replacing the chosen list discards and rebuilds
 * the group adapter. Ticking a child calls onSelect to update the chosen list, and deleting from
 * the grid calls onDelete to clear the matching flags in the groups. The done button only checks
 * that at least nine categories are chosen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_CustomizedAlready;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_CustomizedSelect;
import com.teltarex.citywide.cityWideModule.Adapter.CityWide_BusinessModule_Adapter_CustomizedSelectChild;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelect;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_CustomizedHomeActivity_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 首页定制界面
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/customizedHomeActivity")
public class CityWide_BusinessModule_Act_CustomizedHomeActivity_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract.Presenter, CityWide_BusinessModule_Act_CustomizedHomeActivity_Presenter> implements CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract.View, CityWide_BusinessModule_Adapter_CustomizedSelectChild.OnSelectClassListener,CityWide_BusinessModule_Adapter_CustomizedAlready.OnDeleteListener {

    private RecyclerView customized_recyclerview;
    private RecyclerView choose_recyclerview;
    private CityWide_BusinessModule_Adapter_CustomizedAlready customizedAlreadyAdapter;
    private CityWide_BusinessModule_Adapter_CustomizedSelect customizedSelectAdapter;
    private List<CityWide_BusinessModule_Bean_CustomizedSelect> customizedSelectList;
    private List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList;

    @Override
    protected void initMyView() {
        customized_recyclerview = (RecyclerView)findViewById(R.id.customized_recyclerview);
        choose_recyclerview =(RecyclerView)findViewById(R.id.choose_recyclerview);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_customized_home_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
        // Both lists are requested independently. The select adapter is given
        // customizedAlreadyList and is rebuilt whenever the chosen list is set.
        mPresenter.requestCustomizedAlready(mPresenter.getCustomizedAlready_params());
        mPresenter.requestCustomizedSelect(mPresenter.getCustomizedSelect_params());
    }

    public void initRecyclerView(){
        customized_recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        // The group list has nested scrolling off, so it scrolls with its parent rather than on
        // its own.
        choose_recyclerview.setNestedScrollingEnabled(false);
        choose_recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListeners() {
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own title bar clicks first; this screen only checks the done
        // button.
        super.onClick(v);
        if(v.getId() == R.id.tvRightTitleRight){
            // A null chosen list counts as not enough; with 8 chosen the toast appears, and with 9
            // or more nothing happens here.
            if(customizedAlreadyList == null || customizedAlreadyList.size() < 9){
                ToastUtils.ErrorImageToast(context,"必须选满9个分类才可提交");
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 首页定制", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
        tvRightTitleRight.setText("完成定制");
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.citywide_commonmodule_app_color));
        tvRightTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setCustomizedAlreadyList(List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList) {
        if(customizedAlreadyList != null){
            this.customizedAlreadyList = customizedAlreadyList;
            if(customizedAlreadyAdapter == null){
                // The adapter is created once, with this screen as delete listener; later replies
                // only replace its contents.
                customizedAlreadyAdapter = new CityWide_BusinessModule_Adapter_CustomizedAlready(context,customizedAlreadyList, R.layout.citywide_businessmodule_item_customized_already_layout,this);
                customized_recyclerview.setAdapter(customizedAlreadyAdapter);
            }else{
                customizedAlreadyAdapter.replaceAll(customizedAlreadyList);
            }
            // Setting the group adapter to null makes setCustomizedSelectList build a new one that
            // holds the new chosen list; this is skipped while the groups have not arrived.
            if(customizedSelectAdapter != null){
                customizedSelectAdapter = null;
                setCustomizedSelectList(customizedSelectList);
            }
        }
    }

    @Override
    public void setCustomizedSelectList(List<CityWide_BusinessModule_Bean_CustomizedSelect> customizedSelectList) {
        if(customizedSelectList != null){
            this.customizedSelectList = customizedSelectList;
            if(customizedSelectAdapter == null){
                // If the groups arrive first, an empty chosen list is put in place so the group
                // adapter has a list to share. That call builds the chosen grid and, since the
                // group adapter is still null, does not call back here.
                if(customizedAlreadyList == null){
                    setCustomizedAlreadyList(new ArrayList<CityWide_BusinessModule_Bean_CustomizedSelectChild>());
                }
                customizedSelectAdapter = new CityWide_BusinessModule_Adapter_CustomizedSelect(context,customizedSelectList, R.layout.citywide_businessmodule_item_customized_select_layout,this,customizedAlreadyList);
                choose_recyclerview.setAdapter(customizedSelectAdapter);
            }else{
                customizedSelectAdapter.replaceAll(customizedSelectList);
            }
        }

    }

    @Override
    public void onSelect(CityWide_BusinessModule_Bean_CustomizedSelectChild bean) {
        // "1" adds the child to the chosen list; any other value removes every entry with the same
        // classId.
        if(bean.getIsSelected().equals("1")){
            customizedAlreadyList.add(bean);
            customizedAlreadyAdapter.replaceAll(customizedAlreadyList);
        }else{
            for (int i = 0 ;i < customizedAlreadyList.size(); i++){
                if(customizedAlreadyList.get(i).getClassId().equals(bean.getClassId())){
                    // The index is stepped back after a removal so the element that shifted into
                    // this slot is checked too, e.g. [A, B, B] loses both B entries.
                    customizedAlreadyList.remove(i--);
                }
            }
            customizedAlreadyAdapter.replaceAll(customizedAlreadyList);
        }

    }

    @Override
    public void onDelete(String classId) {
        // Every child in every group with this classId is cleared, so a category shown in several
        // groups is unticked in all of them.
        for(CityWide_BusinessModule_Bean_CustomizedSelect select : customizedSelectList){
            for(CityWide_BusinessModule_Bean_CustomizedSelectChild child : select.getChildList()){
                if(child.getClassId().equals(classId)){
                    child.setIsSelected("0");
                }
            }
        }
        // The group list is refreshed so the cleared ticks become visible.
        customizedSelectAdapter.replaceAll(customizedSelectList);
    }
}
