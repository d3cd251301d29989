/*
 * Screen where the user searches companies and joins one. Text typed in the search box reaches the
 * view model's setSearch through afterTextChanged with a 1000 ms value. The view model loads pages
 * into the CompanyAdapter, and tapping a company row opens a confirmation dialog whose positive
 * button calls the view model's joinCompany. onRenderState reacts to each JoinCompanyViewState: it
 * shows a progress dialog while joining, shows a toast and navigates back once joined, and shows
 * an explanation view when there is no search and no items. The action button navigates to company
 * editing with a null company argument.
 */
package com.dravono.apps.feature.people.company;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;
import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.core.ui.model.Company;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.company.CompanyAdapter;
import net.pelvevik.androidcolocator.company.CompanyListItem;
import net.pelvevik.androidcolocator.company.CompanyWrapper;
import net.pelvevik.androidcolocator.company.EditCompanyActions;
import net.pelvevik.androidcolocator.company.JoinCompanyViewState;
import com.dravono.apps.feature.people.databinding.FragmentJoinCompanyBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.NavDirections;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class JoinCompanyFragment extends PagingListFragment<CompanyListItem, JoinCompanyViewState, JoinCompanyViewModel> {

    /**
     * The delegate's getValue takes a property reference; index 0 is the binding property used by
     * getBinding.
     */
    static final KProperty[] PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(JoinCompanyFragment.class),
                    "binding",
                    "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentJoinCompanyBinding;"
            ))
    };

    private final CompanyAdapter adapter = new CompanyAdapter();
    /**
     * Holds the progress dialog shown while a join runs, so that a later non-joining state can
     * dismiss it. It is null when no dialog is shown.
     */
    private MessageDialogFragment messageDialog;
    /**
     * These four resource ids are handed to the base list fragment through the matching getters
     * below, for its no-results and error displays.
     */
    private final int noResultsTitleRes = R.string.no_results_title;
    private final int noResultsMessageRes = R.string.no_results_message;
    private final int errorTitleRes = R.string.error_title;
    private final int errorMessageRes = R.string.error_message;
    /**
     * Builds the binding from the fragment's view through BindingInflater, so getBinding is only
     * usable once the view has been created.
     */
    private final FragmentViewBindingDelegate binding = ViewBindingExtensions.viewBinding(this, BindingInflater.INSTANCE);

    /**
     * These static accessors let the local listener classes in onViewCreated call the private
     * getViewModel and showJoinDialog.
     */
    public static final JoinCompanyViewModel access$getViewModel(JoinCompanyFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$showJoinDialog(JoinCompanyFragment fragment, Company company) {
        fragment.showJoinDialog(company);
    }

    private FragmentJoinCompanyBinding getBinding() {
        return (FragmentJoinCompanyBinding) binding.getValue(this, PROPERTIES[0]);
    }

    private void joinCompany(Company company) {
        getViewModel().joinCompany(company);
    }

    /**
     * Returns without showing anything when the fragment has no context, for example when it is
     * not attached.
     */
    private void showJoinDialog(final Company company) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String message = getString(R.string.ask_join_company, company.getName());
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.ask_join_company, company.name)");
        // The builder is themed with the app's current coloring.
        AlertDialog.Builder builder = new ThemedAlertDialogBuilder(context, 0, getAppColoringManager().getColoring(), 2, null);
        int joinRes = R.string.join_company;
        JoinCompanyFragment fragment = this;
        // The title and the positive button share the join_company string. Positive confirms the
        // join and then dismisses; negative only dismisses.
        builder.setTitle(joinRes)
                .setMessage(message)
                .setPositiveButton(joinRes, (di, i1) -> onConfirmJoin(fragment, company, di, i1))
                .setNegativeButton(R.string.cancel, (di, i1) -> onCancelJoin(di, i1))
                .show();
    }

    private static void onConfirmJoin(final JoinCompanyFragment fragment, final Company company, final DialogInterface dialogInterface, final int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(company, "$company");
        fragment.joinCompany(company);
        dialogInterface.dismiss();
    }

    private static void onCancelJoin(DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }

    private static void onNavigateToEdit(final JoinCompanyFragment fragment, final View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Passes null as the company argument to the edit-company action before navigating.
        NavDirections directions = EditCompanyActions.Companion.actionEditCompany(null);
        FragmentKt.findNavController(fragment).navigate(directions);
    }

    /**
     * Only hides the keyboard, because the search itself runs from text changes. Returning true
     * marks the editor action as handled.
     */
    private static boolean onSearchEditorAction(final JoinCompanyFragment fragment, final TextView textView, final int actionId, final KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EditText search = fragment.getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "binding.search");
        ViewExtensionsKt.hideKeyboard(search);
        return true;
    }

    @Override
    public JoinCompanyViewModel createViewModel() {
        // The provider is scoped to this fragment and uses the injected factory, so repeated calls
        // return the same instance while the scope lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(JoinCompanyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[JoinCompanyViewModel::class.java]");
        return (JoinCompanyViewModel) viewModel;
    }

    @Override
    protected CompanyAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRenderState(JoinCompanyViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The base class renders the list first; the code below adds the join-specific behaviour
        // on top.
        super.onRenderState(state);
        if (state.getJoined()) {
            int editionSuccessRes = R.string.company_edition_success;
            Company companyToJoin = getViewModel().getCompanyToJoin();
            // String.valueOf turns a missing companyToJoin into the text "null" inside the success
            // message.
            String successMessage = getString(editionSuccessRes, String.valueOf(companyToJoin == null ? null : companyToJoin.getName()));
            Intrinsics.checkNotNullExpressionValue(successMessage, "getString(R.string.company_edition_success, viewModel.companyToJoin?.name.toString())");
            Context context = getContext();
            if (context != null) {
                ViewExtensionsKt.showToastText(context, successMessage, android.widget.Toast.LENGTH_SHORT);
            }
            // After a successful join, the screen leaves by popping the back stack, so the rest of
            // the render is skipped.
            FragmentKt.findNavController(this).popBackStack();
        } else {
            if (state.isJoining()) {
                // A minimal progress dialog is created and kept in messageDialog so the next
                // non-joining state can close it.
                MessageDialogFragment dialog = MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
                this.messageDialog = dialog;
                if (dialog != null) {
                    dialog.show(getChildFragmentManager(), null);
                }
            } else {
                // Any state that is neither joined nor joining dismisses the progress dialog if
                // one is open and clears the reference.
                MessageDialogFragment dialog = this.messageDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.messageDialog = null;
            }
            String search = getViewModel().getSearch();
            // Whitespace-only input counts as empty, so a query of "   " behaves like no query.
            boolean isSearchEmpty = search == null || StringsKt.isBlank(search);
            // With no query and no items, the base empty state is hidden and the explanation is
            // shown instead. On first open, search is null and items are empty, so the explanation
            // is visible; once a query has results or runs empty, the explanation is hidden.
            if (isSearchEmpty && state.getItems().isEmpty()) {
                hideEmptyState();
                View explanation = getBinding().explanation;
                Intrinsics.checkNotNullExpressionValue(explanation, "binding.explanation");
                explanation.setVisibility(View.VISIBLE);
            } else {
                View explanation = getBinding().explanation;
                Intrinsics.checkNotNullExpressionValue(explanation, "binding.explanation");
                explanation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The adapter, the swipe-refresh indicator and the search field are recoloured after the
        // base class applies the new coloring.
        super.onColoringChanged(coloring);
        getAdapter().setColoring(coloring);
        ViewColoringKt.colorSwipeRefresh(getSwipeRefresh(), coloring);
        EditText search = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "binding.search");
        ViewColoringKt.colorEditText(search, coloring);
    }

    @Override
    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    @Override
    public int getErrorTitleRes() {
        return errorTitleRes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_join_company, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_join_company, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The screen title is shown only when the hosting activity implements MessageListener;
        // otherwise this step is skipped.
        FragmentActivity lifecycleActivity = getActivity();
        MessageListener messageListener = lifecycleActivity instanceof MessageListener ? (MessageListener) lifecycleActivity : null;
        if (messageListener != null) {
            String title = getString(R.string.common_my_company);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.common_my_company)");
            messageListener.showMessage(title);
        }
        getBinding().actionButton.setOnClickListener((clickedView) -> onNavigateToEdit(this, clickedView));
        EditText search = getBinding().search;
        Intrinsics.checkNotNullExpressionValue(search, "binding.search");

        // Forwards each reported text change to the view model as a String; setSearch then stores
        // it and calls onAction.
        class SearchTextListener extends Lambda implements Function1 {
            SearchTextListener() {
                super(1);
            }

            public final void onTextChanged(CharSequence it) {
                Intrinsics.checkNotNullParameter(it, "it");
                JoinCompanyFragment.access$getViewModel(JoinCompanyFragment.this).setSearch(it.toString());
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((CharSequence) o);
                return Unit.INSTANCE;
            }
        }
        // Passed to afterTextChanged as its delay in milliseconds.
        long debounceMillis = 1000L;
        SearchTextListener searchTextListener = new SearchTextListener();
        ViewExtensionsKt.afterTextChanged(search, debounceMillis, searchTextListener);
        getBinding().search.setOnEditorActionListener((textView, i1, keyEvent) -> onSearchEditorAction(this, textView, i1, keyEvent));

        // Only CompanyWrapper rows open the join dialog. Other list items, such as loading
        // placeholders, are ignored on click.
        class CompanyClickListener extends Lambda implements Function2 {
            CompanyClickListener() {
                super(2);
            }

            public final void onItemClick(CompanyListItem companyItem, int position) {
                Intrinsics.checkNotNullParameter(companyItem, "companyItem");
                CompanyWrapper wrapper = companyItem instanceof CompanyWrapper ? (CompanyWrapper) companyItem : null;
                if (wrapper != null) {
                    JoinCompanyFragment.access$showJoinDialog(JoinCompanyFragment.this, wrapper.getWrapped());
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // The position arrives boxed and is unboxed here, but onItemClick does not use it.
                onItemClick((CompanyListItem) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        getAdapter().setOnItemClick(new CompanyClickListener());
    }

    @Override
    public int getNoResultsMessageRes() {
        return noResultsMessageRes;
    }

    @Override
    public int getNoResultsTitleRes() {
        return noResultsTitleRes;
    }

}
