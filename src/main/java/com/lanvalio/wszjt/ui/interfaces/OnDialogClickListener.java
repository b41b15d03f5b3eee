/*
 * Callback pair that a prompt dialog uses to report confirm or cancel.
 */
package com.lanvalio.wszjt.ui.interfaces;

/**
 * 提示对话框的确定/取消回调
 */
public interface OnDialogClickListener {
    void OnDialogOK();

    void OnDialogExit();
}
