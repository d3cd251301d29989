/*
 * Shows an empty-state panel made of a title, a message, an image and an optional action button,
 * all of them child views looked up by id. The constructor reads the four values from XML
 * attributes and passes them through the same public setters that code calls later. The setters
 * write to the child views and the getters read back from them, so the only state the class keeps
 * itself is the click listener. A button click is forwarded to that listener, which is read at
 * click time.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;

public final class EmptyView extends FrameLayout {
    private Function0<Unit> onActionClickedListener;

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // This must run before the attribute reads, because every setter below looks up a child
        // view by id.
        ViewExtensionsKt.inflate(this, R.layout.view_empty, true);

        // Attributes resolve from the XML, then the defStyle theme attribute, with no default
        // style resource.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
            attrs, R.styleable.EmptyView, defStyle, 0);

        try{
            setTitle(typedArray.getString(R.styleable.EmptyView_title));
            setMessage(typedArray.getString(R.styleable.EmptyView_message));
            setActionText(typedArray.getString(R.styleable.EmptyView_actionText));
            setImageDrawable(typedArray.getDrawable(R.styleable.EmptyView_image));
        } finally {
            typedArray.recycle();
        }

        // The handler reads the field at click time, so a listener set or cleared later still
        // takes effect, and a null listener makes the click do nothing.
        findViewById(R.id.actionButton).setOnClickListener(view -> onActionButtonClicked(this, view));
    }

    private static final void onActionButtonClicked(EmptyView this$0, View it) {
        Function0<Unit> listener = this$0.onActionClickedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Only the button background is tinted, and coloring must not be null.
     */
    public final void setColoring(Coloring coloring) {
        Button button = (Button) findViewById(R.id.actionButton);
        button.setBackgroundTintList(ViewExtensionsKt.toColorStateList(coloring.getAccentColor()));
    }

    /**
     * A TextView stores null text as empty, so this turns a button set with null back into null.
     */
    public final String getActionText() {
        return StringUtils.nullIfEmpty(((Button) findViewById(R.id.actionButton))
            .getText().toString());
    }

    public final Drawable getImageDrawable() {
        return ((ImageView) findViewById(R.id.imageView)).getDrawable();
    }

    /**
     * This returns an empty string rather than null when no message is set.
     */
    public final String getMessage() {
        TextView textView = (TextView) findViewById(R.id.messageView);
        return textView.getText().toString();
    }

    public final Function0<Unit> getOnActionClickedListener() {
        return onActionClickedListener;
    }

    public final String getTitle() {
        TextView textView = (TextView) findViewById(R.id.titleView);
        return textView.getText().toString();
    }

    public final void setActionText(String value) {
        Button button = (Button) findViewById(R.id.actionButton);
        button.setText(value);

        // For example, a missing actionText attribute reaches this with null, so the button starts
        // GONE.
        Button actionButton = (Button) findViewById(R.id.actionButton);
        // Only null hides the button, so an empty string leaves a
        // visible button with no text.
        actionButton.setVisibility(value != null ? View.VISIBLE : View.GONE);
    }

    public final void setImageDrawable(Drawable drawable) {
        ((ImageView) findViewById(R.id.imageView)).setImageDrawable(drawable);
    }

    public final void setMessage(String value) {
        TextView textView = (TextView) findViewById(R.id.messageView);
        textView.setText((CharSequence) value);
    }

    public final void setOnActionClickedListener(Function0<Unit> value) {
        this.onActionClickedListener = value;
    }

    public final void setTitle(String value) {
        TextView textView = (TextView) findViewById(R.id.titleView);
        textView.setText((CharSequence) value);
    }
}
