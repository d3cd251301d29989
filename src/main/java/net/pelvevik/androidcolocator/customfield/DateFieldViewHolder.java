/*
 * Edits a date field: bind shows the stored date as text and makes both the text and the picker
 * button open a date dialog. The dialog's result is written back as text and reported to the
 * callbacks. The dialog opens on the field's date, or on getNow() when none is set, and the chosen
 * day becomes a UTC midnight timestamp. The public Factory inflates the date layout and is what
 * the adapter uses for this view type.
 */
package net.pelvevik.androidcolocator.customfield;

import com.dravono.apps.android.confex.R;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import net.pelvevik.androidcolocator.customfields.DateCustomField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class DateFieldViewHolder extends BaseFieldViewHolder<DateCustomField> implements DatePickerDialog.OnDateSetListener {
	public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
	private final ImageButton pickerButton;
	/**
	 * This hides the base title view. Here it holds the date text (R.id.date), while
	 * getTitleView() still returns the field title.
	 */
	private final TextView titleView;

	private DateFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view, callbacks);
        this.titleView = (TextView) view.findViewById(R.id.date);
        this.pickerButton = (ImageButton) view.findViewById(R.id.datePickerButton);
        // Switches the inherited formatter to its withoutAdjustment form once, before any bind or
        // date selection formats a date.
        setDateFormatter(getDateFormatter().withoutAdjustment());
    }

	public DateFieldViewHolder(View view, InfoClickListener callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

	private static final void onDateClick(DateFieldViewHolder dateFieldViewHolder, View view) {
        Intrinsics.checkNotNullParameter(dateFieldViewHolder, "this$0");
        dateFieldViewHolder.showDatePicker();
    }

	private final void showDatePicker() {
        ZonedDateTime date = getItem().getDate();
        if (date == null) {
            date = getNow();
        }
        // DatePickerDialog counts months from 0, so the month value is lowered by one: a month
        // value of 3 opens the dialog at index 2.
        new DatePickerDialog(ViewExtensionsKt.getItemContext(this), R.style.DatePickerDialogTheme, this, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
    }

	private final void emitDateSelected(ZonedDateTime date) {
        // Sends a copy of the bound item that carries the chosen date through onInfoClick of the
        // callbacks held by the base class.
        getCallbacks().onInfoClick(DateCustomField.copy$default(getItem(), null, null, false, date, null, 23, null));
    }

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(datePicker, "picker");
        // Reverses the 0-based month, so picker month 11 becomes 12, and fixes the time at
        // midnight UTC whatever the device zone.
        ZonedDateTime date = ZonedDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, org.threeten.bp.ZoneOffset.UTC);
        Intrinsics.checkNotNullExpressionValue(date, "date");
        this.titleView.setText(getDateFormatter().formatWithPattern(date, "dd/M/yyyy"));
        emitDateSelected(date);
    }

	@Override
	public void bind(DateCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        TextView textView = this.titleView;
        ZonedDateTime date = item.getDate();
        textView.setText(date == null ? null : getDateFormatter().formatWithPattern(date, "dd/M/yyyy"));
        // Both views are enabled only for editable fields, and each bind gives them a fresh click
        // listener that replaces the one from the previous item.
        for (View view : new View[]{this.titleView, this.pickerButton}) {
            view.setEnabled(item.isEditable());
            view.setOnClickListener(clicked -> onDateClick(this, clicked));
        }
    }

	public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final DateFieldViewHolder create(ViewGroup parent, InfoClickListener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new DateFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_custom_field_date), callbacks, (DefaultConstructorMarker) null);
        }
    }
}
