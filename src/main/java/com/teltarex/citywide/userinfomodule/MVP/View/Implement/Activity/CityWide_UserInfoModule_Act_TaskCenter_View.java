/*
 * Shows the task center as a static screen: it sets a fixed layout and a titled action bar, and
 * every other lifecycle hook is empty, so no data is loaded. It extends the common module base
 * activity directly, with no presenter or contract type parameters.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.R;

/**
 * 任务中心：暂无任务时显示空列表提示
 */
@Route("TeltarexCityWideRoute://userInfo/TaskCenterActivity")
public class CityWide_UserInfoModule_Act_TaskCenter_View extends CityWide_CommonModule_BaseActivity {

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_task_center_layout);
    }

    @Override
    protected void initMyView() {
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("任务中心", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
    }
}
