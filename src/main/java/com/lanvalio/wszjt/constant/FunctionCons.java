/*
 * Holds the app's shared constants: integer ids for the screen builders and tools, '&'-joined text
 * lists of those ids that group them into menus, string keys for individual field values, an HTML
 * prefix and suffix, and fixed drawable and colour tables. None of it runs logic. The lists spell
 * the int ids as decimal text, so a changed or added id has to be changed in every list that names
 * it too.
 */
package com.lanvalio.wszjt.constant;

import com.lanvalio.wszjt.R;

/**
 * FunctionCons class
 * 常量类
 */
public class FunctionCons {
    /**
     * SHOT_WX and SHOT_OTHER share the range 1 to 8 with USER_STORE, CARD_STORE, ZXING_CODE,
     * CACULATER, EXCHANGE_NUM and VIP_USE; MAIN_FUN_LIS names exactly these eight.
     */
    public static final int SHOT_WX = 1; //截图-微信
    /**
     * The string keys from here to ZFBZZ_ISGET, apart from FONTSTART and FONTEND, all have
     * distinct values, so no two fields share a key; several are not final and can be reassigned
     * at run time.
     */
    public static final String WM_BG_PATH ="wm_bg_path";
    public static final String WM_MY_UID ="wm_my_uid";
    public static final String WM_NOTREAD_NUM ="wm_notread_num";
    public static final String WM_NOTREAD_IMG ="wm_notread_img";
    public static String REDBAG_SENDER_ID = "redbag_sender_id";
    public static String REDBAG_ISSEND = "redbag_issend";
    public static String REDBAG_CHARGE = "redbag_charge";
    public static String REDBAG_WISH = "redbag_wish";
    public static String REDBAG_GETER_ID = "redbag_geter_id";
    public static String REDBAG_TIME = "redbag_time";
    public static String REDBAG_HASGET = "redbag_hasget";
    public static String TRANSFER_ISGET = "transfer_isget";
    public static String TRANSFER_CHARGE = "transfer_charge";
    public static String TRANSFER_NAME = "transfer_name";
    public static String TRANSFER_SEND_TIME = "transfer_send_time";
    public static String TRANSFER_GET_TIME = "transfer_get_time";
    public static String TRANSFER_STATE = "transfer_state";

