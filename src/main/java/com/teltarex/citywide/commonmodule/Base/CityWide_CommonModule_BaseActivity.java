/*
 * Base activity for the city-wide module: it sets the no-network image, then runs the subclass
 * setup hooks in a fixed order after the parent's onCreate, and on resume reopens the app through
 * a custom-scheme link when the shared application state is missing.
 */
package com.teltarex.citywide.commonmodule.Base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.teltarex.citywide.commonmodule.R;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseActivity;

public abstract class CityWide_CommonModule_BaseActivity extends PublicProject_CommonModule_BaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState){
        // Set before super.onCreate so the image is in place while the parent creates itself.
        setNetworkImg(R.drawable.publicproject_commonmodule_icon_nonetwork);
        super.onCreate(savedInstanceState);

        initActionbarView();

        initMyView();

        setTitleBar();

        init();

        setListeners();

        getData();

        // Skipped when the content is the network error layout itself.
        if(contentView != R.layout.publicproject_commonmodule_act_network_error_layout){
            checkNetwork();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Fires an ACTION_VIEW intent for the custom-scheme URI without finishing this activity.
        if(CityWide_CommonModule_Application.getApplication() == null || CityWide_CommonModule_Application.getInstance() == null || context == null){
            Uri uri = Uri.parse("teltarex_city_1.0://com.teltarex.citywide");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
