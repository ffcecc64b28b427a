/*
 * Data holder pairing the liveness detection string with the best photo's raw bytes.
 */
package com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean;

/**
 * 人脸识别数据
 */
public class CityWide_CommonModule_FaceIdBean {
    /**
     * 活体检测数据
     */
    private String delta;
    /**
     * 最佳照片
     */
    private byte[] bytes;

    public String getDelta() {
        return delta;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * The array is stored by reference, so later changes made by the caller show through getBytes.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
