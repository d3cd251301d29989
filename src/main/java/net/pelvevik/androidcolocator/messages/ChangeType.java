/*
 * Lists three kinds of change, NEW, UPDATED and DELETED, with no attached behaviour.
 */
package net.pelvevik.androidcolocator.messages;

public enum ChangeType {
    NEW,
    UPDATED,
    DELETED;
}
