/*
 * Holds one place row: a button whose text is set to the place's name on each bind, and whose
 * click reports the row's position to the owning PlaceListAdapter.
 */
package net.pelvevik.androidcolocator.placelist;

import android.widget.Button;

import com.dravono.apps.feature.myvisits.meet.Place;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.viewbinding.ButtonBinding;

public final class PlaceViewHolder extends BaseViewHolder<Place> {

    private final Button placeButton;
    private final PlaceListAdapter parentAdapter;

    public PlaceViewHolder(final ButtonBinding binding,
                           final PlaceListAdapter parentAdapter) {
        super(binding.getRoot());

        this.parentAdapter = parentAdapter;

        final Button placeButtonLocal = binding.button;
        this.placeButton = placeButtonLocal;

        // The position is read at click time, not captured here, so it stays correct after the
        // holder is rebound to another row.
        placeButton.setOnClickListener(v -> this.parentAdapter.bindItem(getAdapterPosition()));
    }

    @Override
    public void bind(Place item, Coloring coloring) {
        super.bind(item, coloring);
        placeButton.setText(item.getName());
    }
}
