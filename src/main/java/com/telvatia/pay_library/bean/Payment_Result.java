package com.telvatia.pay_library.bean;

/**
 * Outcome of a payment, posted on the EventBus when a pay page closes: state is true only when
 * the payment went through.
 */
public class Payment_Result {
    private boolean state;
    private String code;
    private String message;

    public Payment_Result() {
    }

    public Payment_Result(boolean state, String code, String message) {
        this.state = state;
        this.code = code;
        this.message = message;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
