/*
 * Plain holder for payment fields (agent_bill_id, agent_id, pay_type, token_id) and an error flag,
 * with a getter and setter for each and no validation.
 */
package com.telvatia.pay_library.bean;

public class PaymentInfo {
    private String agent_bill_id;
    private String agent_id;
    private String pay_type;
    /**
     * False until set; the string fields stay null until their setters run.
     */
    private boolean hasError;
    private String token_id;

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getAgent_bill_id() {
        return agent_bill_id;
    }

    public void setAgent_bill_id(String agent_bill_id) {
        this.agent_bill_id = agent_bill_id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }
}
