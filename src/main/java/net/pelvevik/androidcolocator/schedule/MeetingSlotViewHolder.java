/*
 * Binds one meeting slot row: a caption by availability, the start-to-end time range, and a button
 * that toggles the slot. Captions, toggle labels and the unavailable color are resolved once in
 * the constructor. bind chooses text and colors from the slot's availability and hands the slot to
 * the constructor's listener on tap. A separator line is shown above every row except the first
 * bound position.
 */
package net.pelvevik.androidcolocator.schedule;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.date.DatePattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.ProfileCardBinding;

public final class MeetingSlotViewHolder extends BaseViewHolder<MeetingSlot> {
    private final String availableCaption;
    private final String availableToggleText;
    private final Function1<MeetingSlot, Unit> onToggleSlotListener;
    private final View separator;
    private final TextView timeText;
    private final TextView titleText;
    private final ButtonUnderlined toggleButton;
    private final String unavailableCaption;
    private final int unavailableColor;
    private final String unavailableToggleText;

    /**
     * The binding's subtitleText shows the time, detailText the caption, actionButton the toggle,
     * and the included layout's view the separator.
     */
    public MeetingSlotViewHolder(ProfileCardBinding binding, Function1<? super MeetingSlot, Unit> onToggleSlotListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onToggleSlotListener, "onToggleSlotListener");
        this.onToggleSlotListener = (Function1<MeetingSlot, Unit>) onToggleSlotListener;
        TextView timeText = binding.subtitleText;
        Intrinsics.checkNotNullExpressionValue(timeText, "binding.timeText");
        this.timeText = timeText;
        TextView titleText = binding.detailText;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding.title");
        this.titleText = titleText;
        ButtonUnderlined toggleButton = binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(toggleButton, "binding.toggleButton");
        this.toggleButton = toggleButton;
        View separator = binding.includedLayout.view;
        Intrinsics.checkNotNullExpressionValue(separator, "binding.separator.separator");
        this.separator = separator;
        // Used for the caption color of unavailable slots in place of the theme text color.
        this.unavailableColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.unavailable);
        String availableCaption = ViewExtensionsKt.getItemContext(this).getString(R.string.available_meeting_caption_label);
        Intrinsics.checkNotNullExpressionValue(availableCaption, "context.getString(R.string.available_meeting_caption_label)");
        this.availableCaption = availableCaption;
        String unavailableCaption = ViewExtensionsKt.getItemContext(this).getString(R.string.unavailable_meeting_caption);
        Intrinsics.checkNotNullExpressionValue(unavailableCaption, "context.getString(R.string.unavailable_meeting_caption)");
        this.unavailableCaption = unavailableCaption;
        String unavailableToggleText = ViewExtensionsKt.getItemContext(this).getString(R.string.meeting_slot_unavailable_toggle);
        Intrinsics.checkNotNullExpressionValue(unavailableToggleText, "context.getString(R.string.meeting_slot_unavailable_toggle)");
        this.unavailableToggleText = unavailableToggleText;
        String availableToggleText = ViewExtensionsKt.getItemContext(this).getString(R.string.meeting_slot_available_toggle);
        Intrinsics.checkNotNullExpressionValue(availableToggleText, "context.getString(R.string.meeting_slot_available_toggle)");
        this.availableToggleText = availableToggleText;
        // Replaces the inherited date formatter once per holder, and bind formats times with this
        // replacement.
        setDateFormatter(getDateFormatter().withAuto());
    }

    public final View getSeparator() {
        return this.separator;
    }

    private static void onToggleClick(MeetingSlotViewHolder holder, MeetingSlot item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.onToggleSlotListener.invoke(item);
    }

    private static void onSecondToggleClick(MeetingSlotViewHolder holder, MeetingSlot item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.onToggleSlotListener.invoke(item);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(MeetingSlot item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // The caption states the slot's current availability.
        this.titleText.setText(item.isAvailable() ? this.availableCaption : this.unavailableCaption);
        // The button offers the opposite action: an available slot shows the make-unavailable
        // label, and the reverse.
        this.toggleButton.setText(item.isAvailable() ? this.unavailableToggleText : this.availableToggleText);
        // Builds start, a space, the separator string, a space and end, both times in TIME_ONLY
        // format, then converts the digits for the item context's locale.
        this.timeText.setText(TextFormatter.localizeDigits(getDateFormatter().formatWithFormat(item.getTime(), DatePattern.TIME_ONLY) + ' ' + ViewExtensionsKt.getItemContext(this).getString(R.string.time_range_separator) + ' ' + getDateFormatter().formatWithFormat(item.getEndsAt(), DatePattern.TIME_ONLY), ViewExtensionsKt.getItemContext(this)));
        this.toggleButton.setOnClickListener(view -> onToggleClick(this, item, view));
        this.toggleButton.setOnClickListener(view -> onSecondToggleClick(this, item, view));
        // The toggle always uses the accent color, whatever the slot's availability.
        ViewColoringKt.tintTextView(this.toggleButton, coloring.getAccentColor());
        // Only the caption is dimmed for unavailable slots; the time text keeps its color.
        this.titleText.setTextColor(item.isAvailable() ? coloring.getTextColor() : this.unavailableColor);
        // The separator shows only when getBindingAdapterPosition() returns more than 0.
        this.separator.setVisibility(getBindingAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
    }
}
