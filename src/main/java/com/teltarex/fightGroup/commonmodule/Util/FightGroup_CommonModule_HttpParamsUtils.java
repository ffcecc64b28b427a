/*
 * Prepares request parameters for signing. optimizeParams drops null values and adds device,
 * app-version and timestamp fields. It then stores an MD5 signature that paramsSort and
 * genPackageSign build from every field except isencrypted, joined as key=value& in descending key
 * order, with a fixed key appended. The caller's map is changed in place and also returned.
 */
package com.teltarex.fightGroup.commonmodule.Util;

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

public class FightGroup_CommonModule_HttpParamsUtils {

    /**
     * @param params
     * @return
     * 作用：去掉值为null的参数，添加公共参数（调用渠道、型号、标识、系统版本、调用版本、时间戳salt），再添加签名sign
     */
    public static Map<String, Object> optimizeParams(Context context, Map<String, Object> params) {
        //去掉值为null的参数
        Map<String, Object> mParams = new HashMap<>();
        // Non-null entries are gathered in a separate map and written back afterwards, so params
        // is never changed while its entry set is being iterated.
        for (Map.Entry<String, Object> entry :
                params.entrySet()) {
            if (entry.getValue() != null) {
                mParams.put(entry.getKey(), entry.getValue());
            }
        }
        // Clearing and refilling keeps the caller's map object, so the caller sees the filtered
        // and extended fields; params must therefore be mutable.
        params.clear();
        params.putAll(mParams);

        //公共参数
        params.put("terminal", "APK");//调用渠道
        params.put("model", "手机厂商:" + AppSystemUtil.getDeviceBrand() + ";手机型号:" + AppSystemUtil.getSystemModel());//型号
        params.put("identifier", "AndroidId:" + AppSystemUtil.getAndroidId(context) + ";设备序列号:" + AppSystemUtil.getSerialNumber());//标识
        params.put("os", AppSystemUtil.getSystemVersion());//手机系统版本
        params.put("version", AppUtils.getAppVersionName(context));//调用版本
        // The millisecond timestamp makes the signature change from one millisecond to the next,
        // even for identical parameters.
        params.put("salt", String.valueOf(System.currentTimeMillis()));//时间戳
        // The signature covers the map as it stands at this point, so sign has to be added last
        // for the common fields above to be included.
        params.put("sign", paramsSort(params));//签名

        return params;
    }

    /**
     * 去掉isencrypted后，将参数按字段名降序排列，再使用 MD5算法生成数字签名
     *
     * @return
     */
    private static String paramsSort(Map<String, Object> mParam) {
        for (Map.Entry<String, Object> entry : mParam.entrySet()) {
            L.e("====参数排序===", entry.getKey() + "======" + entry.getValue());
        }
        // Works on a copy, so removing isencrypted leaves it in the caller's map and in the
        // request, but out of the signature.
        Map<String, Object> mParams = new HashMap<>();
        mParams.putAll(mParam);
        if (mParams.containsKey("isencrypted")) {
            mParams.remove("isencrypted");
        }
        List<Map.Entry<String, Object>> packageParams = new ArrayList<>(mParams.entrySet());
        // Sorting by String.compareTo and then reversing gives descending key order; for example,
        // the common fields end up as version, terminal, salt, os, model, identifier.
        Collections.sort(packageParams, new Comparator<Map.Entry<String, Object>>() {
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        Collections.reverse(packageParams);
        return genPackageSign(packageParams);
    }

    private static String genPackageSign(List<Map.Entry<String, Object>> params) {
        StringBuilder sb = new StringBuilder();
        //遍历拼接
        for (Map.Entry<String, Object> key : params) {
            // toString is called before the check, so a null value would throw
            // NullPointerException here; optimizeParams prevents that by dropping nulls first.
            if (CheckUtils.checkStringNoNull(key.getValue().toString())) {
                sb.append(key.getKey()).append('=')
                        .append(key.getValue()).append('&');
            }
        }
        //拼接key
        sb.append("key=").append("YOUR_SIGN_KEY");
        //生成MD5并转为小写
        String packageSign = MD5.getMessageDigest(sb.toString().getBytes()).toLowerCase();
        L.e("==========orion============", packageSign);
        return packageSign;
    }

}
