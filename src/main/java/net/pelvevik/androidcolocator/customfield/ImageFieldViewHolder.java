/*
 * Edits an image field: bind shows the stored image or a placeholder, and tapping the image or the
 * add button opens a list dialog whose choice is reported through ImageFieldCallbacks. The dialog
 * offers two entries when the field has no image URL and a third when it has one. Index 0 asks the
 * host to pick an image, index 1 reports removal, and index 2 sends a copy of the item through
 * onInfoClick. The Factory inflates the image layout for the adapter.
 */
package net.pelvevik.androidcolocator.customfield;

import com.dravono.apps.android.confex.R;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.pelvevik.androidcolocator.customfields.ImageCustomField;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

import kotlin.text.StringsKt;

public final class ImageFieldViewHolder extends BaseFieldViewHolder<ImageCustomField> {
	public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
	/**
	 * Kept with the wider ImageFieldCallbacks type because the base class stores the same object
	 * only as an InfoClickListener.
	 */
	private final ImageFieldCallbacks callbacks;
	private final FloatingActionButton addButton;
	private final ImageView imageView;

	public interface ImageFieldCallbacks extends BaseFieldViewHolder.InfoClickListener {
        void onImageRemoved(ImageCustomField imageCustomField);

        void onImageSelected(ImageCustomField imageCustomField);
    }

	public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ImageFieldViewHolder create(ViewGroup parent, ImageFieldCallbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            return new ImageFieldViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_custom_field_image), callbacks, (DefaultConstructorMarker) null);
        }
    }

	private ImageFieldViewHolder(View view, ImageFieldCallbacks callbacks) {
        super(view, callbacks);
        this.callbacks = callbacks;
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.addButton = (FloatingActionButton) view.findViewById(R.id.addButton);
        // Clips the drawn image to the view's outline, so the image takes the view's shape.
        this.imageView.setClipToOutline(true);
        // Listeners are set once here; bind only changes the enabled state, so disabled views stop
        // reacting without any listener changes.
        this.imageView.setOnClickListener(clicked -> onImageClick(this, clicked));
        this.addButton.setOnClickListener(clicked -> onAddButtonClick(this, clicked));
    }

	public ImageFieldViewHolder(View view, ImageFieldCallbacks callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

	private final void onAddItem() {
        // Reached only from the third dialog entry, which exists only when the item has a
        // non-empty image URL.
        getImageCallbacks().onInfoClick(ImageCustomField.copy$default(getItem(), null, null, false, null, 7, null));
    }

	private final void showOptionsDialog() {
        String[] options;
        ImageCustomField item = getItem();
        String imageUrl = item.getImageUrl();
        boolean noImage = true;
        // A null URL and an empty one both count as no image, so the third entry is offered only
        // for a non-empty URL.
        if (imageUrl != null && imageUrl.length() != 0) {
            noImage = false;
        }
        if (noImage) {
            options = new String[]{ViewExtensionsKt.getItemContext(this).getString(R.string.select_image), ViewExtensionsKt.getItemContext(this).getString(R.string.none_item)};
        } else {
            options = new String[]{ViewExtensionsKt.getItemContext(this).getString(R.string.select_image), ViewExtensionsKt.getItemContext(this).getString(R.string.none_item), ViewExtensionsKt.getItemContext(this).getString(R.string.delete)};
        }
        new ThemedAlertDialogBuilder(ViewExtensionsKt.getItemContext(this), 0, null, 6, null).setItems(options, (dialog, which) -> onOptionSelected(this, dialog, which)).show();
    }

	private static final void onOptionSelected(ImageFieldViewHolder imageFieldViewHolder, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(imageFieldViewHolder, "this$0");
        // which is the position in the options array built by showOptionsDialog, so the labels and
        // these branches depend on that order. An index above 2 does nothing.
        if (which != 0) {
            if (which == 1) {
                imageFieldViewHolder.getImageCallbacks().onImageRemoved(imageFieldViewHolder.getItem());
            } else if (which == 2) {
                imageFieldViewHolder.onAddItem();
            }
        } else {
            imageFieldViewHolder.getImageCallbacks().onImageSelected(imageFieldViewHolder.getItem());
        }
    }

	private static final void onImageClick(ImageFieldViewHolder imageFieldViewHolder, View view) {
        Intrinsics.checkNotNullParameter(imageFieldViewHolder, "this$0");
        imageFieldViewHolder.showOptionsDialog();
    }

	private static final void onAddButtonClick(ImageFieldViewHolder imageFieldViewHolder, View view) {
        Intrinsics.checkNotNullParameter(imageFieldViewHolder, "this$0");
        imageFieldViewHolder.showOptionsDialog();
    }

	@Override
	public void bind(ImageCustomField item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        FloatingActionButton floatingActionButton = this.addButton;
        Intrinsics.checkNotNullExpressionValue(floatingActionButton, "addButton");
        View view = floatingActionButton;
        // The add button shows when the URL is null or empty, matching the dialog's no-image case.
        String imageUrl = item.getImageUrl();
        boolean noImage = imageUrl == null || imageUrl.length() == 0;
        view.setVisibility(noImage ? View.VISIBLE : View.GONE);
        if (noImage) {
            this.imageView.setImageResource(R.drawable.image_placeholder);
        } else if (StringsKt.startsWith(item.getImageUrl(), "http", false)) {
            // The prefix check is case-sensitive: a URL starting with "http", https included, goes
            // to the network loader, while anything else, such as a content or file Uri, is parsed
            // and set directly.
            ImageView imageView2 = this.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView2, "image");
            ImageLoaderKt.loadImage(imageView2, item.getImageUrl());
        } else {
            Uri parse = Uri.parse(item.getImageUrl());
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            this.imageView.setImageURI(parse);
        }
        // Enabling follows isEditable on every bind, so a recycled holder picks up the new item's
        // state.
        for (View view2 : new View[]{this.imageView, this.addButton}) {
            view2.setEnabled(item.isEditable());
        }
    }

	protected ImageFieldCallbacks getImageCallbacks() {
        return this.callbacks;
    }
}
