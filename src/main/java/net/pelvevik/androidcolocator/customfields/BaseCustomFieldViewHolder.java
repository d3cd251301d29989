/*
 * Base holder for one form field row: it binds the field's title into the shared title view and
 * lets the list choose how the row is divided from the next. Subclasses call super.bind first,
 * then fill their own value views.
 */
package net.pelvevik.androidcolocator.customfields;

import android.view.View;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;

public abstract class BaseCustomFieldViewHolder<T extends FormField> extends BaseViewHolder<T> {
    private final TextView titleView;
    private final View separator;
    /**
     * May be null when a layout has no footer view, so every use checks for it.
     */
    private final View footer;

    public BaseCustomFieldViewHolder(final View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.separator = view.findViewById(R.id.separator);
        this.footer = view.findViewById(R.id.footer);
    }

    @Override
    public void bind(final T item, final Coloring coloring) {
        super.bind(item, coloring);
        titleView.setText(item.getTitle());
    }

    /**
     * With visible false, both views are hidden. With visible true, a layout without a footer
     * always keeps its separator. Example: visible true, isLastItem true and a footer present
     * leave only the footer shown.
     */
    public final void setSeparatorsVisible(final boolean visible, final boolean isLastItem) {
        separator.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (footer != null) {
            footer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // Only one of separator and footer stays: the footer on the last item, the separator otherwise
        if (isLastItem && footer != null) {
            separator.setVisibility(View.GONE);
        } else if (footer != null) {
            footer.setVisibility(View.GONE);
        }
    }
}
