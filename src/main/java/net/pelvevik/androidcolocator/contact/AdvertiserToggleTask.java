/*
 * Turns the advertiser on or off later. The manager schedules an instance as a delayed runnable,
 * and running it sends CONTACT_ADVERTISER_ON or CONTACT_ADVERTISER_OFF to the manager's handler,
 * with the description as the message object.
 */
package net.pelvevik.androidcolocator.contact;

import android.os.Message;

import net.pelvevik.androidcolocator.utils.ContactEventType;

public class AdvertiserToggleTask implements Runnable {
    public final BluetoothContactManager manager;
    public final boolean enable;
    public final String description;

    public AdvertiserToggleTask(BluetoothContactManager manager, boolean enable, String description) {
        this.manager = manager;
        this.enable = enable;
        this.description = description;
    }

    @Override
    public void run() {
        // With no handler the run does nothing.
        if (manager.getHandler() != null) {
            manager.getHandler().sendMessage(
                    Message.obtain(manager.getHandler(),
                            enable ? ContactEventType.CONTACT_ADVERTISER_ON.code :
                                    ContactEventType.CONTACT_ADVERTISER_OFF.code, description));
        }
    }
}
