/*
 * Fills one company row from a Company and a Coloring, and reports clicks on the row back to its
 * adapter. The constructor pulls each view out of the binding once and keeps it in a field, so
 * bind only writes to those fields. bind may run many times as the holder is recycled, and each
 * call resets text, visibility and color so nothing from an earlier company stays behind. Clicks
 * go through onItemClicked to the adapter's bindItem, carrying the row's position.
 */
package net.pelvevik.androidcolocator.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravono.apps.core.ui.model.Company;

import com.dravono.apps.feature.people.databinding.TextImageItemBinding;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * Row for one company: the logo or a text placeholder, name and description. A separator is shown
 * only when getAdapterPosition() is above zero.
 */
public final class CompanyViewHolder extends BaseViewHolder<Company> {
    private final ImageView icon;
    private final TextView iconPlaceholder;
    private final TextView name;
    private final TextView description;
    private final View separator;

    /**
     * The adapter is captured only by the click listener; the holder keeps no field for it.
     */
    public CompanyViewHolder(TextImageItemBinding binding, BaseRecyclerAdapter<?, ?> adapter) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        View root2 = binding.separator.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "binding.separator.root");
        this.separator = root2;
        ImageView imageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
        this.icon = imageView;
        TextView textView = binding.iconPlaceholder;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.iconPlaceholder");
        this.iconPlaceholder = textView;
        TextView textView2 = binding.name;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.name");
        this.name = textView2;
        TextView textView3 = binding.description;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.description");
        this.description = textView3;
        // getAdapterPosition() is read when the click happens, not here, so the value passed to bindItem follows
        // the holder's current binding.
        binding.getRoot().setOnClickListener(view -> onItemClicked(adapter, this, view));
    }

    /**
     * Passes whatever getAdapterPosition() returns at click time; RecyclerView reports NO_POSITION
     * (-1) when the holder has no current position.
     */
    private static final void onItemClicked(BaseRecyclerAdapter adapter, CompanyViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        adapter.bindItem(this$0.getAdapterPosition());
    }

    @Override
    public void bind(Company item, Coloring coloring) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The base class bind runs first, before any row-specific view is written.
        super.bind(item, coloring);
        // The logo URL is passed on even when it is null.
        ImageLoaderKt.loadImage(this.icon, item.getLogoUrl());
        ViewExtensionsKt.setTextOrHide(this.name, item.getName());
        ViewExtensionsKt.setTextOrHide(this.description, item.getDescription());
        TextView textView = this.iconPlaceholder;
        String name2 = item.getName();
        // The placeholder text is the first character of the name, so "Acme" gives "A". A null or
        // empty name leaves initial null, which clears the text.
        String initial = null;
        if (name2 != null) {
            Character character = kotlin.text.StringsKt.firstOrNull(name2);
            if (character != null) {
                initial = character.toString();
            }
        }
        textView.setText(initial);
        // The placeholder shows only when there is no logo
        // URL, and the logo load runs either way.
        this.iconPlaceholder.setVisibility(item.getLogoUrl() == null ? View.VISIBLE : View.GONE);
        // The position is read at bind time, so for example position 0 hides the separator and
        // position 3 shows it.
        this.separator.setVisibility(getAdapterPosition() > 0 ? View.VISIBLE : View.GONE);
        // All three text views take the same text color from the Coloring; the logo image and the
        // separator are not tinted.
        TextView[] viewsToColor = {this.name, this.description, this.iconPlaceholder};
        int length = viewsToColor.length;
        for (int i = 0; i < length; i++) {
            viewsToColor[i].setTextColor(coloring.getTextColor());
        }
    }
}
