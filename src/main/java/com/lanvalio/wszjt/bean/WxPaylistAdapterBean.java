/*
 * Holds one row of a WeChat bill list, which is either a month header or a single transaction.
 * is_title decides which fields the row uses: a header carries the month text and the income and
 * expense totals, and a transaction row carries only its record.
 */
package com.lanvalio.wszjt.bean;

/**
 * 微信账单列表中的一行：月份标题行（月份和收支合计），或者这个月的一条交易记录
 */
public class WxPaylistAdapterBean {
    //true为月份标题行，false为交易记录行
    private boolean is_title;
    //月份，格式 yyyy年M月（标题行）
    private String _time;
    //本月收入合计（标题行）
    private double _add;
    //本月支出合计（标题行）
    private double _rdu;
    //交易记录（记录行）
    private TransactionRecordBean record;

    public boolean isIs_title() {
        return is_title;
    }

    public void setIs_title(boolean is_title) {
        this.is_title = is_title;
    }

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

    /**
     * Only meaningful on rows where is_title is false; it stays null unless set.
     */
    public TransactionRecordBean getRecord() {
        return record;
    }

    public void setRecord(TransactionRecordBean record) {
        this.record = record;
    }
}
