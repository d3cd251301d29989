/*
 * Binds a placeholder row shown while a request list loads. Each bind starts the shimmer animation
 * and shows or hides the extras group depending on which Request class the row stands for.
 */
package net.pelvevik.androidcolocator.requestlist;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.requests.DefaultRequest;
import net.pelvevik.androidcolocator.requests.Request;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    private final ShimmerFrameLayout shimmerLayout;
    private final Group extrasGroup;

    public LoadingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Construction fails if the layout has no shimmer view. The extras group is not checked
        // for null until the first bind.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer);
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "view.shimmer");
        this.shimmerLayout = shimmerLayout;
        this.extrasGroup = (Group) view.findViewById(R.id.extras);
    }

    /**
     * The extras group is VISIBLE only when cls is exactly DefaultRequest. Any other class,
     * including a subclass, gets GONE, because the Class objects themselves are compared.
     */
    public final void bind(Class<? extends Request> cls, Coloring coloring) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The shimmer starts on every bind, including rebinds of a recycled row.
        this.shimmerLayout.startShimmer();
        Group group = this.extrasGroup;
        Intrinsics.checkNotNullExpressionValue(group, "extras");
        group.setVisibility(Intrinsics.areEqual(cls, DefaultRequest.class) ? View.VISIBLE : View.GONE);
    }
}
