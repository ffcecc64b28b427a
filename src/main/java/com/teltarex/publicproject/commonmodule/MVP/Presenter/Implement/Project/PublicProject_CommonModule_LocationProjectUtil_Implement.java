/*
 * Gets the device location through the AMap SDK and writes each successful fix into the
 * application's shared user location info. startLocation stores the caller's listener, builds the
 * client with default options and the location listener if none exists, stops any running request
 * and starts a new one. The listener logs a text report of every non-null result, stops locating
 * and passes the result to SynchronizeUserLocation, which updates the shared info and tells the
 * listener. destroyLocation releases the client and clears both client and options, so the next
 * startLocation builds them again.
 */
package com.teltarex.publicproject.commonmodule.MVP.Presenter.Implement.Project;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_Application;
import com.teltarex.publicproject.commonmodule.HttpRequest.ResultListener.PublicProject_CommonModule_ResultListener;
import com.teltarex.publicproject.commonmodule.MVP.Presenter.Interface.Project.PublicProject_CommonModule_LocationProjectUtil_Interface;
import com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean.PublicProject_CommonModule_UserLocationInfo;
import com.utlis.lib.DateUtils;
import com.utlis.lib.L;

public class PublicProject_CommonModule_LocationProjectUtil_Implement implements PublicProject_CommonModule_LocationProjectUtil_Interface {

    //声明mLocationOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Null until the first startLocation, and null again after destroyLocation.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Replaced on every startLocation call, so only the most recent caller hears results. It may
     * be null, and each use checks for that.
     */
    PublicProject_CommonModule_ResultListener mResultListener;

    private void initLocation() {
        // Client and option are set together here and cleared together in destroyLocation, so the
        // inner option check only passes when the client is also absent.
        if (locationClient == null) {
            if (locationOption == null) {
                // The client is given the application context, not an activity passed in by a
                // caller.
                locationClient = new AMapLocationClient(PublicProject_CommonModule_Application.getApplication()); //声明AMapLocationClient类对象
                locationOption = getDefaultOption();
                locationClient.setLocationOption(locationOption);
                // The listener is attached once, when the client is built, and stays attached
                // until destroyLocation.
                locationClient.setLocationListener(locationListener);
            }
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效
        // 30000 ms, that is 30 s, for the network request of one fix.
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间，在仅设备模式下无效
        // A repeat every 2000 ms in continuous mode. The callback stops locating on the first
        // non-null result, so a start normally gives one report.
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This setter is static, so it sets the protocol on the option class rather than on
        // mOption alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//可选， 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    //声明AMapLocationListener回调定位信息
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result is only logged. Locating is not stopped and mResultListener is not
            // called, so the next interval can still deliver a fix.
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("街道            : " + loc.getStreet() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + DateUtils.timedate(String.valueOf(loc.getTime())) + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }
                //定位质量报告
                sb.append("***定位质量报告***").append("\n");
                // The quality report is read for failed fixes as well as successful ones.
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + DateUtils.timedate(String.valueOf(System.currentTimeMillis())) + "\n");


                //解析定位结果，
                String result = sb.toString();
                // The report is only logged. What reaches the caller is the result passed on
                // below.
                L.e("=====定位结果：======", result);
                // Stopping here turns the continuous request into a single result per
                // startLocation, whether the fix succeeded or failed.
                stopLocation();
                SynchronizeUserLocation(loc);
            } else {
                L.e("=====定位失败，loc is null======");
            }
        }
    };


    /**
     * 同步定位信息
     */
    private void SynchronizeUserLocation(AMapLocation loc) {
        // On a failed fix the shared location info is not touched, so it keeps the last good fix.
        // The listener receives false with "定位失败".
        if (loc.getErrorCode() != 0) {
            if (mResultListener != null) {
                mResultListener.onResult(false, "定位失败", "");
            }
            return;
        }
        // Only the fields below are written. Any other field of the stored info object keeps its
        // earlier value.
        PublicProject_CommonModule_UserLocationInfo userLocationInfo = PublicProject_CommonModule_Application.getInstance().getUserLocationInfo();
        userLocationInfo.setLongitude(loc.getLongitude());
        userLocationInfo.setLatitude(loc.getLatitude());
        userLocationInfo.setAccuracy(loc.getAccuracy());
        userLocationInfo.setAdCode(loc.getAdCode());
        userLocationInfo.setAddress(loc.getAddress());
        userLocationInfo.setCountry(loc.getCountry());
        userLocationInfo.setProvince(loc.getProvince());
        userLocationInfo.setCity(loc.getCity());
        userLocationInfo.setCityCode(loc.getCityCode());
        userLocationInfo.setDistrict(loc.getDistrict());
        userLocationInfo.setPoiName(loc.getPoiName());
        userLocationInfo.setStreet(loc.getStreet());
        // The updated object is stored back in the application before the listener is told, so a
        // listener reading the shared info sees the new fix.
        PublicProject_CommonModule_Application.getInstance().setUserLocationInfo(userLocationInfo);

        if (mResultListener != null) {
            // Reports success with empty strings; failed fixes are reported above.
            mResultListener.onResult(true, "", "");
        }
    }

    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     * @return GPS状态描述，未知状态码返回空字符串
     */
    private String getGPSStatusString(int statusCode) {
        // For a status not matched below, the report line reads "* GPS状态：" with nothing after the
        // label.
        String str = "";
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                str = "GPS状态正常";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return str;
    }

    // 设置定位参数并开始定位
    @Override
    public void startLocation(PublicProject_CommonModule_ResultListener commonModuleResultListener) {
        // The listener is stored before the client starts, so results of this start go to it.
        this.mResultListener = commonModuleResultListener;
        initLocation(); // 初始化定位参数
        if (locationClient != null) {
            // Re-applies the option on every start.
            locationClient.setLocationOption(locationOption);
            // The running request is stopped first, so calling startLocation twice restarts
            // locating instead of leaving an earlier request running.
            stopLocation();
            locationClient.startLocation();
        }
    }

    @Override
    public void stopLocation() {
        // 停止定位后，本地定位服务并不会被销毁
        if (locationClient != null) {
            // Only the request stops. Client, option and listener are kept for the next
            // startLocation.
            locationClient.stopLocation();
        }
    }

    @Override
    public void destroyLocation() {
        // 销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.onDestroy();
            // Clearing both fields lets initLocation pass its null checks and build a new client
            // on the next start.
            locationClient = null;
            locationOption = null;
        }
    }


}
