/*
 * Drives a product detail screen by holding one ProductViewState whose item list mixes a
 * SummaryItem header, a placeholder, similar-product sections and exhibitor sections, and by
 * posting a rebuilt state for each change instead of editing lists in place. initialize must run
 * first, because product stays null until then and every method that reads it throws. onAction
 * then shows a header with a placeholder, fetches the full product and listens to repository
 * streams of bookmark changes. Bookmark toggles for the product, for similar products and for
 * exhibitors go through the repository or the two use cases. Their results are merged back into
 * the item list by the replace and update helpers, while failures are logged and shown as a
 * message on the state.
 */
package net.pelvevik.androidcolocator.product;

import com.dravono.apps.android.coreapi.ProductQuery;
import com.dravono.apps.android.coreapi.ToggleBookmarkProductMutation;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.model.event.ExhibitorBookmarked;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.base.ActionCallback;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.exhibitorlist.ExhibitorList;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.products2.Product;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.catalog.ProductSection;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkUseCase;

public final class ProductDetailPresenter extends BaseEventViewModel<ProductViewState> implements ActionCallback {

  /**
   * Turns fetched ProductQuery.Data into the full list of sections that replaces the header and
   * placeholder.
   */
  private final ProductContentMapper sectionsGenerator;
  private final AppStateManager appStateManager;
  private final PreferencesManager preferencesManager;
  private final TrackingEventLogger analytics;
  private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;
  private final ToggleBookmarkUseCase bookmarkProductUseCase;

  /**
   * Set only by initialize; trackProductView, toggleBookmark and onAction throw while it is still
   * null.
   */
  private Product product;
  /**
   * Read only by onAction; when it is null, onAction builds a header from the product's name,
   * bookmark flag and image.
   */
  private SummaryItem productHeader;

  public final String getProductName() {
    // The name stays null until initialize or onProductLoaded sets it, and reading it before then
    // throws instead of returning null.
    String productName = this.productName;
    if(productName != null) {
        return productName;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("productName");
        throw null;
      }
  }

  public final void setProductName(String productName) {
    Intrinsics.checkNotNullParameter(productName, "<set-?>");
    this.productName = productName;
  }

  /**
   * initialize fills this from the passed product, and onProductLoaded overwrites it with the
   * fetched name.
   */
  public String productName;

  public final boolean hasAlreadyLaunchedProductsHint() {
    return this.preferencesManager.getAlreadyLaunchedProductsHint();
  }

  public final void markProductsHintLaunched() {
    this.preferencesManager.setAlreadyLaunchedProductsHint(true);
  }

  public final void trackProductView() {
    TrackingEventLogger analytics = this.analytics;
    // The event id must already be set by initialize, which also sets the product read below.
    String eventId = this.getEventId();
    Product currentProduct = this.product;
    if(currentProduct == null) {
      Intrinsics.throwUninitializedPropertyAccessException("product");
      throw null;
    } else {
      analytics.logProductShow(eventId, currentProduct.getId());
    }
  }

  public final void initialize(Product product, String eventId) {
    Intrinsics.checkNotNullParameter(product, "product");
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    this.product = product;
    this.setEventId(eventId);
    this.setProductName(product.getName());
  }

