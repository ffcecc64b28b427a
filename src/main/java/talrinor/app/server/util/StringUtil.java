package talrinor.app.server.util;

import java.io.UnsupportedEncodingException;

public class StringUtil {

    // Returns true when the string is non-null and not empty (or its encoding fails).
    public static boolean isBlank(String str) {
        if (str != null) {
            try {
                if (str.getBytes("UTF-8").length > 0)
                    return true;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }

    /**
     * Maps null to "" and strips every CR and LF wherever it occurs, so "a\r\nb" becomes "ab".
     */
    public static String stringBlank(String str) {
        if (str == null || "".equals(str))
            str = "";
        return str.replaceAll("\r|\n", "");
    }
}
