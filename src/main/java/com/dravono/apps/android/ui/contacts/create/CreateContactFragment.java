/*
 * Form screen that reads four text fields, checks them and hands them to
 * CreateContactViewModel.saveContact, then renders the view model's state. A click on view c9_d_C1
 * goes through handleSaveClick to saveContact, which either shows a short toast naming the first
 * failed check or calls the view model. onRenderState swaps the save button and loader on
 * isLoading(). Once isSaved() is true it opens the saved contact in PeopleCarouselActivity and
 * pops this fragment off the navigation back stack. The field lookups assume the view exists when
 * they run.
 */
package com.dravono.apps.android.ui.contacts.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.feature.people.PeopleCarouselActivity;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.Contact;

public final class CreateContactFragment extends BaseFragment<CreateContactState, CreateContactViewModel> implements ToolbarHost {

    /**
     * Static target of the save button's click listener; the clicked view is ignored and the work
     * goes to saveContact on the given fragment.
     */
    private static final void handleSaveClick(CreateContactFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.saveContact();
    }

    private final void saveContact() {
        View view = getView();
        // Each field's text goes through String.valueOf and then StringUtils.nullIfBlank, and the
        // checks below treat a null result as a missing value.
        String nullIfBlank = StringUtils.nullIfBlank(String.valueOf(((TextInputEditText) (view == null ? null : view.findViewById(R.id.c9_d_a1))).getText()));
        View view2 = getView();
        String nullIfBlank2 = StringUtils.nullIfBlank(String.valueOf(((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.c9_d_y0))).getText()));
        View view3 = getView();
        String nullIfBlank3 = StringUtils.nullIfBlank(String.valueOf(((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.c9_d_J))).getText()));
        View view4 = getView();
        String nullIfBlank4 = StringUtils.nullIfBlank(String.valueOf(((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.c9_d_U0))).getText()));
        // Checks run in order c9_d_a1, c9_d_y0, then c9_d_J, and only the first failure sets
        // errorRes; the value from c9_d_U0 has no check. Example: if both c9_d_a1 and c9_d_J are
        // bad, only error_no_valid_name is shown.
        Integer errorRes = null;
        if (nullIfBlank == null) {
            errorRes = Integer.valueOf(R.string.error_no_valid_name);
        } else {
            if (nullIfBlank2 == null) {
                errorRes = Integer.valueOf(R.string.error_no_valid_last_name);
            } else {
                // Email is optional. It is rejected only when a value is present and StringUtils.isValidEmail returns
                // false for it, so an empty email field passes.
                if ((nullIfBlank3 != null && !StringUtils.isValidEmail(nullIfBlank3)) == true) {
                    errorRes = Integer.valueOf(R.string.email_invalid);
                }
            }
        }
        // A resource id is turned into text only when a check failed, so a null error means every
        // check passed.
        String error = errorRes == null ? null : getString(errorRes.intValue());
        if (error != null) {
            Context context = getContext();
            // Without a context the toast is skipped and the failure shows nothing, but nothing is
            // saved either.
            if (context != null) {
                ViewExtensionsKt.showToastText(context, error, android.widget.Toast.LENGTH_SHORT);
            }
        } else {
            CreateContactViewModel viewModel = getViewModel();
            // These two values passed the checks above, so the non-null assertions hold; the last
            // two arguments may still be null.
            Intrinsics.checkNotNull(nullIfBlank);
            Intrinsics.checkNotNull(nullIfBlank2);
            viewModel.saveContact(nullIfBlank, nullIfBlank2, nullIfBlank3, nullIfBlank4);
        }
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // After the base class handles the coloring, the root view is recolored as a ViewGroup; a
        // missing or non-ViewGroup root is left alone.
        super.onColoringChanged(coloring);
        View view = getView();
        ViewGroup viewGroup = null;
        ViewGroup viewGroup2 = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup2 != null) {
            viewGroup = viewGroup2;
        }
        if (viewGroup != null) {
            ViewColoringKt.applyColoring(viewGroup, coloring);
        }
    }

    /**
     * Supplies the toolbar for ToolbarHost from the current view, or null before the view exists
     * or after it is destroyed.
     */
    @Override
    public Toolbar getToolbar() {
        View view = getView();
        if (view == null) {
            return null;
        }
        return (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public CreateContactViewModel createViewModel() {
        // Scoped to this fragment through getViewModelFactory(), so later calls to getViewModel()
        // reach the same instance.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(CreateContactViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(this, viewModelFactory)[CreateContactViewModel::class.java]");
        return (CreateContactViewModel) viewModel;
    }

    @Override
    public void onRenderState(CreateContactState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Visibility is set from the state on every render, so two renders of the same state give
        // the same screen.
        clearViewChildren();
        View view = getView();
        View view2 = null;
        View findViewById = view == null ? null : view.findViewById(R.id.c9_d_C1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "saveButton");
        // The save button and the loader swap visibility. While isLoading() is
        // true the button is gone, so a save cannot be started twice.
        findViewById.setVisibility(!state.isLoading() ? View.VISIBLE : View.GONE);
        View view3 = getView();
        if (view3 != null) {
            view2 = view3.findViewById(R.id.c9_d_C0);
        }
        Intrinsics.checkNotNullExpressionValue(view2, "loader");
        view2.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        // Once isSaved() is true, the saved contact's profile opens. If getSavedContact() returns null or there is no
        // context, the method returns and nothing opens.
        if (state.isSaved()) {
            Contact savedContact = getViewModel().getSavedContact();
            if (savedContact == null) {
                return;
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The profile opens first and then this fragment is popped, so leaving the profile
            // does not return to the filled form.
            startActivity(PeopleCarouselActivity.IntentFactory.intentForUserModelDefault(PeopleCarouselActivity.intentFactory, context, savedContact, null, 4, null));
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment system adds it.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_contact, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_create_contact, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The listener is set after super.onViewCreated, on the same view c9_d_C1 that
        // onRenderState shows and hides.
        View view2 = getView();
        ((Button) (view2 == null ? null : view2.findViewById(R.id.c9_d_C1))).setOnClickListener(clicked -> handleSaveClick(this, clicked));
    }
}
