/*
 * Carries the greeting of a red-packet chat message, the one field kept from the JSON stored as
 * that message's text.
 */
package com.lanvalio.wszjt.bean;

/**
 * 聊天中的红包消息，以JSON保存在消息的text中
 */
public class WxRedBagBean {
    //红包祝福语
    private String bag_context;

    public String getBag_context() {
        return bag_context;
    }

    public void setBag_context(String bag_context) {
        this.bag_context = bag_context;
    }
}
