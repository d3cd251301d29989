/*
 * Shows a single-choice list of duration options as a radio group and reports the user's pick as a
 * new form. bind rebuilds one radio button per option, using each option's list index as the
 * button id, and clears any check. When the user checks a button, selectDuration turns that id
 * back into an index and builds a copy of the form's options in which only that index is selected.
 * It then passes the copied form to the holder's callbacks. The listener is detached while buttons
 * are rebuilt, so rebuilding never submits anything.
 */
package net.pelvevik.androidcolocator.durationpicker;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * View holder for a SingleSelectForm; FACTORY builds instances with the duration picker layout
 * inflated.
 */
public final class DurationViewHolder extends FormHolder<SingleSelectForm> {
    public static final Factory FACTORY = new Factory(null);
    private final RadioGroup radioGroup;
    /**
     * Resolved once per holder and used as the default background tint for every radio button
     * built later.
     */
    private final int uncheckedColor;

    private DurationViewHolder(View itemView, FormCallbacks callbacks) {
        super(itemView, callbacks);
        int radioGroupId = R.id.radioGroup;
        View findViewById = itemView.findViewById(radioGroupId);
        this.radioGroup = (RadioGroup) findViewById;
        this.uncheckedColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.unchecked);
    }
    public DurationViewHolder(View view, FormCallbacks formCallbacks, DefaultConstructorMarker defaultConstructorMarker) {
        this(view, formCallbacks);
    }

    @Override 
    public void bind(SingleSelectForm item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bindCommon(item, coloring);
        // Detached first so that removing the old buttons and clearing the check below cannot call
        // selectDuration with the previous item.
        this.radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) null);
        this.radioGroup.removeAllViews();
        int index = 0;
        for (Object option : item.getItems()) {
            int next = index + 1;
            // The index can only turn negative after int overflow past Integer.MAX_VALUE options,
            // in which case the Kotlin helper throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Buttons are added in list order, so the button with id 2 is the third option.
            addRadioButton((Checkable) option, index, coloring);
            index = next;
        }
        // Leaves no button checked after a rebind, even though the options may carry a selected
        // flag; only a new tap checks one.
        this.radioGroup.clearCheck();
        // Attached last, after the buttons exist and the check is cleared, so only user taps reach
        // selectDuration with the freshly bound item.
        this.radioGroup.setOnCheckedChangeListener((group, checkedId) -> selectDuration(item, checkedId));
    }

    /**
     * Inflates one radio button into the group, titles it, gives it the index as its id, and tints
     * it with the accent color.
     */
    private void addRadioButton(Checkable checkable, int index, Coloring colors) {
        RadioGroup radioGroup = this.radioGroup;
        int radioButton = R.layout.radio_button;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "radioGroup");
        View inflateView = ViewExtensionsKt.inflate(radioGroup, radioButton);
        RadioButton button = (RadioButton) inflateView;
        button.setText(checkable.getTitle());
        // selectDuration depends on this: the checkedId it receives is the option's index in
        // item.getItems().
        button.setId(index);
        // State sets for both ColorStateLists below. The first matching set wins, so checked plus
        // pressed comes before the single states, and the empty set, which matches anything, must
        // stay last as the default.
        int[][] iArr = {new int[]{android.R.attr.state_checked, android.R.attr.state_pressed}, new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}, new int[0]};
        // A ratio of 0.84 takes 84% of the surface color and 16% of the accent, giving a faint
        // accent tint for checked buttons.
        int blend = ColorUtils.blendARGB(colors.getAccentColor(), ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.surface), 0.84f);
        // Pressed but unchecked uses 0.94, so only 6% accent, lighter than the checked tint; all
        // other states fall back to uncheckedColor.
        int[] iArr2 = {blend, blend, ColorUtils.blendARGB(colors.getAccentColor(), ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.surface), 0.94f), this.uncheckedColor};
        button.setBackgroundTintList(new ColorStateList(iArr, iArr2));
        // The accent marks the checked or pressed circle; the default keeps the text color the
        // button had when it was inflated, read before any tint is applied.
        int[] iArr3 = {colors.getAccentColor(), colors.getAccentColor(), colors.getAccentColor(), button.getCurrentTextColor()};
        button.setButtonTintList(new ColorStateList(iArr, iArr3));
        this.radioGroup.addView(button);
    }

    /**
     * Builds a new option list of the same size and order, marks only the entry at itemIndex as
     * selected, and submits a copy of the form holding that list. For itemIndex 1 and three
     * options, the flags become false, true, false.
     */
    private void selectDuration(SingleSelectForm item, int itemIndex) {
        List<Checkable> items = item.getItems();
        Iterable iterable = (Iterable) items;
        // Presizes the list to the options' size, since a List is a Collection; 10 is only used
        // for iterables that are not collections.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Checkable checkable = (Checkable) element;
            // only the chosen entry is marked as selected, the others are marked as not selected
            if (index == itemIndex) {
                // Mask 23 is 1+2+4+16; only the 8 bit is clear, so just the fourth argument, the
                // selected flag, replaces the option's value.
                checkable = Checkable.copy$default(checkable, null, null, null, true, false, 23, null);
            } else {
                checkable = Checkable.copy$default(checkable, null, null, null, false, false, 23, null);
            }
            destination.add(checkable);
            index = next;
        }
        // Mask 1 keeps the form's first field from item and takes the rebuilt list, so the
        // callback receives a new form rather than a changed one.
        getCallbacks().onSubmit(SingleSelectForm.copy$default(item, null, (List) destination, 1, null));
    }

    public static final class Factory {
        private Factory() {        }
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final DurationViewHolder create(ViewGroup parent, FormHolder.FormCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            // The null marker picks the public constructor, which forwards to the private one.
            return new DurationViewHolder(FormHolder.Companion.create(parent, R.layout.duration_picker), callbacks, null);
        }
    }
}
