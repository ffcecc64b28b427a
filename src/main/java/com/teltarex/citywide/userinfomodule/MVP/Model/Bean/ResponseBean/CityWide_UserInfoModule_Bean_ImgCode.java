/*
 * Response holder for an image captcha, keeping the image value and a validity value as plain
 * strings.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_ImgCode {
    private String captchaImg;
    /**
     * The snake_case name is kept in the accessors, getCaptcha_valid and setCaptcha_valid.
     */
    private String captcha_valid;

    public String getCaptchaImg() {
        return captchaImg;
    }

    public void setCaptchaImg(String captchaImg) {
        this.captchaImg = captchaImg;
    }

    public String getCaptcha_valid() {
        return captcha_valid;
    }

    public void setCaptcha_valid(String captcha_valid) {
        this.captcha_valid = captcha_valid;
    }
}
