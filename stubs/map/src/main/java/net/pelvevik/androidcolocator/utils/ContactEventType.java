// Stand-in for the proximity SDK's observer event types (vendor repo, not served): the Message.what
// codes the scanners' handlers understand.
package net.pelvevik.androidcolocator.utils;

public enum ContactEventType {
    ONLINE_MESSAGE(100),
    OFFLINE_MESSAGE(101),
    STOP_ALL(102),
    CONTACT_SETTINGS_MESSAGE(110),
    CONTACT_ADVERTISER_ON(111),
    CONTACT_ADVERTISER_OFF(112),
    CONTACT_SCANNER_ON(113),
    CONTACT_SCANNER_OFF(114),
    STOP_CONTACT(115),
    BT_TRIGGER_ON(116),
    BT_TRIGGER_OFF(117),
    WIFI_SETTINGS_MESSAGE(120),
    WIFI_TRIGGER(121),
    WIFI_RTT_TRIGGER(122),
    STOP_WIFI(123);

    public final int code;

    ContactEventType(int code) {
        this.code = code;
    }
}
