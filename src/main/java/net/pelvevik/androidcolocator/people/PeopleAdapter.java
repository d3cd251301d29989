/*
 * Binds a list of Person items into compact person rows for a nested list and passes row clicks to
 * the callbacks. One flag, fixed at construction, decides whether each row's accent view is shown.
 */
package net.pelvevik.androidcolocator.people;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class PeopleAdapter extends BaseRecyclerAdapter<Person, RecyclerView.ViewHolder> {
    private final Callbacks callbacks;
    private final boolean showAction;

    public PeopleAdapter(Callbacks callbacks, boolean showAction) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
        this.showAction = showAction;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PersonViewHolder personViewHolder = (PersonViewHolder) holder;
        // Every view type gets a PersonViewHolder from onCreateViewHolder, so this cast holds at
        // every position.
        personViewHolder.bind((Person) getItems().get(position), getLayoutConfig());
        View accentView = personViewHolder.getAccentView();
        // Rows whose layout has no accent view skip the flag. GONE removes the view from layout
        // instead of leaving empty space.
        if (accentView != null) {
            accentView.setVisibility(this.showAction ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return PersonViewHolder.Companion.createCompact(viewGroup, this.callbacks);
    }

    public interface Callbacks extends PersonViewHolder.Callbacks {
    }
}
