/*
 * Function object that turns a root View into a FragmentVideoRoundtableRendererBinding by calling
 * its static bind; ParticipantsFragment hands the single INSTANCE to its view-binding delegate as
 * the binding factory.
 */
package net.pelvevik.androidcolocator.grid;

import android.view.View;

import net.pelvevik.androidcolocator.databinding.FragmentVideoRoundtableRendererBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingFunction extends FunctionReferenceImpl implements Function1 {
   public static final BindingFunction INSTANCE = new BindingFunction();

   BindingFunction() {
      super(1, FragmentVideoRoundtableRendererBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/chat/databinding/FragmentVideoRoundtableRendererBinding;", 0);
   }

   @Override
   public final FragmentVideoRoundtableRendererBinding invoke(Object p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      // Null is rejected above; an argument that is not a View fails this cast.
      return FragmentVideoRoundtableRendererBinding.bind((View) p0);
   }
}
