/*
 * Wraps an inflated detail layout whose root is a ConstraintLayout and holds typed references to
 * its child views, so callers can reach them without doing their own lookups. The static bind
 * method is the only way to build an instance. It looks up every required ID under the given root
 * in a fixed order, binds the view at R.id.separator as a nested SingleViewBinding, and passes the
 * results to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that ID, so every public field of a returned binding is non-null.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import net.pelvevik.androidcolocator.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class ExpandableDetailBinding implements ViewBinding {
    /**
     * This is the same view object that bind received, after a cast; getRoot returns it so the
     * binding can be used wherever a ViewBinding is expected.
     */
    private final ConstraintLayout rootView;

    public final ExpandableTextLayout description;

    public final Button editButton;

    public final TextView name;

    public final ImageView image;

    public final TextView imagePlaceholder;

    public final TextView size;

    public final TextView industry;

    public final RecyclerView recyclerView;

    /**
     * Holds the nested binding that SingleViewBinding.bind built from the view at R.id.separator,
     * not the raw view itself.
     */
    public final SingleViewBinding separator;

    public final TextView explanation;

    public final TextView website;

    /**
     * Parameter names do not match the fields they fill: for example, content becomes name,
     * keynoteTextView becomes imagePlaceholder and keynoteDatetimeTextView becomes website.
     */
    private ExpandableDetailBinding(ConstraintLayout rootView,
            ExpandableTextLayout expandableText, Button button, TextView content, TextView companyText, ImageView imageView, TextView keynoteTextView, TextView locationText, TextView companyText1,
            RecyclerView recyclerView, SingleViewBinding extra, TextView keynoteTitleTextView,
            TextView keynoteDatetimeTextView) {
        this.rootView = rootView;
        this.description = expandableText;
        this.editButton = button;
        this.name = content;
        this.image = imageView;
        this.imagePlaceholder = keynoteTextView;
        this.size = locationText;
        this.industry = companyText1;
        this.recyclerView = recyclerView;
        this.separator = extra;
        this.explanation = keynoteTitleTextView;
        this.website = keynoteDatetimeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ExpandableDetailBinding bind(View rootView) {
        // id is declared outside the labeled block and reassigned before each lookup, so after any
        // break it still holds the ID whose lookup failed; the code after the block relies on
        // that.
        int id;
        // Each failed lookup breaks out of this block instead of throwing directly, so all
        // failures share one exception path; lookups run top to bottom and the first missing ID is
        // the one reported.
        missingId: {
            id = R.id.description;
            // The lookup is generic and takes its type from the variable, so a view with this ID
            // that is not an ExpandableTextLayout fails with a ClassCastException here rather than
            // at the null check.
            ExpandableTextLayout expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.editButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.name;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // R.id.statusText is required here; a layout without it fails bind.
            id = R.id.statusText;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imagePlaceholder;
            TextView keynoteTextView = ViewBindings.findChildViewById(rootView, id);
            if (keynoteTextView == null) {
                break missingId;
            }

            id = R.id.size;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.industry;
            TextView companyText1 = ViewBindings.findChildViewById(rootView, id);
            if (companyText1 == null) {
                break missingId;
            }

            // This ID comes from ViewIds rather than R.
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.separator;
            View extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }

            // The separator is bound as soon as its view is found, before the remaining lookups;
            // if SingleViewBinding.bind throws, its exception escapes instead of a missing-ID one.
            SingleViewBinding binding_extra = SingleViewBinding.bind(extra);

            id = R.id.explanation;
            TextView keynoteTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (keynoteTitleTextView == null) {
                break missingId;
            }

            id = R.id.website;
            TextView keynoteDatetimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (keynoteDatetimeTextView == null) {
                break missingId;
            }

            // The cast succeeds only if the root passed in is a ConstraintLayout; otherwise a
            // ClassCastException is thrown even though every child was found.
            return new ExpandableDetailBinding((ConstraintLayout) rootView, expandableText, button, content, companyText, imageView, keynoteTextView, locationText, companyText1, recyclerView, binding_extra, keynoteTitleTextView, keynoteDatetimeTextView);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message reads as a resource name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
