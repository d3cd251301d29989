package com.dravono.apps.feature.chat.video.client;

/**
 * The data a call connection carries, parsed from its JSON with Gson: the event person or the
 * chat channel user behind it. Either may be absent.
 */
public final class ConnectionData {
    private final EventPersonData eventPerson;
    private final ChannelUser channelUser;

    public ConnectionData(EventPersonData eventPerson, ChannelUser channelUser) {
        this.eventPerson = eventPerson;
        this.channelUser = channelUser;
    }

    public final EventPersonData getEventPerson() {
        return this.eventPerson;
    }

    public final ChannelUser getChannelUser() {
        return this.channelUser;
    }
}
