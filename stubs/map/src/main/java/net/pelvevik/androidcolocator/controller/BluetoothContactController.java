// Stand-in for the proximity SDK's observer contract (vendor repo, not served): each scanner works on
// its own handler and can be stopped.
package net.pelvevik.androidcolocator.controller;

import android.os.Handler;

public interface BluetoothContactController extends Handler.Callback {
    Handler getHandler();

    void stop();
}
