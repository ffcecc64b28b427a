/*
 * Holds the data returned by an upload as an untyped object.
 */
package com.teltarex.oilBenefit.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 文件上传的返回数据
 */
public class OilBenefit_CommonModule_UploadBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
