/*
 * Names the two kinds of people list: recommended and online.
 */
package net.pelvevik.androidcolocator.people;

public enum PeopleType {
    RECOMMENDED,
    ONLINE
}