    public static String TRANSFER_LQT_STATE = "transfer_lqt_state";
    public static String TRANSFER_LQT_MSG = "transfer_lqt_msg";
    public static String TRANSFER_LQT_TITLE = "transfer_lqt_title";
    public static String QQCOUNT_BGPATH = "qqcount_bgpath";
    public static String QQCOUNT_CHARGE = "qqcount_charge";
    public static String QQCOUNT_QQCOIN = "qqcount_qqcoin";
    public static String MAKECASH_CHARGE = "makecash_charge";
    public static String MAKECASH_TIME = "makecash_time";
    public static String MAKECASH_CARDINFO = "makecash_cardinfo";
    public static String MAKECASH_ISNEEDCHARGE = "makecash_isneedcharge";
    public static String CHARGE = "charge";
    public static String TIME = "time";
    public static String SCREEN_MY = "screen_my";
    public static String SCREEN_OTHER = "screen_other";
    public static String MOMENTSTRING = "momentstring";
    public static String MOMENTSTRING_POSITION = "momentstring_position";
    /**
     * Together with FONTEND, wrapping text as FONTSTART + text + FONTEND gives bold text in colour
     * #576b95, with a space before the bold tag.
     */
    public static String FONTSTART = "<font color='#576b95'> <b>";
    public static String FONTEND = "</b></font>";
    public static String PAY_TYPE = "pay_type";
    public static String PAY_CHARGE = "pay_charge";
    public static String PAY_NAME = "pay_name";
    public static String PAY_PERSONID = "pay_personid";
    public static String PAY_GONGZHOGNHAO = "pay_gongzhognhao";
    public static String YEB_BG = "yeb_bg";
    public static String YEB_ALL_CHARGE = "yeb_all_charge";
    public static String YEB_ALL_GETCHARGE = "yeb_all_getcharge";
    public static String YEB_WAN_GET = "yeb_wan_get";
    public static String YEB_7_DAYSGET = "yeb_7_daysget";
    public static String ZFBTX_CARDID = "zfbtx_cardid";
    public static String ZFBTX_NAME = "zfbtx_name";
    public static String ZFBTX_CHARGE = "zfbtx_charge";
    public static String ZFBTX_MAKETIME = "zfbtx_maketime";
    public static String ZFBTX_GETTIME = "zfbtx_gettime";
    public static String ZFBTX_BILLTYPE = "zfbtx_billtype";
    public static String ZFBTX_ISNEEDREDUCE = "zfbtx_isneedreduce";
    public static String ZFBZZ_PERSONID = "zfbzz_personid";
    public static String ZFBZZ_CHARGE = "zfbzz_charge";
    public static String ZFBZZ_REASON = "zfbzz_reason";
    public static String ZFBZZ_TIME = "zfbzz_time";
    public static String ZFBZZ_PAYTYPE = "zfbzz_paytype";
    public static String ZFBZZ_BILLTYPE = "zfbzz_billtype";
    public static String ZFBZZ_DEALSTATE = "zfbzz_dealstate";
    public static String ZFBZZ_ISSHOWRECORD = "zfbzz_isshowrecord";
    public static String ZFBZZ_ISGET = "zfbzz_isget";
    /**
     * The WeChat screen ids are 9 and 11 to 25, the QQ ones 31 to 34 and the Alipay ones 26 to 30
     * plus 40 and 41. The lines are not in numeric order and no constant in this file has the
     * value 10, so check the whole file before choosing a new id.
     */
    public static final int SHOT_WX_ALONE = 9;
    public static final int SHOT_WX_GROUP = 11;
    public static final int SHOT_WX_MAIN = 12;
    public static final int SHOT_WX_MOMENT = 13;
    public static final int SHOT_WX_VOICECALL = 14;
    public static final int SHOT_WX_GROUPCALL = 15;
    public static final int SHOT_WX_VEDIO = 16;
    public static final int SHOT_WX_NEWFRIEND = 17;
    public static final int SHOT_WX_REDBAG = 18;
    public static final int SHOT_WX_TRANSFER = 19;
    public static final int SHOT_WX_CHANGE = 20;
    public static final int SHOT_WX_CHANGELIST = 21;
    public static final int SHOT_WX_MAKECASH = 22;
    public static final int SHOT_WX_PAY = 23;
    public static final int SHOT_WX_PAYOK = 24;
    public static final int SHOT_WX_PAYLSIT = 25;
    public static final int SHOT_ZFB_REDBAG = 26;
    public static final int SHOT_ZFB_CHANGE = 27;
    public static final int SHOT_ZFB_YUEBAO = 28;
    public static final int SHOT_ZFB_ZHANGDAN = 29;
    public static final int SHOT_ZFB_GETCHANGE = 30;
    public static final int SHOT_ZFB_MAKECASH = 40;
    public static final int SHOT_ZFB_TRANSACTION = 41;
    public static final int SHOT_QQ_REDBAG = 31;
    public static final int SHOT_QQ_COUNT = 32;
    public static final int SHOT_QQ_MAKECASH = 33;
    public static final int SHOT_QQ_TRANSFER = 34;
    /**
     * SHOT_QQ (42) and SHOT_ZFB (43) follow the per-screen ids and appear in none of the '&' lists
     * below.
     */
    public static final int SHOT_QQ = 42;
    public static final int SHOT_ZFB = 43;
    public static final int SHOT_OTHER = 2;//截图-其他
    //首页背景
    public static final int[] bgs ={
            R.drawable.selector_mainfg_weixin,
            R.drawable.selector_mainfg_other,
            R.drawable.selector_mainfg_card,
            R.drawable.selector_mainfg_juese,
            R.drawable.selector_itembg_fun

    };
    //收藏界面背景色
    public static final String[] color ={
            "#13181b",
            "#13181b",
            "#13181b",
            "#13181b",
            "#13181b"

    };
    /**
     * Three group-call card states numbered 0 to 2, a separate set whose values coincide with some
     * ids above.
     */
    public static final int WX_GROUP_CALL_NORMAL = 0;//微信群卡片正常
    public static final int WX_GROUP_CALL_CHATTING = 1;//微信群卡片正在通话中
    public static final int WX_GROUP_CALL_CONECTING = 2;//微信群卡片等待接听

