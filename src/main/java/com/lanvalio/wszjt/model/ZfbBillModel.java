/*
 * Groups the stored Alipay bills into month sections for the bill preview. getInstance recomputes
 * the sections on every call and stores them in previewDatas, and getPreviewDatas only returns
 * that stored list. Callers must therefore go through getInstance first to see current data. Each
 * section holds its bills plus running income and expense totals.
 */
package com.lanvalio.wszjt.model;

import android.content.Context;

import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.bean.ZfbBillBean;
import com.lanvalio.wszjt.bean.ZfbBillListAdapterBean;
import com.lanvalio.wszjt.constant.FunctionCons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 支付宝账单，按月份分组
 */
public class ZfbBillModel {
    private static ZfbBillModel instance = null;
    /**
     * Null until the first getInstance; after that, each later call replaces it with a new list
     * rather than changing the old one.
     */
    private List<ZfbBillListAdapterBean> previewDatas;

    private ZfbBillModel() {
    }

    /**
     * Each call re-reads the bills, so a preview opened after edits shows them.
     */
    public static ZfbBillModel getInstance(Context context) {
        if (instance == null) {
            synchronized (ZfbBillModel.class) {
                if (instance == null) {
                    instance = new ZfbBillModel();
                }
            }
        }
        instance.initdata();
        return instance;
    }

    /**
     * The months as read by the last getInstance, newest first; the same list on every call.
     */
    public List<ZfbBillListAdapterBean> getPreviewDatas() {
        return previewDatas;
    }

    /**
     * Groups the bills by the month of their time, newest month first and newest bill first in
     * each. The totals follow the sign the bill list shows: type 0 is income, types 2 and 5 are
     * expense, each unless the deal is "交易关闭"; types 3 and 4 are always expense; type 1 is
     * neither.
     */
    private void initdata() {
        List<ZfbBillBean> bills = BaseActivity.getDaoInstant().getZfbBillBeanDao().loadAll();
        // The map gives each bill its parsed time. The grouping below relies on the list being
        // newest first after this call, since a section only merges consecutive bills of the same
        // month.
        Map<ZfbBillBean, Date> times = BillTimeUtil.sortNewestFirst(bills, ZfbBillBean::getTime);
        List<ZfbBillListAdapterBean> datas = new ArrayList<>();
        ZfbBillListAdapterBean month = null;
        for (ZfbBillBean bill : bills) {
            String time = BillTimeUtil.month(times.get(bill));
            // For example, bills in months A, A, B give two sections, the first holding two bills.
            if (month == null || !time.equals(month.get_time())) {
                month = new ZfbBillListAdapterBean();
                month.set_time(time);
                month.setDatas(new ArrayList<ZfbBillBean>());
                datas.add(month);
            }
            month.getDatas().add(bill);
            // A closed deal still appears in its section's bill list; only the totals skip it. For
            // example, a closed expense of 50 leaves the expense total unchanged.
            boolean closed = "交易关闭".equals(bill.getDeal_state());
            // Types with no case here still join the section but change neither total.
            switch (bill.getBill_type()) {
                case FunctionCons.ZFB_BILL_TRANSA_INCOME:
                    if (!closed) {
                        month.set_add(BillTimeUtil.add(month.get_add(), bill.getCharge()));
                    }
                    break;
                case FunctionCons.ZFB_BILL_INTERNET_SHOP:
                case FunctionCons.ZFB_BILL_TRANSA_EXPANDI:
                    if (!closed) {
                        month.set_rdu(BillTimeUtil.add(month.get_rdu(), bill.getCharge()));
                    }
                    break;
                case FunctionCons.ZFB_BILL_PHONE_CHARGE:
                case FunctionCons.ZFB_BILL_HUABEI_RETURN:
                    month.set_rdu(BillTimeUtil.add(month.get_rdu(), bill.getCharge()));
                    break;
            }
        }
        previewDatas = datas;
    }
}
