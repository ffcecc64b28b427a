/*
 * Result of recognising an ID card. side tells which face was read, and each recognised field is
 * wrapped in an Item whose result holds the text. Per the class description, the front gives name
 * and number, and the back gives issuing authority and validity dates.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 身份证识别结果：正面(side=0)姓名、身份证号；反面(side=1)签发机关、有效期
 */
public class CityWide_UserInfoModule_Bean_DistinguishIdCard {

    private String side;
    /**
     * Any Item that was never set stays null, so callers must null-check it before calling
     * getResult().
     */
    private Item name;
    private Item idcard_number;
    private Item issued_by;
    private Item valid_date_start;
    private Item valid_date_end;

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public Item getName() {
        return name;
    }

    public void setName(Item name) {
        this.name = name;
    }

    public Item getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(Item idcard_number) {
        this.idcard_number = idcard_number;
    }

    public Item getIssued_by() {
        return issued_by;
    }

    public void setIssued_by(Item issued_by) {
        this.issued_by = issued_by;
    }

    public Item getValid_date_start() {
        return valid_date_start;
    }

    public void setValid_date_start(Item valid_date_start) {
        this.valid_date_start = valid_date_start;
    }

    public Item getValid_date_end() {
        return valid_date_end;
    }

    public void setValid_date_end(Item valid_date_end) {
        this.valid_date_end = valid_date_end;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it holds a single
     * String.
     */
    public static class Item {

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
