/*
 * Footer row for the product list. Taps on the row itself, its floating action button and its
 * action button all go to the single FooterCallbacks.onFooterAction, and binding shows no item
 * data.
 */
package net.pelvevik.androidcolocator.products2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class FooterViewHolder extends BaseViewHolder<Object> {

    @NonNull
    public static final Factory factory = new Factory();

    private FooterViewHolder(@NonNull View view, @NonNull FooterCallbacks callbacks) {
        super(view);
        // Three listeners share one action, so a tap lands on the callback wherever the user
        // touches.
        view.setOnClickListener(v -> callbacks.onFooterAction());
        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(v -> callbacks.onFooterAction());
        Button button = view.findViewById(R.id.action_button);
        button.setOnClickListener(v -> callbacks.onFooterAction());
    }

    @Override
    public void bind(@NonNull Object item, @NonNull Coloring coloring) {}

    public static final class Factory {

        private Factory() {}

        @NonNull
        public FooterViewHolder create(@NonNull ViewGroup parent, @NonNull FooterCallbacks callbacks) {
            // The footer layout must contain both the fab and action_button ids, or the
            // constructor's findViewById calls return null.
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_product_footer);
            return new FooterViewHolder(view, callbacks);
        }
    }

    public interface FooterCallbacks {
        void onFooterAction();
    }
}
