/*
 * Mutable record of one transfer: the amount, a note, and the send and receive times, all held as
 * strings, plus a received flag; the accessors do no parsing or checking.
 */
package com.lanvalio.wszjt.bean;

public class TransferBean {
    /**
     * Kept as a String, so any arithmetic on the amount needs the caller to parse it first.
     */
    private String tran_change;//转账交易额度
    private String tran_context;//说明

    private String tran_sendtime;//转账时间
    private String tran_gettime;//接受时间
    /**
     * Defaults to false, and nothing here ties it to tran_gettime, so the two can disagree unless
     * they are set together.
     */
    private boolean tran_hasget;//是否已经领取

    public String getTran_change() {
        return tran_change;
    }

    public void setTran_change(String tran_change) {
        this.tran_change = tran_change;
    }

    public String getTran_context() {
        return tran_context;
    }

    public void setTran_context(String tran_context) {
        this.tran_context = tran_context;
    }

    public String getTran_sendtime() {
        return tran_sendtime;
    }

    public void setTran_sendtime(String tran_sendtime) {
        this.tran_sendtime = tran_sendtime;
    }

    public String getTran_gettime() {
        return tran_gettime;
    }

    public void setTran_gettime(String tran_gettime) {
        this.tran_gettime = tran_gettime;
    }

    public boolean isTran_hasget() {
        return tran_hasget;
    }

    public void setTran_hasget(boolean tran_hasget) {
        this.tran_hasget = tran_hasget;
    }

    @Override
    public String toString() {
        // Every field is included; an unset string field prints as the text null inside its
        // quotes, for example tran_change='null'.
        return "TransferBean{" +
                "tran_change='" + tran_change + '\'' +
                ", tran_context='" + tran_context + '\'' +
                ", tran_sendtime='" + tran_sendtime + '\'' +
                ", tran_gettime='" + tran_gettime + '\'' +
                ", tran_hasget=" + tran_hasget +
                '}';
    }
}
