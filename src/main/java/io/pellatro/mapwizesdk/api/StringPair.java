/*
 * Its constructor takes two strings and keeps neither of them.
 */
package io.pellatro.mapwizesdk.api;

public class StringPair {
    StringPair(String from, String to){
    }
}
