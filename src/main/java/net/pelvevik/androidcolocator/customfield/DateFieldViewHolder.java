package net.pelvevik.androidcolocator.customfield;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import net.pelvevik.androidcolocator.customfields.DateCustomField;
import net.pelvevik.androidcolocator.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.lm.t;
import net.pelvevik.androidcolocator.common.Layout;
import net.pelvevik.androidcolocator.common.Style;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class DateFieldViewHolder extends BaseFieldViewHolder<DateCustomField> implements DatePickerDialog.OnDateSetListener {
	public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
	private final ImageButton pickerButton;
	/**
	 * This hides the base title view. Here it holds the date text (ViewIds.date), while
	 * getTitleView() still returns the field title.
	 */
	private final TextView titleView;

	private DateFieldViewHolder(View view, InfoClickListener callbacks) {
        super(view, callbacks);
        this.titleView = (TextView) view.findViewById(ViewIds.date);
        this.pickerButton = (ImageButton) view.findViewById(ViewIds.datePickerButton);
        setComponent(getComponent().withoutAdjustment());
    }

	public DateFieldViewHolder(View view, InfoClickListener callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

	private static final void onDateClick(DateFieldViewHolder dateFieldViewHolder, View view) {
        Intrinsics.h(dateFieldViewHolder, "this$0");
        dateFieldViewHolder.showDatePicker();
    }

	/**
	 * With no stored date, the picker opens on getNow(). DatePickerDialog takes a zero-based
	 * month, hence the subtraction.
	 */
	private final void showDatePicker() {
        t date = getItem().getDate();
        if (date == null) {
            date = getNow();
        }
        new DatePickerDialog(ViewExtensionsKt.getItemContext(this), Style.DatePickerDialogTheme, this, date.e0(), date.c0() - 1, date.X()).show();
    }

	private final void emitDateSelected(t date) {
        // Mask 23 (binary 10111) leaves every argument but the fourth at its default, so only the
        // date changes on the copy.
        getCallbacks().onInfoClick(DateCustomField.copy$default(getItem(), null, null, false, date, null, 23, null));
    }

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.h(datePicker, "picker");
        // The picker's month is zero-based, so one is added. All time parts are set to zero.
        t date = t.k0(year, month + 1, dayOfMonth, 0, 0, 0, 0, net.pelvevik.androidcolocator.lm.r.i);
        Intrinsics.g(date, "date");
        // "dd/M/yyyy" pads the day to two digits but not the month: day 5 of month 3 prints as
        // 05/3/ followed by the year.
        this.titleView.setText(getComponent().formatWithPattern(date, "dd/M/yyyy"));
        emitDateSelected(date);
    }

	@Override
	public void bind(DateCustomField item, Coloring coloring) {
        Intrinsics.h(item, "item");
        Intrinsics.h(coloring, "coloring");
        super.bind(item, coloring);
        TextView textView = this.titleView;
        t date = item.getDate();
        // A field with no date clears the text.
        textView.setText(date == null ? null : getComponent().formatWithPattern(date, "dd/M/yyyy"));
        // Listeners are set again on every bind. Disabled views get no clicks, so non-editable
        // fields never open the picker.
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
            Intrinsics.h(parent, "parent");
            Intrinsics.h(callbacks, "callbacks");
            return new DateFieldViewHolder(ViewExtensionsKt.inflate$default(parent, Layout.item_edit_custom_field_date, false, 2, (Object) null), callbacks, (DefaultConstructorMarker) null);
        }
    }
}
