/*
 * Which payment methods can be used: either one alone, both, or none.
 */
package com.lanvalio.wszjt.bean;

public enum PayType {
        /**
         * 微信支付
         */
        ONLY_WECHAT,
        /**
         * 支付宝付
         */
        ONLY_ZFB,
        /**
         * 两种支付都可以用
         */
        BOTH_WECHAT_ZFB,

        /**
         * 两种都不可以
         */
        NO_PAYWAY
    }
