/*
 * Lists past meetings in a recycler view. Each row is created through the view holder factory with
 * one shared callbacks object, and each is bound to the item at its position together with the
 * adapter's layout config.
 */
package net.pelvevik.androidcolocator.meetings;

import android.view.ViewGroup;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class PastMeetingAdapter extends BaseRecyclerAdapter<PastMeeting, PastMeetingViewHolder> {

    private final PastMeetingAdapterCallbacks callbacks;

    public PastMeetingAdapter(PastMeetingAdapterCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(PastMeetingViewHolder holder, int position) {
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public PastMeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PastMeetingViewHolder.FACTORY.create(parent, callbacks);
    }

    /**
     * Extends the view holder callbacks without adding methods, so one implementation serves both
     * the adapter and its rows.
     */
    public interface PastMeetingAdapterCallbacks extends PastMeetingViewHolder.Callbacks {
    }
}
