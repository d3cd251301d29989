/*
 * Shows a single image from a URI in a full-screen dialog with a transparent background and a
 * close button. Factory.newInstance stores the URI and a load flag in the arguments, and the two
 * Lazy fields read them back on first use. onViewCreated then chooses how to load the image: web
 * URIs go through the shared image loader with a placeholder drawable, and other URIs are set
 * straight on a PhotoView. Tapping outside the dialog does not close it.
 */
package com.dravono.apps.core.ui.utils.fragment;

import com.dravono.apps.android.confex.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageDialogFragment extends BaseDialogScreen {

    public static final Factory Companion = new Factory(null);

    /**
     * Both values come from the arguments bundle, so the fragment must be created through
     * Factory.newInstance; requireArguments throws if no arguments were set.
     */
    private final Lazy imageUri;
    private final Lazy optimizeLoad;

    public ImageDialogFragment() {
        this.imageUri = kotlin.LazyKt.lazy(new ImageUriProvider());
        this.optimizeLoad = kotlin.LazyKt.lazy(new OptimizeLoadProvider());
    }

    /**
     * The first call reads the arguments bundle, and later calls reuse the cached value.
     */
    private final boolean getShouldOptimizeLoad() {
        return ((Boolean) this.optimizeLoad.getValue()).booleanValue();
    }

    private final Uri getImageUri() {
        return (Uri) this.imageUri.getValue();
    }

    private static final void onCloseClicked(ImageDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_dialog_image, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_dialog_image, container, false)");
        return inflate;
    }

    @Override
    public void onStart() {
        Window window2;
        Window window3;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window3 = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen.
            window3.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window2 = dialog2.getWindow()) == null)) {
            // Color 0 is fully transparent, so only the inflated layout shows over the content
            // behind.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String scheme = getImageUri().getScheme();

        // The prefix test is case-sensitive and covers both http and https. For example, "https"
        // takes the loader branch, while a "content" or "file" scheme, or a URI with no scheme,
        // falls to the PhotoView branch.
        if (scheme != null && StringsKt.startsWith(scheme, "http", false)) {
            // Both branches pass the same URI string and resource R.drawable.xb_h_g; the flag only picks
            // loadOptimizedImage or loadImage.
            if (getShouldOptimizeLoad()) {
                View root = getView();
                ImageView image = root == null ? null : (ImageView) root.findViewById(R.id.xb_j_a0);
                Intrinsics.checkNotNullExpressionValue(image, "image");
                net.pelvevik.androidcolocator.ui.ImageLoaderKt.loadOptimizedImage(image, getImageUri().toString(), null, R.drawable.xb_h_g, kotlin.collections.CollectionsKt.emptyList());
            } else {
                View root = getView();
                ImageView image = root == null ? null : (ImageView) root.findViewById(R.id.xb_j_a0);
                Intrinsics.checkNotNullExpressionValue(image, "image");
                net.pelvevik.androidcolocator.ui.ImageLoaderKt.loadImage(image, getImageUri().toString(), null, R.drawable.xb_h_g);
            }
        } else {
            // Here the view under R.id.xb_j_a0 is cast to PhotoView, while the loader branches
            // treat the same id as a plain ImageView, so the layout must use a PhotoView for it.
            View root = getView();
            PhotoView image = root == null ? null : (PhotoView) root.findViewById(R.id.xb_j_a0);
            image.setImageURI(getImageUri());
        }
        View root = getView();
        // The close button is the way out of the dialog, since onStart turns off closing on an
        // outside touch.
        ImageButton closeButton = root == null ? null : (ImageButton) root.findViewById(R.id.xb_j_q);
        closeButton.setOnClickListener(clicked -> onCloseClicked(this, clicked));
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Defaults optimizeLoad to true when bit 2 of the mask is set.
        public static ImageDialogFragment newInstance$default(Factory factory, Uri uri, boolean optimizeLoad, int mask, Object marker) {
            // Example: a Kotlin call that leaves out optimizeLoad passes mask 2, so the flag
            // becomes true; mask 0 keeps the value passed in.
            if ((mask & 2) != 0) {
                optimizeLoad = true;
            }
            return factory.newInstance(uri, optimizeLoad);
        }

        public final ImageDialogFragment newInstance(Uri sourceUri, boolean optimizeLoad) {
            Intrinsics.checkNotNullParameter(sourceUri, "sourceUri");
            ImageDialogFragment fragment = new ImageDialogFragment();
            // The keys written here, key_uri and key_optimize_load, must match the ones read by
            // the two providers below.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(TuplesKt.to("key_uri", sourceUri), TuplesKt.to("key_optimize_load", Boolean.valueOf(optimizeLoad))));
            return fragment;
        }
    }

    private final class ImageUriProvider extends Lambda<Uri> implements kotlin.jvm.functions.Function0<Uri> {
        ImageUriProvider() {
            super(0);
        }

        @Override
        public final Uri invoke() {
            // Both not-null checks throw if the arguments hold no URI under key_uri.
            Parcelable parcelable = requireArguments().getParcelable("key_uri");
            Intrinsics.checkNotNull(parcelable);
            Intrinsics.checkNotNullExpressionValue(parcelable, "requireArguments().getParcelable<Uri>(KEY_IMAGE_URI)!!");
            return (Uri) parcelable;
        }
    }

    private final class OptimizeLoadProvider extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
        OptimizeLoadProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            // A missing key_optimize_load entry reads as true, the same default that
            // newInstance$default applies.
            return Boolean.valueOf(requireArguments().getBoolean("key_optimize_load", true));
        }
    }
}
