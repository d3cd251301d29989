/*
 * Feeds a two-entry speed-dial menu: position 0 is a business card scan item and position 1 a QR
 * scan item. Each icon is tinted with the current colour scheme's primary colour. Labels get a
 * fixed style: blue-gray semibold text on a white, rounded, raised background with padding. A tap
 * is forwarded as its position to the optional onTabSelected callback.
 */
package net.pelvevik.androidcolocator.contacts2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.core.content.res.ResourcesCompat;
import uk.co.markormesher.android_fab.SpeedDialMenuAdapter;
import uk.co.markormesher.android_fab.SpeedDialMenuItem;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ContactsSectionAdapter extends SpeedDialMenuAdapter {
    static {
        new ConstructorMarker((DefaultConstructorMarker) null);
    }

    private final Context context;
    /**
     * Starts with the colouring read from the construction context and is read each time
     * getMenuItem builds an item, so setColorScheme only affects items built after it.
     */
    private Coloring colorScheme;
    /**
     * May stay null; clicks are then acknowledged without any action.
     */
    private Function1<? super Integer, Unit> onTabSelected;

    @Override
    public int getCount() {
        // Fixed at two entries, matching the positions getMenuItem handles; a higher count without
        // a new branch there makes getMenuItem throw.
        return 2;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ContactsSectionAdapter(Context context2) {
        super();
        Intrinsics.checkNotNullParameter(context2, "context");
        context = context2;
        colorScheme = ViewExtensionsKt.getColoring(context2);
    }

    public final void setColorScheme(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "<set-?>");
        colorScheme = coloring;
    }

    public final void setOnTabSelected(Function1<? super Integer, Unit> function1) {
        onTabSelected = function1;
    }

    @Override
    public int getBackgroundColour(int position) {
        // Every entry uses the same theme background colour, whatever the position.
        return ViewExtensionsKt.getContextColor(context, R.color.theme_background);
    }


    @Override
    public SpeedDialMenuItem getMenuItem(Context context2,  int position) {
        Intrinsics.checkNotNullParameter(context2, "context");
        SpeedDialMenuItem $this$createItem_u24lambda_2 = null;
        if (position == 0) {
            // A null drawable fails the checkNotNull call at once instead of reaching the menu
            // item.
            Drawable drawable = context2.getDrawable(R.drawable.ic_business_card);
            Intrinsics.checkNotNull(drawable);
            Intrinsics.checkNotNullExpressionValue(drawable, "context.getDrawable(R.drawable.ic_business_card)!!");
            $this$createItem_u24lambda_2 = new SpeedDialMenuItem(context2, tintDrawable(drawable, colorScheme.getPrimaryColor()), R.string.contacts_scan_business_card);
        } else if (position == 1) {
            Drawable drawable2 = context2.getDrawable(R.drawable.ic_qrcode);
            Intrinsics.checkNotNull(drawable2);
            Intrinsics.checkNotNullExpressionValue(drawable2, "context.getDrawable(R.drawable.ic_qrcode)!!");
            $this$createItem_u24lambda_2 = new SpeedDialMenuItem(context2, tintDrawable(drawable2, colorScheme.getPrimaryColor()), R.string.common_qr_scan);
        } else {
            // Any position other than 0 or 1 is rejected, and the message includes getCount, for
            // example "smaller than 2".
            throw new IllegalArgumentException("Wrong position. Only position smaller than " + getCount() + " is supported.");
        }
        return $this$createItem_u24lambda_2;
    }

    @Override
    public void onPrepareItemLabel(Context context2,  int position,  TextView textView) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(textView, "label");
        // The library's default label setup runs first, so the styling below overrides it.
        super.onPrepareItemLabel(context2, position, textView);
        textView.setTextColor(ViewExtensionsKt.getContextColor(context2, R.color.blue_gray));
        Typeface load = ResourcesCompat.getFont(context2, R.font.font_semi_bold);
        textView.setTypeface(load);

        textView.setBackground(ViewExtensionsKt.getDrawableCompat(context2, R.drawable.bg_tag_white));
        textView.setElevation((float) 2.0f);
        ViewExtensionsKt.setCornerRadius(textView, 4.0f);
        // Horizontal padding is 16 dp and vertical padding 4 dp, each converted to pixels for this
        // label.
        textView.setPadding(
                ViewExtensionsKt.viewDpToPx(textView, (float) 16.0f),
                ViewExtensionsKt.viewDpToPx(textView, (float) 4.0f),
                ViewExtensionsKt.viewDpToPx(textView, (float) 16.0f),
                ViewExtensionsKt.viewDpToPx(textView, (float) 4.0f)
        );
    }

    private final Drawable tintDrawable(Drawable drawable, int color) {
        // Tints the given drawable in place and returns that same object.
        drawable.setTint(color);
        return drawable;
    }

    @Override
    public boolean onMenuItemClick(int position) {
        Function1<? super Integer, Unit> function1 = onTabSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(position));
        }
        // Returns true whether or not a callback is set.
        return true;
    }
}
