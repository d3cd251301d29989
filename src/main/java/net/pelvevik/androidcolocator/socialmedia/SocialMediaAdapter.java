/*
 * Shows each SocialMediaLink of a person as a chip labelled from its network type and tinted with
 * the primary colour, and a tap opens the link in a viewing app. The base adapter holds the list,
 * and this class builds and binds one LinkViewHolder per link. The holder's click listener is set
 * once at construction and reads the holder's current item when tapped, so a recycled chip opens
 * the link it shows at that moment.
 */
package net.pelvevik.androidcolocator.socialmedia;

import com.dravono.apps.android.confex.R;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;

/**
 * A person's social network links, one chip each; a tap opens the link.
 */
public final class SocialMediaAdapter extends BaseRecyclerAdapter<SocialMediaLink, SocialMediaAdapter.LinkViewHolder> {

    /**
     * Rows are matched by URL alone, so two links with the same URL but different networks count
     * as one item; Intrinsics.areEqual also treats two null URLs as equal.
     */
    @Override
    public boolean areItemsTheSame(SocialMediaLink oldItem, SocialMediaLink newItem) {
        return Intrinsics.areEqual(oldItem.getUrl(), newItem.getUrl());
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new LinkViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_social_media));
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base adapter's layout config is passed as the Coloring that bind needs.
        holder.bind(getItems().get(position), getLayoutConfig());
    }

    public static final class LinkViewHolder extends BaseViewHolder<SocialMediaLink> {
        private final TextView textView;

        public LinkViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.text);
            // getItem() is read at tap time, not at construction. StringUtils.ensureHttp is
            // applied before parsing so the intent gets a web URI.
            view.setOnClickListener(clicked -> clicked.getContext().startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.ensureHttp(getItem().getUrl())))));
        }

        @Override
        public void bind(SocialMediaLink item, Coloring coloring) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(coloring, "coloring");
            super.bind(item, coloring);
            // The label comes from the enum name. LINKED_IN_COMPANY becomes "LINKED IN COMPANY"
            // and then "Linked in company", and GITHUB becomes "Github". Only the first character
            // keeps its capital.
            String name = item.getType().name().replace('_', ' ');
            this.textView.setText(name.charAt(0) + name.substring(1).toLowerCase());
            this.textView.setTextColor(coloring.getPrimaryColor());
        }
    }
}
