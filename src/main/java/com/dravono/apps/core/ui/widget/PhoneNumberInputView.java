/*
 * Combines a country code picker and a number field into one phone input, and tints the container
 * background when a typed number is invalid. The constructor inflates the layout, links the picker
 * to the field so it reads the digits from there, and wires two paths into onValidityChanged: the
 * picker's validity callback and a hook that runs after each text change. Empty input counts as no
 * number, not as an error, so the getters return null and no tint shows. applyColoring can be
 * called at any time after construction.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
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

import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class PhoneNumberInputView extends FrameLayout implements CountryCodePicker.PhoneNumberValidityChangeListener {

  /**
   * Built once from the error color; onValidityChanged either applies it or passes null to remove
   * the tint.
   */
  private final ColorStateList errorTintList;

  public PhoneNumberInputView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhoneNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    errorTintList = ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(context, R.color.error));
    ViewExtensionsKt.inflate(this, R.layout.phone_number_input, true);
    TypedArray a =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.PhoneNumberInputView,
            defStyleAttr, 0);
    // The try/finally recycles the TypedArray even if reading or setting the hint throws.
    try {
      ((EditText) findViewById(R.id.phoneNumberInput)).setHint(
          a.getString(R.styleable.PhoneNumberInputView_numberHint));
    } finally {
      a.recycle();
    }
    ((CountryCodePicker) findViewById(R.id.countryCodePicker)).registerCarrierNumberEditText(
        (EditText) findViewById(R.id.phoneNumberInput));
    // The country the picker detected on the device (its layout asks it to) is also what an empty number falls back to.
    ((CountryCodePicker) findViewById(R.id.countryCodePicker)).setDefaultCountryUsingNameCode(
        ((CountryCodePicker) findViewById(R.id.countryCodePicker)).getSelectedCountryNameCode());
    ((CountryCodePicker) findViewById(R.id.countryCodePicker)).setPhoneNumberValidityChangeListener(
        this);
    // Sets the starting tint before any callback fires, for example when the layout already fills
    // the field.
    onValidityChanged(((CountryCodePicker) findViewById(R.id.countryCodePicker)).isValidFullNumber());
    EditText phoneNumberInput = ((EditText) findViewById(R.id.phoneNumberInput));
    // Mask 1: the first optional argument takes its default value.
    ViewExtensionsKt.afterTextChanged(phoneNumberInput, 0L, it -> {
      // Re-checks after each edit through isNumberValid, so clearing the field to blank removes
      // the tint even while the picker still reports the number as invalid.
      onValidityChanged(this.isNumberValid());
      return Unit.INSTANCE;
    });
  }

  /**
   * True when the picker accepts the full number or when the field is blank or only whitespace, so
   * an optional number left empty passes.
   */
  public final boolean isNumberValid() {
    return ((CountryCodePicker) findViewById(R.id.countryCodePicker)).isValidFullNumber()
        || StringsKt.isBlank(((EditText) findViewById(R.id.phoneNumberInput)).getText());
  }

  /**
   * Tints only when the number is invalid and the field is not exactly empty: with "12" and an
   * invalid result the error tint appears, and with "" it never does.
   */
  @Override public void onValidityChanged(boolean isValidNumber) {
    ((LinearLayout) findViewById(R.id.numberContainer)).setBackgroundTintList(
        !isValidNumber && !((EditText) findViewById(
            R.id.phoneNumberInput)).getText().toString().equals("") ? errorTintList : null);
  }

  public final void applyColoring(Coloring coloring) {
    ((CountryCodePicker) findViewById(R.id.countryCodePicker)).setContentColor(
        coloring.getTextColor());
    ViewColoringKt.colorEditText(((EditText) findViewById(R.id.phoneNumberInput)), coloring);

    CountryCodePicker countryCodePicker = findViewById(R.id.countryCodePicker);
    countryCodePicker.setDialogSearchEditTextTintColor(coloring.getAccentColor());
    countryCodePicker.setDialogTextColor(coloring.getTextColor());
    // Copies the field's typeface as it is at this moment, so a later font change on the field
    // does not reach the picker unless this is called again.
    countryCodePicker.setTypeFace(((EditText) findViewById(R.id.phoneNumberInput)).getTypeface());
  }

  /**
   * Text that is only whitespace counts as nothing typed in, the same as null or empty text.
   */
  public final boolean getHasNumberTypedIn() {
    Editable text = ((EditText) findViewById(R.id.phoneNumberInput)).getText();
    return text != null && !StringsKt.isBlank(text);
  }

  /**
   * Null when nothing is typed in, otherwise the picker's full number built from the selected
   * country and the field.
   */
  public final String getFullNumber() {
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        R.id.countryCodePicker)).getFullNumber() : null;
  }

  /**
   * Null is passed on as an empty string, so the picker always receives a non-null value.
   */
  public final void setFullNumber(String phoneNumber) {
    ((CountryCodePicker) findViewById(R.id.countryCodePicker)).setFullNumber(
        phoneNumber == null ? "" : phoneNumber);
  }

  /**
   * Follows the same null rule as getFullNumber and returns the picker's formatted form instead.
   */
  public final String getFormattedFullNumber() {
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        R.id.countryCodePicker)).getFormattedFullNumber() : null;
  }

  /**
   * Follows the same null rule as getFullNumber and returns the picker's form with a leading plus.
   */
  public final String getFullNumberWithPlus() {
    return getHasNumberTypedIn() ? ((CountryCodePicker) findViewById(
        R.id.countryCodePicker)).getFullNumberWithPlus() : null;
  }
}
