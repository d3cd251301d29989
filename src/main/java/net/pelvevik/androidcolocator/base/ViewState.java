/*
 * Common contract for screen states: each exposes an error message, which the shown
 * implementations allow to be null.
 */
package net.pelvevik.androidcolocator.base;

public interface ViewState {

    String getErrorMessage();
}
