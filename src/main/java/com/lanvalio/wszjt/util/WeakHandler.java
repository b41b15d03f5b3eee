/*
 * Forwards messages to an IHandler reached through a weak reference, so a queued message does not
 * keep the receiver alive.
 */
package com.lanvalio.wszjt.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有弱引用的 Handler：目标已被回收时不再转发消息
 */
public class WeakHandler extends Handler {
    private final WeakReference<IHandler> mRef;

    public interface IHandler {
        void handleMsg(Message msg);
    }

    public WeakHandler(IHandler handler) {
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        // Once the receiver has been collected, messages are dropped without notice.
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
