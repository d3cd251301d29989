/*
 * Binds a day header row in the schedule: the capitalized day title plus an optional button that
 * toggles a whole day's slots. Display strings are resolved once in the constructor. bind picks
 * the button's label and visibility from the header's nullable availability, and a tap hands the
 * bound HeaderItem to the listener given at construction.
 */
package net.pelvevik.androidcolocator.schedule;

import android.view.View;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.UnderlinedButtonBinding;

public final class DayHeaderViewHolder extends BaseViewHolder<HeaderItem> {
    private final ButtonUnderlined dayToggleButton;
    private final Function1<HeaderItem, Unit> onDayToggleListener;
    private final String toggleAllAvailableText;
    private final String toggleAllUnavailableText;
    private final TextView title;

    /**
     * The binding's messageText view serves as the title and its actionButton as the day toggle.
     */
    public DayHeaderViewHolder(UnderlinedButtonBinding binding, Function1<? super HeaderItem, Unit> onDayToggleListner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onDayToggleListner, "onDayToggleListner");
        this.onDayToggleListener = (Function1<HeaderItem, Unit>) onDayToggleListner;
        // Both toggle labels are looked up once here rather than on each bind, since they depend
        // only on the item context.
        String toggleAllUnavailableText = ViewExtensionsKt.getItemContext(this).getString(R.string.meeting_slot_unavailable_toggle_all);
        Intrinsics.checkNotNullExpressionValue(toggleAllUnavailableText, "context.getString(R.string.meeting_slot_unavailable_toggle_all)");
        this.toggleAllUnavailableText = toggleAllUnavailableText;
        String toggleAllAvailableText = ViewExtensionsKt.getItemContext(this).getString(R.string.meeting_slot_available_toggle_all);
        Intrinsics.checkNotNullExpressionValue(toggleAllAvailableText, "context.getString(R.string.meeting_slot_available_toggle_all)");
        this.toggleAllAvailableText = toggleAllAvailableText;
        TextView title = binding.messageText;
        Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        this.title = title;
        ButtonUnderlined dayToggleButton = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(dayToggleButton, "binding.dayToggleButton");
        this.dayToggleButton = dayToggleButton;
    }

    public final Function1<HeaderItem, Unit> getOnDayToggleListener() {
        return this.onDayToggleListener;
    }

    @Override
    public void bind(HeaderItem item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // kotlin capitalize only upper-cases the first character, so a title of monday shows as
        // Monday.
        this.title.setText(kotlin.text.StringsKt.capitalize(item.getTitle()));
        // The lambda captures this bind's item, so each rebind replaces the listener and a tap
        // always reports the header currently shown.
        this.dayToggleButton.setOnClickListener(view -> onToggleClicked(this, item, view));
        // The button shows only when isAvailable is set.
        this.dayToggleButton.setVisibility(item.getIsAvailable() != null ? View.VISIBLE : View.GONE);
        if (item.getIsAvailable() != null) {
            // The label offers the opposite state: an available day shows the make-all-unavailable
            // text, an unavailable day the make-all-available text.
            this.dayToggleButton.setText(item.getIsAvailable().booleanValue() ? this.toggleAllUnavailableText : this.toggleAllAvailableText);
        }
        // Tinting runs on every bind, even while the button is hidden, so it already has the right
        // color once it shows again.
        ViewColoringKt.tintTextView(this.dayToggleButton, coloring.getAccentColor());
        this.title.setTextColor(coloring.getTextColor());
    }

    private static void onToggleClicked(DayHeaderViewHolder holder, HeaderItem item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.getOnDayToggleListener().invoke(item);
    }
}