    public static final int USER_STORE = 3; //用户信息仓库
    public static final int CARD_STORE = 4; //卡券仓库
    /**
     * All seven SHOT_ZFB_* ids as '&'-joined text; for example the third entry, 40, is
     * SHOT_ZFB_MAKECASH. Some lists end with '&' and some do not, so any reader of these strings
     * meets both forms.
     */
    public static final String FUN_ZFB_LIS = "26&29&40&27&30&28&41";
    /**
     * The four QQ ids 31 to 34, with a trailing '&'.
     */
    public static final String FUN_QQ_LIS = "31&33&34&32&";
    /**
     * WeChat payment screens: ids 18 to 25 in menu order, starting with 24, SHOT_WX_PAYOK.
     */
    public static final String FUN_WX_CASHSHOT_LIS = "24&25&20&19&21&23&18&22&";
    /**
     * WeChat chat screens: ids 9 and 11 to 17.
     */
    public static final String FUN_WX_CHATSHOT_LIS = "9&17&12&14&13&16&11&15";
    /**
     * The 16 ids of the two WeChat lists above, combined and in their own order.
     */
    public static final String FUN_WX_LIS = "9&12&16&17&18&19&14&20&11&21&22&23&13&15&24&25&";
    /**
     * Entries 90 (OTHER_FUN_ASCII), 91 (QRCODE_SCAN) and 99 (OTHER_FUN_MORE). The ids 92 to 95
     * declared below appear in no list in this file.
     */
    public static final String FUN_OHTER_UTILS = "90&91&99&";
    //工具-de jietu
    public static final int MAIN_SHUT = 92;
    //美图秀秀
    public static final int EASYPHOTO = 93;
    //全局水印
    public static final int WATERMARKALL = 94;
    //es-jieyoutu
    public static final int JIETUXIU = 95;
    public static final int CACULATER = 6; //计算器
    public static final int EXCHANGE_NUM = 7; //汇率计算
    public static final int VIP_USE = 8; //会员使用界面
    /**
     * Two scan ids: 5 is in MAIN_FUN_LIS, while 91 is in FUN_OHTER_UTILS and MAIN_OFTEN_FUN_LIS.
     */
    public static final int ZXING_CODE = 5; //二维码扫码功能
    public static final int QRCODE_SCAN = 91; //二维码扫码功能
    public static final String SP_NAME = "fun_share_data";
    public static final String FUN_ID = "fun_id";//点击的功能ID
    public static final String QQ_COUNT_IMG_PATH = "qq_count_img_path";
    /**
     * Read back, this gives ids 1 to 8: SHOT_WX, SHOT_OTHER, USER_STORE, CARD_STORE, ZXING_CODE,
     * CACULATER, EXCHANGE_NUM and VIP_USE.
     */
    public static final String MAIN_FUN_LIS = "1&2&3&4&5&6&7&8&";
    /**
     * Default frequent entries: 91 and 90 from the tools, then the WeChat screens 9, 13, 11, 18,
     * 20 and 12.
     */
    public static final String MAIN_OFTEN_FUN_LIS = "91&90&9&13&11&18&20&12&";
    public static final String MAIN_OFTEN_FUN = "main_fun_lis";
    public static final int OTHER_FUN_ASCII = 90; //其他工具界面
    public static final int OTHER_FUN_MORE = 99; //其他工具界面
    /**
     * WeChat ids 19 to 25, QQ ids 31 to 34 and Alipay ids 29, 30 and 41. WeChat 18, for example,
     * is not in this list.
     */
    public static final String FUN_VIP_LIS = "19&20&21&22&23&24&25&31&32&33&34&29&30&41";
    public static final String FUN_VIP_NAME = "fun_vip_name";
    public static final String WX_PAY_FLAG = "wx_pay_flag";//秒退标志位
    /**
     * Alipay bill kinds use 0 to 5 and are declared out of numeric order, with 4 before 3.
     */
    public static final int ZFB_BILL_MAKECASH = 1; //多多挣利息收入
    public static final int ZFB_BILL_INTERNET_SHOP = 2; //网商银行转账收入
    public static final int ZFB_BILL_HUABEI_RETURN = 4; // 花呗返现金
    public static final int ZFB_BILL_PHONE_CHARGE = 3; // 充话费抵扣
    public static final int ZFB_BILL_TRANSA_EXPANDI = 5; // 交易所得-快递费
    public static final int ZFB_BILL_TRANSA_INCOME = 0; // 交易所得
    /**
     * The WeChat bill kinds 35 to 39 fill the gap between the QQ ids (31 to 34) and
     * SHOT_ZFB_MAKECASH (40), so they never equal a screen id.
     */
    public static final int WX_PAY_MAKE_CASH = 35; // 零钱账单-赚钱
    public static final int WX_PAY_HAVE_CASH = 36; // 零钱账单-有钱
    public static final int WX_PAY_QRCODE_CASH = 37; // 零钱账单-二维码收款
    public static final int WX_PAY_PERSON_CASH = 38; //零钱账单-个人转账（收）
    public static final int WX_PAY_BUSINESS_CASH = 39; //零钱账单-商家转账
    public static String QRCODE_STRING = "qrcode_string";
    public static String BROWSER_TITLE = "browser_title";
    public static String BROWSER_URL = "browser_url";
}
