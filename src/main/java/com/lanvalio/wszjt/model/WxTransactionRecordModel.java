/*
 * Builds the flat row list for the WeChat bill screen. Every transaction record is loaded, ordered
 * newest first by BillTimeUtil, then walked once to interleave a title row per month with that
 * month's records. Title rows carry income and expense totals that grow as each record of their
 * month is passed.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.TransactionRecordBean;
import com.lanvalio.wszjt.bean.WxPaylistAdapterBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 微信账单（交易记录）
 */
public class WxTransactionRecordModel {
    private static WxTransactionRecordModel instance = null;

    private WxTransactionRecordModel() {
    }

    public static WxTransactionRecordModel getInstance(Context context) {
        if (instance == null) {
            synchronized (WxTransactionRecordModel.class) {
                if (instance == null) {
                    instance = new WxTransactionRecordModel();
                }
            }
        }
        return instance;
    }

    /**
     * The rows of the bill list, newest month first: each month's title row (yyyy年M月, income
     * total of the isget records, expense total of the others) followed by that month's records,
     * newest first.
     */
    public List<WxPaylistAdapterBean> getPreviewDatas() {
        List<TransactionRecordBean> records = BaseActivity.getDaoInstant().getTransactionRecordBeanDao().loadAll();
        // The returned map gives each record its parsed time, which the loop reads. The loop
        // relies on records being newest first after this call.
        Map<TransactionRecordBean, Date> times = BillTimeUtil.sortNewestFirst(records, TransactionRecordBean::getTime);
        List<WxPaylistAdapterBean> datas = new ArrayList<>();
        WxPaylistAdapterBean title = null;
        for (TransactionRecordBean record : records) {
            String month = BillTimeUtil.month(times.get(record));
            // A new title starts whenever the month text differs from the current title's, so only
            // consecutive records merge. For example, records in months A, A, B give title A, row,
            // row, title B, row.
            if (title == null || !month.equals(title.get_time())) {
                title = new WxPaylistAdapterBean();
                title.setIs_title(true);
                title.set_time(month);
                datas.add(title);
            }
            // The title object is already in datas, so adding to its totals here updates the row
            // the list shows.
            if (record.getIsget()) {
                title.set_add(BillTimeUtil.add(title.get_add(), record.getCharge()));
            } else {
                title.set_rdu(BillTimeUtil.add(title.get_rdu(), record.getCharge()));
            }
            WxPaylistAdapterBean row = new WxPaylistAdapterBean();
            row.setIs_title(false);
            row.set_time(month);
            row.setRecord(record);
            datas.add(row);
        }
        return datas;
    }
}
