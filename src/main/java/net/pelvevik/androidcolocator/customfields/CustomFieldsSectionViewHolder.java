/*
 * Row holder that renders a CustomFieldsSection as a title, an optional edit button and a nested
 * vertical list of its fields. Each holder owns a FormFieldAdapter built from the same callbacks,
 * so one object receives both field events and edit requests. bind refills the nested adapter and
 * reapplies coloring, and a tap on edit reports the section bound last. Instances come from
 * FACTORY, which inflates the section layout.
 */
package net.pelvevik.androidcolocator.customfields;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class CustomFieldsSectionViewHolder extends BaseViewHolder<CustomFieldsSection> {

    public interface SectionCallbacks extends FormFieldAdapter.FieldCallbacks {
        void onEditRequested(final CustomFieldsSection item);
    }

    private final FormFieldAdapter sectionAdapter;
    private final RecyclerView recyclerView;
    private final Button editButton;
    private final TextView titleView;

    public CustomFieldsSectionViewHolder(final View view, final SectionCallbacks callbacks) {
        super(view);
        this.sectionAdapter = new FormFieldAdapter(callbacks);
        this.recyclerView = view.findViewById(R.id.fields_form);
        this.editButton = view.findViewById(R.id.edit);
        this.titleView = view.findViewById(R.id.section_title);

        this.recyclerView.setAdapter(sectionAdapter);
        // The nested RecyclerView lays out no rows without a layout manager; this one uses the
        // item's context.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));

        this.editButton.setOnClickListener(clicked -> onEditClick(callbacks));
    }

    @Override
    public void bind(final CustomFieldsSection item, final Coloring coloring) {
        super.bind(item, coloring);
        titleView.setText(item.getTitle());
        BaseRecyclerAdapter.setItems$default(sectionAdapter, item.getCustomFields(), false, 2, null);
        // When the section is not in edit mode, the button is removed from layout, not just made
        // invisible.
        editButton.setVisibility(item.isEditMode() ? View.VISIBLE : View.GONE);
        sectionAdapter.setColoring(coloring);
    }

    private void onEditClick(final SectionCallbacks callbacks) {
        // getItem gives the section from the latest bind, so a recycled holder reports its current
        // section rather than the one it was created for.
        callbacks.onEditRequested(getItem());
    }

    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() { }

        public final CustomFieldsSectionViewHolder create(final @NonNull ViewGroup parent, final SectionCallbacks callbacks) {
            final View view = ViewExtensionsKt.inflate(parent, R.layout.section);
            return new CustomFieldsSectionViewHolder(view, callbacks);
        }
    }
}
