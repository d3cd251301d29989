package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hbb20.CountryCodePicker;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.base.Unit;
import net.pelvevik.androidcolocator.res.Color;
import net.pelvevik.androidcolocator.common.Layout;
import net.pelvevik.androidcolocator.res.Styleable;
import net.pelvevik.androidcolocator.common.ViewIds;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Pairs a country picker with a number field and tints the number container with the error color
 * while a typed number is invalid.
 */
public final class PhoneNumberInputView extends FrameLayout implements CountryCodePicker.PhoneNumberValidityChangeListener {

  private final ColorStateList errorTintList;

  public PhoneNumberInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhoneNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Resolved once here and reused on every validity change.
    errorTintList = ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(context, Color.ERROR));
    // Inflation has to come first, because every findViewById below reads from the inflated
    // layout.
    ViewExtensionsKt.inflate(this, Layout.PHONE_NUMBER_INPUT, true);
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, Styleable.PhoneNumberInputView,
            defStyleAttr, 0);
    try {
      ((EditText) findViewById(ViewIds.phoneNumberInput)).setHint(
          a.getString(Styleable.PhoneNumberInputView_numberHint));
    } finally {
      // Recycled in finally so the TypedArray is released even if setHint throws.
      a.recycle();
    }
    ((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).F(
        (EditText) findViewById(ViewIds.phoneNumberInput));
    ((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).setPhoneNumberValidityChangeListener(
        this);
    // Applies the current validity right away instead of waiting for the first callback from the
    // picker.
    onValidityChanged(((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).w());
    EditText phoneNumberInput = ((EditText) findViewById(ViewIds.phoneNumberInput));
    // Mask 1: the first optional argument takes its default value.
    ViewExtensionsKt.addDebouncedTextListener$default(phoneNumberInput, 0L, it -> {
      // Recomputes the tint on each debounced edit as well, using the combined check in
      // isNumberValid.
      onValidityChanged(this.isNumberValid());
      return Unit.INSTANCE;
    }, 1, null);
  }

  public final boolean isNumberValid() {
    return ((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).w()
        || StringsKt.q(((EditText) findViewById(ViewIds.phoneNumberInput)).getText());
  }

  /**
   * The error tint needs an invalid number and a non-empty field, so an empty field never shows as
   * an error. A null tint restores the untinted background.
   */
  @Override public void onValidityChanged(boolean isValidNumber) {
    ((LinearLayout) findViewById(ViewIds.numberContainer)).setBackgroundTintList(
        !isValidNumber && !((EditText) findViewById(
            ViewIds.phoneNumberInput)).getText().toString().equals("") ? errorTintList : null);
  }

  public final void applyColoring(Coloring coloring) {
    ((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).setContentColor(
        coloring.getTextColor());
    ViewColoringKt.colorEditText(((EditText) findViewById(ViewIds.phoneNumberInput)), coloring);

    CountryCodePicker countryCodePicker = findViewById(ViewIds.countryCodePicker);
    countryCodePicker.setDialogSearchEditTextTintColor(coloring.getAccentColor());
    countryCodePicker.setDialogTextColor(coloring.getTextColor());
    // The picker copies the field's current typeface, so this method should run after that
    // typeface is final.
    countryCodePicker.setTypeFace(((EditText) findViewById(ViewIds.phoneNumberInput)).getTypeface());
  }

  public final boolean getHasNumberTypedIn() {
    Editable text = ((EditText) findViewById(ViewIds.phoneNumberInput)).getText();
    // A null Editable counts as nothing typed in.
    return text != null && !StringsKt.q(text);
  }

  public final String getFullNumber() {
    // Returns null while nothing is typed, so an empty field yields no number rather than whatever
    // the picker holds.
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        ViewIds.countryCodePicker)).getFullNumber() : null;
  }

  public final void setFullNumber(String phoneNumber) {
    ((CountryCodePicker) findViewById(ViewIds.countryCodePicker)).setFullNumber(
        phoneNumber == null ? "" : phoneNumber);
  }

  public final String getFormattedFullNumber() {
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        ViewIds.countryCodePicker)).getFormattedFullNumber() : null;
  }

  public final String getFullNumberWithPlus() {
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        ViewIds.countryCodePicker)).getFullNumberWithPlus() : null;
  }
}
