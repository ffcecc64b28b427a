/*
 * Shows the reference example for one skill category: its icon, name, description and sample text.
 * getBundleValues stores childTypeId, and init then passes it to the presenter's requestExample,
 * so the id must already be read when init runs. When no bundle is given, the id stays null and
 * null is sent. The presenter answers through setExample, and the confirm button only closes the
 * screen.
 */
package com.teltarex.citywide.cityWideModule.MVP.View.Implement.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.cityWideModule.Base.CityWide_BusinessModule_BaseActivity;
import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillExample_Contract;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillClassDetail;
import com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity.CityWide_BusinessModule_Act_SkillExample_Presenter;
import com.teltarex.citywide.cityWideModule.R;
import com.teltarex.citywide.commonmodule.Util.CityWide_CommonModule_ImageLoaderUtils;
import com.utlis.lib.ViewUtils;

/**
 * Other screens open this activity through this router path.
 */
@Route(value = "TeltarexCityWideRoute://TeltarexCityWide/skillExampleActivity")
public class CityWide_BusinessModule_Act_SkillExample_View extends CityWide_BusinessModule_BaseActivity<CityWide_BusinessModule_Act_SkillExample_Contract.Presenter, CityWide_BusinessModule_Act_SkillExample_Presenter> implements
        CityWide_BusinessModule_Act_SkillExample_Contract.View {

    private TextView confirm_btn;
    private ImageView skill_img;
    private TextView skill_name, skill_describe, skill_ceample;
    /**
     * Category id read from the launch bundle and used only for the example request.
     */
    private String childTypeId;

    @Override
    protected void initMyView() {
        confirm_btn = (TextView) findViewById(R.id.confirm_btn);
        skill_img = (ImageView) findViewById(R.id.skill_img);
        skill_name = (TextView) findViewById(R.id.skill_name);
        skill_describe = (TextView) findViewById(R.id.skill_describe);
        skill_ceample = (TextView) findViewById(R.id.skill_ceample);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_businessmodule_act_skill_example_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            childTypeId = mBundle.getString("childTypeId");
        }
    }

    @Override
    protected void init() {
        // Gives the confirm button a drawable built from the x40 dimension and a red colour.
        confirm_btn.setBackgroundDrawable(ViewUtils.getGradientDrawable((int) getResources().getDimension(R.dimen.x40), 0, 0, Color.parseColor("#ff4c49")));
        mPresenter.requestExample(childTypeId);
    }

    @Override
    protected void setListeners() {
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only closes the screen and sends nothing back.
                FinishA();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("同城 • 参考范例", R.color.white, R.color.citywide_commonmodule_app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setExample(CityWide_BusinessModule_Bean_SkillClassDetail skillClassDetail) {
        // A null result leaves every view as laid out.
        if (skillClassDetail != null) {
            CityWide_CommonModule_ImageLoaderUtils.getInstance().displayImage(skillClassDetail.getIcon(), skill_img);
            // Appending "" turns a null field into the literal text "null" instead of throwing.
            skill_name.setText(skillClassDetail.getName() + "");
            skill_describe.setText(skillClassDetail.getRemark() + "");
            skill_ceample.setText(skillClassDetail.getSample() + "");
        }
    }
}
