/*
 * Binds a form screen rooted in a LinearLayout. It covers action buttons, text inputs, spinners,
 * an avatar image, a toolbar, a results RecyclerView, a floating action button and a nested
 * binding for an included sub-layout. bind walks a long chain of id lookups, one nested null check
 * per view, and reaches the private constructor only when every view has been found, including
 * labels and containers that get no field. The first missing view stops the chain and is reported
 * by resource name, so the lookup order decides which id the error names when several are absent.
 */
package net.pelvevik.androidcolocator.binding2;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dravono.apps.core.ui.widget.SwapEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.SingleViewBinding;

public final class FormScreenBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * The first view searched, so its absence is the one reported even when other views are also
     * missing.
     */
    public final FloatingActionButton fab;

    /**
     * cancelButton, saveButton, deleteButton and confirmButton are separate Button fields, each
     * bound to its own id.
     */
    public final Button cancelButton;

    public final Button saveButton;

    public final Button deleteButton;

    public final EditText nameField;

    /**
     * Filled from the view with id R.id.labelId, not from an id matching this field's name.
     */
    public final TextView caption;

    public final Spinner categorySpinner;

    public final ImageView avatar;

    /**
     * Holds the result of SingleViewBinding.bind applied to the included view, not the view
     * itself.
     */
    public final SingleViewBinding includedBinding;

    public final Spinner sortSpinner;

    public final EditText notesField;

    public final View divider;

    public final TextView statusText;

    public final AutoCompleteTextView searchInput;

    public final RecyclerView resultList;

    public final Toolbar toolbar;

    public final Button confirmButton;

    /**
     * A SwapEditText found under R.id.descriptionFieldId; its label, which is the final lookup,
     * must also be present.
     */
    public final SwapEditText descriptionField;

    /**
     * Parameters arrive in bind's lookup order, which is also the argument order of the call at
     * the end of bind, so adding a view means extending both in step.
     */
    private FormScreenBinding(LinearLayout root, FloatingActionButton fab, AppBarLayout appBarId,
            Button cancelButton, Button saveButton, Button deleteButton, EditText nameField,
            TextView titleLabel, TextView caption, Spinner categorySpinner, TextView categoryLabel,
            ImageView avatar, CardView contentPanel, TextView sortLabel,
            SingleViewBinding includedBinding, Spinner sortSpinner, TextView statusLabel,
            EditText notesField, TextView notesLabel, View divider, TextView statusText,
            AutoCompleteTextView searchInput, TextView resultCount, RecyclerView resultList,
            Toolbar toolbar, Button confirmButton, SwapEditText descriptionField,
            TextView descriptionLabel) {
        // Every field is final and assigned once here, so a binding never changes which views it
        // points to after bind returns.
        this.root = root;
        this.fab = fab;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.nameField = nameField;
        this.caption = caption;
        this.categorySpinner = categorySpinner;
        this.avatar = avatar;
        this.includedBinding = includedBinding;
        this.sortSpinner = sortSpinner;
        this.notesField = notesField;
        this.divider = divider;
        this.statusText = statusText;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.descriptionField = descriptionField;
    }

    /**
     * Returns the view that was passed to bind, cast to LinearLayout, so callers get the layout
     * root itself rather than a child.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FormScreenBinding bind(View view) {
        // id tracks the lookup in progress. Each block sets it before searching, so the shared
        // throw at the end names whichever view broke the chain. If nameField is missing, for
        // example, the message names nameFieldId, and the title label and all later views are
        // never searched.
        int id;
        id = R.id.fabId;
        // findChildViewById is generic, so its result is cast to the declared type at assignment.
        // A view with this id but another class throws ClassCastException instead of reaching the
        // null check.
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            // The app bar must exist for binding to succeed; it is checked here like every other
            // required view.
            id = R.id.appBarId;
            AppBarLayout appBarId = ViewBindings.findChildViewById(view, id);
            if (appBarId != null) {
                id = R.id.cancelButtonId;
                Button cancelButton = ViewBindings.findChildViewById(view, id);
                if (cancelButton != null) {
                    id = R.id.saveButtonId;
                    Button saveButton = ViewBindings.findChildViewById(view, id);
                    if (saveButton != null) {
                        id = R.id.deleteButtonId;
                        Button deleteButton = ViewBindings.findChildViewById(view, id);
                        if (deleteButton != null) {
                            id = R.id.nameFieldId;
                            EditText nameField = ViewBindings.findChildViewById(view, id);
                            if (nameField != null) {
                                id = R.id.titleLabelId;
                                TextView titleLabel = ViewBindings.findChildViewById(view, id);
                                if (titleLabel != null) {
                                    id = R.id.labelId;
                                    TextView caption = ViewBindings.findChildViewById(view, id);
                                    if (caption != null) {
                                        // Two spinners are required: categorySpinner here and
                                        // sortSpinner after the included layout, and both are
                                        // exposed as fields.
                                        id = R.id.categorySpinnerId;
                                        Spinner categorySpinner = ViewBindings.findChildViewById(view, id);
                                        if (categorySpinner != null) {
                                            id = R.id.categoryLabelId;
                                            TextView categoryLabel = ViewBindings.findChildViewById(view, id);
                                            if (categoryLabel != null) {
                                                id = R.id.avatarId;
                                                ImageView avatar = ViewBindings.findChildViewById(view, id);
                                                if (avatar != null) {
                                                    id = R.id.contentPanelId;
                                                    CardView contentPanel = ViewBindings.findChildViewById(view, id);
                                                    if (contentPanel != null) {
                                                        id = R.id.sortLabelId;
                                                        TextView sortLabel = ViewBindings.findChildViewById(view, id);
                                                        if (sortLabel != null) {
                                                            id = R.id.includedViewId;
                                                            // The included sub-layout is found as a plain View
                                                            // and then bound as a whole. If
                                                            // SingleViewBinding.bind throws, the exception is
                                                            // not caught here and leaves this method directly
                                                            // instead of producing the missing-view message
                                                            // below.
                                                            View includedViewId = ViewBindings.findChildViewById(view, id);
                                                            if (includedViewId != null) {
                                                                SingleViewBinding includedBinding = SingleViewBinding.bind(includedViewId);
                                                                id = R.id.sortSpinnerId;
                                                                // Searched only after SingleViewBinding.bind has
                                                                // returned, so the nested binding is complete before
                                                                // the outer chain continues.
                                                                Spinner sortSpinner = ViewBindings.findChildViewById(view, id);
                                                                if (sortSpinner != null) {
                                                                    id = R.id.statusLabelId;
                                                                    TextView statusLabel = ViewBindings.findChildViewById(view, id);
                                                                    if (statusLabel != null) {
                                                                        id = R.id.notesFieldId;
                                                                        EditText notesField = ViewBindings.findChildViewById(view, id);
                                                                        if (notesField != null) {
                                                                            id = R.id.notesLabelId;
                                                                            TextView notesLabel = ViewBindings.findChildViewById(view, id);
                                                                            if (notesLabel != null) {
                                                                                // divider comes from R.id.dividerViewId, not from
                                                                                // R.id.dividerId as in CardItemBinding.
                                                                                id = R.id.dividerViewId;
                                                                                View divider = ViewBindings.findChildViewById(view, id);
                                                                                if (divider != null) {
                                                                                    // Some field names below differ from their ids:
                                                                                    // statusText uses subtitleId, searchInput uses
                                                                                    // suggestionInputId and resultList uses recyclerId.
                                                                                    // Keep these pairs in step when editing the layout.
                                                                                    id = R.id.subtitleId;
                                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                                    if (statusText != null) {
                                                                                        id = R.id.suggestionInputId;
                                                                                        AutoCompleteTextView searchInput = ViewBindings.findChildViewById(view, id);
                                                                                        if (searchInput != null) {
                                                                                            id = R.id.resultCountId;
                                                                                            TextView resultCount = ViewBindings.findChildViewById(view, id);
                                                                                            if (resultCount != null) {
                                                                                                id = R.id.recyclerId;
                                                                                                RecyclerView resultList = ViewBindings.findChildViewById(view, id);
                                                                                                if (resultList != null) {
                                                                                                    id = R.id.toolbarId;
                                                                                                    // The search covers the whole subtree under the
                                                                                                    // root, not only direct children, so the toolbar may
                                                                                                    // sit inside the app bar found earlier.
                                                                                                    Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                                                                    if (toolbar != null) {
                                                                                                        id = R.id.confirmButtonId;
                                                                                                        Button confirmButton = ViewBindings.findChildViewById(view, id);
                                                                                                        if (confirmButton != null) {
                                                                                                            id = R.id.descriptionFieldId;
                                                                                                            // A custom SwapEditText; the assignment cast fails
                                                                                                            // if the view with this id is a plain EditText.
                                                                                                            SwapEditText descriptionField = ViewBindings.findChildViewById(view, id);
                                                                                                            if (descriptionField != null) {
                                                                                                                id = R.id.descriptionLabelId;
                                                                                                                // The final lookup ends the chain, so a missing
                                                                                                                // description label is reported only when every
                                                                                                                // earlier view exists.
                                                                                                                TextView descriptionLabel = ViewBindings.findChildViewById(view, id);
                                                                                                                if (descriptionLabel != null) {
                                                                                                                    // The LinearLayout cast runs here, after every
                                                                                                                    // search, so a wrong root type is reported as
                                                                                                                    // ClassCastException rather than as a missing view.
                                                                                                                    return new FormScreenBinding((LinearLayout) view, fab, appBarId, cancelButton, saveButton, deleteButton, nameField, titleLabel, caption, categorySpinner, categoryLabel, avatar, contentPanel, sortLabel, includedBinding, sortSpinner, statusLabel, notesField, notesLabel, divider, statusText, searchInput, resultCount, resultList, toolbar, confirmButton, descriptionField, descriptionLabel);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed null check in the chain. getResourceName converts the stored id
        // to a package:type/entry string, so the exception names the layout id rather than a raw
        // integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