  public final void toggleBookmark() {
    // When offline, the request is never sent and the header keeps its current flag.
    if(!this.appStateManager.isOnline()) {
      String message = this.getExceptionHandler().noConnectionMessage();
      // Mask 3 keeps the items and the loading flag, so only the no-connection message changes.
      BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), (List)null, false, message, 3, (Object)null), (Throwable)null, 2, (Object)null);
    } else {
      // The header's flag is the source of the toggle, so if the state has no SummaryItem yet,
      // target is null and nothing happens.
      SummaryItem product = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(((ProductViewState)this.getState()).getItems(), SummaryItem.class));
      Boolean target = product == null?null:product.isBookmarked();
      if(target != null) {
        boolean bookmarked = target.booleanValue();
        // The header flips at once, before the request; onBookmarkToggled later sets it to the
        // value the server returns, so a header shown as false turns true now and stays true if
        // the server confirms it.
        this.setProductBookmarked(!bookmarked);
        Function1<ToggleBookmarkProductMutation.Data, Unit> onToggled = it -> {
          this.onBookmarkToggled(it);
          return Unit.INSTANCE;
        };
        Function1<Throwable, Unit> onToggleError = it -> {
          this.onBookmarkToggleFailed(it);
          return Unit.INSTANCE;
        };
        EventRepository eventsRepository = this.getEventsRepository();
        Product currentProduct = this.product;
        if(currentProduct == null) {
          Intrinsics.throwUninitializedPropertyAccessException("product");
          throw null;
        }

        // The request runs on the io scheduler and its callbacks on the main scheduler, where
        // state is read and posted.
        Single bookmarkRequest = eventsRepository.toggleBookmarkProduct(currentProduct.getId()).subscribeOn(this.getSchedulerProvider().getIoScheduler()).observeOn(this.getSchedulerProvider().getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(bookmarkRequest, "eventsRepository.toggleBookmarkProduct(product.id)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .observeOn(schedulerProvider.mainScheduler)");
        // Success goes to onBookmarkToggled and failure to onBookmarkToggleFailed, which shows a
        // message but leaves the flipped header as it is.
        SubscribersKt.subscribeBy(bookmarkRequest, onToggleError, onToggled);
      }
    }
  }

  public final void toggleExhibitorBookmark(Exhibitor exhibitor) {
    Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    Function1<Exhibitor, Unit> onUpdated = it -> {
      this.replaceExhibitor(it);
      return Unit.INSTANCE;
    };
    Function1<Throwable, Unit> onExhibitorError = it -> {
      this.handleExhibitorToggleError(it);
      return Unit.INSTANCE;
    };
    // Each exhibitor the use case emits is passed to replaceExhibitor, so several emissions each
    // post a rebuilt list.
    Observable<Exhibitor> exhibitorUpdates = this.bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor).subscribeOn(this.getSchedulerProvider().getIoScheduler());
    Intrinsics.checkNotNullExpressionValue(exhibitorUpdates, "bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)\n                .subscribeOn(schedulerProvider.ioScheduler)");
    SubscribersKt.subscribeBy(exhibitorUpdates, onExhibitorError, () -> Unit.INSTANCE, onUpdated);
  }

  public final void toggleProductBookmark(Product product) {
    Intrinsics.checkNotNullParameter(product, "product");
    Function1<Product, Unit> onUpdated = it -> {
      this.replaceProduct(it);
      return Unit.INSTANCE;
    };
    Function1<Throwable, Unit> onError = it -> {
      this.onSimilarProductsError(it);
      return Unit.INSTANCE;
    };
    // Each emitted product replaces every entry with the same id in the similar-product sections,
    // and errors use the similar-products error handler.
    Observable<Product> productUpdates = this.bookmarkProductUseCase.toggleBookmark(product).subscribeOn(this.getSchedulerProvider().getIoScheduler());
    Intrinsics.checkNotNullExpressionValue(productUpdates, "bookmarkProductUseCase.toggleProductBookmark(product)\n                .subscribeOn(schedulerProvider.ioScheduler)");
    SubscribersKt.subscribeBy(productUpdates, onError, () -> Unit.INSTANCE, onUpdated);
  }

  /**
   * First posts the header plus a placeholder with the flag set to true, so the header shows while
   * the full product loads. It then fetches the product and listens for bookmark changes made
   * elsewhere. Each call replaces the listeners of the previous one, and clearing the view model
   * disposes them.
   */
  @Override
  public void onAction() {
    clearDisposables();
    // A stored header is reused as is; otherwise the three reads below build one, rereading the
    // field each time and throwing if initialize never ran.
    SummaryItem productHeader = this.productHeader;
    if(productHeader == null) {
      Product currentProduct = this.product;
      if(currentProduct == null) {
        Intrinsics.throwUninitializedPropertyAccessException("product");
        throw null;
      }

      String name = currentProduct.getName();
      currentProduct = this.product;
      if(currentProduct == null) {
        Intrinsics.throwUninitializedPropertyAccessException("product");
        throw null;
      }

      boolean bookmarked = currentProduct.isBookmarked();
      currentProduct = this.product;
      if(currentProduct == null) {
        Intrinsics.throwUninitializedPropertyAccessException("product");
        throw null;
      }

      productHeader = new SummaryItem(name, null, bookmarked, currentProduct.getImage(), null);
    }

    // The header comes first and the placeholder second, so setProductBookmarked can find the
    // header while the placeholder is still shown.
    List items = CollectionsKt.listOf(new SectionItem[]{(SectionItem)productHeader, (SectionItem)ProductPlaceholderItem.INSTANCE});
    BaseEventViewModel.postStateDefault(this, new ProductViewState(items, true, (String)null, 4, null), (Throwable)null, 2, (Object)null);
    Function1<ProductQuery.Data, Unit> onProduct = it -> {
      this.onProductLoaded(it);
      return Unit.INSTANCE;
    };
    Function1<Throwable, Unit> onProductError = it -> {
      this.onProductFetchError(it);
      return Unit.INSTANCE;
    };
    EventRepository eventsRepository = this.getEventsRepository();
    Product currentProduct = this.product;
    if(currentProduct == null) {
      Intrinsics.throwUninitializedPropertyAccessException("product");
      throw null;
    }

    // Every emission calls onProductLoaded, which rebuilds the whole list, so a later emission
    // replaces any bookmark changes merged in before it.
    Observable<ProductQuery.Data> productRequest = eventsRepository.getProduct(currentProduct.getId()).subscribeOn(this.getSchedulerProvider().getIoScheduler());
    Intrinsics.checkNotNullExpressionValue(productRequest, "eventsRepository.getProduct(product.id)\n                .subscribeOn(schedulerProvider.ioScheduler)");
    SubscribersKt.subscribeBy(productRequest, onProductError, () -> Unit.INSTANCE, onProduct);
    Function1<ExhibitorBookmarked, Unit> onExhibitorBookmarked = it -> {
      this.updateExhibitorBookmark(it);
      return Unit.INSTANCE;
    };
    // Errors on the two repository streams have no handler of their own and go to
    // onUnhandledError.
    this.trackDisposable(SubscribersKt.subscribeBy(this.getEventsRepository().observeExhibitorBookmarks(), ProductDetailPresenter::onUnhandledError, () -> Unit.INSTANCE, onExhibitorBookmarked));
    Function1<Pair<String, Boolean>, Unit> onProductBookmarked = it -> {
      this.updateProductBookmark(it);
      return Unit.INSTANCE;
    };
    this.trackDisposable(SubscribersKt.subscribeBy(this.getEventsRepository().observeBookmarkedProducts(), ProductDetailPresenter::onUnhandledError, () -> Unit.INSTANCE, onProductBookmarked));
  }

  private final void onBookmarkToggled(ToggleBookmarkProductMutation.Data data) {
    // The server's answer wins over the flag flipped in toggleBookmark, whichever way it points.
    this.setProductBookmarked(data.getCore_bookmarkProduct().isBookmarked());
  }

  private final void onBookmarkToggleFailed(Throwable it) {
    Logger.error(it, "Error bookmarking the product");
    String message = this.getExceptionHandler().messageFor(it);
    // Mask 3 keeps the items and the loading flag, so the header still shows the flipped flag next
    // to the error message.
    BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), (List)null, false, message, 3, (Object)null), (Throwable)null, 2, (Object)null);
  }

  private final void setProductBookmarked(boolean isBookmarked) {
    // Only the first SummaryItem is copied, and that copy then replaces every SummaryItem in the
    // list.
    SummaryItem header = CollectionsKt.firstOrNull(CollectionsKt.filterIsInstance(((ProductViewState)this.getState()).getItems(), SummaryItem.class));
    if(header != null) {
      List<SectionItem> items = ((ProductViewState)this.getState()).getItems();
      // Only the bookmark flag of the header changes
      SummaryItem updatedHeader = SummaryItem.copy$default(header, null, null, isBookmarked, null, null, 27, (Object)null);
      // Order is kept: for items [header(false), placeholder] and true, the result is
      // [header(true), placeholder].
      ArrayList<SectionItem> updatedItems = new ArrayList<>(items.size());
      Iterator<SectionItem> iterator = items.iterator();

      while(iterator.hasNext()) {
        SectionItem item = iterator.next();
        if(item instanceof SummaryItem) {
          updatedItems.add(updatedHeader);
        } else {
          updatedItems.add(item);
        }
      }

      // Mask 6 replaces only the items, keeping the loading flag and any message; with no header
      // in the state nothing is posted.
      BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), updatedItems, false, (String)null, 6, (Object)null), (Throwable)null, 2, (Object)null);
    }
  }

  private final void updateProductBookmark(Pair<String, Boolean> bookmark) {
    // The pair holds a product id and its new bookmark flag, and only products inside
    // similar-product sections are searched.
    List<SimilarProductsSectionWrapper> sections = CollectionsKt.filterIsInstance(((ProductViewState)this.getState()).getItems(), SimilarProductsSectionWrapper.class);
    Collection<List<Product>> productLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));

    for(SimilarProductsSectionWrapper section : sections) {
      productLists.add(section.getWrapped().getProducts());
    }

    Iterator<Product> iterator = CollectionsKt.flatten(productLists).iterator();
    Product target = null;

    // Stops at the first product whose id matches, for example "p7" in the pair ("p7", true).
    while(iterator.hasNext()) {
      Product candidate = iterator.next();
      if(Intrinsics.areEqual(candidate.getId(), bookmark.getFirst())) {
        target = candidate;
        break;
      }
    }

    if(target != null) {
      // The match is copied with the pair's flag, and replaceProduct then swaps in that copy for
      // each product with the same id across every section.
      this.replaceProduct(Product.copyWithDefaults(target, null, null, null, null, bookmark.getSecond().booleanValue(), null, null, 111, (Object)null));
    }
  }

  private final void onSimilarProductsError(Throwable it) {
    Logger.error(it, "Error fetching similar products");
    String message = this.getExceptionHandler().messageFor(it);
    // Unlike most handlers, this one also passes the throwable to postState along with the
    // message.
    this.postState(ProductViewState.copy$default((ProductViewState)this.getState(), (List)null, false, message, 3, (Object)null), it);
  }

  private final void handleExhibitorToggleError(Throwable it) {
    Logger.error(it, "Error toggling exhibitor update state");
    String message = this.getExceptionHandler().messageFor(it);
    this.postState(ProductViewState.copy$default((ProductViewState)this.getState(), (List)null, false, message, 3, (Object)null), it);
  }

  private final void onProductLoaded(ProductQuery.Data data) {
    // The mapped sections replace the header and placeholder as a whole, and the loading flag goes
    // back to false.
    List<SectionItem> sections = this.sectionsGenerator.toSections(data);
    // The fetched name replaces the one taken from the product passed to initialize.
    this.setProductName(data.getProduct().getName());
    BaseEventViewModel.postStateDefault(this, new ProductViewState(sections, false, (String)null, 6, null), (Throwable)null, 2, (Object)null);
  }

  private final void updateExhibitorBookmark(ExhibitorBookmarked bookmarked) {
    // Only Exhibitor entries inside exhibitor sections are compared, so other ListItem kinds in
    // those lists are skipped.
    List<ExhibitorsSectionItem> sections = CollectionsKt.filterIsInstance(((ProductViewState)this.getState()).getItems(), ExhibitorsSectionItem.class);
    Collection<List<ListItem>> exhibitorLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));

    for(ExhibitorsSectionItem section : sections) {
      exhibitorLists.add(section.getWrapped().getExhibitors());
    }

    Iterator<ListItem> iterator = CollectionsKt.flatten(exhibitorLists).iterator();
    ListItem target = null;

    while(iterator.hasNext()) {
      ListItem candidate = iterator.next();
      if(candidate instanceof Exhibitor && Intrinsics.areEqual(((Exhibitor)candidate).getId(), bookmarked.getExhibitorId())) {
        target = candidate;
        break;
      }
    }

    if(target != null) {
      // The found exhibitor is copied with the event's bookmark flag, and replaceExhibitor then
      // puts that copy in place of each entry with its id.
      this.replaceExhibitor(Exhibitor.copy$default((Exhibitor)target, null, null, null, null, null, null, null, bookmarked.isBookmarked(), null, 383, (Object)null));
    }
  }

  private final void onProductFetchError(Throwable it) {
    Logger.error(it, "Error fetching product details!");
    String message = this.getExceptionHandler().messageFor(it);
    // Mask 1 keeps the items, so the header and placeholder stay on screen while loading turns
    // false and the message is set.
    BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), (List)null, false, message, 1, (Object)null), (Throwable)null, 2, (Object)null);
  }

  private final void replaceExhibitor(Exhibitor exhibitor) {
    List<SectionItem> items = ((ProductViewState)this.getState()).getItems();
    // collectionSizeOrDefault returns the list's size here, so the new list is sized for all
    // items.
    ArrayList<SectionItem> updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

    for(SectionItem item : items) {
      if(item instanceof ExhibitorsSectionItem) {
        ExhibitorsSectionItem section = (ExhibitorsSectionItem)item;
        List<ListItem> exhibitors = section.getWrapped().getExhibitors();
        ArrayList<ListItem> updatedExhibitors = new ArrayList<>(exhibitors.size());
        Iterator<ListItem> iterator = exhibitors.iterator();

        while(iterator.hasNext()) {
          ListItem current = iterator.next();
          // Only Exhibitor entries with the same id are swapped; other list items and other
          // exhibitors are kept in their places.
          if(current instanceof Exhibitor && Intrinsics.areEqual(((Exhibitor)current).getId(), exhibitor.getId())) {
            updatedExhibitors.add(exhibitor);
          } else {
            updatedExhibitors.add(current);
          }
        }

        // A new section wraps a copy of the list whose exhibitors are replaced and whose second
        // value is kept.
        item = new ExhibitorsSectionItem(ExhibitorList.copy$default(section.getWrapped(), updatedExhibitors, false, 2, (Object)null));
      }

      updatedItems.add(item);
    }

    // Mask 2 keeps the loading flag and posts the new items, with a null message passed for the
    // message.
    BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), updatedItems, false, (String)null, 2, (Object)null), (Throwable)null, 2, (Object)null);
  }

  private final void replaceProduct(Product product) {
    List<SectionItem> items = ((ProductViewState)this.getState()).getItems();
    ArrayList<SectionItem> updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

    for(SectionItem item : items) {
      if(item instanceof SimilarProductsSectionWrapper) {
        SimilarProductsSectionWrapper section = (SimilarProductsSectionWrapper)item;
        List<Product> products = section.getWrapped().getProducts();
        ArrayList<Product> updatedProducts = new ArrayList<>(products.size());
        Iterator<Product> iterator = products.iterator();

        while(iterator.hasNext()) {
          Product current = iterator.next();
          // Matching is by id alone, so a product that appears in several sections is replaced in
          // each of them.
          if(Intrinsics.areEqual(current.getId(), product.getId())) {
            updatedProducts.add(product);
          } else {
            updatedProducts.add(current);
          }
        }

        // The section copy takes the new product list and keeps the other values the mask marks as
        // defaulted.
        item = new SimilarProductsSectionWrapper(ProductSection.copy$default(section.getWrapped(), null, null, updatedProducts, 0, false, 27, (Object)null));
      }

      updatedItems.add(item);
    }

    // As in replaceExhibitor, the loading flag is kept and the message passed is null.
    BaseEventViewModel.postStateDefault(this, ProductViewState.copy$default((ProductViewState)this.getState(), updatedItems, false, (String)null, 2, (Object)null), (Throwable)null, 2, (Object)null);
  }

  /** What subscribeBy does with an error nobody handles. */
  private static Unit onUnhandledError(Throwable error) {
    // RxJavaPlugins.onError hands the wrapped error to the global handler, and with no handler
    // installed RxJava passes it to the thread's uncaught exception handler.
    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
    return Unit.INSTANCE;
  }

  public ProductDetailPresenter(ProductContentMapper sectionsGenerator, AppStateManager appStateManager, PreferencesManager preferencesManager, TrackingEventLogger analytics, ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase, ToggleBookmarkUseCase bookmarkProductUseCase) {
    super();
    // Each dependency is checked against null before it is stored, so a missing one fails here and
    // not at first use.
    Intrinsics.checkNotNullParameter(sectionsGenerator, "sectionsGenerator");
    Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    Intrinsics.checkNotNullParameter(bookmarkExhibitorUseCase, "bookmarkExhibitorUseCase");
    Intrinsics.checkNotNullParameter(bookmarkProductUseCase, "bookmarkProductUseCase");
    this.sectionsGenerator = sectionsGenerator;
    this.appStateManager = appStateManager;
    this.preferencesManager = preferencesManager;
    this.analytics = analytics;
    this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
    this.bookmarkProductUseCase = bookmarkProductUseCase;
  }
}
