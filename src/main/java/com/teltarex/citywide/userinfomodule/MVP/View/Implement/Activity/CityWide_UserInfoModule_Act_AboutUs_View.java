/*
 * Shows an about-us screen whose only changing content is the installed app's version name. The
 * base activity drives the hooks: the layout is set, the version TextView is looked up, and then
 * init reads the version from the package manager and writes it with a "v" prefix.
 */
package com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.teltarex.citywide.userinfomodule.Base.CityWide_UserInfoModule_BaseActivity;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_AboutUs_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity.CityWide_UserInfoModule_Act_AboutUs_Presenter;
import com.teltarex.citywide.userinfomodule.R;

@Route(value = "TeltarexCityWideRoute://userInfo/AboutUsActivity")
public class CityWide_UserInfoModule_Act_AboutUs_View extends CityWide_UserInfoModule_BaseActivity<CityWide_UserInfoModule_Act_AboutUs_Contract.Presenter, CityWide_UserInfoModule_Act_AboutUs_Presenter> implements CityWide_UserInfoModule_Act_AboutUs_Contract.View {
    private TextView tv_version;

    @Override
    protected void initMyView() {
        tv_version = findViewById(R.id.tv_about_us_version);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.citywide_userinfo_act_about_us_layout);


    }

    @Override
    protected void init() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // The app looks up its own package name, and flags 0 requests no optional package
            // details.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String vName = packInfo.versionName;
        // A version name of 1.2.0 is shown as v1.2.0.
        tv_version.setText("v"+vName);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {

        setActionbarBar("关于我们",R.color.white,R.color.black,true,false);
    }

    @Override
    protected void getData() {

    }
}
