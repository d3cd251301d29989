/*
 * Shows the links in a horizontal list inside the row, driven by one SocialMediaAdapter per
 * holder; bind hands the adapter the new links and the coloring, and instances come only from
 * FACTORY, which inflates the row layout.
 */
package net.pelvevik.androidcolocator.section;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.social.SocialMediaLink;
import net.pelvevik.androidcolocator.socialmedia.SocialMediaAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Row of the exhibitor's social network links; a tap on one opens it.
 */
public final class SocialMediaSectionViewHolder extends BaseViewHolder<List<SocialMediaLink>> {
    public static final Factory FACTORY = new Factory();

    private final SocialMediaAdapter adapter = new SocialMediaAdapter();

    private SocialMediaSectionViewHolder(View view) {
        super(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Set up once at creation; false keeps the order left to right rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(List<SocialMediaLink> item, Coloring coloring) {
        super.bind(item, coloring);
        // In this Kotlin default-arguments call, the mask 2 marks the second, boolean parameter as
        // defaulted, so the false passed here is ignored in favour of the default.
        BaseRecyclerAdapter.setItems$default(adapter, item, false, 2, null);
        adapter.setColoring(coloring);
    }

    public static final class Factory {
        private Factory() {
        }

        public SocialMediaSectionViewHolder create(ViewGroup parent) {
            return new SocialMediaSectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.section_social_media));
        }
    }
}
