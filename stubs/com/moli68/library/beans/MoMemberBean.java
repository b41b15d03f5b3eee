// Stand-in for the maker's com.moli68.library (beans): a member (VIP): over 0 = active, end_time yyyy-MM-dd or 永久.
package com.moli68.library.beans;

public class MoMemberBean {
    private int over = 1;
    private String end_time;

    public int getOver() {
        return over;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
