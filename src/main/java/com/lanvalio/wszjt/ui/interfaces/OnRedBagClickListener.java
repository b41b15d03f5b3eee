/*
 * Single-method listener handing the tapped MsgAloneBean back to its caller.
 */
package com.lanvalio.wszjt.ui.interfaces;

import com.lanvalio.wszjt.bean.MsgAloneBean;

/**
 * 聊天预览中红包消息的点击回调
 */
public interface OnRedBagClickListener {
    void onRedBagClick(MsgAloneBean bean);
}
