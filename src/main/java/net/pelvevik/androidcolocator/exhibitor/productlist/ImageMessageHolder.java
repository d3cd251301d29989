/*
 * Shows an image message. The holder loads the message's image URL into one ImageView with
 * placeholder and error drawables and a rounded-corners transformation built from the radii the
 * base class supplies. Clicking a received or sent image hands it to onImageSelected on the
 * callbacks; other statuses use the base click handling. Factory.create uses the one image_message
 * layout for both sides and passes isOwn only to inflate.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.ImageMessage;
import net.pelvevik.androidcolocator.messages.MessageStatus;
import net.pelvevik.androidcolocator.chat.ViewIds;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.RoundedCornersTransformation;

public final class ImageMessageHolder extends MessageViewHolder<ImageMessage> {

    public static final Factory FACTORY = new Factory(null);

    private final ImageView image;

    private final Callbacks callbacks;

    private boolean roundedCorners;

    private ImageMessageHolder(View view, Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.image");
        this.image = imageView;
        // Clipping to the outline keeps what the image view draws inside its outline shape.
        this.getContentView().setClipToOutline(true);
    }

    public ImageMessageHolder(View view, Callbacks callbacks, DefaultConstructorMarker marker) {
        this(view, callbacks);
    }

    @Override
    protected boolean isTintEnabled() {
        return roundedCorners;
    }

    @Override
    protected void applyCornerRadii(ImageMessage item, float[] cornersRadiiInDp) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cornersRadiiInDp, "cornersRadiiInDp");
        String imageUrl = item.getImageUrl();
        int errorImage = R.drawable.image_error;
        int placeholder = R.drawable.image_placeholder;
        // Only slots 0, 2, 6 and 4 are read, in that order, so the array needs at least seven
        // values and odd slots have no effect. The fifth argument, the margin, is 0.
        List transformations = CollectionsKt.listOf(new RoundedCornersTransformation(cornersRadiiInDp[0], cornersRadiiInDp[2],
                cornersRadiiInDp[6], cornersRadiiInDp[4], 0.0F));
        // The load targets getContentView(), which is the same image view found in the
        // constructor, and the transformation list holds exactly one entry.
        ImageLoaderKt.loadImage(this.getContentView(), imageUrl, placeholder, errorImage, transformations);
    }

    @Override
    protected ImageView getContentView() {
        return image;
    }

    @Override
    protected ImageMessageHolder.Callbacks getActions() {
        return callbacks;
    }

    @Override
    protected void onMessageClick(ImageMessage it) {
        Intrinsics.checkNotNullParameter(it, "item");
        // Example: a SENT image goes to onImageSelected. Any status outside RECEIVED and SENT
        // falls through to super.onMessageClick instead.
        if (!ArraysKt.contains(new MessageStatus[]{MessageStatus.RECEIVED, MessageStatus.SENT}, it.getStatus())) {
            super.onMessageClick(it);
        } else {
            this.getActions().onImageSelected(it);
        }

    }

    public interface Callbacks extends MessageActions {
        void onImageSelected(ImageMessage image);
    }

    public static final class Factory {

        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unlike the text and file holders, the layout here does not depend on isOwn.
         */
        public final ImageMessageHolder create(ViewGroup parent, boolean isOwn, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = MessageViewHolder.Companion.inflate(parent, R.layout.image_message, isOwn);
            return new ImageMessageHolder(view, callbacks, (DefaultConstructorMarker)null);
        }
    }
}
