/*
 * Prepares and signs request parameters. optimizeParams drops null values and adds terminal,
 * device, OS, app version and a millisecond salt, then stores a sign built from the map.
 * paramsSort copies the map without isencrypted and orders it by key, descending. genPackageSign
 * then joins the entries as key=value& pairs, appends a key suffix and returns the lowercase MD5
 * digest. The caller's map is changed in place and returned.
 */
package com.teltarex.oilBenefit.commonmodule.Util;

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
 * Requests Util
 */
public class OilBenefit_CommonModule_HttpParamsUtils {

    /**
     * 优化请求参数并生成签名
     *
     * @param context application context
     */
    public static Map<String, Object> optimizeParams(Context context, Map<String, Object> mParams) {
        // Nulls are filtered out here, so genPackageSign can call toString on every value without
        // a null check.
        Map<String, Object> objectMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() != null) {
                objectMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Clearing and refilling mutates the caller's map, so the caller sees the filtered and
        // extended parameters too.
        mParams.clear();
        mParams.putAll(objectMap);
        mParams.put("terminal", "APK");
        mParams.put("model", "手机厂商:" + AppSystemUtil.getDeviceBrand() + ";手机型号:" + AppSystemUtil.getSystemModel());
        mParams.put("identifier", "AndroidId:" + AppSystemUtil.getAndroidId(context) + ";设备序列号:" + AppSystemUtil.getSerialNumber());
        mParams.put("os", AppSystemUtil.getSystemVersion());
        mParams.put("version", AppUtils.getAppVersionName(context));
        // Current milliseconds, so identical inputs signed at different moments give different
        // signs.
        mParams.put("salt", String.valueOf(System.currentTimeMillis()));
        // paramsSort runs before sign is put, so the new sign is not part of its own input.
        mParams.put("sign", paramsSort(mParams));
        return mParams;
    }

    private static String paramsSort(Map<String, Object> mParams) {

        for (Map.Entry<String, Object> entry : mParams.entrySet()) {

            L.e("====参数排序===", entry.getKey() + "======" + entry.getValue());

        }

        Map<String, Object> mParam = new HashMap<>();
        mParam.putAll(mParams);
        // isencrypted stays in the request but is excluded from the signed string; working on a
        // copy keeps it in the caller's map.
        if (mParam.containsKey("isencrypted")) {
            mParam.remove("isencrypted");
        }

        List<Map.Entry<String, Object>> packageParams = new ArrayList<Map.Entry<String, Object>>(mParam.entrySet());
        Collections.sort(packageParams, new Comparator<Map.Entry<String, Object>>() {
            public int compare(Map.Entry<String, Object> o1,
                               Map.Entry<String, Object> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }

        });
        // Reversing the ascending sort gives descending order, e.g. identifier, model, os becomes
        // os=..&model=..&identifier=..& before key=.
        Collections.reverse(packageParams);
        return genPackageSign(packageParams);
    }

    // 拼接参数并生成MD5签名
    private static String genPackageSign(List<Map.Entry<String, Object>> params) {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry<String, Object> key : params) {
            // Entries failing this check are left out of the string, but the key suffix below is
            // still appended.
            if (CheckUtils.checkStringNoNull(key.getValue().toString())) {
                sb.append(key.getKey());
                sb.append('=');
                sb.append(key.getValue());
                sb.append('&');
            }

        }
        sb.append("key=");
        sb.append("YOUR_SIGN_KEY");

        String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toLowerCase();
        L.e("==========orion============", packageSign);
        return packageSign;
    }

}
