// Stand-in for the proximity SDK's stored settings (vendor repo, not served): the send interval the
// server last asked for.
package net.pelvevik.androidcolocator.connector;

import android.content.Context;
import android.content.SharedPreferences;

import net.pelvevik.androidcolocator.sender.MessageSender;

public class Settings {
    static final String SEND_INTERVAL = "colocator_send_interval";

    private final Context context;
    private final ConnectorThread connector;
    private final MessageSender sender;

    public Settings(Context context, ConnectorThread connector, MessageSender sender) {
        this.context = context;
        this.connector = connector;
        this.sender = sender;
    }

    public void load(SharedPreferences preferences) {
        connector.sendIntervalMs = preferences.getLong(SEND_INTERVAL, connector.sendIntervalMs);
    }
}
