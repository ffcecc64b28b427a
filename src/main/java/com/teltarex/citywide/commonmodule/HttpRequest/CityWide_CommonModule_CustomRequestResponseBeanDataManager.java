/*
 * Provides one shared instance of the inherited request/response bean manager, created lazily on
 * the first getInstance call using double-checked locking. The field is volatile so that other
 * threads see a fully built object.
 */
package com.teltarex.citywide.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_CustomRequestResponseBeanDataManager;

public class CityWide_CommonModule_CustomRequestResponseBeanDataManager extends PublicProject_CommonModule_CustomRequestResponseBeanDataManager {
    public static volatile CityWide_CommonModule_CustomRequestResponseBeanDataManager cityWideCommonModuleCustomRequestResponseBeanDataManager;
    public static CityWide_CommonModule_CustomRequestResponseBeanDataManager getInstance(){
        if(cityWideCommonModuleCustomRequestResponseBeanDataManager ==null){
            synchronized (CityWide_CommonModule_CustomRequestResponseBeanDataManager.class){
                // The second check under the class lock means two threads that both saw null
                // outside it still create only one instance.
                if(cityWideCommonModuleCustomRequestResponseBeanDataManager ==null){
                    cityWideCommonModuleCustomRequestResponseBeanDataManager =new CityWide_CommonModule_CustomRequestResponseBeanDataManager();
                }
            }
        }
        return cityWideCommonModuleCustomRequestResponseBeanDataManager;
    }

}
