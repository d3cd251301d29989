/*
 * Row holder for an image field: it loads the field's URL into the image view with a placeholder
 * drawable and passes taps on the image to ImageCallbacks with that URL.
 */
package net.pelvevik.androidcolocator.customfields;

import android.view.View;
import android.widget.ImageView;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class ImageFieldViewHolder extends BaseCustomFieldViewHolder<ImageCustomField> {

    public interface ImageCallbacks {
        void onImageUrlClicked(final String url);
    }

    private final ImageCallbacks callbacks;
    private final ImageView imageView;

    public ImageFieldViewHolder(final View view, final ImageCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.imageView = view.findViewById(R.id.image);
    }

    @Override
    public void bind(final ImageCustomField item, final Coloring coloring) {
        super.bind(item, coloring);
        ImageLoaderKt.loadImage(imageView, item.getImageUrl(), R.drawable.placeholder);
        // Click and focus depend only on the URL being non-null, not on hasValue.
        imageView.setClickable(item.getImageUrl() != null);
        imageView.setFocusable(item.getImageUrl() != null);
        // The listener is replaced on every bind so a recycled holder reports its current item.
        // onImageClick checks for null again because the listener is set even when clicks are off.
        imageView.setOnClickListener(view -> onImageClick(item));
    }

    private void onImageClick(final ImageCustomField item) {
        final String imageUrl = item.getImageUrl();
        if (imageUrl != null) {
            callbacks.onImageUrlClicked(imageUrl);
        }
    }
}
