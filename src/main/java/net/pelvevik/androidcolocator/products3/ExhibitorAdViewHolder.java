/*
 * Renders an AdvertisementSection as an image and a button. Both send the section's Advertisement
 * to the Listener when clicked. The image URL is read from a ProductAdvertisement first and then
 * from a RedirectAdvertisement; an ad of any other type loads a null URL. The button is tinted
 * with the Coloring accent color. The factory inflates section_exhibitor_advertisement, and the
 * listener passed to it is kept for the holder's life.
 */
package net.pelvevik.androidcolocator.products3;

import com.dravono.apps.android.confex.R;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.binding.ImageButtonBinding;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.section.Advertisement;
import net.pelvevik.androidcolocator.section.AdvertisementSection;
import net.pelvevik.androidcolocator.section.ProductAdvertisement;
import net.pelvevik.androidcolocator.section.RedirectAdvertisement;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;

/**
 * View holder that renders an advertisement section.
 */
public final class ExhibitorAdViewHolder extends BaseViewHolder<AdvertisementSection> {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Fixed at construction; every click on the image or the button is reported here.
     */
    private final Listener callbacks;

    private final ImageView adImage;

    private final Button learnMoreButton;

    /**
     * Listener for advertisement clicks.
     */
    public interface Listener {
        /** Called when the advertisement image or button is clicked. */
        void onExhibitorClick(Advertisement advertisement);
    }

    /** Factory helper for [ExhibitorAdViewHolder]. */
    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates an instance of [ExhibitorAdViewHolder].
         *
         * @param parent parent view group.
         * @param callbacks listener to report click events to.
         */
        public final ExhibitorAdViewHolder create(ViewGroup parent, Listener callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            ImageButtonBinding binding = ImageButtonBinding.bind(
                    ViewExtensionsKt.inflate(parent, R.layout.section_exhibitor_advertisement)
            );
            Intrinsics.checkNotNullExpressionValue(binding, "bind(\n                    parent.inflateView(R.layout.section_exhibitor_advertisement)\n            )");
            return new ExhibitorAdViewHolder(binding, callbacks, null);
        }
    }

    private ExhibitorAdViewHolder(ImageButtonBinding binding, Listener listener) {
        super(binding.getRoot());
        this.callbacks = listener;
        ImageView adImage = binding.imageView;
        this.adImage = adImage;
        Button learnMoreButton = binding.button;
        this.learnMoreButton = learnMoreButton;
    }

    public ExhibitorAdViewHolder(ImageButtonBinding binding, Listener listener, DefaultConstructorMarker marker) {
        this(binding, listener);
    }

    @Override
    public void bind(final AdvertisementSection item, final Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        // Clips the image to its outline, which by default follows the shape of the view's
        // background.
        adImage.setClipToOutline(true);
        Advertisement advertisement = item.getAdvertisement();
        // Only a ProductAdvertisement gives a URL at this step; for any other type productAd stays
        // null and imageUrl starts as null.
        boolean isProduct = advertisement instanceof ProductAdvertisement;
        String imageUrl = null;
        ProductAdvertisement  productAd;
        if (isProduct) {
            productAd = (ProductAdvertisement) advertisement;
        } else {
            productAd = null;
        }
        imageUrl = productAd == null ? null : productAd.getImageUrl();;
        // A null URL from a product ad, or an ad that is not a product, falls back to the redirect
        // check. Example: a ProductAdvertisement with a null image fails the RedirectAdvertisement
        // test too, so null is loaded.
        if (imageUrl == null) {
            Advertisement redirectAdvertisement = item.getAdvertisement();
            RedirectAdvertisement redirectAd;
            if (redirectAdvertisement instanceof RedirectAdvertisement) {
                redirectAd = (RedirectAdvertisement) redirectAdvertisement;
            } else {
                redirectAd = null;
            }
            String imgUrl2;
           if (redirectAd != null) {
                imgUrl2 = redirectAd.getImageUrl();
            } else {
                imgUrl2 = null;
            }
            imageUrl = imgUrl2;
        }

        ImageLoaderKt.loadImage(adImage, imageUrl);
        learnMoreButton.setBackgroundTintList(ColorStateList.valueOf(coloring.getAccentColor()));
        // SRC_OVER draws the accent tint over the button's background.
        learnMoreButton.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
        // The click listeners are reset on every bind, so a recycled holder reports the
        // advertisement of the section it shows now, not one from an earlier bind.
        View[] views = new View[]{adImage, learnMoreButton};
        int i = 0;
        int count = views.length;
        while (true) {

            if (i < count) {
                View view = views[i];
                view.setOnClickListener((View it) -> onAdClick(this, item, it));
                i++;
                continue;
            }
            return;
        }
    }

    /**
     * Reads the advertisement from the section captured at bind time and passes it to the
     * listener.
     */
    private static final void onAdClick(ExhibitorAdViewHolder holder, AdvertisementSection item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onExhibitorClick(item.getAdvertisement());
    }
}
