/*
 * Shows a list of image URIs in two ways: as recycled items through the view holder, or as
 * standalone views that inflateView builds for a given position. Both paths split on the URI
 * scheme. A scheme starting with "http" goes to the app's remote image loader with a placeholder
 * drawable. Anything else, including a URI with no scheme, is handed straight to the image view
 * with setImageURI. The adapter reads items and the layout configuration from BaseRecyclerAdapter
 * and passes both to the holder on every bind.
 */
package net.pelvevik.androidcolocator.gallery;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ImageAdapter extends BaseRecyclerAdapter<Uri, ImageAdapter.ImageViewHolder> {
    @SuppressLint("InflateParams")
    public final View inflateView(Context context, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.image_layout, (ViewGroup) null, false);
        PhotoView imageView = view.findViewById(R.id.image);
        imageView.setZoomable(false);
        imageView.setClipToOutline(true);
        // The prefix check is case-sensitive (ignoreCase false), so a scheme written as "HTTP"
        // falls through to setImageURI, as does a null scheme.
        if ((((Uri) getItems().get(position)).getScheme() != null ? StringsKt.startsWith(((Uri) getItems().get(position)).getScheme(), "http", false) : false)) {
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            ImageLoaderKt.loadImage(imageView, ((Uri) getItems().get(position)).toString(), R.drawable.placeholder);
        } else {
            imageView.setImageURI((Uri) getItems().get(position));
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind((Uri) getItems().get(position), getLayoutConfig());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate$default = ViewExtensionsKt.inflate(parent, R.layout.image_item_layout);
        return new ImageViewHolder(inflate$default);
    }

    public static final class ImageViewHolder extends BaseViewHolder<Uri> {
        private final PhotoView image;
        private final int cornerRadius;

        public ImageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.image = (PhotoView) view.findViewById(R.id.image);
            // The corner radius is 8 dp converted to pixels once per holder, then reused as the
            // RoundedCorners transformation for every remote image.
            this.cornerRadius = ViewExtensionsKt.dpToPx(ViewExtensionsKt.getItemContext(this), 8.0f);
            image.setClipToOutline(true);
        }

        @Override
        public void bind(Uri item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            if ((item.getScheme() != null ? StringsKt.startsWith(item.getScheme(), "http", false) : false)) {
                PhotoView imageView = image;
                Intrinsics.checkNotNullExpressionValue(imageView, "image");
                // Remote images are requested at a square size whose sides both equal the screen
                // width in pixels, e.g. 1080x1080 on a display 1080 pixels wide. The placeholder
                // shows until the load finishes, and corners are rounded by cornerRadius.
                ImageLoaderKt.loadSizedImage(imageView, item.toString(), R.drawable.placeholder, null, new Size(ViewExtensionsKt.getItemContext(this).getResources().getDisplayMetrics().widthPixels, ViewExtensionsKt.getItemContext(this).getResources().getDisplayMetrics().widthPixels), CollectionsKt.listOf(new RoundedCorners(cornerRadius)));
            } else {
                image.setImageURI(item);
            }
        }
    }
}
