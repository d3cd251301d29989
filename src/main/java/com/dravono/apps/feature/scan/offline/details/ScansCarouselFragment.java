/*
 * Shows a swipeable carousel of offline scan pages and gives the carousel base class its page
 * factory, starting page and toolbar flag. The factory and start page both come from the
 * navigation arguments. getArgs parses requireArguments once, on first use, and the factory and
 * start-position delegates read from getArgs in turn. Arguments must therefore be set before any
 * of them is first read, and later changes to the bundle are not seen. When the slide animation
 * ends, the host activity is finished.
 */
package com.dravono.apps.feature.scan.offline.details;

import android.app.Activity;
import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

public final class ScansCarouselFragment extends CarouselFragment {
   /**
    * Lazy so that requireArguments is not called in the constructor, where no arguments are
    * attached yet and requireArguments would throw IllegalStateException.
    */
   private final kotlin.Lazy args$delegate;
   private final kotlin.Lazy fragmentFactory$delegate;
   private final kotlin.Lazy startPosition$delegate;
   /**
    * Returned by isToolbarEnabled; starts false.
    */
   private boolean loaded;

   public ScansCarouselFragment() {
      final class ArgsInitializer extends kotlin.jvm.internal.Lambda<net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs>
              implements kotlin.jvm.functions.Function0<net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs> {
         ArgsInitializer() {
            super(0);
         }

         @Override
         public final net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs invoke() {
            net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs.Companion argsFactory = net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs.Companion;
            Bundle bundle = ScansCarouselFragment.this.requireArguments();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return argsFactory.fromBundle(bundle);
         }
      }
      this.args$delegate = kotlin.LazyKt.lazy(new ArgsInitializer());

      final class StartPositionInitializer extends kotlin.jvm.internal.Lambda
              implements kotlin.jvm.functions.Function0 {
         StartPositionInitializer() {
            super(0);
         }

         /**
          * This value is the page that getInitialPage opens on.
          */
         public final int getPosition() {
            return ScansCarouselFragment.this.getArgs().getStartPosition();
         }

         @Override
         public Object invoke() {
            // Autoboxes the int so the lazy holds an Integer, which getInitialPage casts to Number
            // and unboxes.
            return getPosition();
         }
      }
      this.startPosition$delegate = kotlin.LazyKt.lazy(new StartPositionInitializer());

      final class FragmentFactoryInitializer extends kotlin.jvm.internal.Lambda<ScansFragmentFactory>
              implements kotlin.jvm.functions.Function0<ScansFragmentFactory> {
         FragmentFactoryInitializer() {
            super(0);
         }

         @Override
         public final ScansFragmentFactory invoke() {
            // The factory is the one stored in the parsed arguments, so its scan list decides
            // which pages exist and how many.
            return ScansCarouselFragment.this.getArgs().getFactory();
         }
      }
      this.fragmentFactory$delegate = kotlin.LazyKt.lazy(new FragmentFactoryInitializer());
   }

   public final net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs getArgs() {
      return (net.pelvevik.androidcolocator.offlinescan.ScansCarouselFragmentArgs)this.args$delegate.getValue();
   }

   @Override
   public FragmentFactory getFragmentFactory() {
      return (FragmentFactory)this.fragmentFactory$delegate.getValue();
   }

   @Override
   protected boolean isToolbarEnabled() {
      return this.loaded;
   }

   @Override
   public int getInitialPage() {
      return ((Number)this.startPosition$delegate.getValue()).intValue();
   }

   @Override
   public void onSlideAnimationEnd() {
      // Base handling runs first; getActivity is null once the fragment is detached, and then
      // nothing is finished.
      super.onSlideAnimationEnd();
      Activity activity = this.getActivity();
      if (activity != null) {
         activity.finish();
      }
   }
}
