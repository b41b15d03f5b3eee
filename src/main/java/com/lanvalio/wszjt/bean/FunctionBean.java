/*
 * Mutable holder of one string, two ints and a boolean flag, read and written through plain
 * getters and setters that check no value.
 */
package com.lanvalio.wszjt.bean;

public class FunctionBean {
    protected String f_ne;
    protected int f_id;
    protected int f_im;

    /**
     * Defaults to false, so an entry needs VIP only after setNeed_vip(true) is called.
     */
    protected boolean need_vip;

    public boolean isNeed_vip() {
        return need_vip;
    }

    public void setNeed_vip(boolean need_vip) {
        this.need_vip = need_vip;
    }

    public String getF_ne() {
        return f_ne;
    }

    public void setF_ne(String f_ne) {
        this.f_ne = f_ne;
    }

    public int getF_id() {
        return f_id;
    }

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public int getF_im() {
        return f_im;
    }

    public void setF_im(int f_im) {
        this.f_im = f_im;
    }

    @Override
    public String toString() {
        // need_vip is left out of this text, so two beans that differ only in that flag print the
        // same.
        return "FunctionBean{" +
                "f_ne='" + f_ne + '\'' +
                ", f_id=" + f_id +
                ", f_im=" + f_im +
                '}';
    }


}
