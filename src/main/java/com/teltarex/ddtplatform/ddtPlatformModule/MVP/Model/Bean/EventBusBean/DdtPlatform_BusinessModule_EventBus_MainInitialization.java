/*
 * Carries one flag, isReceive, which starts false and is read and set through its accessors.
 */
package com.teltarex.ddtplatform.ddtPlatformModule.MVP.Model.Bean.EventBusBean;

public class DdtPlatform_BusinessModule_EventBus_MainInitialization {

    private boolean isReceive = false;

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
