/*
 * Maps each form entity to one of four view-type numbers and a matching holder: EmptyForm to a
 * skeleton placeholder, MultiSelectForm to CheckListHolder, CheckableFormResults to ListFormHolder
 * and SingleSelectForm to DurationViewHolder. getItemViewType picks the number, onCreateViewHolder
 * builds the holder for that number, and onBindViewHolder tests the item's type again to cast the
 * holder back, so all three must stay in step. The callbacks given to the constructor reach every
 * holder except the skeleton.
 */
package net.pelvevik.androidcolocator.polls;

import com.dravono.apps.android.confex.R;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.durationpicker.CheckListHolder;
import net.pelvevik.androidcolocator.durationpicker.DurationViewHolder;
import net.pelvevik.androidcolocator.durationpicker.FormHolder;
import net.pelvevik.androidcolocator.durationpicker.ListFormHolder;
import net.pelvevik.androidcolocator.form.CheckableFormResults;
import net.pelvevik.androidcolocator.form.EmptyForm;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.MultiSelectForm;
import net.pelvevik.androidcolocator.form.SingleSelectForm;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * The forms of a session: a single- or multi-choice form still open for a vote, the results of one already answered or
 * closed, and loading placeholders.
 */
public final class FormsAdapter extends BaseRecyclerAdapter<Entity, RecyclerView.ViewHolder> {
    private final FormHolder.FormCallbacks callbacks;

    public FormsAdapter(FormHolder.FormCallbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        Entity item = getItems().get(position);
        // The first matching instanceof wins, so the order only matters if one entity class
        // extends another.
        if (item instanceof EmptyForm) {
            return 0;
        } else if (item instanceof MultiSelectForm) {
            return 1;
        } else if (item instanceof CheckableFormResults) {
            return 2;
        } else if (item instanceof SingleSelectForm) {
            return 3;
        }
        // An entity of any other type fails here, before any holder is created for it.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Entity item = getItems().get(position);
        // Each cast holds only if the holder was built for the number this item's type reported; a
        // mismatched holder throws ClassCastException, and an unknown entity binds nothing.
        if (item instanceof MultiSelectForm) {
            ((CheckListHolder) holder).bindItem((MultiSelectForm) item, getLayoutConfig());
        } else if (item instanceof CheckableFormResults) {
            ((ListFormHolder) holder).bindItem((CheckableFormResults) item, getLayoutConfig());
        } else if (item instanceof SingleSelectForm) {
            ((DurationViewHolder) holder).bind((SingleSelectForm) item, getLayoutConfig());
        } else if (item instanceof EmptyForm) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 0:
                // The skeleton layout is inflated against the parent but not attached, since
                // RecyclerView attaches rows itself.
                return new SkeletonViewHolder(ViewExtensionsKt.inflate(parent, R.layout.skeleton, false));
            case 1:
                return CheckListHolder.Companion.create(parent, this.callbacks);
            case 2:
                return ListFormHolder.Companion.create(parent, this.callbacks);
            case 3:
                return DurationViewHolder.FACTORY.create(parent, this.callbacks);
            default:
                // Reached only with a number that getItemViewType never returns.
                throw new IllegalArgumentException("Unsupported viewType=" + viewType);
        }
    }
}
