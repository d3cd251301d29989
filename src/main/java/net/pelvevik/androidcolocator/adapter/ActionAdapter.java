/*
 * Adds one replaceable callback to the recycler adapter, which item code reaches through
 * dispatchAction. The listener is set and read as a Kotlin function that returns Unit.
 */
package net.pelvevik.androidcolocator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter that hands actions coming from its items to a single listener.
 */
public abstract class ActionAdapter<T, VH extends RecyclerView.ViewHolder, ACTION> extends BaseRecyclerAdapter<T, VH> {


    private Function1 actionListener;

    public final Function1<ACTION, Unit> getActionListener() {
        return actionListener;
    }

    /**
     * Reads the field once into a local, and drops the action when no listener is set.
     */
    public final void dispatchAction(ACTION action) {

        Function1<ACTION, Unit> actionListener = this.actionListener;
        if (actionListener != null) {
            Function1<ACTION, Unit> it = actionListener;
            it.invoke(action);
        }
    }

    public final void setActionListener(Function1<? super ACTION, Unit> actionListener) {

        this.actionListener = actionListener;
    }
}
