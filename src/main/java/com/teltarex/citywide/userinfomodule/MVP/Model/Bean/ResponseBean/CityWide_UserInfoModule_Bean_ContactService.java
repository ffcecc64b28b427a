/*
 * Customer-service contact entry made of a name, a phone and an image value, each a nullable
 * String.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

/**
 * 客服联系方式
 */
public class CityWide_UserInfoModule_Bean_ContactService {

    private String name;
    private String phone;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public CityWide_UserInfoModule_Bean_ContactService() {
    }

    /**
     * The arguments are ordered image, name, phone, which differs from the field order, so callers
     * must pass them positionally in that order.
     */
    public CityWide_UserInfoModule_Bean_ContactService(String image, String name, String phone) {
        this.image = image;
        this.name = name;
        this.phone = phone;
    }
}
