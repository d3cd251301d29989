package com.dravono.apps.android.ui.product;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;
import net.pelvevik.androidcolocator.product.n;

/**
 * Pager whose items and start page both come from the arguments built by
 * ProductCarouselActivity.Companion.createIntentAt. Every value is parsed from requireArguments on
 * first use.
 */
public final class ProductsCarouselFragment extends CarouselFragment {
    private final i argsHolder$delegate;
    private final i itemCountHolder$delegate;
    private final i factoryHolder$delegate;

    public final n getArgs() {
        return (n) this.argsHolder$delegate.getValue();
    }

    @Override
    public int getInitialPage() {
        // Despite the holder's name, this returns getArgs().b() through StartPositionProvider, not
        // a count of items.
        return ((Number) this.itemCountHolder$delegate.getValue()).intValue();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        Object factory = this.factoryHolder$delegate.getValue();
        j.g(factory, "<get-fragmentFactory>(...)");
        return (FragmentFactory) factory;
    }

    public ProductsCarouselFragment() {
        super();
        final class ArgsProvider extends k<n> implements net.pelvevik.androidcolocator.nk.a<n> {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final n c() {
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments, so the pager cannot start without them.
                return n.fromBundle(ProductsCarouselFragment.this.requireArguments());
            }
        }
        this.argsHolder$delegate = net.pelvevik.androidcolocator.ck.j.a(new ArgsProvider());
        final class StartPositionProvider extends k implements net.pelvevik.androidcolocator.nk.a {
            StartPositionProvider() {
                super(0);
            }

            public final int startPosition() {
                return ProductsCarouselFragment.this.getArgs().b();
            }

            @Override
            public Object c() {
                return startPosition();
            }
        }
        this.itemCountHolder$delegate = net.pelvevik.androidcolocator.ck.j.a(new StartPositionProvider());
        final class FactoryProvider extends k<ProductFragmentFactory>
                implements net.pelvevik.androidcolocator.nk.a<ProductFragmentFactory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ProductFragmentFactory c() {
                // The stored factory is a ProductFragmentFactory; getFragmentFactory hands it back
                // as the base FragmentFactory type.
                return ProductsCarouselFragment.this.getArgs().a();
            }
        }
        this.factoryHolder$delegate = net.pelvevik.androidcolocator.ck.j.a(new FactoryProvider());
    }
}
