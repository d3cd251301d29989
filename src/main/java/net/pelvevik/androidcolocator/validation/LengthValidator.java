/*
 * Accepts text whose length lies between minLength and maxLength, both ends included, as a
 * validator for a ValidableEditText.
 */
package net.pelvevik.androidcolocator.validation;

import com.dravono.apps.core.ui.widget.ValidableEditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LengthValidator implements ValidableEditText.Validator {
   private final int maxLength;
   private final int minLength;

   public LengthValidator(int minLength, int maxLength) {
      this.minLength = minLength;
      this.maxLength = maxLength;
   }

   // $FF: synthetic method
   public LengthValidator(int minLength, int maxLength, int mask, DefaultConstructorMarker marker) {
      // bit 2 of the mask means no maximum length was given
      this(minLength, (mask & 2) != 0 ? Integer.MAX_VALUE : maxLength);
   }

   @Override
   public boolean isValid(CharSequence input) {
      Intrinsics.checkNotNullParameter(input, "input");
      int length = input.length();
      boolean valid;
      // For example, with 2 and 5, "abc" (length 3) passes while "a" and "abcdef" fail. Empty
      // input passes only when minLength is 0 or less, and if minLength exceeds maxLength no input
      // passes.
      if (this.minLength <= length) {
         if (length <= this.maxLength) {
            valid = true;
            return valid;
         }
      }

      valid = false;
      return valid;
   }
}
