/*
 * Row holding a switch that mirrors a PastMeetingToggle. bind sets the switch from the item's flag
 * and applies the coloring, while user changes are reported through PastToggleCallbacks. Holders
 * come from Factory.create, which inflates the schedule's past-toggle layout and wraps it in
 * SwitchRootBinding before construction.
 */
package net.pelvevik.androidcolocator.schedule2;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dravono.apps.core.ui.widget.SwapSwitch;

import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.myvisits.ScheduleLayouts;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.SwitchRootBinding;

/**
 * ViewHolder for the toggle button to show past elements
 */
public final class PastToggleViewHolder extends BaseViewHolder<PastMeetingToggle> {
    public static final Factory factory = new Factory(null);
    private final SwapSwitch pastToggle;
    private final PastToggleCallbacks callbacks;

    private PastToggleViewHolder(SwitchRootBinding switchRootBinding, PastToggleCallbacks pastToggleCallbacks) {
        super(switchRootBinding.getRoot());
        this.callbacks = pastToggleCallbacks;
        SwapSwitch toggle = switchRootBinding.switchView;
        // A null switch view throws here, at construction, rather than on the first bind.
        Intrinsics.checkNotNullExpressionValue(toggle, "binding.pastToggle");
        this.pastToggle = toggle;
        // The listener is detached around the setChecked in bind, so only user changes call
        // onPastToggled.
        this.pastToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, compoundButton, isChecked));
    }

    public PastToggleViewHolder(SwitchRootBinding switchRootBinding, PastToggleCallbacks pastToggleCallbacks, DefaultConstructorMarker marker) {
        this(switchRootBinding, pastToggleCallbacks);
    }

    private static final void onCheckedChanged(PastToggleViewHolder pastToggleViewHolder, CompoundButton v, boolean isChecked) {
        Intrinsics.checkNotNullParameter(pastToggleViewHolder, "this$0");
        // Only the switch's new state is forwarded; the bound PastMeetingToggle is not consulted.
        pastToggleViewHolder.callbacks.onPastToggled(isChecked);
    }

    @Override
    public void bind(PastMeetingToggle pastMeetingToggle, Coloring coloring) {
        Intrinsics.checkNotNullParameter(pastMeetingToggle, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(pastMeetingToggle, coloring);
        // Without this, rebinding a recycled holder would fire the listener. For example, a switch
        // left checked by the user and bound to an item with false would report false to
        // onPastToggled.
        pastToggle.setOnCheckedChangeListener(null);
        pastToggle.setChecked(pastMeetingToggle.getEnablePastItems());
        // A new lambda is attached on each bind. It captures this holder, so it reaches the
        // callbacks given at creation.
        pastToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckedChanged(this, compoundButton, isChecked));
        pastToggle.applyColoring(coloring);
    }

    /**
     * Provides callbacks for the toggle being pressed
     */
    public interface PastToggleCallbacks {
        void onPastToggled(boolean checked);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments are checked before inflating. The holder receives the binding rather than
         * a raw view.
         */
        public final PastToggleViewHolder create(ViewGroup parent, PastToggleCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            SwitchRootBinding binding = SwitchRootBinding.bind(ViewExtensionsKt.inflate(parent, ScheduleLayouts.itemPastToggle, false));
            Intrinsics.checkNotNullExpressionValue(binding, "bind(parent.inflateView(R.layout.item_past_toggle))");
            return new PastToggleViewHolder(binding, callbacks, null);
        }
    }
}
