/*
 * Small working replacement for com.utlis.lib.BigDecimalUtils, written from its callers in this
 * project: exact money arithmetic through BigDecimal (values enter by their decimal text, so
 * 0.1 + 0.2 is 0.3) and two-decimal formatting.
 */
package com.utlis.lib;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /** Digits kept after the point by div before rounding half up. */
    private static final int DIV_SCALE = 10;

    private BigDecimalUtils() {
    }

    private static BigDecimal big(double v) {
        return new BigDecimal(Double.toString(v));
    }

    public static double sub(double v1, double v2) {
        return big(v1).subtract(big(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    /** v1 / v2, rounded half up to 10 decimals. Dividing by zero throws ArithmeticException. */
    public static double div(double v1, double v2) {
        return big(v1).divide(big(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }

    /** The value with exactly two decimals, rounded half up: 3 -> "3.00", 2.345 -> "2.35". */
    public static String keep2Decimal(double v) {
        return big(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The value cut (not rounded) after two decimals: 1.239 -> 1.23. */
    public static double intercept2Decimal(double v) {
        return big(v).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /** The value as plain text with two decimals (no exponent), rounded half up. */
    public static String formatFloatNumber(double v) {
        return keep2Decimal(v);
    }
}
