package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that shows its first lines only until it is expanded. The collapsed line count is the
 * maxLines given in the layout.
 */
public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpanded(ExpandableTextView view);

        void onCollapsed(ExpandableTextView view);
    }

    private final List<OnExpandListener> listeners = new ArrayList<>();
    private final int collapsedMaxLines;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapsedMaxLines = getMaxLines();
    }

    public final void addOnExpandListener(OnExpandListener listener) {
        listeners.add(listener);
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * True when the text needs more lines than the collapsed view shows.
     */
    public final boolean isExpandable() {
        return getLayout() != null && (expanded || getLayout().getLineCount() > collapsedMaxLines
                || getLayout().getEllipsisCount(getLayout().getLineCount() - 1) > 0);
    }

    public final void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedMaxLines);
        for (OnExpandListener listener : listeners) {
            if (expanded) {
                listener.onExpanded(this);
            } else {
                listener.onCollapsed(this);
            }
        }
    }
}
