/*
 * Binds a SummaryItem to a product card: title, category, main image, four thumbnails, an overlay
 * for images beyond the fourth, and two bookmark controls. The constructor looks up the views and
 * saves the main image's original foreground. bind fills every view and installs click listeners
 * that capture the item's combined image list. Clicks are forwarded to Callbacks with an index
 * into that list. The mainImageCount field is written by bind and read later by the thumbnail and
 * overlay handlers to offset their indexes.
 */
package net.pelvevik.androidcolocator.product;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.utils.SparkButton;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
public final class ProductViewHolder extends BaseViewHolder<SummaryItem> {
    /**
     * Receives every image click and bookmark toggle; assigned once in the constructor and never
     * replaced.
     */
    private final Callbacks callbacks;
    private final TextView titleView;
    private final TextView categoryView;
    private final ImageView imageMainView;
    private final ImageView image1View;
    private final ImageView image2View;
    private final ImageView image3View;
    private final ImageView image4View;
    private final View imagesOverlayView;
    private final FloatingActionButton bookmarkFab;
    private final SparkButton sparkBookmarkButton;
    /**
     * Captured from the main image before any bind runs, so it holds the layout's original
     * foreground. bind puts it back whenever the item has a non-empty main URL, undoing a
     * transparent copy left by an earlier item.
     */
    private Drawable defaultForeground;
    /**
     * Set in each bind to 1 if the item's imageUrl is non-null, else 0, and read by the thumbnail
     * and overlay handlers at click time. An empty-string URL still counts as 1, because
     * listOfNotNull only drops null, so allImages then starts with an empty entry.
     */
    private int mainImageCount;

    public ProductViewHolder(View view, Callbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        titleView = (TextView) view.findViewById(R.id.title);
        categoryView = (TextView) view.findViewById(R.id.category);
        imageMainView = (ImageView) view.findViewById(R.id.imageMain);
        image1View = (ImageView) view.findViewById(R.id.image1);
        image2View = (ImageView) view.findViewById(R.id.image2);
        image3View = (ImageView) view.findViewById(R.id.image3);
        image4View = (ImageView) view.findViewById(R.id.image4);
        imagesOverlayView = view.findViewById(R.id.imagesOverlay);
        bookmarkFab = (FloatingActionButton) view.findViewById(R.id.bookmarkFab);
        sparkBookmarkButton = (SparkButton) view.findViewById(R.id.bookmarkSpark);
        defaultForeground = imageMainView.getForeground();
        // setClipToOutline makes each thumbnail draw inside its view outline, which by default
        // follows the background shape.
        ImageView[] thumbnails = new ImageView[]{image1View, image2View, image3View, image4View};

        for (int index = 0; index < 4; ++index) {
            ImageView thumbnail = thumbnails[index];
            thumbnail.setClipToOutline(true);
        }

    }

    @Override
    public void bind(SummaryItem item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        titleView.setText(item.getTitle());
        TextView category = categoryView;
        Intrinsics.checkNotNullExpressionValue(category, "category");
        ViewExtensionsKt.setTextOrHide(category, item.getCategoryName());
        ImageView imageMain = imageMainView;
        Intrinsics.checkNotNullExpressionValue(imageMain, "imageMain");
        String mainImageUrl = item.getImageUrl();
        // These two drawable resources serve as the placeholder and error image for the main image
        // and for all four thumbnails.
        Integer placeholderRes = R.drawable.ic_no_image;
        Integer errorRes = R.drawable.ic_broken_image;
        ImageLoaderKt.loadImage(imageMain, mainImageUrl, placeholderRes, errorRes);
        // Icon and tint both follow isBookmarked: a bookmarked item gets the added icon in the
        // theme accent color, otherwise the add icon in blue_gray resolved from the item view's
        // context.
        int bookmarkIcon;
        if (item.isBookmarked()) {
            bookmarkIcon = R.drawable.ic_tag_added;
        } else {
            bookmarkIcon = R.drawable.ic_tag_add;
        }

        int bookmarkTint;
        if (item.isBookmarked()) {
            bookmarkTint = coloring.getAccentColor();
        } else {
            bookmarkTint = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.blue_gray);
        }

