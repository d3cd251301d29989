/*
 * Row holder for a URL field: it shows the URL as plain text and, on tap, opens it through
 * WebViewActivity, started from the row's context.
 */
package net.pelvevik.androidcolocator.customfields;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravono.apps.core.ui.web.web.WebViewActivity;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class TextLinkViewHolder extends BaseCustomFieldViewHolder<UrlCustomField> {
    private final TextView valueView;

    public TextLinkViewHolder(final View view) {
        super(view);
        this.valueView = (TextView) view.findViewById(R.id.value);
    }

    @Override
    public void bind(final UrlCustomField item, final Coloring coloring) {
        super.bind(item, coloring);
        valueView.setText(item.getUrl());
        // Set on each bind so a recycled row opens the URL of its current item, not an earlier
        // one.
        valueView.setOnClickListener(view -> onLinkClick(item));
    }

    private void onLinkClick(final UrlCustomField item) {
        // Without a URL the tap does nothing, though the text view still accepts clicks.
        if (item.getUrl() != null) {
            final Intent intent = WebViewActivity.Companion.createIntent(
                    ViewExtensionsKt.getItemContext(this), item.getUrl(), null, true);
            ViewExtensionsKt.getItemContext(this).startActivity(intent);
        }
    }
}
