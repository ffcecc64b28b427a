/*
 * Data holder for one dialog option. The reward adapter passes img to setImageResource, so it must
 * be a drawable resource id, and tv is shown as the label.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 对话框选项：图片加文字
 */
public class CityWide_CommonModule_Bean_DialogFra_item {
    /**
     * 图片资源
     */
    private int img;
    /**
     * 文字
     */
    private String tv;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
