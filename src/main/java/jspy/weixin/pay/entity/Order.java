/*
 * A plain data holder for one order sent to the pay channel. Each of the nine string fields has a
 * getter and a setter, and nothing is checked, converted or derived. Every field stays null until
 * its setter runs, so a caller that reads or sends the order must set each field it needs first.
 */
package jspy.weixin.pay.entity;

/** Order sent to the WeChat pay channel (field names as the channel's server takes them). */
public class Order {
    private String device_info;
    private String body;
    /**
     * Kept as text exactly as set; this class neither parses it nor checks that it is a number.
     */
    private String total_fee;
    private String para_id;
    private String app_id;
    private String para_tradeNo;
    private String nofity_url;
    private String attach;
    /**
     * Set like any other field; nothing in this class computes it or checks it against the other
     * fields.
     */
    private String sign;

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPara_id() {
        return para_id;
    }

    public void setPara_id(String para_id) {
        this.para_id = para_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getPara_tradeNo() {
        return para_tradeNo;
    }

    public void setPara_tradeNo(String para_tradeNo) {
        this.para_tradeNo = para_tradeNo;
    }

    public String getNofity_url() {
        return nofity_url;
    }

    public void setNofity_url(String nofity_url) {
        this.nofity_url = nofity_url;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
