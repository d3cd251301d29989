/*
 * Edit text that keeps a fixed, colored prefix at the start of its text, read from layout
 * attributes. Both paths that change the text, setText and user edits through onTextChanged, lead
 * to setPrefix, which adds the prefix when it is missing and moves the cursor to the end. Without
 * a prefix attribute these steps do nothing and the view behaves like a plain edit text.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public class SwapEditText extends AppCompatEditText {

  private String prefix;
  private int prefixColor;

  public SwapEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwapEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwapEditText,
        defStyleAttr, 0);
    try {
      prefix = a.getString(R.styleable.SwapEditText_prefix);
      // Defaults to the current text color, so without prefixColor the prefix looks the same as
      // the rest of the text.
      setPrefixColor(a.getColor(R.styleable.SwapEditText_prefixColor, getTextColors().getDefaultColor()));
    } finally {
      a.recycle();
    }
    // Applies the prefix to the initial text once the view is set up.
    Handler handler = new Handler(Looper.getMainLooper());
    // The superclass constructor can set the text while prefix is still null, in which case
    // setPrefix returns early; this posted call runs after construction, when prefix has been
    // read.
    handler.post(() -> refreshPrefix(this));
  }

  private static void refreshPrefix(SwapEditText this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    CharSequence text = this$0.getText();
    this$0.setPrefix(text == null ? "" : text);
  }

  public final void setPrefixColor(int prefixColor) {
    this.prefixColor = prefixColor;
  }

  /**
   * removePrefix returns the text unchanged when it does not start with the prefix; with prefix
   * "#", the text "#tag" gives "tag".
   */
  public final CharSequence getTextWithoutPrefix() {
    CharSequence text = getText();
    return text == null ? null : StringsKt.removePrefix(text, prefix == null ? "" : prefix);
  }

  /**
   * Returns null only when the flag is set and the text equals the prefix exactly, such as "#"
   * alone; "#a" is returned as is.
   */
  public final String getTextOrNullIfPrefixOnly(boolean nullIfPrefixOnly) {
    Editable text = getText();
    String string = text == null ? null : text.toString();
    if (nullIfPrefixOnly && Intrinsics.areEqual(string, prefix)) {
      return null;
    }
    return string;
  }

  public final int getPrefixColor() {
    return prefixColor;
  }

  @Override public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    // setPrefix calls setText again with the prefixed text, and that nested call finds the prefix
    // in place and returns, so the recursion stops after one level.
    setPrefix(text == null ? "" : text);
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    Intrinsics.checkNotNullParameter(text, "text");
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    String currentPrefix = prefix;
    // If the edited text fails the prefix check, the prefix is put back in front of it.
    if (currentPrefix != null && !StringsKt.startsWith(text, currentPrefix, false)) {
      // With prefix "+", a user who deletes it from "+47" leaves "47", and this rebuilds "+47";
      // the nested setText comes back here, but the new text passes the check.
      setPrefix(text);
    }
  }

  private final void setPrefix(CharSequence text) {
    String prefix = this.prefix;
    if (prefix == null) {
      return;
    }
    // Text that already has the prefix is left alone, and this check is what ends the re-entry
    // from setText and onTextChanged.
    if (StringsKt.startsWith(text, prefix, false)) {
      return;
    }
    SpannableStringBuilder spannableText = new SpannableStringBuilder(
        Intrinsics.stringPlus(prefix, text));
    // With INCLUSIVE_EXCLUSIVE, text typed right after the prefix is not colored; only text
    // inserted at its start would be.
    spannableText.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    setText(spannableText);
    // Moves the cursor to the end, position 3 for "+47", so typing continues after the restored
    // text.
    Selection.setSelection(getText(), spannableText.length());
  }
}
