/*
 * Shows a dialog-themed list of sort choices and routes the user's pick back to the host. The
 * constructor builds the adapter with the fragment itself as the listener, plus a view-binding
 * delegate built on BindFunction. onCreateView inflates fragment_sort_type. onViewCreated then
 * attaches a vertical layout manager and the adapter to the recycler, and fills it with entries
 * that mark the current selection. A tapped row comes back through onSortSelected, which turns the
 * mode into a call to a Callbacks method.
 */
package net.pelvevik.androidcolocator.sort;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.base.BaseSimpleFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.binding2.RecyclerBinding;

public final class SortTypeFragment extends BaseSimpleFragment implements SortAdapter.Listener {
    /**
     * Property metadata for the binding delegate. getBinding passes its single entry so the
     * delegate knows which property it backs.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SortTypeFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentSortTypeBinding;"))};
    public static final SortTypeFragment.Factory factory = new SortTypeFragment.Factory((DefaultConstructorMarker)null);
    /**
     * Produces the RecyclerBinding for the fragment's view through BindFunction. It is first read
     * in onViewCreated, after the view has been inflated.
     */
    private final FragmentViewBindingDelegate bindingDelegate;
    private final Callbacks callbacks;
    /**
     * selectedSort decides which row shows the active marker. defaultSort names the screen's own
     * default, and its row is left out of the list.
     */
    private final SortMode selectedSort;
    private final SortMode defaultSort;
    private final SortAdapter adapter;

    public SortTypeFragment(Callbacks callbacks, SortMode selectedSort, SortMode defaultSort) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        Intrinsics.checkNotNullParameter(selectedSort, "selectedSort");
        Intrinsics.checkNotNullParameter(defaultSort, "defaultSort");
        this.callbacks = callbacks;
        this.selectedSort = selectedSort;
        this.defaultSort = defaultSort;
        // Passing this makes every row tap arrive in onSortSelected.
        this.adapter = new SortAdapter(this);
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, BindFunction.INSTANCE);
    }

    private final RecyclerBinding getBinding() {
        return (RecyclerBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onSortSelected(SortMode sort) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        // DEFAULT and TYPE both land in the default branch and call onTypeSort. For example,
        // tapping the DEFAULT row, which is always listed, triggers onTypeSort. The two reversible
        // callbacks always receive false from here.
        switch(sort) {
            case LAST_NAME:
                this.callbacks.onLastNameSort(false);
                break;
            case CREATED_AT:
                this.callbacks.onCreatedAtSort(false);
                break;
            default:
                this.callbacks.onTypeSort();
        }

    }

    @Override
    public int getTheme() {
        // Applies the dialog theme to this fragment.
        return R.style.dialog_theme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_sort_type, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_sort_type, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A LinearLayoutManager built with only a context lays the rows out vertically.
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // The default entry is always listed; the other sorts only when they are not the screen's default.
        List sorts = new ArrayList();
        // Each entry is active only when its mode equals selectedSort. For example, with
        // selectedSort CREATED_AT and defaultSort LAST_NAME, the list holds DEFAULT (inactive) and
        // then CREATED_AT (active), in that order.
        sorts.add(new ItemSort(SortMode.DEFAULT, SortMode.DEFAULT == this.selectedSort));
        SortMode currentDefault = this.defaultSort;
        if (currentDefault != SortMode.LAST_NAME) {
            sorts.add(new ItemSort(SortMode.LAST_NAME, SortMode.LAST_NAME == this.selectedSort));
        }

        currentDefault = this.defaultSort;
        if (currentDefault != SortMode.CREATED_AT) {
            sorts.add(new ItemSort(SortMode.CREATED_AT, SortMode.CREATED_AT == this.selectedSort));
        }

        // Mask 2 tells the Kotlin default-argument helper to use setItems' own default for the
        // boolean parameter, so the false passed here is not used.
        BaseRecyclerAdapter.setItems$default(this.adapter, sorts, false, 2, null);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks that all three arguments are non-null and passes them unchanged to the
         * constructor.
         */
        public final SortTypeFragment create(Callbacks callbacks, SortMode selectedSort, SortMode defaultSort) {
            Intrinsics.checkNotNullParameter(callbacks, "callbacks");
            Intrinsics.checkNotNullParameter(selectedSort, "selectedSort");
            Intrinsics.checkNotNullParameter(defaultSort, "defaultSort");
            return new SortTypeFragment(callbacks, selectedSort, defaultSort);
        }
    }

    /**
     * Implemented by the host screen. This fragment calls onTypeSort for DEFAULT and TYPE, and
     * always passes false for reversed.
     */
    public interface Callbacks {
        void onTypeSort();

        void onCreatedAtSort(boolean reversed);

        void onLastNameSort(boolean reversed);

    }
}
