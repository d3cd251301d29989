package net.pelvevik.androidcolocator.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.functions.Function2;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.forms.model.EventView2;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;

/**
 * One section of the event page as a list row: its icon and its name in the section's colour. A
 * click goes to the adapter's item listener with the item shown at that moment.
 */
public final class EventListViewHolder extends BaseViewHolder<EventView2> {
    private final EventAdapter adapter;
    private final ImageView icon;
    private final TextView name;

    public EventListViewHolder(View view, EventAdapter adapter) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.contentImage);
        this.name = view.findViewById(R.id.contentText);
    }

    @Override
    public void bind(EventView2 item, Coloring coloring) {
        super.bind(item, coloring);
        ImageLoaderKt.loadImage(icon, item.getIcon());
        if (icon.getBackground() != null) {
            icon.getBackground().mutate().setTint(item.getColor());
        }
        name.setText(item.getName());
        name.setTextColor(item.getColor());
        itemView.setOnClickListener(view -> onClick(adapter, item, getBindingAdapterPosition()));
    }

    static void onClick(EventAdapter adapter, EventView2 item, int position) {
        Function2<EventView2, Integer, ?> listener = adapter.getOnItemClick();
        if (listener != null) {
            listener.invoke(item, position);
        }
    }
}
