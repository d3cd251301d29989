/*
 * Carousel fragment that reads its ProductsCarouselFragmentArgs from the fragment arguments and
 * gives CarouselFragment its start page and fragment factory. Three lazy holders are involved, and
 * the start-position and factory holders both go through getArgs. The arguments bundle is
 * therefore parsed once, on first access, and both values come from that one parsed object.
 * requireArguments throws when no arguments are set, so none of these getters work before the
 * fragment has its arguments.
 */
package com.dravono.apps.android.ui.product;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.product.ProductsCarouselFragmentArgs;

public final class ProductsCarouselFragment extends CarouselFragment {
    /**
     * Each delegate runs its provider on the first getValue and caches the result.
     */
    private final Lazy argsHolder$delegate;
    private final Lazy startPositionHolder$delegate;
    private final Lazy factoryHolder$delegate;

    public final ProductsCarouselFragmentArgs getArgs() {
        return (ProductsCarouselFragmentArgs) this.argsHolder$delegate.getValue();
    }

    @Override
    public int getInitialPage() {
        // This returns getArgs().getStartPosition() through StartPositionProvider, not a count of
        // items.
        return ((Number) this.startPositionHolder$delegate.getValue()).intValue();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        Object factory = this.factoryHolder$delegate.getValue();
        // Throws if the parsed args hold a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "<get-fragmentFactory>(...)");
        return (FragmentFactory) factory;
    }

    public ProductsCarouselFragment() {
        super();
        final class ArgsProvider extends Lambda<ProductsCarouselFragmentArgs> implements kotlin.jvm.functions.Function0<ProductsCarouselFragmentArgs> {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final ProductsCarouselFragmentArgs invoke() {
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle.
                return ProductsCarouselFragmentArgs.fromBundle(ProductsCarouselFragment.this.requireArguments());
            }
        }
        this.argsHolder$delegate = kotlin.LazyKt.lazy(new ArgsProvider());
        final class StartPositionProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            StartPositionProvider() {
                super(0);
            }

            public final int startPosition() {
                return ProductsCarouselFragment.this.getArgs().getStartPosition();
            }

            @Override
            public Object invoke() {
                // The int is boxed here, and getInitialPage unboxes it through Number.
                return startPosition();
            }
        }
        this.startPositionHolder$delegate = kotlin.LazyKt.lazy(new StartPositionProvider());
        final class FactoryProvider extends Lambda<ProductFragmentFactory>
                implements kotlin.jvm.functions.Function0<ProductFragmentFactory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ProductFragmentFactory invoke() {
                // Typed here as ProductFragmentFactory, and returned as a FragmentFactory by
                // getFragmentFactory.
                return ProductsCarouselFragment.this.getArgs().getFactory();
            }
        }
        this.factoryHolder$delegate = kotlin.LazyKt.lazy(new FactoryProvider());
    }
}
