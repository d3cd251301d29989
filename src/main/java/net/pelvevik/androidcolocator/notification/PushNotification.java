/*
 * Immutable notification value carrying an id, a title, and an optional message, icon and deep
 * link. It provides a getter for each, with equality, hashing and toString over all five fields.
 */
package net.pelvevik.androidcolocator.notification;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotification extends Notification {
    private final String id;
    private final String title;
    private final String message;
    private final String icon;
    private final String deepLink;

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return this.title;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public PushNotification(String id, String title, String message, String icon, String deepLink) {
        // super(null) hands a null marker to Notification, which ignores it.
        super(null);

        this.id = id;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.deepLink = deepLink;
    }

    public boolean equals(Object other) {
        compare: {
            if (this != other) {
                if (other instanceof net.pelvevik.androidcolocator.notification.PushNotification) {
                    net.pelvevik.androidcolocator.notification.PushNotification that = (net.pelvevik.androidcolocator.notification.PushNotification)other;
                    // areEqual lets a null message, icon or deepLink match another null; all five
                    // fields must agree for equality.
                    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.getTitle(), that.getTitle()) && Intrinsics.areEqual(this.getMessage(), that.getMessage()) && Intrinsics.areEqual(this.icon, that.icon) && Intrinsics.areEqual(this.deepLink, that.deepLink)) {
                        break compare;
                    }
                }

                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // id and title are hashed without null checks, so they must be non-null; message, icon and
        // deepLink add 0 when null. For example, two notifications differing only in a null versus
        // a present icon have hashes that differ by 31 times the icon's hash.
        int hashCode = this.id.hashCode();
        int result = (hashCode * 31 + this.getTitle().hashCode()) * 31 + (this.getMessage() == null ? 0 : this.getMessage().hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.deepLink == null ? 0 : this.deepLink.hashCode());
        return result;
    }

    public String toString() {
        return "PushNotification(id=" + this.id + ", title=" + this.getTitle() + ", message=" + this.getMessage() + ", icon=" + this.icon + ", deepLink=" + this.deepLink + ")";
    }
}
