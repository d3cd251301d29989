/*
 * Shows one rating row in a session's details list: a title and a star bar, both tinted from the
 * coloring passed to bind. bind stores the section and resets the bar to that section's rating. A
 * click on the bar sends the callbacks a copy of the stored section carrying the clicked value,
 * while a click on the row itself sends the stored section unchanged. Factory.create inflates the
 * row layout and builds the holder, and bind must run before any bar click.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravono.apps.core.ui.widget.SwapRatingBar;

import net.pelvevik.androidcolocator.databinding.SectionProgramRateBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.program2.RatingSection;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class RatingViewHolder extends BaseViewHolder<RatingSection> implements SwapRatingBar.OnRatingBarClickedListener {
    /**
     * Shared factory that SessionDetailsAdapter uses to build this holder for view type 1.
     */
    public static final Factory FACTORY = new Factory(null);
    private final RatingCallbacks callbacks;
    private final SwapRatingBar rating;
    /**
     * Set by bind and read by onRatingClicked; it stays unset until the first bind, so a bar click
     * before then throws.
     */
    private RatingSection ratingSection;
    private final TextView title;

    /**
     * Receives every rating report from this row; the adapter supplies its SessionDetailsCallbacks
     * here.
     */
    public interface RatingCallbacks {
        void onRatingChanged(RatingSection ratingSection);
    }

    /**
     * Both arguments are checked up front and a null throws; the title and bar are taken from the
     * binding once and kept for every later bind.
     */
    public RatingViewHolder(SectionProgramRateBinding binding, RatingCallbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        TextView title = binding.textView;
        Intrinsics.checkNotNullExpressionValue(title, "binding.title");
        this.title = title;
        SwapRatingBar rating = binding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(rating, "binding.rating");
        this.rating = rating;
    }

    // Clicking the row reports the section with its current rating.
    private static void onItemClick(RatingViewHolder holder, RatingSection item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onRatingChanged(item);
    }

    /**
     * Reports a copy of the bound section whose rating is the clicked value: a section bound at
     * 2.0 and clicked at 4.0 is reported with 4.0. The stored section is not changed here, so it
     * only changes when the list binds a new item.
     */
    @Override
    public void onRatingClicked(float f) {
        RatingCallbacks ratingCallbacks = this.callbacks;
        RatingSection currentSection = this.ratingSection;
        if (currentSection != null) {
            ratingCallbacks.onRatingChanged(RatingSection.copy$default(currentSection, Float.valueOf(f), null, 2, null));
        } else {
            // Reached only when bind has never run; this call throws
            // UninitializedPropertyAccessException, so the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("ratingSection");
            throw null;
        }
    }

    /**
     * Listeners are set again on every bind because a holder can be reused for a different rating
     * section.
     */
    @Override
    public void bind(RatingSection item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(item, coloring);
        this.ratingSection = item;
        RatingBar ratingBar = this.rating;
        Float value = item.getRating();
        // A missing rating shows as an empty bar, so a null rating becomes 0.0.
        ratingBar.setRating(value == null ? 0.0f : value.floatValue());
        this.rating.setOnRatingBarClickedListener(this);
        // The lambda captures this bind's item, so a row click reports the section as it was
        // bound, not any rating picked since.
        this.itemView.setOnClickListener(view -> onItemClick(this, item, view));
        this.title.setTextColor(coloring.getTextColor());
        ViewColoringKt.colorRatingBar(this.rating, coloring);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Inflates section_program_rate without attaching it to the parent, because the
         * RecyclerView attaches rows itself, then wraps it in the generated binding.
         */
        public final RatingViewHolder create(ViewGroup viewGroup, RatingCallbacks ratingCallbacks) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(ratingCallbacks, "callbacks");
            Object factory = RatingViewHolder.FACTORY;
            SectionProgramRateBinding bind = SectionProgramRateBinding.bind(ViewExtensionsKt.inflate(viewGroup, R.layout.section_program_rate, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.section_program_rate))");
            return new RatingViewHolder(bind, ratingCallbacks);
        }
    }
}
