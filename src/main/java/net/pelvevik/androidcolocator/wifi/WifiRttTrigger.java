/*
 * Runnable posted after each RTT interval: it clears the observer's rttInProgress flag and, if a
 * handler still exists, sends a WIFI_RTT_TRIGGER message that starts the next ranging cycle.
 */
package net.pelvevik.androidcolocator.wifi;

import android.os.Handler;
import android.os.Message;

import net.pelvevik.androidcolocator.utils.ContactEventType;

public class WifiRttTrigger implements Runnable {

	public final WifiObserver observer;

	public WifiRttTrigger(WifiObserver wifiObserver) {
		observer = wifiObserver;
	}

	@Override
	public void run() {
		observer.rttInProgress = false;
		Handler handler = observer.getHandler();
		if (handler != null) {
			handler.sendMessage(Message.obtain(handler, ContactEventType.WIFI_RTT_TRIGGER.code));
		}
	}
}
