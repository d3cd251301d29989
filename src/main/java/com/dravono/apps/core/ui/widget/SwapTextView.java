package com.dravono.apps.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.dravono.apps.android.confex.R;

/**
 * Text view in the app's main font, like the other Swap widgets.
 */
public class SwapTextView extends AppCompatTextView {

    public SwapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.main), getTypeface() == null ? 0 : getTypeface().getStyle());
    }

    /**
     * Keeps the font and changes only its style, e.g. Typeface.BOLD.
     */
    public final void setTextStyle(int style) {
        setTypeface(getTypeface(), style);
    }
}
