package net.pelvevik.androidcolocator.model;

import com.dravono.apps.android.chatapi.PublicChannelDetailsQuery;
import com.dravono.apps.android.coreapi.PlanningsQuery;

/**
 * What the live chat-room details show: the channel, the sessions linked to it, if fetched, and
 * the title of the event it belongs to, if known.
 */
public final class ChatDetailsQueryData {
    private final PublicChannelDetailsQuery.Data channelDetails;
    private final PlanningsQuery.Data plannings;
    private final String membership;

    public ChatDetailsQueryData(PublicChannelDetailsQuery.Data channelDetails, PlanningsQuery.Data plannings, String membership) {
        this.channelDetails = channelDetails;
        this.plannings = plannings;
        this.membership = membership;
    }

    public final PublicChannelDetailsQuery.Data getChannelDetails() {
        return this.channelDetails;
    }

    public final PlanningsQuery.Data getPlannings() {
        return this.plannings;
    }

    public final String getMembership() {
        return this.membership;
    }
}
