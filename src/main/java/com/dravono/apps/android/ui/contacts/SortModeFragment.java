/*
 * Shows one button per ContactSortField so the user can choose how contacts are sorted. The shared
 * ContactsSortModeStore supplies the current choice and receives the new one. When the view is
 * created, and on every coloring change, the button for the stored mode gets a check icon tinted
 * with the current secondary colour. Clicking a button pops this screen off the navigation back
 * stack and then writes the chosen field to the store.
 */
package com.dravono.apps.android.ui.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.contacts2.ContactsSortModeStore;
import androidx.navigation.fragment.NavHostFragment;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SortModeFragment extends BaseListFragment implements ToolbarHost {
    public ContactsSortModeStore communicator;

    private final void applySortMode(ContactSortField sortField) {
        // The screen is popped first and the mode stored second. For example, tapping the company
        // button closes this screen and then sets the store to COMPANY.
        NavHostFragment.findNavController(this).popBackStack();
        getCommunicator().setSortMode(sortField);
    }

    private final void highlightSortButton(ContactSortField sortField) {
        // The accent is read from the current app coloring, so a call from onColoringChanged tints
        // the check mark in the new theme's colour.
        int accentColor = getAppColoringManager().getCurrent().getSecondaryColor();
        View view = null;
        // Each field maps to its own button id. view stays null when the fragment has no view.
        switch (sortField) {
            case NAME:
                {
                    View root = getView();
                    if (root != null) {
                        view = root.findViewById(R.id.nameButton);
                    }
                    break;
                }
            case LAST_NAME:
                {
                    View root = getView();
                    if (root != null) {
                        view = root.findViewById(R.id.lastNameButton);
                    }
                    break;
                }
            case COMPANY:
                {
                    View root = getView();
                    if (root != null) {
                        view = root.findViewById(R.id.companyButton);
                    }
                    break;
                }
            case DATE:
                {
                    View root = getView();
                    if (root != null) {
                        view = root.findViewById(R.id.dateButton);
                    }
                    break;
                }
            default:
                // Any other field value leaves every button untouched and returns before
                // setCompoundDrawables runs.
                return;
        }
        // 11 marks every optional argument except the end drawable and its color as defaulted
        ViewExtensionsKt.setCompoundDrawables((Button) view, null, null, R.drawable.ic_check_small, null, accentColor);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        super.onColoringChanged(coloring);
        View view = getView();
        ViewGroup group;
        // The coloring is applied across the view tree only when the root is a ViewGroup.
        if (view instanceof ViewGroup) {
            group = (ViewGroup) view;
        } else {
            group = null;
        }
        if (group != null) {
            ViewColoringKt.applyColoring(group, coloring);
        }
        // Highlighting again after applyColoring gives the check mark the new accent colour.
        highlightSortButton(getCommunicator().getSortMode());
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    public final ContactsSortModeStore getCommunicator() {
        return communicator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sort_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Highlighting first marks the mode already stored when the screen opens, before any click
        // can change it.
        highlightSortButton(getCommunicator().getSortMode());
        View view1 = getView();
        View nameButton = view1 == null ? null : view1.findViewById(R.id.nameButton);
        ((Button) nameButton).setOnClickListener(clicked -> applySortMode(ContactSortField.NAME));
        View view2 = getView();
        ((Button) (view2 == null ? null : view2.findViewById(R.id.lastNameButton)))
                .setOnClickListener(clicked -> applySortMode(ContactSortField.LAST_NAME));
        View view3 = getView();
        ((Button) (view3 == null ? null : view3.findViewById(R.id.companyButton)))
                .setOnClickListener(clicked -> applySortMode(ContactSortField.COMPANY));
        View view4 = getView();
        ((Button) (view4 != null ? view4.findViewById(R.id.dateButton) : null))
                .setOnClickListener(clicked -> applySortMode(ContactSortField.DATE));
    }
}
