/*
 * Shows one PeopleHorizontalList as a header, with icon and title, over a horizontal nested list
 * of people and an optional underlined action button. Header text, color, icon and PeopleType are
 * fixed per holder by Companion.create, which the outer adapter calls once per view type. bind
 * then refills the nested PeopleAdapter and the button for each item. Person clicks go straight
 * from the nested adapter to the callbacks, while the button reports the holder's PeopleType
 * through onPeopleTypeClick.
 */
package net.pelvevik.androidcolocator.people;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class PeopleHorizontalViewHolder extends BaseViewHolder<PeopleHorizontalList> {
    public static final Companion Companion = new Companion(null);
    private final Callbacks callbacks;
    private final String headerText;
    private final int headerTextColor;
    private final int imageResource;
    private final PeopleType peopleType;
    private final ImageView imageView;
    private final TextView headerView;
    private final RecyclerView recyclerView;
    private final ButtonUnderlined secondaryActionButton;
    private final PeopleAdapter adapter;

    public PeopleHorizontalViewHolder(View view, Callbacks callbacks, String headerText, int headerTextColor, int imageResource, PeopleType peopleType) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        Intrinsics.checkNotNullParameter(peopleType, "peopleType");
        this.callbacks = callbacks;
        this.headerText = headerText;
        this.headerTextColor = headerTextColor;
        this.imageResource = imageResource;
        this.peopleType = peopleType;
        // Child views are looked up once here and reused across every bind of this recycled
        // holder.
        imageView = (ImageView) view.findViewById(R.id.header_icon);
        headerView = (TextView) view.findViewById(R.id.header_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.people_list);
        secondaryActionButton = (ButtonUnderlined) view.findViewById(R.id.secondary_action_button);
        // Only recommended rows show each person's accent view in the nested list.
        adapter = new PeopleAdapter(callbacks, peopleType == PeopleType.RECOMMENDED);
        recyclerView.setAdapter(adapter);
        // Orientation 0 is horizontal, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this), 0, false));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        SimpleItemAnimator simpleItemAnimator = null;
        // Change animations are turned off when the animator allows it, so rebinding updates rows
        // in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
        }
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    private static void onSecondaryActionClick(PeopleHorizontalViewHolder holder, View view) {
        // The type comes from the holder's fixed field, not from the bound item.
        holder.callbacks.onPeopleTypeClick(holder.peopleType);
    }

    @Override
    public void bind(PeopleHorizontalList peopleHorizontalList, Coloring coloring) {
        Intrinsics.checkNotNullParameter(peopleHorizontalList, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(peopleHorizontalList, coloring);
        // Mask 2 makes the boolean argument take its default, so the false passed here is ignored.
        BaseRecyclerAdapter.setItems$default(adapter, peopleHorizontalList.getPeople(), false, 2, null);
        adapter.setColoring(coloring);
        ButtonUnderlined buttonUnderlined = secondaryActionButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined, "secondaryActionButton");
        ViewExtensionsKt.setTextOrHide(buttonUnderlined, peopleHorizontalList.getSecondaryActionText());
        headerView.setText(headerText);
        headerView.setTextColor(headerTextColor);
        imageView.setImageResource(imageResource);
        ButtonUnderlined buttonUnderlined2 = secondaryActionButton;
        Intrinsics.checkNotNullExpressionValue(buttonUnderlined2, "secondaryActionButton");
        ViewColoringKt.tintTextView(buttonUnderlined2, coloring.getTintColor());
        // The listener is replaced on each bind and captures only the holder, so it stays valid
        // after recycling.
        secondaryActionButton.setOnClickListener(clicked -> onSecondaryActionClick(this, clicked));
        View view = secondaryActionButton;
        Intrinsics.checkNotNullExpressionValue(view, "secondaryActionButton");
        // Visibility is set last, after the text, so this test decides it: the button shows only
        // when totalCount exceeds the people shown and its text equals the secondary_action_text
        // string. Example: 8 people of 12 with matching text shows it; 8 of 8 hides it.
        view.setVisibility((peopleHorizontalList.getTotalCount() > peopleHorizontalList.getPeople().size() && Intrinsics.areEqual(secondaryActionButton.getText(), ViewExtensionsKt.getItemContext(this).getString(R.string.secondary_action_text))) ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PeopleHorizontalViewHolder create(ViewGroup viewGroup, Callbacks callbacks, String headerText, int headerTextColor, int imageResource, PeopleType peopleType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            Intrinsics.checkNotNullParameter(headerText, "headerText");
            Intrinsics.checkNotNullParameter(peopleType, "peopleType");
            // The view is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself.
            return new PeopleHorizontalViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_people_horizontal_list, false), callbacks, headerText, headerTextColor, imageResource, peopleType);
        }
    }

    /**
     * Adds the action-button click on top of the nested list's person callbacks.
     */
    public interface Callbacks extends PeopleAdapter.Callbacks {
        void onPeopleTypeClick(PeopleType peopleType);
    }
}
