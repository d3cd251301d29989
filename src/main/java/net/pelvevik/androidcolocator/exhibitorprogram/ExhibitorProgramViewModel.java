/*
 * Pages through one exhibitor's programs and keeps each program's bookmark state current. After
 * initialize sets the exhibitor id and format, getNextPageObservable supplies each page as Program
 * items. mergeItems then combines pages, dropping duplicates and non-program items and ordering by
 * start day. onNextPageStart and onPageError add and remove FooterItem placeholders around each
 * load. Bookmark changes arrive two ways: the result of toggleBookmark goes through
 * onProgramUpdated, and repository pushes from subscribeToUpdates go through onProgramBookmarked.
 * Both paths replace the matching program by id in the posted state.
 */
package net.pelvevik.androidcolocator.exhibitorprogram;

import android.content.Context;

import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum;
import com.dravono.apps.core.ui.adapter.program.ProgramFormat;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.date.DateFormats;
import org.threeten.bp.format.DateTimeFormatter;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.FooterItem;
import net.pelvevik.androidcolocator.program.Program;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import java.util.Collections;

public final class ExhibitorProgramViewModel extends SimplePagingList<DistinctItem> {
  /**
   * Not read by this class's own methods; it is exposed through access$getDateTimeFormatter$p.
   */
  private final DateTimeFormatter dateFormatter;

  /**
   * Zero-padded year, month and day, so plain string comparison follows calendar order: month 02
   * sorts before 11 as text, which unpadded 2 and 11 would not. Time of day is dropped, so two
   * programs on the same day compare as equal.
   */
  private static final DateTimeFormatter DAY_SORT_FORMATTER = DateTimeFormatter.ofPattern("uuuuMMdd");

  private final BookmarkProgramUseCase bookmarkProgramUseCase;

  /**
   * Null until initialize runs; getNextPageObservable throws if a page is requested before then.
   */
  private String exhibitorId;

  /**
   * Null until initialize runs; a null format is treated like any format other than ON_DEMAND.
   */
  private ProgramFormat programFormat;

  /**
   * Empty, non-refreshing state with no message, handed out by getInitialState.
   */
  private final SimplePagingViewState<DistinctItem> programState;

