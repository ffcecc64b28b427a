/*
 * Cleans a request parameter map and signs it. optimizeParams drops null values, adds device and
 * app fields plus a millisecond salt, then asks paramsSort for a signature and stores it under
 * "sign". paramsSort copies the map without "isencrypted", orders the entries by key in descending
 * order and hands them to genPackageSign. genPackageSign joins them as key=value& pairs, appends
 * the fixed key pair and returns the lowercase MD5 hex. The caller's map is changed in place and
 * also returned.
 */
package com.teltarex.citywide.commonmodule.Util;

import android.content.Context;

import com.utlis.lib.AppSystemUtil;
import com.utlis.lib.AppUtils;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:网络排序工具类
 */
public class CityWide_CommonModule_HttpParamsUtils {

    /**
     * 优化参数
     */
    public static Map<String, Object> optimizeParams(Context context, Map<String, Object> mParams) {

        //  清除空值
        Map<String, Object> objectMap = new HashMap<>();

        // Nulls are removed first because genPackageSign calls toString on every value.
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() != null) {
                objectMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Refilling the caller's own map means the caller sees the cleaned and signed parameters
        // even without using the return value.
        mParams.clear();
        mParams.putAll(objectMap);

        //  附加参数
        mParams.put("terminal", "APK");
        mParams.put("model", "手机厂商:" + AppSystemUtil.getDeviceBrand() + ";手机型号:" + AppSystemUtil.getSystemModel());
        mParams.put("identifier", "AndroidId:" + AppSystemUtil.getAndroidId(context) + ";设备序列号:" + AppSystemUtil.getSerialNumber());
        mParams.put("os", AppSystemUtil.getSystemVersion());
        mParams.put("version", AppUtils.getAppVersionName(context));
        // The salt makes the signature differ on every call, even when the other parameters are
        // identical.
        mParams.put("salt", String.valueOf(System.currentTimeMillis()));

        // The signature is computed before "sign" is put, so it never covers itself; it does cover
        // the six fields added above.
        mParams.put("sign", paramsSort(mParams));

        return mParams;
    }

    /**
     * 参数排序（按键名倒序）
     */
    private static String paramsSort(Map<String, Object> mParam) {

        for (Map.Entry<String, Object> entry : mParam.entrySet()) {
            L.e("====参数排序===", entry.getKey() + "======" + entry.getValue());
        }
        Map<String, Object> mParams = new HashMap<>();
        mParams.putAll(mParam);
        // isencrypted stays in the sent parameters but is left out of the signed string.
        if (mParams.containsKey("isencrypted")) {
            mParams.remove("isencrypted");
        }
        List<Map.Entry<String, Object>> packageParams = new ArrayList<>(mParams.entrySet());
        Collections.sort(packageParams, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });
        // Ascending String order reversed gives descending order, e.g. the added keys come out as
        // version, terminal, salt, os, model, identifier.
        Collections.reverse(packageParams);
        return genPackageSign(packageParams);
    }

    /**
     * 获取签名串（MD5）
     */
    private static String genPackageSign(List<Map.Entry<String, Object>> params) {
        StringBuilder sb = new StringBuilder();
        Map.Entry<String, Object> entry;
        for (Map.Entry<String, Object> key : params) {
            // Entries whose value text fails CheckUtils.checkStringNoNull are skipped, so they add
            // neither their key nor a separator.
            if (CheckUtils.checkStringNoNull(key.getValue().toString())) {
                entry = key;
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }

        }
        // The key pair always comes last and has no trailing &, e.g.
        // "version=1.0&terminal=APK&key=...".
        sb.append("key=").append("YOUR_SIGN_KEY");
        byte[] bytes = sb.toString().getBytes();
        String packageSign = MD5.getMessageDigest(bytes).toLowerCase();
        L.e("==========sign============", packageSign);
        return packageSign;
    }
}
