/*
 * Shows a list of FormField items in a recycler adapter. getItemViewType maps each field's class
 * to a number from 0 to 6. onCreateViewHolder builds the matching holder and layout for that
 * number. onBindViewHolder casts the holder back by the field's class, binds it with the shared
 * layout config, and then sets separators based on the next item. Image clicks come back to this
 * adapter as ImageCallbacks and are forwarded to the FieldCallbacks given at construction.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.confex.R;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implements ImageCallbacks so that it can hand itself to each ImageFieldViewHolder it creates.
 */
public final class FormFieldAdapter extends net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter<net.pelvevik.androidcolocator.customfields.FormField, net.pelvevik.androidcolocator.customfields.BaseCustomFieldViewHolder<?>> implements net.pelvevik.androidcolocator.customfields.ImageFieldViewHolder.ImageCallbacks {
    static {
        new net.pelvevik.androidcolocator.customfields.FormFieldAdapter.Holder(null);
    }

    /**
     * Receiver of forwarded image clicks; it is set once and is never null after the constructor
     * check.
     */
    private final net.pelvevik.androidcolocator.customfields.FormFieldAdapter.FieldCallbacks callbacks;

    /**
     * Adds nothing to ImageCallbacks; it is the type that callers of this adapter implement.
     */
    public interface FieldCallbacks extends net.pelvevik.androidcolocator.customfields.ImageFieldViewHolder.ImageCallbacks {
    }

    private static final class Holder {
        private Holder() {
        }

        public Holder(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FormFieldAdapter(net.pelvevik.androidcolocator.customfields.FormFieldAdapter.FieldCallbacks fieldCallbacks) {
        super();
        // Rejects a null callbacks object up front, so onImageUrlClicked can forward without a
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fieldCallbacks, "callbacks");
        this.callbacks = fieldCallbacks;
    }

    @Override
    public void onBindViewHolder(net.pelvevik.androidcolocator.customfields.BaseCustomFieldViewHolder<?> holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The class tests below mirror getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for this position. Example: a SingleValueCustomField got view
        // type 0 and therefore a TextCustomFieldViewHolder.
        net.pelvevik.androidcolocator.customfields.FormField formField = (net.pelvevik.androidcolocator.customfields.FormField) getItems().get(position);
        if (formField instanceof net.pelvevik.androidcolocator.customfields.SingleValueCustomField) {
            ((net.pelvevik.androidcolocator.customfields.TextCustomFieldViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.SingleValueCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.MultiValueCustomField) {
            ((net.pelvevik.androidcolocator.customfields.TagsCustomFieldViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.MultiValueCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.LongTextCustomField) {
            ((net.pelvevik.androidcolocator.customfields.LongTextViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.LongTextCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.ChoiceCustomField) {
            ((net.pelvevik.androidcolocator.customfields.ChoiceViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.ChoiceCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.UrlCustomField) {
            ((net.pelvevik.androidcolocator.customfields.TextLinkViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.UrlCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.ImageCustomField) {
            ((net.pelvevik.androidcolocator.customfields.ImageFieldViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.ImageCustomField) formField, getLayoutConfig());
        } else if (formField instanceof net.pelvevik.androidcolocator.customfields.TreeCustomField) {
            ((net.pelvevik.androidcolocator.customfields.TreeCustomFieldViewHolder) holder).bind((net.pelvevik.androidcolocator.customfields.TreeCustomField) formField, getLayoutConfig());
        }
        // nextIsHalfWidth is true only when a next item exists and is not full width. Example:
        // with 3 items, position 2 gets (false, false), and position 0 followed by a half-width
        // item gets (true, true).
        boolean nextIsHalfWidth = true;
        boolean hasNext = position < getItemCount() - 1;
        // The bounds check runs first, so get(position + 1) is never called on the last item.
        if (position >= getItemCount() - 1 || ((net.pelvevik.androidcolocator.customfields.FormField) getItems().get(position + 1)).isFullWidth()) {
            nextIsHalfWidth = false;
        }
        holder.setSeparatorsVisible(hasNext, nextIsHalfWidth);
    }

    @Override
    public net.pelvevik.androidcolocator.customfields.BaseCustomFieldViewHolder<? extends net.pelvevik.androidcolocator.customfields.FormField> onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // These numbers must match getItemViewType. Types 1 and 2 inflate the same tags layout
        // into different holders.
        if (viewType == 0) {
            return new net.pelvevik.androidcolocator.customfields.TextCustomFieldViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_text));
        }
        if (viewType == 1) {
            return new net.pelvevik.androidcolocator.customfields.TagsCustomFieldViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_tags));
        }
        if (viewType == 2) {
            return new net.pelvevik.androidcolocator.customfields.ChoiceViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_tags));
        }
        if (viewType == 3) {
            return new net.pelvevik.androidcolocator.customfields.TextLinkViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_link));
        }
        if (viewType == 4) {
            // Passes this adapter as the image callbacks, so image clicks are routed through
            // onImageUrlClicked.
            return new net.pelvevik.androidcolocator.customfields.ImageFieldViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_image), this);
        }
        if (viewType == 5) {
            return new net.pelvevik.androidcolocator.customfields.LongTextViewHolder(net.pelvevik.androidcolocator.ui.ViewExtensionsKt.inflate(parent, R.layout.custom_field_long_text));
        }
        if (viewType == 6) {
            // The tree holder's own factory inflates its view from the parent.
            return net.pelvevik.androidcolocator.customfields.TreeCustomFieldViewHolder.Companion.create(parent);
        }
        // Any number outside 0 to 6 is rejected here.
        throw new IllegalStateException(kotlin.jvm.internal.Intrinsics.stringPlus("Unknown viewType: ", Integer.valueOf(viewType)));
    }

    @Override
    public void onImageUrlClicked(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Forwards the URL unchanged to the callbacks given at construction.
        this.callbacks.onImageUrlClicked(url);
    }

    @Override
    public int getItemViewType(int position) {
        net.pelvevik.androidcolocator.customfields.FormField formField = (net.pelvevik.androidcolocator.customfields.FormField) getItems().get(position);
        // Checks run in this order and the first match wins; the order differs from
        // onBindViewHolder, but each class still maps to one type.
        if (formField instanceof net.pelvevik.androidcolocator.customfields.SingleValueCustomField) {
            return 0;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.MultiValueCustomField) {
            return 1;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.ChoiceCustomField) {
            return 2;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.UrlCustomField) {
            return 3;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.ImageCustomField) {
            return 4;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.LongTextCustomField) {
            return 5;
        }
        if (formField instanceof net.pelvevik.androidcolocator.customfields.TreeCustomField) {
            return 6;
        }
        // A FormField subtype not listed above throws here, so it cannot reach onCreateViewHolder
        // or onBindViewHolder.
        throw new NoWhenBranchMatchedException();
    }
}
