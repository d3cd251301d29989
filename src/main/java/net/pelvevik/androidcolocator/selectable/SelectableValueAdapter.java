/*
 * Binds SelectableValue items to rows of the selectable_item layout. Each ViewHolder is an inner
 * class, so a click on its title can call the outer adapter's toggleSelected with the row's
 * current binding position. The adapter's isSingleSelection is copied into the holder when the
 * holder is created. bind then reflects the selected flag in the tick icon and text style and
 * applies the Coloring.
 */
package net.pelvevik.androidcolocator.selectable;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravono.apps.core.ui.widget.SwapTextView;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SelectableValueAdapter<T> extends SelectableAdapter<SelectableValue<T>, SelectableValueAdapter<T>.ViewHolder> {
    public final class ViewHolder extends BaseViewHolder<SelectableValue<T>> {

        private final boolean isSingleSelection;
        private final ImageView tickIcon;
        private final SwapTextView title;

        public ViewHolder(View view, boolean isSingleSelection) {
            super(view);
            this.isSingleSelection = isSingleSelection;
            tickIcon = (ImageView) view.findViewById(R.id.tickIcon);
            title = (SwapTextView) view.findViewById(R.id.itemSelectableTitle);
            ViewHolder holder = this;
            title.setOnClickListener(clicked -> onItemClick(holder));
        }

        private void onItemClick(ViewHolder holder) {
            toggleSelected(holder.getBindingAdapterPosition());
        }

        @Override
        public void bind(SelectableValue<T> item, Coloring coloring) {
            super.bind(item, coloring);

            title.setText(item.getText());

            // The tick shows only for a selected item in a single-selection list; otherwise the
            // icon is set to GONE and takes no space.
            tickIcon.setVisibility(isSingleSelection && item.isSelected() ? View.VISIBLE : View.GONE);

            int style = item.isSelected() ? R.style.selectedStyle : R.style.unselectedStyle;
            title.setTextAppearance(ViewExtensionsKt.getItemContext(this), style);
            // Set after setTextAppearance, so the coloring's text color takes precedence over any
            // color the style brings.
            title.setTextColor(coloring.getTextColor());
            tickIcon.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getTintColor()));
        }
    }

    @Override
    public void onBindViewHolder(SelectableValueAdapter<T>.ViewHolder holder, int position) {
        // getLayoutConfig supplies the Coloring passed to every bind.
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    @Override
    public SelectableValueAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewExtensionsKt.inflate(parent, R.layout.selectable_item), isSingleSelection());
    }
}