        bookmarkFab.setImageResource(bookmarkIcon);
        bookmarkFab.setImageTintList(ViewExtensionsKt.toColorStateList(bookmarkTint));
        // The spark button uses the accent color whatever the bookmark state; only its checked
        // flag follows the item.
        sparkBookmarkButton.setColors(coloring.getAccentColor(), coloring.getAccentColor());
        sparkBookmarkButton.setActiveImageTint(coloring.getAccentColor());
        sparkBookmarkButton.setChecked(item.isBookmarked());
        // A null list is read as empty, so getOrNull yields null and bindImage hides the
        // thumbnail. With two extra images, for example, image1 and image2 show them and image3
        // and image4 become INVISIBLE.
        List images = item.getAdditionalImages();
        List imageList = images;
        if (images == null) {
            imageList = CollectionsKt.emptyList();
        }

        String image1Url = (String) CollectionsKt.getOrNull(imageList, 0);
        ImageView imageView = image1View;
        Intrinsics.checkNotNullExpressionValue(imageView, "image1");
        this.bindImage(imageView, image1Url, placeholderRes, errorRes);
        // The getter is read again for each thumbnail; every repetition applies the same
        // null-to-empty rule.
        images = item.getAdditionalImages();
        imageList = images;
        if (images == null) {
            imageList = CollectionsKt.emptyList();
        }

        String image2Url = (String) CollectionsKt.getOrNull(imageList, 1);
        imageView = image2View;
        Intrinsics.checkNotNullExpressionValue(imageView, "image2");
        this.bindImage(imageView, image2Url, placeholderRes, errorRes);
        images = item.getAdditionalImages();
        imageList = images;
        if (images == null) {
            imageList = CollectionsKt.emptyList();
        }

        String image3Url = (String) CollectionsKt.getOrNull(imageList, 2);
        imageView = image3View;
        Intrinsics.checkNotNullExpressionValue(imageView, "image3");
        this.bindImage(imageView, image3Url, placeholderRes, errorRes);
        images = item.getAdditionalImages();
        imageList = images;
        if (images == null) {
            imageList = CollectionsKt.emptyList();
        }

        String image4Url = (String) CollectionsKt.getOrNull(imageList, 3);
        imageView = image4View;
        Intrinsics.checkNotNullExpressionValue(imageView, "image4");
        this.bindImage(imageView, image4Url, placeholderRes, errorRes);
        View overlay = imagesOverlayView;
        Intrinsics.checkNotNullExpressionValue(overlay, "imagesOverlay");
        images = item.getAdditionalImages();
        // Holds the image count first, then is overwritten with a View visibility constant. For
        // example, 5 images gives VISIBLE and 4 images gives GONE.
        int visibility;
        if (images != null) {
            visibility = images.size();
        } else {
            visibility = 0;
        }

        // The overlay is shown only when there are more images than thumbnails
        if (visibility > 4) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        overlay.setVisibility(visibility);
        // Null and the empty string both count as no main image here.
        String imageUrl = item.getImageUrl();
        boolean noMainImage;
        if (imageUrl != null) {
            if (imageUrl.length() == 0) {
                noMainImage = true;
            } else {
                noMainImage = false;
            }
        } else {
            noMainImage = true;
        }

        if (noMainImage) {
            Drawable foreground = imageMainView.getForeground();
            // With no main image, a copy of the current foreground is tinted transparent; otherwise
            // the saved foreground is set back.
            if (foreground != null) {
                // newDrawable().mutate() gives a drawable with its own state, so the tint does not
                // reach defaultForeground or other drawables built from the same constant state.
                // If there is no constant state, the current foreground is tinted in place.
                Drawable.ConstantState state = foreground.getConstantState();
                if (state != null) {
                    foreground = state.newDrawable().mutate();
                    imageMainView.setForeground(foreground);
                }
                foreground.setTint(ContextCompat.getColor(ViewExtensionsKt.getItemContext(this), R.color.transparent));
            }
        } else {
            // Needed when bind runs again on this holder: without it, a transparent foreground set
            // for an earlier item without an image would stay on this one.
            imageMainView.setForeground(defaultForeground);
        }
        // allImages is the main URL, if non-null, followed by the extra images. Example: imageUrl
        // a and extras b to f give [a, b, c, d, e, f] and mainImageCount 1, so image1 reports 1
        // (b), image4 reports 4 (e), and the overlay also reports 4.
        List mainImages = CollectionsKt.listOfNotNull(item.getImageUrl());
        mainImageCount = mainImages.size();

