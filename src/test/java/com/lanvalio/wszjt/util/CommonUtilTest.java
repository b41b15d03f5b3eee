/*
 * Checks two CommonUtil helpers in plain JUnit: which PayType checkType picks from the prices on a
 * MoGoodsBean, and which strings isPhoneNumber accepts. The goods helper builds each bean from a
 * JSON literal through Gson, so each case sets only the price fields it needs.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanvalio.wszjt.bean.PayType;
import com.moli68.library.beans.MoGoodsBean;

import org.junit.Test;

public class CommonUtilTest {

    @Test
    public void vipGoodsOfferTheChannelsWithAPrice() {
        assertEquals(PayType.BOTH_WECHAT_ZFB, CommonUtil.checkType(goods("{\"wechat\":18,\"ali\":18}")));
        assertEquals(PayType.ONLY_WECHAT, CommonUtil.checkType(goods("{\"wechat\":18,\"ali\":0}")));
        // A price left out of the JSON counts like a zero price: only ali is set, so only that
        // channel is offered.
        assertEquals(PayType.ONLY_ZFB, CommonUtil.checkType(goods("{\"ali\":9.9}")));
        // A negative price offers no channel at all.
        assertEquals(PayType.NO_PAYWAY, CommonUtil.checkType(goods("{\"wechat\":-1}")));
    }

    @Test
    public void acceptsOnlyMainlandMobileNumbers() {
        assertTrue(CommonUtil.isPhoneNumber("13800138000"));
        assertFalse(CommonUtil.isPhoneNumber("12800138000"));
        assertFalse(CommonUtil.isPhoneNumber("1380013800"));
        assertFalse(CommonUtil.isPhoneNumber(null));
    }

    private static MoGoodsBean goods(String json) {
        return new Gson().fromJson(json, MoGoodsBean.class);
    }
}
