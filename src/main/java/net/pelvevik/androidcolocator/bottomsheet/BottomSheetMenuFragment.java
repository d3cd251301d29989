/*
 * Shows a menu resource as a list inside a Material bottom sheet dialog and reports choices to an
 * optional Listener. The menu and theme come from the fragment arguments under "menu" and "theme".
 * onAttach loads and filters the items into the adapter, and onViewCreated wires the adapter and
 * its click callback to the RecyclerView. A click notifies the listener and dismisses the sheet.
 * Filtering runs only in onAttach, so a listener set after attach does not change which items
 * appear, though it still receives clicks and dismissal.
 */
package net.pelvevik.androidcolocator.bottomsheet;

import com.dravono.apps.android.confex.R;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.Unit;
import net.pelvevik.androidcolocator.base.BaseSimpleFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public class BottomSheetMenuFragment extends BaseSimpleFragment {
    /**
     * Optional. Each place that reads it checks for null: with none set, all items are shown and
     * selection and dismissal go unreported.
     */
    private BottomSheetMenuFragment.Listener listener;
    private final BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter();

    static {
        // Creates a Companion instance at class load and keeps no reference to it.
        new Companion(null);
    }

    /**
     * Returns true when no listener is set, otherwise defers to Listener.shouldShow.
     */
    private boolean filterItem(BottomSheetMenuItem bottomSheetMenuItem) {
        BottomSheetMenuFragment.Listener currentListener = getListener();
        return currentListener == null ? true : currentListener.shouldShow(bottomSheetMenuItem);
    }

    public BottomSheetMenuFragment.Listener getListener() {
        return listener;
    }

    public void setListener(BottomSheetMenuFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        // Both the style set in onCreate and the dialog built in onCreateDialog use this value.
        // The two always agree, and a missing "theme" argument falls back to R.style.defaultTheme
        // for both.
        return requireArguments().getInt("theme", R.style.defaultTheme);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // requireArguments throws if the fragment has no arguments, and a missing "menu" key reads
        // as 0.
        int menuRes = requireArguments().getInt("menu");
        Iterable<BottomSheetMenuItem> items = MenuItemInflater.INSTANCE.loadMenuItems(context, menuRes);
        ArrayList<BottomSheetMenuItem> shownItems = new ArrayList<>();
        // Keeps the menu's order and drops items the listener rejects; an empty result leaves the
        // adapter with no rows.
        for (BottomSheetMenuItem item : items) {
            if (filterItem(item)) {
                shownItems.add(item);
            }
        }
        // mask 2: the second setItems argument keeps its default value
        BaseRecyclerAdapter.setItems$default(this.adapter, shownItems, false, 2, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_menu, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_bottom_sheet_menu, container, false)");
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one after a click, so the listener hears
        // onDismissed after onMenuItemSelected.
        BottomSheetMenuFragment.Listener currentListener = getListener();
        if(currentListener != null) {
            currentListener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View view2 = getView();
        ((RecyclerView)(view2 == null ? null : view2.findViewById(R.id.menuRecyclerView))).setLayoutManager(new LinearLayoutManager(getContext()));
        View view3 = getView();
        ((RecyclerView)(view3 == null ? null : view3.findViewById(R.id.menuRecyclerView))).setAdapter(this.adapter);

        // Bound reference to onMenuItemClicked, passed to the adapter as its click callback
        final class MenuItemClickedReference extends FunctionReferenceImpl implements Function2 {
            MenuItemClickedReference(BottomSheetMenuFragment fragment) {
                super(2, fragment, BottomSheetMenuFragment.class, "onMenuItemClicked", "onMenuItemClicked(Lcom/dravono/apps/core/ui/base/bottomsheet/BottomSheetMenuItem;I)V", 0);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // Casts the two untyped arguments to the item and an int position, forwards them,
                // and returns Unit as the Kotlin function type requires.
                invokeTyped((BottomSheetMenuItem)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invokeTyped(BottomSheetMenuItem p1, int p2) {
                Intrinsics.checkNotNullParameter(p1, "p0");
                ((BottomSheetMenuFragment)this.receiver).onMenuItemClicked(p1, p2);
            }
        }
        // The callback is set only once the view exists, so clicks reach onMenuItemClicked only
        // after onViewCreated has run.
        this.adapter.setOnItemClick(new MenuItemClickedReference(this));
    }

    /**
     * Reports the choice before calling dismiss, so the listener sees onMenuItemSelected ahead of
     * the onDismissed sent from onDismiss.
     */
    public void onMenuItemClicked(BottomSheetMenuItem menuItem, int position) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        BottomSheetMenuFragment.Listener currentListener = getListener();
        if(currentListener != null) {
            currentListener.onMenuItemSelected(menuItem, position);
        }
        dismiss();
    }

    /**
     * Callbacks for the host: shouldShow filters items at attach time, onMenuItemSelected receives
     * a clicked item with its adapter position, and onDismissed fires whenever the dialog closes.
     */
    public interface Listener {
        void onDismissed();
        void onMenuItemSelected(BottomSheetMenuItem bottomSheetMenuItem, int position);
        boolean shouldShow(BottomSheetMenuItem bottomSheetMenuItem);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker0) {
            this();
        }
    }

}