        List additionalImages = item.getAdditionalImages();
        List allImages = CollectionsKt.plus(mainImages, (Iterable) (additionalImages != null ? additionalImages : CollectionsKt.emptyList()));
        // Listeners are set anew on each bind so that they capture this item and its allImages
        // list rather than a previous one.
        imageMainView.setOnClickListener((v) -> onImageMainClicked(item, ProductViewHolder.this, allImages, v));
        image1View.setOnClickListener((v) -> onImage1Clicked(ProductViewHolder.this, allImages, v));
        image2View.setOnClickListener((v) -> onImage2Clicked(ProductViewHolder.this, allImages, v));
        image3View.setOnClickListener((v) -> onImage3Clicked(ProductViewHolder.this, allImages, v));
        image4View.setOnClickListener((v) -> onImage4Clicked(ProductViewHolder.this, allImages, v));
        imagesOverlayView.setOnClickListener((v) -> onOverlayClicked(ProductViewHolder.this, allImages, v));
        View[] bookmarkViews = new View[]{bookmarkFab, sparkBookmarkButton};

        // The FAB and the spark button share one handler, so a click on either view toggles the
        // bookmark.
        for (int index = 0; index < 2; ++index) {
            View bookmarkView = bookmarkViews[index];
            bookmarkView.setOnClickListener((v) -> onBookmarkClicked(ProductViewHolder.this, v));
        }

        titleView.setTextColor(coloring.getTextColor());
    }

    /**
     * Forwards index 0 only when the item's imageUrl is non-empty. With a null or empty URL a
     * click on the main image does nothing, so index 0 is never reported for the first extra image
     * or for an empty entry.
     */
    private static final void onImageMainClicked(
            SummaryItem item,
            ProductViewHolder holder,
            List<String> allImages,
            View v) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        String imageUrl = item.getImageUrl();
        boolean isEmpty;
        if (imageUrl != null) {
            if (imageUrl.length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            holder.callbacks.onImageClicked(0, allImages);
        }

    }

    /**
     * mainImageCount is read when the click happens, so the offset comes from the most recent
     * bind.
     */
    private static final void onImage1Clicked(ProductViewHolder holder, List<String> allImages, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        // Thumbnails report their position in allImages, where the main image sits at 0 when
        // present.
        holder.callbacks.onImageClicked(holder.mainImageCount, allImages);
    }

    /**
     * The second thumbnail sits one past the first: it reports 1 with no main image and 2 with
     * one.
     */
    private static final void onImage2Clicked(ProductViewHolder holder, List<String> allImages, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        holder.callbacks.onImageClicked(holder.mainImageCount + 1, allImages);
    }

    private static final void onImage3Clicked(ProductViewHolder holder, List<String> allImages, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        holder.callbacks.onImageClicked(holder.mainImageCount + 2, allImages);
    }

    private static final void onImage4Clicked(ProductViewHolder holder, List<String> allImages, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        holder.callbacks.onImageClicked(holder.mainImageCount + 3, allImages);
    }

    /**
     * A null URL makes the view INVISIBLE, which keeps its layout space. An empty string is
     * still loaded and shown.
     */
    private final void bindImage(ImageView imageView, String imageUrl, Integer placeholderRes, Integer errorDrawableRes) {
        if (imageUrl == null) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderKt.loadImage(imageView, imageUrl, placeholderRes, errorDrawableRes);
        }

    }

    /**
     * Reports the same index as the fourth thumbnail, mainImageCount + 3. With a main image and
     * six extras that index is 4, the fourth extra.
     */
    private static final void onOverlayClicked(ProductViewHolder holder, List<String> allImages, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(allImages, "$images");
        holder.callbacks.onImageClicked(holder.mainImageCount + 3, allImages);
    }

    /**
     * The animation plays only when the spark button is unchecked, that is, when the click adds a
     * bookmark; the callback runs either way. The button's checked state is not changed here,
     * because bind sets it from the item.
     */
    private static final void onBookmarkClicked(ProductViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (!holder.sparkBookmarkButton.isChecked()) {
            holder.sparkBookmarkButton.playAnimation();
        }

        holder.callbacks.onBookmarkToggled();
    }

    /**
     * onImageClicked receives a position in allImages as built in bind. onBookmarkToggled carries
     * no item, so the receiver has to know which item this holder shows.
     */
    public interface Callbacks {
        public void onImageClicked(int index, List<String> allImages);

        public void onBookmarkToggled();
    }
}
