package com.dravono.apps.feature.chat.video.client;

/**
 * The event person behind a call connection, as its connection data names them.
 */
public final class EventPersonData {
    private final String id;
    private final String name;
    private final String pictureUrl;

    public EventPersonData(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }
}
