/*
 * Base activity for the oil-benefit module. It runs a fixed setup sequence after the parent's
 * onCreate and, on resume, relaunches the app through a custom-scheme view intent when the
 * application or context references are missing.
 */
package com.teltarex.oilBenefit.commonmodule.Base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltarex.oilBenefit.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;

public abstract class OilBenefit_CommonModule_BaseActivity extends PublicProject_CommonModule_BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the no-network icon is already in place while the parent's
        // onCreate runs.
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreate(savedInstanceState);
        initActionbarView();
        initMyView();
        setTitleBar();
        init();
        setListeners();
        getData();
        // Skipped when the current layout is the network-error layout itself.
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(OilBenefit_CommonModule_Application.getApplication()==null||OilBenefit_CommonModule_Application.getInstance()==null||context==null){//有非正常启动的 去掉恢复栈
            Uri oilBenefitUri = Uri.parse("teltarex_city_1.0://com.teltarex.citywide");
            Intent intent = new Intent(Intent.ACTION_VIEW, oilBenefitUri);
            startActivity(intent);
        }
    }

}
