/*
 * A RecyclerView holder that shows a single line of text: the constructor looks up the R.id.title
 * TextView once, and bindTitle only sets that view's text, with no styling applied.
 */
package net.pelvevik.androidcolocator.sticky;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class PlainTitleViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public final void bindTitle( String title) {
        this.titleView.setText(title);
    }

    public PlainTitleViewHolder(View view) {
        super(view);
        TextView titleView = (TextView)view.findViewById(R.id.title);
        this.titleView = titleView;
    }
}
