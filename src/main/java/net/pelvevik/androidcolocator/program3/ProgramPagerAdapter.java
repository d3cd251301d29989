package net.pelvevik.androidcolocator.program3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import net.pelvevik.androidcolocator.adapter.BaseFragmentStateAdapter;
import net.pelvevik.androidcolocator.aggregation.AggregationDateValue;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.databinding.ItemProgramCategoryBinding;
import net.pelvevik.androidcolocator.databinding.ItemProgramDayBinding;
import net.pelvevik.androidcolocator.kotlininternal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.time.DateTime;
import net.pelvevik.androidcolocator.time.Zone;
import net.pelvevik.androidcolocator.timeformat.TextStyle;
import net.pelvevik.androidcolocator.v2.ViewBinding;

/**
 * One page per ProgramAggregation. Entries that are AggregationDateValue get a day tab, and all
 * others get a category tab.
 */
public final class ProgramPagerAdapter extends BaseFragmentStateAdapter<ProgramAggregation> {

    private final String viewId;
    private final String eventId;

    public ProgramPagerAdapter(FragmentManager fm, Lifecycle lifecycle, String viewId, String eventId) {
        super(fm, lifecycle);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.viewId = viewId;
        this.eventId = eventId;
    }

    // Items are distinct by the zone of their date (null for items without a date)
    private final boolean hasSingleZone() {
        // With empty data this returns true. Dated and undated entries together count as two
        // zones, because undated ones add null.
        HashSet<Zone> zones = new HashSet<>();
        ArrayList<ProgramAggregation> distinctItems = new ArrayList<>();
        for (ProgramAggregation programAggregation : getData()) {
            Zone zone = null;
            AggregationDateValue dateValue = programAggregation instanceof AggregationDateValue ? (AggregationDateValue) programAggregation : null;
            if (dateValue != null) {
                DateTime date = dateValue.getDate();
                if (date != null) {
                    zone = date.getZone();
                }
            }
            if (zones.add(zone)) {
                distinctItems.add(programAggregation);
            }
        }
        return distinctItems.size() <= 1;
    }

    /**
     * Builds the tab view for entry i. It scans all data through hasSingleZone, so building every
     * tab costs time quadratic in the entry count.
     */
    @SuppressLint({"InflateParams"})
    public final View createItemView(Context context, int i, Coloring coloring) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The type check that picks the layout is repeated below. The casts to the matching
        // binding then succeed only for the layout chosen here.
        ViewBinding inflate = getData().get(i) instanceof AggregationDateValue ? ItemProgramDayBinding.inflate(LayoutInflater.from(context), null, false) : ItemProgramCategoryBinding.inflate(LayoutInflater.from(context), null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, getData().get(i) instanceof AggregationDateValue ? "{\n            ItemProgramDayBinding.inflate(LayoutInflater.from(context), null, false)\n        }" : "{\n            ItemProgramCategoryBinding.inflate(LayoutInflater.from(context), null, false)\n        }");
        DateTime date = getData().get(i) instanceof AggregationDateValue ? ((AggregationDateValue) getData().get(i)).getDate() : null;
        // A dated entry whose date is null keeps the day layout with both texts unset.
        if (date != null) {
            // If all entries share one zone, the tab shows the short zoned-date text. Otherwise it
            // shows the short zone name, so tabs from different zones can be told apart.
            String abbreviatedMonth = hasSingleZone() ? date.getZonedDate().format(TextStyle.SHORT, Locale.getDefault()) : date.getZone().format(TextStyle.SHORT, Locale.getDefault());
            ItemProgramDayBinding textItemBinding = inflate instanceof ItemProgramDayBinding ? (ItemProgramDayBinding) inflate : null;
            if (textItemBinding != null) {
                textItemBinding.swapTextView.setText(abbreviatedMonth);
                textItemBinding.swapTextView.setTextColor(coloring.getColor());
                textItemBinding.textView.setText(String.valueOf(date.getDayOfMonth()));
            }
        }
        // Text is applied only with the category layout. An entry that is both a date value and a
        // TextAggregation gets the day layout, and its text is dropped.
        String text = getData().get(i) instanceof TextAggregation ? ((TextAggregation) getData().get(i)).getText() : null;
        if (text != null) {
            ItemProgramCategoryBinding textBinding = inflate instanceof ItemProgramCategoryBinding ? (ItemProgramCategoryBinding) inflate : null;
            if (textBinding != null) {
                textBinding.textView.setText(text);
            }
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public Fragment createFragment(int position) {
        ProgramListFragment.Companion companion = ProgramListFragment.factory;
        DateTime date = getData().get(position) instanceof AggregationDateValue ? ((AggregationDateValue) getData().get(position)).getDate() : null;
        // Undated entries fall back to the current time, so the fragment always receives a
        // non-null date.
        if (date == null) {
            date = DateTime.now();
        }
        Intrinsics.checkNotNullExpressionValue(date, "(data[position] as? AggregationDateValue)?.date\n                        ?: ZonedDateTime.now()");
        return companion.newInstance(this.viewId, this.eventId, date, (ProgramAggregation) getData().get(position));
    }
}
