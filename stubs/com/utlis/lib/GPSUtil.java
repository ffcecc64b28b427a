/*
 * Small working replacement for com.utlis.lib.GPSUtil, written from its callers in this project:
 * converts GCJ-02 coordinates (AMap) to BD-09 (Baidu maps) with the standard offset formula.
 */
package com.utlis.lib;

public class GPSUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private GPSUtil() {
    }

    /** GCJ-02 (lat, lon) to BD-09; returns {lat, lon}. */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        double x = lon;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bdLon = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new double[]{bdLat, bdLon};
    }
}
