/*
 * Holds one MoMemberBean, set at construction and replaceable through the setter.
 */
package com.lanvalio.wszjt.messageevent;

import com.moli68.library.beans.MoMemberBean;

public class MessageVip
{
    private  MoMemberBean vip;

    public MoMemberBean getVip() {
        return vip;
    }

    public void setVip(MoMemberBean vip) {
        this.vip = vip;
    }

    public MessageVip( MoMemberBean vip)
    {
        this.vip=vip;
    }
}
