/*
 * Builds the sponsors block of an event page by inflating views by hand inside one container: a
 * titled block for every category, and inside each block one name-and-logo view per sponsor. Each
 * sponsor view forwards taps to the sections adapter's dispatchAction, so the holder keeps no
 * click state of its own.
 */
package net.pelvevik.androidcolocator.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.eventsections.EventSectionsAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.twitter2.SponsorCategorySection;
import net.pelvevik.androidcolocator.twitter2.SponsorClickAction;
import net.pelvevik.androidcolocator.twitter2.SponsorSection;
import net.pelvevik.androidcolocator.twitter2.SponsorsSection;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Sponsors of the event, one titled block per category. A tap on a sponsor is sent to the adapter
 * as a SponsorClickAction; the screen decides where it leads.
 */
public final class SponsorsViewHolder extends BaseViewHolder<SponsorsSection> {

    private final LinearLayout container;
    private final EventSectionsAdapter adapter;

    public SponsorsViewHolder(final View view, final EventSectionsAdapter adapter) {
        super(view);
        this.adapter = adapter;
        this.container = view.findViewById(R.id.sponsorsContainer);
    }

    @Override
    public void bind(final SponsorsSection item, final Coloring coloring) {
        super.bind(item, coloring);
        // Rebuilt on every bind, so a recycled holder keeps nothing of the previous event.
        container.removeAllViews();
        for (SponsorCategorySection category : item.getCategories()) {
            // Inflated without attaching and added at the end of the loop, so each block is filled
            // before it joins the container; blocks keep the order of getCategories.
            View categoryView = ViewExtensionsKt.inflate(container, R.layout.item_sponsor_category, false);
            TextView title = categoryView.findViewById(R.id.title);
            title.setText(category.getName());
            // A category without a name shows only its sponsors, with no empty title taking up
            // space.
            title.setVisibility(category.getName() == null ? View.GONE : View.VISIBLE);
            title.setTextColor(coloring.getTextColor());
            ViewGroup sponsors = categoryView.findViewById(R.id.sponsorsList);
            for (SponsorSection sponsor : category.getSponsors()) {
                View sponsorView = ViewExtensionsKt.inflate(sponsors, R.layout.item_sponsor, false);
                ((TextView) sponsorView.findViewById(R.id.name)).setText(sponsor.getSponsorName());
                ImageLoaderKt.loadImage((ImageView) sponsorView.findViewById(R.id.image), sponsor.getLogoUrl());
                // The lambda captures this loop's sponsor, so each view reports its own sponsor
                // rather than the last one.
                sponsorView.setOnClickListener(v -> adapter.dispatchAction(new SponsorClickAction(sponsor)));
                sponsors.addView(sponsorView);
            }
            container.addView(categoryView);
        }
    }
}
