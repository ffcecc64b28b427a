/*
 * Carries the result of starting a payment: the trade type, the trade number, a raw result string,
 * and two URL strings. Values pass through the setters and getters unchanged.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

public class PublicProject_CommonModule_PaywayInfoBean {
    /**
     * tradeType : ALIPAY
     * tradeNumber : XD181192052292139
     * result_json : {"app_id":"YOUR_APP_ID","biz_content":"{\"out_trade_no\":\"XD181192052292139\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"seller_id\":\"YOUR_SELLER_ID\",\"total_amount\":\"0.01\"}","charset":"UTF-8","format":"json","method":"alipay.trade.app.pay","notify_url":"http://api.example/pay/alipay_pay_callback","sign":"YOUR_SIGN"}
     */

    private String tradeType;
    private String tradeNumber;
    /**
     * As the sample above shows, this is a whole JSON document held as one String; this class
     * never parses it, so any reader must decode it itself.
     */
    private String result_json;
    /**
     * Neither this nor recharge_url appears in the sample above; both stay null unless a setter is
     * called.
     */
    private String app_callback_url;
    private String recharge_url;

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeNumber(String tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public void setResult_json(String result_json) {
        this.result_json = result_json;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeNumber() {
        return tradeNumber;
    }

    public String getResult_json() {
        return result_json;
    }

    public void setApp_callback_url(String app_callback_url) {
        this.app_callback_url = app_callback_url;
    }

    public void setRecharge_url(String recharge_url) {
        this.recharge_url = recharge_url;
    }

    public String getApp_callback_url() {
        return app_callback_url;
    }

    public String getRecharge_url() {
        return recharge_url;
    }
}
