/*
 * Turns the scanner on or off later. The manager schedules an instance as a delayed runnable, and
 * running it sends CONTACT_SCANNER_ON or CONTACT_SCANNER_OFF to the manager's handler, with the
 * description as the message object.
 */
package net.pelvevik.androidcolocator.contact;

import android.os.Message;

import net.pelvevik.androidcolocator.utils.ContactEventType;

public class ScannerToggleTask implements Runnable {
    public final BluetoothContactManager manager;
    public final boolean enable;
    public final String description;

    public ScannerToggleTask(BluetoothContactManager manager, boolean enable, String description) {
        this.manager = manager;
        this.enable = enable;
        this.description = description;
    }

    @Override
    public void run() {
        // Nothing is sent when there is no handler.
        if (manager.getHandler() != null) {
            manager.getHandler().sendMessage(
                    Message.obtain(manager.getHandler(),
                            enable ? ContactEventType.CONTACT_SCANNER_ON.code :
                                    ContactEventType.CONTACT_SCANNER_OFF.code, description));
        }
    }
}
