/*
 * Displays a list of ContactDetail items. Each row has a new-value half and an old-value half,
 * both from one paired layout. onCreateViewHolder inflates item_contact_detail without attaching
 * it and wraps it in a PairedViewBinding. The holder then keeps the icon, text and root of each
 * half. onBindViewHolder takes the item at the position from the base adapter's list, along with
 * the coloring from the row's context. bind shows each half only when its string is non-null. The
 * new half is colored with the primary color and the old half with the accent color resource.
 */
package net.pelvevik.androidcolocator.person.mask;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravono.apps.core.ui.widget.SwapTextView;

import net.pelvevik.androidcolocator.binding2.PairedViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding2.ItemHeaderBinding;

public final class ContactDetailAdapter extends BaseRecyclerAdapter<ContactDetail, ContactDetailAdapter.ContactDetailViewHolder> {
    @Override
    public void onBindViewHolder(ContactDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The coloring is fetched from the holder's context on every bind instead of being stored
        // in the adapter.
        holder.bind(getItems().get(position), ViewExtensionsKt.getColoring(ViewExtensionsKt.getItemContext(holder)));
    }

    @Override
    public ContactDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row itself, and a row already
        // attached to a parent cannot be added again.
        PairedViewBinding bind = PairedViewBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.item_contact_detail, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.item_contact_detail))");
        return new ContactDetailViewHolder(bind);
    }

    /**
     * Inner class, so each holder also holds a reference to the adapter instance that created it.
     */
    public final class ContactDetailViewHolder extends BaseViewHolder<ContactDetail> {
        private final ItemHeaderBinding newDataView;
        private final ImageView newIcon;
        private final SwapTextView newText;
        private final ItemHeaderBinding oldDataView;
        private final ImageView oldIcon;
        private final SwapTextView oldText;

        public ContactDetailViewHolder(PairedViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            // The binding's second item is the old value and its first item is the new value.
            // Swapping them would put each value in the wrong half with the wrong colors.
            ImageView oldIcon = binding.secondItem.image;
            Intrinsics.checkNotNullExpressionValue(oldIcon, "binding.oldData.icon");
            this.oldIcon = oldIcon;
            ImageView newIcon = binding.firstItem.image;
            Intrinsics.checkNotNullExpressionValue(newIcon, "binding.newData.icon");
            this.newIcon = newIcon;
            SwapTextView oldText = binding.secondItem.title;
            Intrinsics.checkNotNullExpressionValue(oldText, "binding.oldData.text");
            this.oldText = oldText;
            SwapTextView newText = binding.firstItem.title;
            Intrinsics.checkNotNullExpressionValue(newText, "binding.newData.text");
            this.newText = newText;
            ItemHeaderBinding oldDataView = binding.secondItem;
            Intrinsics.checkNotNullExpressionValue(oldDataView, "binding.oldData");
            this.oldDataView = oldDataView;
            ItemHeaderBinding newDataView = binding.firstItem;
            Intrinsics.checkNotNullExpressionValue(newDataView, "binding.newData");
            this.newDataView = newDataView;
        }

        @Override
        public void bind(ContactDetail item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            // Both halves use the one icon resource the item carries.
            this.oldIcon.setImageResource(item.getIcon());
            this.newIcon.setImageResource(item.getIcon());
            // Text is set before the visibility checks, so a null value is passed through and that
            // half is then hidden.
            this.newText.setText(item.getNewData());
            this.oldText.setText(item.getOldData());
            View newRoot = this.newDataView.getRoot();
            Intrinsics.checkNotNullExpressionValue(newRoot, "newData.root");
            // Visibility is set both ways on every bind because rows are reused. A row that hid a
            // half for one item must show it again for an item that has the value.
            newRoot.setVisibility(item.getNewData() != null ? View.VISIBLE : View.GONE);
            View oldRoot = this.oldDataView.getRoot();
            Intrinsics.checkNotNullExpressionValue(oldRoot, "oldData.root");
            oldRoot.setVisibility(item.getOldData() != null ? View.VISIBLE : View.GONE);
            // The old half takes the fixed accent resource, while the new half follows the
            // passed-in coloring, so only the new half changes with the coloring.
            this.oldIcon.setImageTintList(ViewExtensionsKt.toColorStateList(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.accent)));
            this.oldText.setTextColor(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.accent));
            this.newIcon.setImageTintList(ViewExtensionsKt.toColorStateList(coloring.getPrimaryColor()));
            this.newText.setTextColor(coloring.getPrimaryColor());
            // Only the old text gets a link color, also the accent, and the new text keeps the
            // link color it already has.
            this.oldText.setLinkTextColor(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.accent));
        }
    }
}
