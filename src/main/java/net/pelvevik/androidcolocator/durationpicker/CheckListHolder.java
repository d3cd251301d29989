/*
 * Renders a multiple-choice form as a column of check boxes and submits the chosen options through
 * the shared form callbacks. bindItem fills the common header through bindCommon, reuses or
 * inflates one CheckBox per item in checkGroup, then syncs the submit button. Each box change
 * re-runs updateSubmitVisibility with animation, and a submit click runs submitChecked.
 * submitChecked reads the boxes back by child index and matches them to the form's items by
 * position. That match depends on checkGroup holding the boxes in item order.
 */
package net.pelvevik.androidcolocator.durationpicker;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.MultiSelectForm;
import net.pelvevik.androidcolocator.theme.Coloring;
import androidx.transition.TransitionManager;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class CheckListHolder extends FormHolder<MultiSelectForm> {
    public static final Companion Companion = new Companion(null);
    private final int uncheckedColor;
    private final LinearLayout checkGroup;

    private CheckListHolder(View view, FormHolder.FormCallbacks callbacks) {
        super(view, callbacks);
        this.uncheckedColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.unchecked_background);
        this.checkGroup = (LinearLayout) view.findViewById(R.id.checkGroup);
    }

    public CheckListHolder(View view, FormHolder.FormCallbacks formCallbacks, DefaultConstructorMarker marker) {
        this(view, formCallbacks);
    }

    /**
     * Binds item into the box at child index position. It reuses an existing CheckBox there, or
     * inflates a new one that is appended at the end, so indexes line up only when all earlier
     * positions are already filled.
     */
    private final void bindCheckBox(Checkable item, int position, Coloring coloring) {
        CheckBox checkBox = null;
        View child = checkGroup.getChildAt(position);
        if (child instanceof CheckBox) {
            checkBox = (CheckBox) child;
        }
        if (checkBox == null) {
            LinearLayout checkGroup = this.checkGroup;
            Intrinsics.checkNotNullExpressionValue(checkGroup, "checkGroup");
            View inflated = ViewExtensionsKt.inflate(checkGroup, R.layout.poll_check_box);
            checkBox = (CheckBox) inflated;
        }
        checkBox.setText(item.getTitle());
        // ColorStateList picks the first row whose states all match, so the order matters: a
        // checked, pressed box hits row one, a checked box row two, a pressed unchecked box row
        // three, and any other unchecked box falls to row four.
        int[][] states = {new int[]{android.R.attr.state_checked, android.R.attr.state_pressed}, new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_checked}};
        int contextColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.check_background);
        // blendARGB weights the second color by the ratio, so the checked tint is 84%
        // check_background and 16% accent; the pressed-only tint below uses 94% and 6%, a fainter
        // accent.
        int checkedTint = ColorUtils.blendARGB(coloring.getAccentColor(), contextColor, 0.84f);
        int[] backgroundColors = {checkedTint, checkedTint, ColorUtils.blendARGB(coloring.getAccentColor(), contextColor, 0.94f), this.uncheckedColor};
        checkBox.setBackgroundTintList(new ColorStateList(states, backgroundColors));
        // Checked rows tint the box mark with the accent; the other rows reuse the box's current
        // text color.
        int[] buttonColors = {coloring.getAccentColor(), coloring.getAccentColor(), checkBox.getCurrentTextColor(), checkBox.getCurrentTextColor()};
        checkBox.setButtonTintList(new ColorStateList(states, buttonColors));
        // Detaching the listener first keeps setChecked from firing updateSubmitVisibility(true)
        // during binding, which would start an animated transition on every rebind.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked());
        checkBox.setOnCheckedChangeListener((button, isChecked) -> bindCheckBox$onCheckChanged(this, button, isChecked));
        // Only a freshly inflated box has no parent; a reused box is already in checkGroup, and
        // adding a view that already has a parent throws.
        if (checkBox.getParent() == null) {
            this.checkGroup.addView(checkBox);
        }
    }

    private static final void bindCheckBox$onCheckChanged(CheckListHolder this$0, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateSubmitVisibility(true);
    }

    /**
     * Click handler installed by bindItem; item is the form captured at that bind, so each later
     * bind replaces it with the newer form.
     */
    private static final void onSubmitClicked(CheckListHolder this$0, MultiSelectForm item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.submitChecked(item);
    }

    /**
     * Marks the items whose box is checked as checked in a new list and calls onSubmit only when
     * that list holds at least one checked item; items whose box is unchecked keep their stored
     * checked value. Example: three items with boxes 0 and 2 checked gives checkedIndex [0, 2],
     * items 0 and 2 copied as checked, item 1 unchanged, a count of at least 2, and a submit.
     */
    private final void submitChecked(MultiSelectForm item) {
        int checkedCount = 0;
        ArrayList checkedIndex = new ArrayList();
        LinearLayout linearLayout = this.checkGroup;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "checkGroup");
        int childCount = linearLayout.getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View child = linearLayout.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
                CheckBox checkbox = child instanceof CheckBox ? (CheckBox) child : null;
                if (checkbox != null && checkbox.isChecked()) {
                    checkedIndex.add(Integer.valueOf(index));
                }
                if (next >= childCount) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        Iterable items = item.getItems();
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        int position = 0;
        for (Object element : items) {
            int nextPosition = position + 1;
            // position turns negative only if the int counter wraps past Integer.MAX_VALUE, which
            // the Kotlin helper reports as an error.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Checkable checkable = (Checkable) element;
            if (checkedIndex.contains(Integer.valueOf(position))) {
                // Mask 23 is 1+2+4+16, leaving bit 8 clear. Under the bit-per-argument scheme of
                // copy$default in TextEdit, only the argument under bit 8 (true) replaces the
                // item's value.
                checkable = Checkable.copy$default(checkable, null, null, null, true, false, 23, null);
            }
            destination.add(checkable);
            position = nextPosition;
        }
        if (!destination.isEmpty()) {
            Iterator iterator = destination.iterator();
            while (iterator.hasNext()) {
                if (((Checkable) iterator.next()).isChecked()) {
                    checkedCount++;
                    if (checkedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        // With no checked item the click does nothing, so onSubmit is not called without a
        // selection.
        if (checkedCount > 0) {
            getCallbacks().onSubmit(MultiSelectForm.copy$default(item, null, destination, 1, null));
        }
    }

    /**
     * Sets the submit button to VISIBLE or GONE from a scan of the boxes. The change is animated
     * only when animate is true and itemView sits in a ViewGroup.
     */
    private final void updateSubmitVisibility(boolean animate) {
        LinearLayout linearLayout = this.checkGroup;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "checkGroup");
        int childCount = linearLayout.getChildCount();
        boolean anyChecked = false;
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View child = linearLayout.getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(child, "this.getChildAt(i)");
                CheckBox checkbox = child instanceof CheckBox ? (CheckBox) child : null;
                if (checkbox != null && checkbox.isChecked()) {
                    anyChecked = true;
                }
                if (next >= childCount) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        View submitButton = getSubmitButton();
        Intrinsics.checkNotNullExpressionValue(submitButton, "submitButton");
        // The button is shown only while at least one box is checked
        if ((submitButton.getVisibility() == View.VISIBLE) == anyChecked) {
            return;
        }
        // beginDelayedTransition on the item's parent animates the layout change as the button
        // appears or goes; bindItem passes false so a rebind jumps straight to the new state.
        ViewParent parent = itemView.getParent();
        ViewGroup root = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        ViewGroup parent2 = root;
        if (parent2 != null) {
            if (!animate) {
                parent2 = null;
            }
            if (parent2 != null) {
                TransitionManager.beginDelayedTransition(parent2);
            }
        }
        View button = getSubmitButton();
        Intrinsics.checkNotNullExpressionValue(button, "submitButton");
        button.setVisibility(anyChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * When the group has more children than the form has items, every box is dropped and
     * re-inflated so no stale box remains; with fewer children the missing boxes are appended.
     * Example: 5 boxes left from an earlier form and 3 items clears the group and inflates 3.
     */
    public void bindItem(MultiSelectForm item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bindCommon(item, coloring);
        if (checkGroup.getChildCount() > item.getItems().size()) {
            checkGroup.removeAllViews();
        }
        int index = 0;
        for (Object option : item.getItems()) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            bindCheckBox((Checkable) option, index, coloring);
            index = next;
        }
        // Runs after every box is bound so the scan sees the new checked states.
        updateSubmitVisibility(false);
        getSubmitButton().setOnClickListener((view) -> onSubmitClicked(CheckListHolder.this, item, view));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Wraps poll_check_list_content in the shared card shell, so checkGroup is found from the
         * returned view.
         */
        public final CheckListHolder create(ViewGroup parent, FormHolder.FormCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View create = FormHolder.Companion.create(parent, R.layout.poll_check_list_content);
            return new CheckListHolder(create, callbacks, null);
        }
    }
}
