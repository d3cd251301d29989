// Stand-in for the proximity SDK's log tags and preference keys (vendor repo, not served).
package net.pelvevik.androidcolocator.utils;

public enum LogTag {
    CONN_TAG("CoLo_Connector"),
    SOCKET_TAG("CoLo_Socket"),
    RECONN_TAG("CoLo_Reconnector"),
    CONTACT_TAG("CoLo_Contact"),
    WIFI_TAG("CoLo_Wifi"),
    CACHE("CoLo_Cache"),
    PREFERENCE_FILE("net.pelvevik.androidcolocator.settings"),
    COLOCATOR_ID("colocator_device_id"),
    URI("colocator_uri");

    public final String value;

    LogTag(String value) {
        this.value = value;
    }
}
