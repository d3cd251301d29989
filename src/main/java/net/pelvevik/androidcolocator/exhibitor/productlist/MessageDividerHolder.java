/*
 * Shows a system message as a divider line of text with spacers above and below. It uses a view
 * binding rather than the MessageViewHolder base, so no theme colouring applies. Factory.create
 * inflates the binding; bind sets the text and shows or hides each spacer according to the
 * message's group position.
 */
package net.pelvevik.androidcolocator.exhibitor.productlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.viewbinding3.SpacedTextBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.SystemMessage;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class MessageDividerHolder extends RecyclerView.ViewHolder {

    public static final Factory FACTORY = new Factory(null);

    /**
     * Holds the inflated views. Its root is the item view handed to the RecyclerView holder base.
     */
    private final SpacedTextBinding binding;

    public MessageDividerHolder(SpacedTextBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Reads only the message's text and position, so calling it again on a recycled holder fully
     * resets both spacers.
     */
    public final void bind(SystemMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        SpacedTextBinding it = this.binding;
        it.titleText.setText(message.getText());
        // leftSpace is used as the top spacer and rightSpace as the bottom one.
        View topSpace = it.leftSpace;
        Intrinsics.checkNotNullExpressionValue(topSpace, "topSpace");
        // The top spacer shows only for TOP and SINGLE, and
        // the bottom one only for BOTTOM and SINGLE, so a SINGLE message gets both.
        topSpace.setVisibility(BubblePositionKt.isTopOfGroup(message.getPosition()) ? View.VISIBLE : View.GONE);
        View bottomSpace = it.rightSpace;
        Intrinsics.checkNotNullExpressionValue(bottomSpace, "bottomSpace");
        bottomSpace.setVisibility(!BubblePositionKt.isBottomOfGroup(message.getPosition()) ? View.GONE : View.VISIBLE);
    }

    public static final class Factory {

        private Factory() { }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MessageDividerHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = ViewExtensionsKt.getLayoutInflater(parent);
            // attachToParent is false because RecyclerView attaches item views to the parent
            // itself.
            SpacedTextBinding binding = SpacedTextBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.getLayoutInflater(), parent, false)");
            return new MessageDividerHolder(binding);
        }
    }
}
