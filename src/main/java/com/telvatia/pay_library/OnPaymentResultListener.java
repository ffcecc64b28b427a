/*
 * Callbacks for reporting a payment's order number and final result.
 */
package com.telvatia.pay_library;

public interface OnPaymentResultListener {
    void onPayOrderNumberListener(String orderNumber, String info);

    void onPaymentResultListener(boolean success, String code, String message);
}
