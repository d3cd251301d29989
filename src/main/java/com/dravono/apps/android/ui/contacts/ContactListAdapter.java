/*
 * Binds a mixed list of section headers, contact rows and a tag section to a RecyclerView whose
 * sticky headers come from the StickyAdapter base. The class of each element decides its view type
 * and its sticky-header position, and onCreateViewHolder and onBindViewHolder branch on the same
 * three kinds. A MeasureManager built in initManager measures this adapter through resolveString
 * and then answers the width and pixel queries. initManager must therefore run before setItems or
 * any of those queries. Taps on tags are passed to a replaceable click listener, and contact
 * photos load through a Glide RequestManager tied to the constructor's context.
 */
package com.dravono.apps.android.ui.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.contacts3.ContactItem;
import net.pelvevik.androidcolocator.contacts3.ContactTag;
import net.pelvevik.androidcolocator.contacts3.Header;
import net.pelvevik.androidcolocator.contacts3.ListElement;
import net.pelvevik.androidcolocator.contacts.TagSection;
import net.pelvevik.androidcolocator.contacts2.TagSectionViewHolder;
import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.resourcehelpers.SizeMeasurer;
import net.pelvevik.androidcolocator.resourcehelpers.StringResolver;
import net.pelvevik.androidcolocator.scroll.measure.Measurable;
import net.pelvevik.androidcolocator.scroll.measure.MeasureManager;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ContactListAdapter extends StickyAdapter<ListElement, RecyclerView.ViewHolder>
        implements StringResolver, Measurable, SizeMeasurer {

    /**
     * Bound to the constructor's context; it loads a contact photo, or clears the photo view when
     * a row has no image.
     */
    private final RequestManager glideManager;
    /**
     * Null until initManager runs; setItems, getDimensionPixels, toPixels and getMaxWidth all
     * dereference it, so calling any of them earlier throws.
     */
    private MeasureManager manager;
    /**
     * Both heights are read from dimension resources once, in the constructor, and are then
     * returned unchanged by getHeaderHeight and getItemHeight.
     */
    private final int headerHeight;
    private final int smallItemHeight;

    /**
     * Receives the tag tapped in a tag section. It may be null, in which case taps are dropped.
     * Holders read it at tap time, so setting a new listener also affects holders that already
     * exist.
     */
    private Function1<? super ContactTag, Unit> clickListener;

    public ContactListAdapter(Context context) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");
        headerHeight = context.getResources().getDimensionPixelSize(
                com.dravono.apps.android.confex.R.dimen.recycler_header_height);
        smallItemHeight = context.getResources().getDimensionPixelSize(
                com.dravono.apps.android.confex.R.dimen.contact_small_height);
        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
        glideManager = requestManager;
    }

    @Override
    public int getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public int getItemHeight() {
        return smallItemHeight;
    }

    @Override
    public void initManager(int widthNoPadding) {
        manager = new MeasureManager(widthNoPadding);
        manager.measure(this);
    }

    @Override
    public int getDimensionPixels(int start) {
        return manager.getDimensionPixels(start);
    }

    @Override
    public int toPixels(float offset) {
        return manager.getPositionAt(offset);
    }

    @Override
    public void setItems(List<? extends ListElement> items, boolean forceUpdate) {
        Intrinsics.checkNotNullParameter(items, "items");
        super.setItems(items, forceUpdate);

        manager.measure(this);

        // -1 stands for "no tag section". The loop stops at the first match, so only one section
        // is refreshed.
        int firstTagSectionPosition = -1;
        List<ListElement> list = getItems();
        int i = 0;
        for (Object elm : list) {
            if (elm instanceof TagSection) {
                firstTagSectionPosition = i;
                break;
            }
            i++;
        }

        if (firstTagSectionPosition != -1) {
            notifyItemChanged(firstTagSectionPosition, Integer.valueOf(0));
        }
    }

    @SuppressWarnings("unchecked")
    public final Function1<ContactTag, Unit> getClickListener() {
        return (Function1<ContactTag, Unit>) clickListener;
    }

    public final void setClickListener(Function1<? super ContactTag, Unit> function1) {
        clickListener = function1;
    }

    @Override
    public int findStickyHeaderPosition(int position) {
        ListElement item = getItems().get(position);

        if (item instanceof Header) {
            return position;
        } else if (item instanceof ContactItem) {
            return ((ContactItem) item).getHeaderPosition();
        } else if (item instanceof TagSection) {
            return -1;
        } else {
            throw new IllegalStateException(
                    Intrinsics.stringPlus("Unsupported data item: ", item.getClass().getName()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        ListElement item = getItems().get(position);

        if (item instanceof Header) {
            return Integer.MAX_VALUE;
        } else if (item instanceof ContactItem) {
            return 0;
        } else if (item instanceof TagSection) {
            return 1;
        } else {
            throw new IllegalStateException(
                    Intrinsics.stringPlus("Unsupported data item: ", getItems().get(position).getClass().getName()));
        }
    }

    @Override
    public String resolveString(int position) {
        if (getItems().isEmpty()) {
            return "";
        }

        ListElement item = getItems().get(position);
        String noText = "";
        if (item instanceof Header) {
            return ((Header) item).getShortText();

        } else if (item instanceof ContactItem) {
            String shortText = ((ContactItem) item).getShortText();
            return (shortText != null) ? shortText : noText;

        } else if (item instanceof TagSection) {
            return "#";
        }
        throw new IllegalStateException(
                Intrinsics.stringPlus("Unsupported data item: ", item.getClass().getName()));
    }

    @Override
    public int getMaxWidth() {
        return manager.getMaxWidth();
    }

    @Override
    public boolean areItemsTheSame(ListElement listElement, ListElement listElement2) {
        Intrinsics.checkNotNullParameter(listElement, "oldItem");
        Intrinsics.checkNotNullParameter(listElement2, "newItem");
        if (listElement instanceof TagSection && listElement2 instanceof TagSection) {
            return true;
        }
        return super.areItemsTheSame(listElement, listElement2);
    }

    @Override
    public boolean areContentsTheSame(ListElement listElement, ListElement listElement2) {
        Intrinsics.checkNotNullParameter(listElement, "oldItem");
        Intrinsics.checkNotNullParameter(listElement2, "newItem");
        if (listElement instanceof TagSection && listElement2 instanceof TagSection) {
            return true;
        }
        return super.areContentsTheSame(listElement, listElement2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            return new ContactViewHolder(ViewExtensionsKt.inflate(parent,
                    com.dravono.apps.android.confex.R.layout.item_user_small, false));
        } else if (viewType == 1) {
            return new TagSectionViewHolder(ViewExtensionsKt.inflate(parent,
                    com.dravono.apps.android.confex.R.layout.layout_user_tags, false),
                    (Function1<ContactTag, Unit>) element -> {
                        Function1<ContactTag, Unit> currentClickListener = getClickListener();
                        if (currentClickListener != null) {
                            currentClickListener.invoke(element);
                        }
                        return Unit.INSTANCE;
                    });
        } else {
            return TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, parent, null, 2, null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof ContactViewHolder) {
            // Type 0 comes only from a ContactItem, so this cast holds. The row text comes from
            // the Person fields of that item.
            Person item = (ContactItem) getItems().get(position);
            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            holder.getNameView().setText(item.getName());
            holder.getPositionView().setText(item.getPosition());
            holder.getOrganizationView().setText(item.getCompany());
            // The separator is hidden on the last row and on a row followed by a sticky header, so
            // no line is drawn above a section title. Short-circuiting keeps position + 1 in range.
            if (position == getItemCount() - 1 || isStickyHeader(position + 1)) {
                holder.getSeparatorView().setVisibility(View.GONE);
            } else {
                holder.getSeparatorView().setVisibility(View.VISIBLE);
            }
            // The placeholder shows the first character of the name, so a name starting with "K"
            // shows "K". An empty name gives null text.
            Character firstLetter = StringsKt.firstOrNull(item.getName());
            holder.getPlaceholderView().setText(firstLetter == null ? null : firstLetter.toString());
            // With no image, the pending Glide load is cleared and the drawable reset. Otherwise a
            // recycled holder could keep showing the previous contact's photo.
            if (item.getImage() != null) {
                glideManager.load(item.getImage()).into(holder.getPhotoView());
            } else {
                glideManager.clear(holder.getPhotoView());
                holder.getPhotoView().setImageDrawable(null);
            }
            // The icon resource is set only when a status exists. In the other case, the
            // visibility line below hides whatever icon the recycled view still holds.
            if (item.getStatus() != null) {
                holder.getIconView()
                        .setImageResource(item.getStatus().getIconRes());
            }

            holder.getIconView()
                    .setVisibility(item.getStatus() != null ? View.VISIBLE : View.GONE);

            View view = viewHolder.itemView;
            // Coloring is applied only when the row's root is a ViewGroup, since applyColoring
            // takes one.
            if(view instanceof ViewGroup) {
                ViewColoringKt.applyColoring((ViewGroup)view, this.getLayoutConfig());
            }
        } else if (viewHolder instanceof TitleViewHolder) {
            // Headers take TitleViewHolder, which binds the header together with the current
            // layout configuration.
            Header headerElement = (Header) getItems().get(position);
            ((TitleViewHolder) viewHolder).bind(headerElement, this.getLayoutConfig());
        } else if (viewHolder instanceof TagSectionViewHolder) {
            // The tags are bound first, then the coloring is applied from the same layout
            // configuration.
            TagSection tagSectionElement = (TagSection) getItems().get(position);
            ((TagSectionViewHolder) viewHolder).bind(tagSectionElement.getTags(), this.getLayoutConfig());
            ((TagSectionViewHolder) viewHolder).setColoring(this.getLayoutConfig());
        }
    }

    /**
     * Looks up each row's subviews once, by id. Each lookup must find a view, or Intrinsics throws
     * and the holder is never created.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        private final TextView placeholderView;

        private final ImageView photoView;

        private final TextView nameView;

        private final TextView positionView;

        private final TextView organizationView;

        private final ImageView iconView;

        private final View separatorView;

        /**
         * No getter exposes this view, and the constructor hides it, so it stays hidden for the
         * life of the holder.
         */
        private final View onlineIndicatorView;

        public ContactViewHolder(View view) {
            super(view);

            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(com.dravono.apps.android.confex.R.id.photoPlaceholder);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.photoPlaceholder)");
            this.placeholderView = (TextView) findViewById;
            View findViewById2 = view.findViewById(com.dravono.apps.android.confex.R.id.photo);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.photo)");
            this.photoView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(com.dravono.apps.android.confex.R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(com.dravono.apps.android.confex.R.id.position);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.position)");
            this.positionView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(com.dravono.apps.android.confex.R.id.organization);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.organization)");
            this.organizationView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(com.dravono.apps.android.confex.R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.icon)");
            this.iconView = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(com.dravono.apps.android.confex.R.id.separator);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.separator)");
            this.separatorView = findViewById7;
            View findViewById8 = view.findViewById(com.dravono.apps.android.confex.R.id.onlineIndicator);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.onlineIndicator)");
            this.onlineIndicatorView = findViewById8;

            // getBindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
            // being removed, and that value is passed on unchecked.
            view.setOnClickListener(v -> {
                bindItem(this.getBindingAdapterPosition());
            });

            // Hidden once at construction; onBindViewHolder never changes it.
            onlineIndicatorView.setVisibility(View.GONE);
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getOrganizationView() {
            return this.organizationView;
        }

        public final ImageView getPhotoView() {
            return this.photoView;
        }

        public final TextView getPlaceholderView() {
            return this.placeholderView;
        }

        public final TextView getPositionView() {
            return this.positionView;
        }

        public final View getSeparatorView() {
            return this.separatorView;
        }

    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
