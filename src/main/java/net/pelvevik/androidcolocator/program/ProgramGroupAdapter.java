/*
 * Recycler adapter for one group's programs. It creates row holders that report back to this
 * adapter. Item clicks go to the callbacks unchanged, while bookmark clicks also carry the full
 * item list and the clicked program's position.
 */
package net.pelvevik.androidcolocator.program;

import android.view.ViewGroup;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class ProgramGroupAdapter extends BaseRecyclerAdapter<Program, ProgramItemViewHolder> implements ProgramItemViewHolder.ProgramViewCallbacks {
    private final ProgramGroupCallbacks callbacks;
    private final boolean showBanner;

    public interface ProgramGroupCallbacks extends ProgramItemViewHolder.ProgramViewCallbacks {
        /**
         * Receives the adapter's current item list together with the program's index in it.
         */
        void onBookmarkRequested(Program program, List<Program> allPrograms, int position);
    }

    public ProgramGroupAdapter(ProgramGroupCallbacks callbacks, boolean showBanner) {
        super();

        this.callbacks = callbacks;
        this.showBanner = showBanner;
    }

    @Override
    public void onBindViewHolder(ProgramItemViewHolder holder, int position) {
        Program item = getItems().get(position);
        // The adapter's layout config is passed as the Coloring the holder binds with.
        holder.bind(item, getLayoutConfig());
    }

    @Override
    public void onBookmarkClicked(Program program) {
        // indexOf uses equals, so it reports the first equal program's index, or -1 if the program
        // is no longer in the list.
        int position = getItems().indexOf(program);
        callbacks.onBookmarkRequested(program, getItems(), position);
    }

    @Override
    public ProgramItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets this adapter as its callbacks, so its clicks come back through the
        // methods here.
        return ProgramItemViewHolder.factory.create(parent, this, showBanner);
    }

    @Override
    public void onItemClicked(Program program) {
        callbacks.onItemClicked(program);
    }
}
