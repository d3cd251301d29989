/*
 * Shows an InfoSection as an expandable HTML description followed by a list of custom form fields.
 * Companion.create inflates R.layout.section_program_info into an ExpandableListBinding. The
 * constructor keeps the ExpandableTextLayout and sets up one FormFieldAdapter, fed the given
 * callbacks, on the binding's RecyclerView with a vertical LinearLayoutManager. bind resets both
 * parts from the section each time, so a recycled holder shows nothing from its previous section.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.customfields.FormField;
import net.pelvevik.androidcolocator.customfields.FormFieldAdapter;
import net.pelvevik.androidcolocator.databinding.ExpandableListBinding;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.program2.InfoSection;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramInfoViewHolder extends BaseViewHolder<InfoSection> {
    public static final Companion Companion = new Companion(null);
    private final FormFieldAdapter customFieldsAdapter;
    private final RecyclerView customFieldsRecyclerView;
    private final ExpandableTextLayout description;

    /**
     * The callbacks given to this holder go straight to the FormFieldAdapter, so events from the
     * field rows reach that same object.
     */
    public interface Callbacks extends FormFieldAdapter.FieldCallbacks {
    }

    public ProgramInfoViewHolder(ExpandableListBinding binding, Callbacks callbacks) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        ExpandableTextLayout description = binding.expandableTextLayout;
        Intrinsics.checkNotNullExpressionValue(description, "binding.description");
        this.description = description;
        this.customFieldsAdapter = new FormFieldAdapter(callbacks);
        RecyclerView customFieldsRecyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(customFieldsRecyclerView, "binding.customFieldsRecyclerView");
        this.customFieldsRecyclerView = customFieldsRecyclerView;
        this.customFieldsRecyclerView.setAdapter(this.customFieldsAdapter);
        this.customFieldsRecyclerView.setLayoutManager(new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ProgramInfoViewHolder create(ViewGroup parent, Callbacks callbacks) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            ExpandableListBinding bind = ExpandableListBinding.bind(ViewExtensionsKt.inflate(parent, R.layout.section_program_info, false));
            Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(R.layout.section_program_info))");
            return new ProgramInfoViewHolder(bind, callbacks);
        }
    }

    @Override
    public void bind(InfoSection section, Coloring coloring) {
        Intrinsics.checkNotNullParameter(section, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.bind(section, coloring);
        // With no info, the description is cleared, so a recycled holder does not keep the text from
        // its previous bind.
        if (section.getInfo() != null) {
            // The info passes through fromHtml and is then trimmed of leading and trailing
            // whitespace; converted text "  Hello" followed by a newline is shown as "Hello". The
            // see-more color is set from the accent only on this branch.
            this.description.setText(kotlin.text.StringsKt.trim(ViewExtensionsKt.fromHtml(section.getInfo())));
            this.description.setSeeMorePressedColor(coloring.getAccentColor());
        } else {
            this.description.setText("");
        }
        RecyclerView recyclerView = this.customFieldsRecyclerView;
        // GONE takes the list out of layout, so
        // an empty section leaves no space.
        Collection collection = section.getCustomFields();
        // The custom fields list is shown only when there is at least one field
        recyclerView.setVisibility((collection == null || collection.isEmpty()) ^ true ? View.VISIBLE : View.GONE);
        FormFieldAdapter formFieldAdapter = this.customFieldsAdapter;
        List<FormField> customFields = section.getCustomFields();
        // A null list becomes an empty one, so setItems still runs and clears any fields left from
        // an earlier bind.
        if (customFields == null) {
            customFields = CollectionsKt.emptyList();
        }
        BaseRecyclerAdapter.setItems$default(formFieldAdapter, customFields, false, 2, null);
        // The coloring is handed to the inner adapter on every bind, after its items have been
        // replaced.
        this.customFieldsAdapter.setColoring(coloring);
    }
}
