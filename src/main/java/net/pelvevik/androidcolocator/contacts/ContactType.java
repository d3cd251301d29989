/*
 * Two kinds of contact entry, stored in the Contact type column.
 */
package net.pelvevik.androidcolocator.contacts;

public enum ContactType {
    USER,
    CONTACT
}
