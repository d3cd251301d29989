/*
 * Holds a session token string, read back through getToken.
 */
package io.pellatro.mapwizesdk.api;

class SessionToken {

    private String token;

    SessionToken(boolean success, String token, String jwt) {
        this.token = token;
    }

    String getToken() {
        return token;
    }

}
