/*
 * Binds a switch row that turns the display of empty schedule slots on or off and reports user
 * changes through Callbacks. The switch listener is installed once in the constructor. bindChecked
 * raises the isBinding flag around its own setChecked call so that setting the value from data
 * does not echo back as a user toggle.
 */
package net.pelvevik.androidcolocator.schedule;

import android.view.ViewGroup;

import com.dravono.apps.core.ui.widget.SwapSwitch;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.SwitchBinding;

public final class EmptySlotsViewHolder extends BaseViewHolder<Boolean> {
    public static final Factory FACTORY = new Factory(null);
    private final Callbacks callbacks;
    private final SwapSwitch emptySlotsToggle;
    /**
     * True only while bindChecked sets the switch state itself; the listener checks it to tell
     * data-driven changes from user taps.
     */
    private boolean isBinding;

    public interface Callbacks {
        void onEmptySlotsToggled(boolean checked);
    }

    public EmptySlotsViewHolder(SwitchBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        this.callbacks = callbacks;
        SwapSwitch emptySlotsToggle = binding.switchView;
        Intrinsics.checkNotNullExpressionValue(emptySlotsToggle, "binding.emptySlotsToggle");
        this.emptySlotsToggle = emptySlotsToggle;
        // Installed once for the holder's lifetime; only changes made outside bindChecked reach
        // callbacks.
        this.emptySlotsToggle.setOnCheckedChangeListener((button, isChecked) -> {
            if (!this.isBinding) {
                this.callbacks.onEmptySlotsToggled(isChecked);
            }
        });
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates the empty slots layout, binds it and wraps it; null arguments are rejected
         * here, while the public constructor does not check callbacks.
         */
        public final EmptySlotsViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            SwitchBinding bind = SwitchBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_empty_slots));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.item_empty_slots))");
            return new EmptySlotsViewHolder(bind, callbacks);
        }
    }

    public void bindChecked(boolean item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(Boolean.valueOf(item), coloring);
        // Set before setChecked because the switch may fire its listener synchronously during that
        // call.
        this.isBinding = true;
        try {
            this.emptySlotsToggle.setChecked(item);
        } finally {
            // Reset in finally so a failed setChecked cannot leave the holder ignoring every later
            // user toggle.
            this.isBinding = false;
        }
        // Coloring is applied after the checked state is set.
        this.emptySlotsToggle.applyColoring(coloring);
    }

    @Override
    public void bind(Boolean checked, Coloring coloring) {
        // Unboxes the value, so a null Boolean throws here instead of binding.
        bindChecked(checked.booleanValue(), coloring);
    }
}
