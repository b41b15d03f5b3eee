/*
 * Groups one month of Alipay bills for a list screen: the month text, that month's income and
 * expense totals, and the bills themselves, so one object feeds one header plus its rows.
 */
package com.lanvalio.wszjt.bean;

import java.util.List;

/**
 * 支付宝账单列表中的一个月：月份、收支合计和这个月的账单
 */
public class ZfbBillListAdapterBean {
    //月份，格式 yyyy年M月
    private String _time;
    //本月收入合计
    private double _add;
    //本月支出合计
    private double _rdu;
    //本月的账单，时间由近到远
    private List<ZfbBillBean> datas;

    public String get_time() {
        return _time;
    }

    public void set_time(String _time) {
        this._time = _time;
    }

    public double get_add() {
        return _add;
    }

    public void set_add(double _add) {
        this._add = _add;
    }

    public double get_rdu() {
        return _rdu;
    }

    public void set_rdu(double _rdu) {
        this._rdu = _rdu;
    }

    public List<ZfbBillBean> getDatas() {
        return datas;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show here.
     */
    public void setDatas(List<ZfbBillBean> datas) {
        this.datas = datas;
    }
}
