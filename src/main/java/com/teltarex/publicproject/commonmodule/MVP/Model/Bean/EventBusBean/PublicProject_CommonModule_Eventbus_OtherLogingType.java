/*
 * Event carrying the chosen third-party login type as a value of the shared string code enum, set
 * once in the constructor and only readable afterwards. isReceive starts false and can be set
 * later by whoever handles the event.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_Enum_String_Code;

/**
 * EventBus：选择的第三方登录方式
 */
public class PublicProject_CommonModule_Eventbus_OtherLogingType {
    private PublicProject_CommonModule_Enum_String_Code enum_string_code;
    private boolean isReceive = false;

    public PublicProject_CommonModule_Eventbus_OtherLogingType(PublicProject_CommonModule_Enum_String_Code enum_string_code) {
        this.enum_string_code = enum_string_code;
    }

    public PublicProject_CommonModule_Enum_String_Code getEnum_string_code() {
        return enum_string_code;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
