/*
 * Holds one boolean, delivered by PellatroApi.checkAuthentication and fixed at construction.
 */
package net.pelvevik.androidcolocator.pellatro;

public class ResultFlag {

    private boolean value;

    public ResultFlag(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
