/*
 * Makes one blocking GET and returns the whole response body as text, held in memory. An empty
 * url, any status other than 200 and any exception all come back as null, so a caller cannot tell
 * these cases apart. The connection is closed in every case, including the early returns.
 */
package jspy.weixin.pay.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP GET for the pay channel. */
public class HttpUtils {
    /**
     * In milliseconds; the same limit applies to connecting and, separately, to each read.
     */
    private static final int TIMEOUT = 15000;

    /**
     * GET url?params and returns the body as UTF-8 text; null when there is no url or the request
     * fails.
     */
    public static String startGet(String url, String params) {
        if (url == null || url.length() == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            String full = params == null || params.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + params;
            connection = (HttpURLConnection) new URL(full).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            // Any other status, 3xx included, yields null without reading the body.
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The bytes are always decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return value has been chosen, including the non-200 return and the
            // catch.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
