/*
 * Carries an int event type and an optional string payload; both fields can still be changed after
 * construction.
 */
package com.lanvalio.wszjt.bean;

//事件订阅
public class MessageEvent {
    private int EventType;
    private String eventstring;

    /**
     * Leaves eventstring null, so a subscriber reading it must handle null.
     */
    public MessageEvent(int eventType){
        this.EventType=eventType;
    }

    public MessageEvent(int eventType,String str){
        this.EventType=eventType;
        eventstring=str;
    }

    public int getEventType() {
        return EventType;
    }

    public void setEventType(int eventType) {
        EventType = eventType;
    }

    public String getEventstring() {
        return eventstring;
    }

    public void setEventstring(String eventstring) {
        this.eventstring = eventstring;
    }
}
