/*
 * Small working replacement for com.utlis.lib.CheckUtils, written from its callers in this project:
 * input checks (mainland mobile number, e-mail, resident ID card, password rule, unsafe
 * characters) and whether an app package is installed.
 */
package com.utlis.lib;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class CheckUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** 8 to 20 visible ASCII characters with at least one letter and one digit. */
    private static final Pattern PWD_8_20 = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$");
    /** Characters refused in free input: markup, quotes, statement and shell separators. */
    private static final String UNSAFE = "<>'\"\\;&%$#*()=+{}[]|^`";

    private CheckUtils() {
    }

    /** True when the text holds something: not null, not blank and not the word "null". */
    public static boolean checkStringNoNull(String text) {
        return Textutils.checkStringNoNull(text);
    }

    /** True when an app with this package name is installed. */
    public static boolean checkPackage(Context context, String packageName) {
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A mainland mobile number: 11 digits, starting 13-19. */
    public static boolean chekPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Password rule: 8-20 characters with at least one letter and one digit. */
    public static boolean checkName8_20(String text) {
        return text != null && PWD_8_20.matcher(text).matches();
    }

    /** True when the text is free of unsafe characters (nothing an injection could use). */
    public static boolean isAttack2(String text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (UNSAFE.indexOf(text.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A resident ID card number: 18 characters (17 digits and a check character computed with the
     * ISO 7064 MOD 11-2 weights) or the old 15 digits, with a real birth date.
     */
    public static boolean isCard(String card) {
        if (card == null) {
            return false;
        }
        String id = card.trim().toUpperCase(Locale.ROOT);
        if (id.matches("^\\d{15}$")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("^\\d{17}[\\dX]$")) {
            return false;
        }
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
