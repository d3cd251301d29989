/*
 * Supplies a pager with one fragment per program aggregation and builds the matching tab views.
 * createItemView inflates a day layout for date aggregations and a category layout for the others.
 * The day layout shows the day of the month and either the short month name or, when the items
 * span more than one zone, the short zone name. The category layout shows the text of a
 * TextAggregation. createFragment passes viewId, eventId, a date and the aggregation to
 * ProgramListFragment. Both methods index the base class's getItems by position, so that position
 * must be in range.
 */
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
import net.pelvevik.androidcolocator.aggregation.DateAggregation;
import net.pelvevik.androidcolocator.aggregation.ProgramAggregation;
import net.pelvevik.androidcolocator.aggregation.TextAggregation;
import net.pelvevik.androidcolocator.databinding.ItemProgramCategoryBinding;
import net.pelvevik.androidcolocator.databinding.ItemProgramDayBinding;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.TextStyle;
import androidx.viewbinding.ViewBinding;

/**
 * One page per ProgramAggregation. Entries that are DateAggregation get a day tab, and all
 * others get a category tab.
 */
public final class ProgramPagerAdapter extends BaseFragmentStateAdapter<ProgramAggregation> {

    /**
     * viewId and eventId are passed unchanged to every fragment this adapter creates.
     */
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
        // A null zone is added like any other, so all items without a date count together as one
        // zone.
        HashSet<ZoneId> zones = new HashSet<>();
        ArrayList<ProgramAggregation> distinctItems = new ArrayList<>();
        for (ProgramAggregation programAggregation : getItems()) {
            ZoneId zone = null;
            DateAggregation dateValue = programAggregation instanceof DateAggregation ? (DateAggregation) programAggregation : null;
            if (dateValue != null) {
                ZonedDateTime date = dateValue.getDate();
                if (date != null) {
                    zone = date.getZone();
                }
            }
            // add returns false for a zone already seen, so only the first item of each zone is
            // kept.
            if (zones.add(zone)) {
                distinctItems.add(programAggregation);
            }
        }
        // An empty list also counts as single-zone. Two dated items in one zone plus a category
        // item give the zones {zone, null}, size 2, so the result is false.
        return distinctItems.size() <= 1;
    }

    @SuppressLint({"InflateParams"})
    public final View createItemView(Context context, int position, Coloring coloring) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The view is inflated with no parent and without attaching, which is why InflateParams is
        // suppressed.
        ViewBinding binding = getItems().get(position) instanceof DateAggregation ? ItemProgramDayBinding.inflate(LayoutInflater.from(context), null, false) : ItemProgramCategoryBinding.inflate(LayoutInflater.from(context), null, false);
        // The Kotlin check throws if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(binding, getItems().get(position) instanceof DateAggregation ? "{\n            ItemProgramDayBinding.inflate(LayoutInflater.from(context), null, false)\n        }" : "{\n            ItemProgramCategoryBinding.inflate(LayoutInflater.from(context), null, false)\n        }");
        // A DateAggregation whose date is null leaves the day layout with no text set.
        ZonedDateTime date = getItems().get(position) instanceof DateAggregation ? ((DateAggregation) getItems().get(position)).getDate() : null;
        if (date != null) {
            // hasSingleZone scans every item again for each view built. Both names are short
            // display names in the device's default locale.
            String abbreviatedMonth = hasSingleZone() ? date.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()) : date.getZone().getDisplayName(TextStyle.SHORT, Locale.getDefault());
            // The binding is the day type exactly when the item is a DateAggregation, so this cast
            // succeeds whenever a date was found.
            ItemProgramDayBinding textItemBinding = binding instanceof ItemProgramDayBinding ? (ItemProgramDayBinding) binding : null;
            if (textItemBinding != null) {
                textItemBinding.swapTextView.setText(abbreviatedMonth);
                textItemBinding.swapTextView.setTextColor(coloring.getColor());
                textItemBinding.textView.setText(String.valueOf(date.getDayOfMonth()));
            }
        }
        String text = getItems().get(position) instanceof TextAggregation ? ((TextAggregation) getItems().get(position)).getText() : null;
        if (text != null) {
            // Text is only set on a category layout, so an item that inflated the day layout never
            // gets this text.
            ItemProgramCategoryBinding textBinding = binding instanceof ItemProgramCategoryBinding ? (ItemProgramCategoryBinding) binding : null;
            if (textBinding != null) {
                textBinding.textView.setText(text);
            }
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public Fragment createFragment(int position) {
        ProgramListFragment.Companion companion = ProgramListFragment.Companion;
        ZonedDateTime date = getItems().get(position) instanceof DateAggregation ? ((DateAggregation) getItems().get(position)).getDate() : null;
        // Category items and undated days get the current time instead of a date of their own.
        if (date == null) {
            date = ZonedDateTime.now();
        }
        Intrinsics.checkNotNullExpressionValue(date, "(data[position] as? DateAggregation)?.date\n                        ?: ZonedDateTime.now()");
        return companion.newInstance(this.viewId, this.eventId, date, (ProgramAggregation) getItems().get(position));
    }
}
