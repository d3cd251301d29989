/*
 * Supplies event items to a RecyclerView, creating either a grid or a list view holder depending
 * on the current display mode and binding each item with the shared layout configuration.
 * setDisplayMode only stores the new mode, so it affects holders created afterwards, while holders
 * that already exist keep the layout they were inflated with.
 */
package net.pelvevik.androidcolocator.event;

import android.view.ViewGroup;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.home.event.ViewMode;

import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

public final class EventAdapter extends BaseRecyclerAdapter<EventView2, BaseViewHolder<EventView2>> {

    /**
     * Defaults to LIST, so holders are list rows until setDisplayMode is called.
     */
    private ViewMode displayMode = ViewMode.LIST;

    @Override
    public void onBindViewHolder(final BaseViewHolder<EventView2> holder,
                                 final int position) {
        // Binds by adapter position into getItems(), so position must lie within that list; every
        // holder receives the same getLayoutConfig() value.
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public BaseViewHolder<EventView2> onCreateViewHolder(final ViewGroup parent,
                                                         final int viewType) {
        final BaseViewHolder<EventView2> viewHolder;
        // viewType is ignored; the kind of holder depends only on displayMode at the moment of
        // creation.
        switch (displayMode) {
            case GRID:
                viewHolder = new EventGridViewHolder(
                        ViewExtensionsKt.inflate(parent, R.layout.item_event_button_grid, false),
                        this
                );
                break;
            case LIST:
                viewHolder = new EventListViewHolder(
                        ViewExtensionsKt.inflate(parent, R.layout.item_event_button_list, false),
                        this
                );
                break;
            default:
                // Any ViewMode value other than GRID or LIST throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    /**
     * Only stores the mode; nothing here rebinds or notifies, so visible rows change only when new
     * holders are created.
     */
    public void setDisplayMode(final ViewMode displayMode) {
        this.displayMode = displayMode;
    }
}
