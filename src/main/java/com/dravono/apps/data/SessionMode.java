/*
 * The three states that SessionManager.getSessionMode can report.
 */
package com.dravono.apps.data;

public enum SessionMode {
    LOGGED_IN,
    LOGGED_OUT,
    GUEST_MODE
}
