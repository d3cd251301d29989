package com.dravono.apps.feature.chat.video.client;

import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Only logs. On a successful disconnect, TERMINATED is posted by disconnectImmediate itself.
 */
final class DisconnectedLogger extends k implements net.pelvevik.androidcolocator.nk.a {
    public static final DisconnectedLogger INSTANCE = new DisconnectedLogger();

    DisconnectedLogger() {
        super(0);
    }

    public final void logDisconnected() {
        net.pelvevik.androidcolocator.xm.a.a("Disconnected");
    }
    @Override
    public Object c() {
        logDisconnected();
        return x.a;
    }
}
