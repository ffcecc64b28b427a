package com.telvatia.pay_library.bean;

/**
 * Result of a bank web page (recharge, tender, credit, ...) as WebViewJCBAct reads it from the
 * bank's return address: the kind of operation and whether it succeeded.
 */
public class Common_JCBankStatus_EventBus {
    private String type;
    private boolean status;

    public Common_JCBankStatus_EventBus(String type, boolean status) {
        this.type = type;
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }
}
