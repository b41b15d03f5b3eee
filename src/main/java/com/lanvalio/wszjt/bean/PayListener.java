/*
 * Callback pair for a payment's outcome, with an error message on failure.
 */
package com.lanvalio.wszjt.bean;

public interface PayListener {
    public void onPaySuccess();
    public void onPayFailed(String error);
}