  public ExhibitorProgramViewModel(Context context, BookmarkProgramUseCase bookmarkProgramUseCase) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bookmarkProgramUseCase, "bookmarkProgramUseCase");
    this.bookmarkProgramUseCase = bookmarkProgramUseCase;
    this.programState = new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    // This day-level pattern is for display. mergeItems sorts with DAY_SORT_FORMATTER.
    this.dateFormatter = DateFormats.INSTANCE.getBestDateTimeFormatter(context, "EEE, MMM dd");
  }

  /**
   * These static accessors let the nested callback classes reach the private field and handlers of
   * a given view model.
   */
  public static final DateTimeFormatter access$getDateTimeFormatter$p(ExhibitorProgramViewModel viewModel) {
    return viewModel.dateFormatter;
  }

  public static final void access$onProgramBookmarkError(ExhibitorProgramViewModel viewModel, Throwable throwable) {
    viewModel.onProgramBookmarkError(throwable);
  }

  public static final void access$onProgramBookmarked(ExhibitorProgramViewModel viewModel, Pair<String, Boolean> bookmarkedProgram) {
    viewModel.onProgramBookmarked(bookmarkedProgram);
  }

  public static final void access$onProgramUpdated(ExhibitorProgramViewModel viewModel, Program program) {
    viewModel.onProgramUpdated(program);
  }

  @Override
  public void onItemsInserted(int position, int itemCount) {}

  @Override
  public SimplePagingViewState<DistinctItem> getInitialState() {
    return this.programState;
  }

  /**
   * Must run before the first page is requested. It only replaces the id and format used by later
   * page requests and does not touch items already loaded.
   */
  public final void initialize(String exhibitorId, ProgramFormat format) {
    Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
    Intrinsics.checkNotNullParameter(format, "format");
    this.exhibitorId = exhibitorId;
    this.programFormat = format;
  }

  public final void toggleBookmark(Program program) {
    Intrinsics.checkNotNullParameter(program, "program");
    ProgramUpdatedFunction onUpdated = new ProgramUpdatedFunction(this);
    ProgramBookmarkErrorFunction onError = new ProgramBookmarkErrorFunction(this);
    // The toggle runs on the io scheduler. Its emitted Program replaces the loaded program with
    // the same id, while an error only sets the state's message.
    Observable<Program> observable = this.bookmarkProgramUseCase.toggleBookmark(program).subscribeOn(getSchedulerProvider().getIoScheduler());
    Intrinsics.checkNotNullExpressionValue(observable, "bookmarkProgramUseCase.toggleBookmarkProgram(program)\n                .subscribeOn(schedulerProvider.ioScheduler)");
    trackDisposable(SubscribersKt.subscribeBy(observable, onError, () -> Unit.INSTANCE, onUpdated));
  }

  /**
   * Current items come before new ones, so when two items share a distinct key the one already
   * loaded is kept. Footers are dropped by ProgramFilter. The sort is stable, so programs on the
   * same day keep the order in which they arrived.
   */
  @Override
  protected List<DistinctItem> mergeItems(List<? extends DistinctItem> currentList, List<? extends DistinctItem> newItems) {
    Intrinsics.checkNotNullParameter(currentList, "current");
    Intrinsics.checkNotNullParameter(newItems, "new");
    // Distinct programs only, ordered by their formatted start day.
    return SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.mapNotNull(SequencesKt.distinctBy(SequencesKt.plus(CollectionsKt.asSequence(currentList), newItems), ItemIdSelector.INSTANCE), ProgramFilter.INSTANCE), new Comparator() {
        @Override
        public final int compare(Object first, Object second) {
          Program program1 = (Program)first;
          String day1 = DAY_SORT_FORMATTER.format(program1.getBeginsAt());
          Program program2 = (Program)second;
          String day2 = DAY_SORT_FORMATTER.format(program2.getBeginsAt());
          return ComparisonsKt.compareValues(day1, day2);
        }
      }));
  }

  /**
   * Keeps the current items and refreshing flag and replaces only the error message; the throwable
   * is also handed to postState.
   */
  private final void onProgramBookmarkError(Throwable throwable) {
    Logger.d(throwable, "Error bookmarking program!");
    String message = getExceptionHandler().messageFor(throwable);
    postState(SimplePagingViewState.copy$default((SimplePagingViewState)getState(), null, false, message, 3, null), throwable);
  }

  @Override
  protected void onNextPageStart() {
    super.onNextPageStart();
    List<DistinctItem> items = ((SimplePagingViewState<DistinctItem>)getState()).getItems();
    // Only the first item is checked, so placeholders are added whenever the list is empty or
    // starts with a program. For example, three programs while not refreshing become three
    // programs plus one footer. An empty list while refreshing becomes seven footers, and a second
    // call then adds none.
    if (!(CollectionsKt.firstOrNull(items) instanceof FooterItem)) {
      // Append loading placeholders: seven while refreshing, one otherwise.
      int number = isRefreshing() ? 7 : 1;
      items = CollectionsKt.plus(items, Collections.nCopies(number, FooterItem.instance));
    } 
    // The posted state carries the current refreshing flag and no error message.
    BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(items, isRefreshing(), null, 4, null), null, 2, null);
  }

  @Override
  protected void onPageError(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    Logger.d(throwable, "Error fetching members next page");
    String errorMessage = getExceptionHandler().messageFor(throwable);
    List<DistinctItem> currentItems = ((SimplePagingViewState<DistinctItem>)getState()).getItems();
    ArrayList<DistinctItem> items = new ArrayList<>();
    // Every placeholder is removed so that only real items remain beside the error; the refreshing
    // flag is reset to false.
    for (DistinctItem item : currentItems) {
      if (!(item instanceof FooterItem))
        items.add(item); 
    } 
    BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(items, false, errorMessage), null, 2, null);
  }

  /**
   * Rebuilds the list in order, swapping in updatedProgram for each program whose id matches.
   * Other items, including footers, are kept. The new state clears the error message and keeps the
   * refreshing flag.
   */
  private final void onProgramUpdated(Program updatedProgram) {
    List<DistinctItem> items = ((SimplePagingViewState<DistinctItem>)getState()).getItems();
    ArrayList<DistinctItem> updatedList = new ArrayList<>(items.size());
    for (DistinctItem item : items) {
      if (item instanceof Program && Intrinsics.areEqual(((Program)item).getId(), updatedProgram.getId())) {
        updatedList.add(updatedProgram);
      } else {
        updatedList.add(item);
      } 
    } 
    BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState)getState(), updatedList, false, null, 2, null), null, 2, null);
  }

  private final void onProgramBookmarked(Pair<String, Boolean> bookmarkedProgram) {
    String programId = bookmarkedProgram.component1();
    boolean bookmarked = bookmarkedProgram.component2().booleanValue();
    List<DistinctItem> items = ((SimplePagingViewState<DistinctItem>)getState()).getItems();
    // Looks for the first loaded program with the pushed id; if none is loaded, the push is
    // ignored.
    Object found = null;
    for (DistinctItem item : items) {
      if (!(item instanceof Program))
        continue; 
      if (Intrinsics.areEqual(((Program)item).getId(), programId)) {
        found = item;
        break;
      } 
    } 
    Program targetProgram = (Program)found;
    if (targetProgram != null) {
      // Copies the found program with the pushed bookmarked value and routes it through
      // onProgramUpdated, which swaps it in by id.
      Program updatedProgram = Program.copy$default(targetProgram, null, null, null, null, null, bookmarked, null, null, null, 0, 0, null, false, null, false, null, null, null, 262111, null);
      onProgramUpdated(updatedProgram);
    } 
  }

  @Override
  public Observable<CursorPaginatedResponse<DistinctItem>> getNextPageObservable() {
    List<Core_PlanningFormatEnum> supportedFormats;
    ProgramFormat onDemand;
    // ON_DEMAND requests only on-demand programs. Any other format, or a null one, requests
    // roundtable, pre-recorded, physical and live-stream programs together.
    if (this.programFormat == (onDemand = ProgramFormat.ON_DEMAND)) {
      supportedFormats = CollectionsKt.listOf(ProgramFormat.Companion.toPlanningFormat(onDemand));
    } else {
      supportedFormats = CollectionsKt.listOf(new Core_PlanningFormatEnum[] { ProgramFormat.Companion.toPlanningFormat(ProgramFormat.ROUNDTABLE), ProgramFormat.Companion.toPlanningFormat(ProgramFormat.PRE_RECORDED), ProgramFormat.Companion.toPlanningFormat(ProgramFormat.PHYSICAL), ProgramFormat.Companion.toPlanningFormat(ProgramFormat.LIVE_STREAM) });
    } 
    EventRepository eventsRepository = getEventsRepository();
    String exhibitorId = this.exhibitorId;
    // Throws if initialize has not been called yet.
    if (exhibitorId == null)
      Intrinsics.throwUninitializedPropertyAccessException("exhibitorId"); 
    // Requests up to 30 items starting at the current page key; mapToPrograms turns each
    // ProgramBasicInfo in the response into a Program.
    Observable<CursorPaginatedResponse<DistinctItem>> observable = eventsRepository.getExhibitorPrograms(exhibitorId, getPageKey(), 30, supportedFormats).map(ExhibitorProgramViewModel::mapToPrograms);
    Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.getExhibitorProgram(exhibitorId, nextCursor, 30, formats)\n                .map { data -> data.mapNotNull { Program.from(it) } }");
    return observable;
  }

  @Override
  public void subscribeToUpdates() {
    super.subscribeToUpdates();
    BookmarkedFunction onProgramBookmarked = new BookmarkedFunction(this);
    // Each push is an (id, bookmarked) pair applied to the loaded list. No error handler is
    // supplied here, so errors go to onUnhandledError.
    trackDisposable(SubscribersKt.subscribeBy(getEventsRepository().observeBookmarkedPrograms(), ExhibitorProgramViewModel::onUnhandledError, () -> Unit.INSTANCE, onProgramBookmarked));
  }

  /** What subscribeBy does with an error nobody handles. */
  private static Unit onUnhandledError(Throwable error) {
    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(error));
    return Unit.INSTANCE;
  }

  /**
   * Converts the response's items with ProgramBasicInfoMapper.
   */
  private static final CursorPaginatedResponse mapToPrograms(CursorPaginatedResponse data) {
    return data.mapItems(ProgramBasicInfoMapper.INSTANCE);
  }

  /**
   * The view model passed in is held as the receiver. invoke forwards the throwable to that view
   * model's private handler through its static accessor and returns Unit, as Function1 requires.
   */
  static final class ProgramBookmarkErrorFunction extends FunctionReference implements Function1 {
    ProgramBookmarkErrorFunction(ExhibitorProgramViewModel viewModel) {
      super(1, viewModel, ExhibitorProgramViewModel.class, "onProgramBookmarkError", "onProgramBookmarkError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
      onProgramBookmarkError((Throwable) p0);
      return Unit.INSTANCE;
    }

    public final void onProgramBookmarkError(Throwable p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      ExhibitorProgramViewModel.access$onProgramBookmarkError((ExhibitorProgramViewModel)this.receiver, p0);
    }
  }

  /**
   * Receives the repository's bookmark pushes and forwards each pair to onProgramBookmarked on the
   * bound view model.
   */
  static final class BookmarkedFunction extends FunctionReference implements Function1 {
    BookmarkedFunction(ExhibitorProgramViewModel viewModel) {
      super(1, viewModel, ExhibitorProgramViewModel.class, "onProgramBookmarked", "onProgramBookmarked(Lkotlin/Pair;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
      onProgramBookmarked((Pair<String, Boolean>) p0);
      return Unit.INSTANCE;
    }

    public final void onProgramBookmarked(Pair<String, Boolean> p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      ExhibitorProgramViewModel.access$onProgramBookmarked((ExhibitorProgramViewModel)this.receiver, p0);
    }
  }

  /**
   * Receives the Program emitted by toggleBookmark and forwards it to onProgramUpdated on the
   * bound view model.
   */
  static final class ProgramUpdatedFunction extends FunctionReference implements Function1 {
    ProgramUpdatedFunction(ExhibitorProgramViewModel viewModel) {
      super(1, viewModel, ExhibitorProgramViewModel.class, "onProgramUpdated", "onProgramUpdated(Lcom/dravono/apps/core/ui/adapter/program/Program;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
      onProgramUpdated((Program) p0);
      return Unit.INSTANCE;
    }

    public final void onProgramUpdated(Program p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      ExhibitorProgramViewModel.access$onProgramUpdated((ExhibitorProgramViewModel)this.receiver, p0);
    }
  }
}
