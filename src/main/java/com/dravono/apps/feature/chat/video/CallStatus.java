package com.dravono.apps.feature.chat.video;

/**
 * Where a video call stands: IDLE before connecting or after the session closed normally,
 * TERMINATED once the client tore it down or it failed.
 */
public enum CallStatus {
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    TERMINATED
}
