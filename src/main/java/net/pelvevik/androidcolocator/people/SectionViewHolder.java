/*
 * Binds a PeopleCard to a section card with a header, a nested vertical list of the card's
 * members, and a see-all button labeled with the total count. One PeopleListAdapter is built per
 * holder, given the same callbacks, and refilled on every bind. Callbacks extends the nested
 * adapter's callbacks, so one object handles person taps from the inner list and see-all taps from
 * the card.
 */
package net.pelvevik.androidcolocator.people;

import com.dravono.apps.android.confex.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SectionViewHolder extends BaseViewHolder<PeopleCard> {
    public static final Factory Companion = new Factory(null);

    private final TextView headerText;
    private final RecyclerView recyclerView;
    private final ButtonUnderlined seeAllButton;
    private final Callbacks callbacks;
    /**
     * Owned by this holder and kept across rebinds; only its items and coloring change.
     */
    private final PeopleListAdapter adapter;

    public SectionViewHolder(View view, Callbacks callbacks) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");

        this.callbacks = callbacks;
        adapter = new PeopleListAdapter(callbacks);

        headerText = (TextView) view.findViewById(R.id.header);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        seeAllButton = (ButtonUnderlined) view.findViewById(R.id.see_all_button);

        recyclerView.setAdapter(adapter);
        // LinearLayoutManager lays items out vertically by default, so members stack top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
    }

    /**
     * Suppressed because the button label is built by concatenating a string resource with the
     * count.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(PeopleCard item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");

        TextView textView = headerText;
        Intrinsics.checkNotNullExpressionValue(textView, "header");
        ViewExtensionsKt.setTextResOrHide(textView, item.getTitle());

        // Passes this card's members to the nested adapter, then the coloring, on each bind.
        BaseRecyclerAdapter.setItems$default(adapter, item.getMembers(), false, 2, null);
        adapter.setColoring(coloring);

        // Reset on each bind so a tap reports the card now shown, not one bound to this holder
        // earlier.
        seeAllButton.setOnClickListener(view -> onSeeAllClick(this, item, view));

        ButtonUnderlined seeAllBtn = seeAllButton;
        Context context = ViewExtensionsKt.getItemContext(this);
        int seeAllRes = R.string.see_all;
        String totalCount = String.valueOf(item.getTotalCount());
        // If the see_all resource reads "See all" and the total is 42, the label is "See all
        // (42)"; the number is totalCount, not how many members are listed.
        seeAllBtn.setText(context.getString(seeAllRes) + " (" + totalCount + ")");

        ButtonUnderlined seeAllButtonView = seeAllButton;
        Intrinsics.checkNotNullExpressionValue(seeAllButtonView, "seeAllButton");
        // GONE takes the button out of the layout when no more people are available, though its
        // text and listener are still set.
        seeAllButtonView.setVisibility(item.isMoreAvailable() ? View.VISIBLE : View.GONE);

        ButtonUnderlined seeAll = seeAllButton;
        Intrinsics.checkNotNullExpressionValue(seeAll, "seeAllButton");
        int contextColor = coloring.getAccentColor();
        // The button text takes the theme's accent color.
        ViewColoringKt.tintTextView(seeAll, contextColor);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final SectionViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            View view = ViewExtensionsKt.inflate(parent, R.layout.item_people_section, false);
            return new SectionViewHolder(view, callbacks);
        }
    }

    /**
     * Adds see-all handling to the person and people-type callbacks of the nested adapter.
     */
    public interface Callbacks extends PeopleListAdapter.Callbacks {
        void onSeeAll(PeopleCard card);

        /**
         * Each static body forwards to the matching default in
         * PeopleListAdapter.Callbacks.DefaultImpls.
         */
        public final class DefaultImpls {
            public static void onPeopleTypeClick(Callbacks callbacks, PeopleType peopleType) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(peopleType, "peopleType");
                PeopleListAdapter.Callbacks.DefaultImpls.onPeopleTypeClick(callbacks, peopleType);
            }

            public static void onPersonClick(Callbacks callbacks, Person person) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(person, "person");
                PeopleListAdapter.Callbacks.DefaultImpls.onPersonClick(callbacks, person);
            }
        }
    }

    /**
     * Target of the see-all lambda; hands the captured card to the callbacks.
     */
    private static final void onSeeAllClick(SectionViewHolder holder, PeopleCard item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.callbacks.onSeeAll(item);
    }
}
