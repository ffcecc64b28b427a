/*
 * Holds one package option: a month count, three discount rates as text, and a selection flag for
 * the list that shows it.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_Setmeal {


    /**
     * month : 3
     * normalDiscount : 0.3
     * partnerDiscount : 0.5
     * friendDiscount : 0.7
     */

    private String month;
    /**
     * Discount rates arrive as text such as "0.3", "0.5" and "0.7", one for each kind of user.
     * Parse them before pricing.
     */
    private String normalDiscount;
    private String partnerDiscount;
    private String friendDiscount;
    /**
     * Client-side state with no sample key, false until setSelected is called.
     */
    private boolean isSelected;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getNormalDiscount() {
        return normalDiscount;
    }

    public void setNormalDiscount(String normalDiscount) {
        this.normalDiscount = normalDiscount;
    }

    public String getPartnerDiscount() {
        return partnerDiscount;
    }

    public void setPartnerDiscount(String partnerDiscount) {
        this.partnerDiscount = partnerDiscount;
    }

    public String getFriendDiscount() {
        return friendDiscount;
    }

    public void setFriendDiscount(String friendDiscount) {
        this.friendDiscount = friendDiscount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
