package com.dravono.apps.feature.scan.offline.details;

import android.app.Activity;
import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

/**
 * Carousel over offline scans, with its factory and opening page taken from the fragment
 * arguments. requireArguments throws if no arguments bundle was set, so the delegates must not be
 * read before then.
 */
public final class ScansCarouselFragment extends CarouselFragment {
   private final net.pelvevik.androidcolocator.ck.i args$delegate;
   private final net.pelvevik.androidcolocator.ck.i fragmentFactory$delegate;
   private final net.pelvevik.androidcolocator.ck.i itemCount$delegate;
   private boolean loaded;

   public ScansCarouselFragment() {
      final class ArgsInitializer extends net.pelvevik.androidcolocator.ok.k<net.pelvevik.androidcolocator.zf.k>
              implements net.pelvevik.androidcolocator.nk.a<net.pelvevik.androidcolocator.zf.k> {
         ArgsInitializer() {
            super(0);
         }

         @Override
         public final net.pelvevik.androidcolocator.zf.k c() {
            net.pelvevik.androidcolocator.zf.k.a argsFactory = net.pelvevik.androidcolocator.zf.k.c;
            Bundle bundle = ScansCarouselFragment.this.requireArguments();
            net.pelvevik.androidcolocator.ok.j.g(bundle, "requireArguments()");
            return argsFactory.a(bundle);
         }
      }
      this.args$delegate = net.pelvevik.androidcolocator.ck.j.a(new ArgsInitializer());

      final class ItemCountInitializer extends net.pelvevik.androidcolocator.ok.k
              implements net.pelvevik.androidcolocator.nk.a {
         ItemCountInitializer() {
            super(0);
         }

         /**
          * Despite the delegate's name, this value is the page that getInitialPage opens on, not a
          * count.
          */
         public final int getPosition() {
            return ScansCarouselFragment.this.getArgs().b();
         }

         @Override
         public Object c() {
            return getPosition();
         }
      }
      this.itemCount$delegate = net.pelvevik.androidcolocator.ck.j.a(new ItemCountInitializer());

      final class FragmentFactoryInitializer extends net.pelvevik.androidcolocator.ok.k<ScansFragmentFactory>
              implements net.pelvevik.androidcolocator.nk.a<ScansFragmentFactory> {
         FragmentFactoryInitializer() {
            super(0);
         }

         @Override
         public final ScansFragmentFactory c() {
            // Every page comes from the factory carried in the arguments.
            return ScansCarouselFragment.this.getArgs().a();
         }
      }
      this.fragmentFactory$delegate = net.pelvevik.androidcolocator.ck.j.a(new FragmentFactoryInitializer());
   }

   public final net.pelvevik.androidcolocator.zf.k getArgs() {
      return (net.pelvevik.androidcolocator.zf.k)this.args$delegate.getValue();
   }

   @Override
   public FragmentFactory getFragmentFactory() {
      return (FragmentFactory)this.fragmentFactory$delegate.getValue();
   }

   @Override
   protected boolean isToolbarEnabled() {
      // The toolbar follows the loaded flag, which starts false.
      return this.loaded;
   }

   @Override
   public int getInitialPage() {
      return ((Number)this.itemCount$delegate.getValue()).intValue();
   }

   @Override
   public void onSlideAnimationEnd() {
      super.onSlideAnimationEnd();
      Activity activity = this.getLifecycleActivity();
      if (activity != null) {
         activity.finish();
      }
   }
}
