/*
 * Adds one trailing loading row to a recycler adapter while an observable loading flag is true.
 * setLoading writes the flag through LoadingDelegate, whose change hook calls onLoadingChanged to
 * announce that the row was inserted or removed. getItemCount and getItemViewType then report the
 * extra row that sits past the items.
 */
package net.pelvevik.androidcolocator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class LoadingAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {
    /**
     * Property reference handed to the delegate's getValue and setValue calls.
     */
    static final KProperty[] loadingProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadingAdapter.class), "isLoading", "isLoading()Z"))};
    private final ReadWriteProperty loadingDelegate;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LoadingAdapter() {
        Delegates delegates = Delegates.INSTANCE;
        Boolean initialValue = false;
        this.loadingDelegate = new LoadingDelegate(initialValue, initialValue, this);
    }

    public final boolean isLoading2() {
        return ((Boolean) this.loadingDelegate.getValue(this, loadingProperties[0])).booleanValue();
    }

    /**
     * Equal values change nothing. Otherwise the last item is notified with payload 0, and then
     * the row at index size is inserted or removed. For example, with five items, turning loading
     * on refreshes item 4 and inserts row 5, giving a count of six.
     */
    protected void onLoadingChanged(boolean oldValue, boolean newValue) {
        if (oldValue == newValue) {
            return;
        }
        notifyItemChanged(getItems().size() - 1, 0);
        int changedIndex = getItems().size();
        if (newValue) {
            notifyItemInserted(changedIndex);
        } else {
            notifyItemRemoved(changedIndex);
        }
    }

    public final void setLoading(boolean loading) {
        this.loadingDelegate.setValue(this, loadingProperties[0], Boolean.valueOf(loading));
    }

    @Override
    public int getItemCount() {
        return isLoading2() ? super.getItemCount() + 1 : super.getItemCount();
    }

    // positions past the items belong to the loading row, marked with view type -1
    @Override
    public int getItemViewType(int position) {
        return position > (getItems().size() - 1) ? -1 : 0;
    }
}
