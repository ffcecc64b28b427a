/*
 * Edits the certificates of one skill, each certificate being a row with a name and one picture.
 * The page is opened with skillId and skillName in its bundle, and setSkillList loads the server's
 * rows and stores their count in requestCount. Rows at an index below requestCount count as server
 * records, so submitting updates them and deleting also asks the server; rows at or above it were
 * added locally, so submitting adds them and deleting only drops them. The row adapter reports
 * every action through the callbacks implemented here, each of which stores editItemPosition
 * first. The image picker's result arrives later in onActivityResult and is written into that row.
 * Each add, delete or update success reloads the whole list.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.obtevo.lib.EmptyRecyclerView;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_MediaUtils;
import com.teltarex.citywide.userinfomodule.Adapter.CityWide_UserInfoModule_Adapter_SkillOperate;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_SkillOperate_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillOperate;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_SkillOperate_Presenter;
import com.teltarex.citywide.userinfomodule.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:<技能申请页> <br>
 */
@Route(value = "TeltarexCityWideRoute://userInfo/SkillOperateActivity",interceptors = "TeltarexCityWideRoute://userInfo")
public class CityWide_UserInfoModule_Act_SkillOperate_View
        extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_SkillOperate_Contract.Presenter, CityWide_UserInfoModule_Act_SkillOperate_Presenter>
        implements CityWide_UserInfoModule_Act_SkillOperate_Contract.View ,
        CityWide_UserInfoModule_Adapter_SkillOperate.DeleteCallback ,CityWide_UserInfoModule_Adapter_SkillOperate.ImageCallBack,
        CityWide_UserInfoModule_Adapter_SkillOperate.SubmitCallback{

    private EmptyRecyclerView mEmptyRV;
    private LinearLayout addCertificate;
    private List<CityWide_UserInfoModule_Bean_SkillOperate> dataList;
    private CityWide_UserInfoModule_Adapter_SkillOperate adapterSkillOperate;
    /**
     * Index of the row last acted on; onActivityResult relies on clickImage having set it before
     * the picker returns.
     */
    private int editItemPosition ;
    private String skillId;
    private String skillName;

    ArrayList<String> returnPictureList = new ArrayList<>();
    /**
     * Only the most recently added blank row is kept here; earlier blank rows stay reachable
     * through dataList.
     */
    private CityWide_UserInfoModule_Bean_SkillOperate newAddItem;
    /**
     * Boundary between server rows and local rows. For example, three rows from the server give 3:
     * submitting row 1 calls updateSkill, while a row added afterwards sits at index 3 and calls
     * addSkill.
     */
    private int requestCount = 0;

    @Override
    protected void initMyView() {
        mEmptyRV = findViewById(R.id.citywide_userinfomodule_skilloperate_mEmptyRV);
        addCertificate = findViewById(R.id.citywide_userinfomodule_skilloperate_addCertificate);
        dataList = new ArrayList<>();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_skill_operate_layout);
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mEmptyRV.setLayoutManager(linearLayoutManager);
        createAdapter();
        mEmptyRV.setAdapter(adapterSkillOperate);
    }

    private void createAdapter(){
        if(adapterSkillOperate==null){
            adapterSkillOperate = new CityWide_UserInfoModule_Adapter_SkillOperate(context,dataList,R.layout.citywide_userinfo_item_skill_operate_layout,
                   this,this,this );
        }

    }

    @Override
    protected void setListeners() {
        addCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newAddItem = new CityWide_UserInfoModule_Bean_SkillOperate();
                // New rows start with an empty list so that removeImg's clear and clickSubmit's
                // empty check work on them without a null.
                newAddItem.setPaths(new ArrayList<String>());
                dataList.add(newAddItem);
                // The row was appended, so its index is the last one.
                adapterSkillOperate.notifyItemInserted(dataList.size() - 1);
                Log.e("operateAdd", "dataList长度：" + dataList.toString());

            }
        });
    }

    
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The defaults apply when the opener passed no such key.
        skillId = mBundle.getString("skillId" , "-1");
        skillName = mBundle.getString("skillName" , "--");
        Log.e("getBundleValues",skillName+"++"+skillId);
    }

    @Override
    protected void setTitleBar() {
        // The title uses skillName, so getBundleValues has to run before this.
        setActionbarBar("同城·"+skillName, R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
        requestSkillList();
    }

    /**请求技能信息*/
    private void requestSkillList() {
        mPresenter.querySkill(skillId);
    }

    @Override
    public void clickDelete(View v, final int position, String key) {
        editItemPosition = position;
        // The row is removed before the check, and the check uses the old index. With requestCount
        // 3, deleting index 1 lowers requestCount to 2 and asks the server, because the server
        // rows that follow shift down one place; deleting index 3, a local row, leaves
        // requestCount at 3 and makes no request.
        String certificateId = dataList.remove(position).getId();

        adapterSkillOperate.notifyItemRemoved(position);
        adapterSkillOperate.notifyDataSetChanged();
        Log.e("operateDelete", "dataList长度：" + dataList.size()+",position:"+position);

        if(editItemPosition < requestCount){
            requestCount--;
            mPresenter.deleteSkill(certificateId,key);
        }

    }

    @Override
    public void clickImage(int position) {
        editItemPosition = position;
        L.e("第"+position+"条被点击");
        // The picker is started with 1, and its result comes back in onActivityResult, which
        // writes it into the row at editItemPosition.
        CityWide_CommonModule_MediaUtils.openMediaMore(context, 1);

    }

    @Override
    public void removeImg(int position) {
        editItemPosition = position;
        // Clears the row's list in place, so the next submit of this row stops at the
        // empty-picture toast.
        dataList.get(editItemPosition).getPaths().clear();
        L.e("移除图片后的集合：" + dataList.toString());
        adapterSkillOperate.notifyItemChanged(editItemPosition);

    }

    @Override
    public void clickSubmit(View v, int position, String skilllImg, final String skillName, String key) {
        editItemPosition = position;
        // The name is checked first, and only a named row has its picture checked.
        if (!Textutils.checkStringNoNull(skillName)) {
            ToastUtils.TextToast(context,"请填写技能名称",0);
        } else {
            L.e("技能名字是：" + skillName);
            ArrayList<String> pathsList = dataList.get(editItemPosition).getPaths();
            if(pathsList==null || pathsList.isEmpty()){
                ToastUtils.TextToast(context,"请选择图片",0);
            }else{
                if(editItemPosition < requestCount){
                    // Only the first picked path is sent, for both update and add.
                    mPresenter.updateSkill(dataList.get(editItemPosition).getId(), skillName, pathsList.get(0), key);
                }else{
                    mPresenter.addSkill(skillId, skillName, pathsList.get(0));
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker's result code and this page's request code must match before the extras
        // are read.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null&&requestCode == CityWide_CommonModule_MediaUtils.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    L.e("onActivityResult",images.toString());
                    // Each pick fills a fresh list, so every row keeps its own images.
                    returnPictureList = new ArrayList<>();
                    for(ImageItem item : images){
                        returnPictureList.add(item.path);
                    }
                    // The pick is stored on the row whose image was tapped, as recorded by
                    // clickImage.
                    dataList.get(editItemPosition).setPaths(returnPictureList);
                    L.e("添加图片后的集合："+ dataList.toString());
                    adapterSkillOperate.notifyItemChanged(editItemPosition);
                }

            }
        }
    }

    @Override
    public void setSkillList(List<CityWide_UserInfoModule_Bean_SkillOperate> skillList) {
        dataList.clear();
        dataList.addAll(skillList);

        // Set after the rows are in place: the rows the server answered count as existing and
        // anything appended later counts as new.
        requestCount = dataList.size();
        // A full refresh, because both the rows and the server/local boundary may have changed.
        adapterSkillOperate.notifyDataSetChanged();
    }

    @Override
    public void addSuccess() {
        // Reloading turns the added row into a server row and recounts requestCount; deleteSuccess
        // and updateSuccess do the same.
        requestSkillList();
    }

    @Override
    public void deleteSuccess() {
        requestSkillList();
    }

    @Override
    public void updateSuccess() {
        requestSkillList();
    }
}
