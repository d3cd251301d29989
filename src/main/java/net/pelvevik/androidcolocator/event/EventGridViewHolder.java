package net.pelvevik.androidcolocator.event;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;

/**
 * One section of the event page as a grid tile: a card in the section's colour with its icon and
 * name. A click goes to the adapter's item listener, as in the list layout.
 */
public final class EventGridViewHolder extends BaseViewHolder<EventView2> {
    private final EventAdapter adapter;
    private final ImageView icon;
    private final TextView name;

    public EventGridViewHolder(View view, EventAdapter adapter) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.contentImage);
        this.name = view.findViewById(R.id.contentText);
    }

    @Override
    public void bind(EventView2 item, Coloring coloring) {
        super.bind(item, coloring);
        ImageLoaderKt.loadImage(icon, item.getIcon());
        itemView.setBackgroundTintList(ColorStateList.valueOf(item.getColor()));
        name.setText(item.getName());
        int tile = item.getColor() | 0xFF000000;
        name.setTextColor(ColorUtils.calculateContrast(Color.BLACK, tile) > ColorUtils.calculateContrast(Color.WHITE, tile) ? Color.BLACK : Color.WHITE);
        itemView.setOnClickListener(view -> EventListViewHolder.onClick(adapter, item, getBindingAdapterPosition()));
    }
}
