/*
 * Carries a single int code posted through EventBus; receivers read it with getWhat.
 */
package com.lanvalio.wszjt.messageevent;

/**
 * EventBus事件：88 会员状态变化，22 刷新常用功能
 */
public class EventBusMessage {
    private final int what;

    public EventBusMessage(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
