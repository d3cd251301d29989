/*
 * Wraps RecyclerBinding.bind as a one-argument Kotlin function object, so that a view-binding
 * delegate can turn a fragment's root View into its RecyclerBinding. A single shared instance
 * serves every caller.
 */
package net.pelvevik.androidcolocator.sort;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.binding2.RecyclerBinding;

final class BindFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindFunction INSTANCE = new BindFunction();

    BindFunction() {
        super(1, RecyclerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentSortTypeBinding;", 0);
    }

    @Override
    public final RecyclerBinding invoke(Object view) {
        // A null view fails here with Kotlin's null-parameter exception before the cast to View.
        Intrinsics.checkNotNullParameter(view, "p0");
        return RecyclerBinding.bind((View) view);
    }
}
