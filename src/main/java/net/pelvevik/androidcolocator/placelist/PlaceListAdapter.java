/*
 * Shows a list of PlacePickerRow items as plain title rows or place buttons. getItemViewType maps
 * each row to view type 0 for a HeaderListItem or 1 for a Place. onCreateViewHolder inflates the
 * layout for that code, and onBindViewHolder casts the holder back using the same row test, so all
 * three methods must keep one mapping. Each place holder gets this adapter so its button click can
 * report back through it.
 */
package net.pelvevik.androidcolocator.placelist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.feature.myvisits.meet.Place;

import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.listitems.HeaderListItem;
import net.pelvevik.androidcolocator.ye.PlacePickerRow;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.sticky.PlainTitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.ButtonBinding;

public final class PlaceListAdapter extends BaseRecyclerAdapter<PlacePickerRow, RecyclerView.ViewHolder> {

    static {
        new Companion(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        // View type codes come from getItemViewType. Any other value means that mapping and this
        // switch have drifted apart, so it fails at once.
        switch (viewType) {
            case 0:
                final View view = ViewExtensionsKt.inflate(parent, R.layout.item_plain_title, false);
                viewHolder = new PlainTitleViewHolder(view);
                break;

            case 1:
                final ButtonBinding binding = ButtonBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_place_button, false));

                // The adapter is passed in so the holder can call bindItem with its position when
                // its button is clicked.
                viewHolder = new PlaceViewHolder(binding, this);

                break;

            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(final int position) {
        final PlacePickerRow item = getItems().get(position);

        final int viewType;
        if (item instanceof HeaderListItem) {
            viewType = 0;
        } else if (item instanceof Place) {
            viewType = 1;
        } else {
            // A row that is neither a header nor a place throws here, before any holder is created
            // for it.
            throw new NoWhenBranchMatchedException();
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PlacePickerRow item = getItems().get(position);
        // The casts hold only because getItemViewType gave this position the view type whose
        // holder class matches the test here. A row of any other type is left unbound.
        if (item instanceof HeaderListItem) {
            ((PlainTitleViewHolder) holder).bindTitle(((HeaderListItem) item).getTitle());
        } else if (item instanceof Place) {
            ((PlaceViewHolder) holder).bind((Place) item, getLayoutConfig());
        }
    }

    private static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
