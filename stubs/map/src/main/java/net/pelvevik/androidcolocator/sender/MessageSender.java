// Stand-in for the proximity SDK's sender identity (vendor repo, not served): the service and the
// device that messages come from.
package net.pelvevik.androidcolocator.sender;

import android.app.Service;
import android.content.Context;

public class MessageSender {
    private final Service service;
    private final Context context;
    private final String manufacturer;
    private final String model;
    private final String osVersion;

    public MessageSender(Service service, Context context, String manufacturer, String model, String osVersion) {
        this.service = service;
        this.context = context;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
    }

    @Override
    public String toString() {
        return manufacturer + " " + model + " (Android " + osVersion + ")";
    }
}
