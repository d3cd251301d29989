/*
 * Supplies a RecyclerView with one row per editable item and picks the row kind from the item's
 * class: tag and rating items get their own holders, and everything else gets a text row. Each
 * holder is given the adapter. It can then write its edited copy back through updateItem, and the
 * text and tag rows can reach the hint-suggestion function set from outside. Binding passes the
 * item and the adapter's layout config to the holder, and the rating row writes a changed rating
 * straight back into the list.
 */
package net.pelvevik.androidcolocator.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.edit.TagsInputViewHolder;
import com.dravono.apps.android.ui.edit.TextInputViewHolder;
import com.dravono.apps.core.ui.utils.HintSource;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function2;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.forms.model.BaseView;
import net.pelvevik.androidcolocator.forms.model.RatingEdit;
import net.pelvevik.androidcolocator.forms.model.TagsEdit;
import net.pelvevik.androidcolocator.forms.model.TextEdit;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Rows of the generic editor: a text field, a tag list or a rating for each editable. Edits replace
 * the item at its position without rebinding, so the field being typed in keeps its focus;
 * getItems then holds the edited values.
 */
public final class GenericEditAdapter extends BaseRecyclerAdapter<BaseView, BaseViewHolder<?>> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_TAGS = 1;
    private static final int TYPE_RATING = 2;

    /**
     * Maps the typed text and a hint source to a stream of suggestion lists; the adapter only
     * stores it for the holders that receive the adapter.
     */
    private Function2<String, HintSource, Observable<List<String>>> hintSuggestions;

    public Function2<String, HintSource, Observable<List<String>>> getHintSuggestions() {
        return hintSuggestions;
    }

    public void setHintSuggestions(Function2<? super String, ? super HintSource, ? extends Observable<List<String>>> hintSuggestions) {
        // The raw cast lets a caller pass a function typed with wildcards and stores it under the
        // exact type that the getter returns.
        this.hintSuggestions = (Function2<String, HintSource, Observable<List<String>>>) (Function2) hintSuggestions;
    }

    /**
     * Positions outside the list are ignored.
     */
    public void updateItem(BaseView item, int position) {
        if (isValidPosition(position)) {
            getItems().set(position, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is neither TagsEdit nor RatingEdit falls through to the text row, so a new
        // editable kind shows as a text field until it gets its own type.
        BaseView item = getItems().get(position);
        if (item instanceof TagsEdit) {
            return TYPE_TAGS;
        }
        return item instanceof RatingEdit ? TYPE_RATING : TYPE_TEXT;
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TAGS:
                return new TagsInputViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_tags), this);
            case TYPE_RATING:
                return new RatingInputViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_rating), this);
            default:
                return new TextInputViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_edit_text), this);
        }
    }

    /**
     * The holder was created for this item's view type, so the unchecked cast matches its item
     * class; the layout config is passed as the holder's Coloring.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        ((BaseViewHolder<BaseView>) holder).bind(getItems().get(position), getLayoutConfig());
    }

    /**
     * A rating row; the rating goes back to the adapter as a copy of the bound item.
     */
    static final class RatingInputViewHolder extends BaseViewHolder<RatingEdit> {
        private final TextView title;
        private final RatingBar ratingBar;

        RatingInputViewHolder(View view, GenericEditAdapter adapter) {
            super(view);
            title = view.findViewById(R.id.title);
            ratingBar = view.findViewById(R.id.ratingBar);
            // Registered once per holder; getItem and the position are read when the rating
            // changes, so a recycled holder writes back the item it currently shows.
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                // Only changes made by the user are written back; setRating in bind also fires
                // this listener, with fromUser false, and must not produce a new copy of the item.
                if (fromUser) {
                    RatingEdit item = getItem();
                    adapter.updateItem(item.copy(item.getTitle(), rating, item.getStep(), item.getMax(), item.isFocused()), getBindingAdapterPosition());
                }
            });
        }

        @Override
        public void bind(RatingEdit item, Coloring coloring) {
            super.bind(item, coloring);
            title.setText(item.getTitle());
            // The star count and step are set before the rating so the rating is applied within
            // this item's bounds; for example, max 5 and step 0.5 let a rating of 3.5 show as
            // three and a half stars.
            ratingBar.setNumStars(item.getMax());
            ratingBar.setStepSize(item.getStep());
            ratingBar.setRating(item.getRating());
            ViewColoringKt.colorRatingBar(ratingBar, coloring);
        }
    }
}
