/*
 * Holds the paged list state for the forms of one planning id. getNextPageObservable fetches a
 * page through EventRepository.getForms using the current cursor, and the mapper turns each node
 * into list entries that the base class merges. EmptyForm.INSTANCE entries act as loading
 * placeholders: two on refresh and one appended on next-page start. mergeItems and onPageError
 * remove them. submitForm sends the checked choices, swaps the form for a loading copy, and later
 * puts the result back through updateReplies on success or showReplyError on failure. setSessionId
 * has to run before the first page request.
 */
package com.dravono.apps.feature.chat.form;

import com.dravono.apps.android.coreapi.AddReplyToFormMutation;
import com.dravono.apps.android.coreapi.FormsQuery;
import com.dravono.apps.android.coreapi.type.Core_ReplyFormFieldInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.form.BaseForm;
import net.pelvevik.androidcolocator.form.Checkable;
import net.pelvevik.androidcolocator.form.EmptyForm;
import net.pelvevik.androidcolocator.form.Entity;
import net.pelvevik.androidcolocator.form.Form;
import net.pelvevik.androidcolocator.form.MultiSelectForm;
import net.pelvevik.androidcolocator.form.SelectableForm;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.paging.SimplePagingList;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.polls.PollMapper;

public final class FormsViewModel extends SimplePagingList<Entity> {
    /**
     * Set from the fragment's planning id in onAttach and read by getNextPageObservable.
     */
    private String sessionId;
    private boolean hasMore;
    /**
     * Converts a form fragment into a list of entries. It is used both for page results and for
     * the form returned by a reply mutation, so both paths produce the same entry types.
     */
    private final PollMapper mapper;

    public FormsViewModel(PollMapper mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
    }

    /**
     * Static bridge called by ReplyErrorCallback so the nested class can reach the private
     * showReplyError.
     */
    public static final void onReplyError(FormsViewModel this$0, Throwable error, SelectableForm form) {
        this$0.showReplyError(error, form);
    }

    /**
     * Static bridge called by ReplySubmittedCallback and forwarded to the private updateReplies.
     */
    public static final void onRepliesSubmitted(FormsViewModel this$0, List replies) {
        this$0.updateReplies(replies);
    }

    /**
     * Each node maps to a list of entries, and flatten joins those lists in node order. For
     * example, nodes giving [a, b] and [c] become [a, b, c]. That list is then wrapped with the
     * page info and total count into the paginated response.
     */
    private static final CursorPaginatedResponse mapFormsResponse(FormsViewModel this$0, FormsQuery.Data data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FormsQuery.Forms forms = data.getCore_planning().getForms();
        Iterable nodes = forms.getNodes();
        Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
        for (FormsQuery.Node node : (Iterable<FormsQuery.Node>) nodes) {
            destination.add(this$0.mapper.mapFields(node.getFragments().getFormFragment()));
        }
        List items = CollectionsKt.flatten(destination);
        return TaskExtensionsKt.toBisPageResult(forms.getPageInfo().getFragments().getPageInfoBis(), items, forms.getTotalCount());
    }

    /**
     * Logs the failure, turns the error into a user-facing message through the exception handler,
     * and writes back the form as it was submitted. For a MultiSelectForm, the entry is rebuilt
     * first.
     */
    private final void showReplyError(Throwable error, SelectableForm form) {
        SelectableForm updated = form;
        timber.log.Timber.e(error, Intrinsics.stringPlus("Error replying to form: ", form));
        String errorMessage = getExceptionHandler().messageFor(error);
        // Forms of type MultiSelectForm get every item rebuilt through Checkable.copy$default before being put back. Other
        // forms are put back unchanged.
        if (form instanceof MultiSelectForm) {
            Iterable formItems = form.getItems();
            ArrayList resetItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(formItems, 10));
            for (Checkable item : (Iterable<Checkable>) formItems) {
                resetItems.add(Checkable.copy$default(item, null, null, null, false, false, 23, null));
            }
            updated = MultiSelectForm.copy$default((MultiSelectForm) form, null, resetItems, 1, null);
        }
        // Only a Form item whose id equals the form's id is replaced, and every other item keeps
        // its place. When nothing matches, the list stays as it is and only the error message
        // changes.
        List stateItems = ((SimplePagingViewState) getState()).getItems();
        ArrayList updatedItems = new ArrayList<>(stateItems.size());
        for (Object item : stateItems) {
            if (item instanceof Form
                    && Intrinsics.areEqual(((Form) item).getId(), updated.getId())) {
                updatedItems.add(updated);
                continue;
            }
            updatedItems.add(item);
        }
        // The list keeps its length and order, and only the error message is added to the state.
        // For example, [A loading, B] with a failed reply for A becomes [A restored, B].
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState) getState(), updatedItems, false, errorMessage, 2, null), null, 2, null);
    }

    /**
     * Works on a mutable copy of the current items and applies the replies in order. For example,
     * items [F1, F2] with replies [F2', F3] give [F1, F2', F3].
     */
    private final void updateReplies(List<? extends BaseForm> replies) {
        List items = CollectionsKt.toMutableList((java.util.Collection) ((SimplePagingViewState) getState()).getItems());
        for (BaseForm reply : replies) {
            // Replace the form with the same id, or append it when none is present.
            Iterator iterator = items.iterator();
            // index counts positions until the first BaseForm with a matching id; it becomes -1
            // once the iterator is exhausted without a match.
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                Object item = iterator.next();
                if (item instanceof BaseForm
                        && Intrinsics.areEqual(((BaseForm) item).getId(), reply.getId())) {
                    break;
                }
                index++;
            }
            // Appended replies stay in items, so a later reply with the same id replaces the entry
            // appended earlier instead of adding a second one.
            if (index >= 0) {
                items.set(index, reply);
            } else {
                items.add(reply);
            }
        }
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState) getState(), items, false, null, 2, null), null, 2, null);
    }

    /**
     * Maps the form returned by the mutation through the same mapper, giving the list that
     * onRepliesSubmitted receives.
     */
    private static final List mapReplyResponse(FormsViewModel this$0, AddReplyToFormMutation.Data data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.mapper.mapFields(data.getReply().getForm().getFragments().getFormFragment());
    }

    @Override
    public Observable<CursorPaginatedResponse<Entity>> getNextPageObservable() {
        EventRepository eventsRepository = getEventsRepository();
        // Copied to a local so the null check and the request use the same value.
        String currentSessionId = this.sessionId;
        if (currentSessionId == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("sessionId");
            throw null;
        }
        // getNextPageKey supplies the cursor of the next page, and each emitted response is mapped
        // through mapFormsResponse.
        Observable observable = eventsRepository.getForms(currentSessionId, getNextPageKey()).map(data -> mapFormsResponse(this, data));
        Intrinsics.checkNotNullExpressionValue(observable, "eventsRepository.getForms(sessionId, nextCursor)\n                .map {\n                    val forms = it.core_planning.forms\n                    val items: List<FormListItem> = forms.nodes\n                            .map { mapper.map(it.fragments.formFragment) }\n                            .flatten()\n\n                    forms.pageInfo.fragments.pageInfoBis\n                            .toPaginatedListResponse(items, forms.totalCount)\n                }");
        return observable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        // plus returns a new list with one placeholder at the end, which shows a loading row below
        // the loaded forms until mergeItems or onPageError removes it.
        List listItems = CollectionsKt.plus((java.util.Collection) ((SimplePagingViewState) getState()).getItems(), EmptyForm.INSTANCE);
        BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState) getState(), listItems, false, null, 6, null), null, 2, null);
    }

    /**
     * On a failed load every item of type EmptyForm is dropped, all other items stay, and the error
     * message goes into the state.
     */
    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        timber.log.Timber.e(throwable, "Error fetching forms!");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        // For example, [F1, F2, EmptyForm] becomes [F1, F2] alongside the error message.
        Iterable items = ((SimplePagingViewState) getState()).getItems();
        ArrayList remaining = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof EmptyForm)) {
                remaining.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, ((SimplePagingViewState) getState()).copy(remaining, false, errorMessage), null, 2, null);
    }

    @Override
    protected void onRefreshStart() {
        super.onRefreshStart();
        // A fresh load starts from two EmptyForm.INSTANCE entries.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState<>(CollectionsKt.listOf(new EmptyForm[]{EmptyForm.INSTANCE, EmptyForm.INSTANCE}), true, null, 4, null), null, 2, null);
    }

    @Override
    public void onItemsInserted(int position, int count) {
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        // Overwrites any earlier value, so each attach resets the id that the next page request
        // uses.
        this.sessionId = sessionId;
    }

    /**
     * Only items whose isChecked() is true are sent, each as one Core_ReplyFormFieldInput built from getParentFieldId()
     * and getId(). When no item qualifies, the state stays as it is and no request is made.
     */
    public final void submitForm(SelectableForm form) {
        Intrinsics.checkNotNullParameter(form, "form");
        Iterable formItems = form.getItems();
        // Each item is cast to Checkable, so a form holding any other item type throws a
        // ClassCastException here. For example, a checked under parent p1, b unchecked and c
        // checked under p2 give the replies [(p1, a), (p2, c)].
        List<Checkable> checked = new ArrayList<>();
        for (Object element : formItems) {
            Checkable item = (Checkable) element;
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        List<Core_ReplyFormFieldInput> replies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checked, 10));
        for (Checkable item : checked) {
            replies.add(new Core_ReplyFormFieldInput(item.getParentFieldId(), item.getId()));
        }
        if (!replies.isEmpty()) {
            List stateItems = ((SimplePagingViewState) getState()).getItems();
            // The form in the list is swapped for form.setLoading(true) before the request starts, so the
            // list changes at once. Success and failure both overwrite that entry again
            // afterwards.
            BaseForm submittedForm = form.setLoading(true);
            // Matches by SelectableForm type and id equality; all other entries keep their place.
            ArrayList updatedItems = new ArrayList<>(stateItems.size());
            for (Object item : stateItems) {
                if (item instanceof SelectableForm && Intrinsics.areEqual(((SelectableForm) item).getId(), form.getId())) {
                    updatedItems.add(submittedForm);
                    continue;
                }
                updatedItems.add(item);
            }
            BaseEventViewModel.postStateDefault(this, SimplePagingViewState.copy$default((SimplePagingViewState) getState(), updatedItems, false, null, 2, null), null, 2, null);

            // Function-reference wrapper whose receiver is this view model; invoke casts the
            // mapped result to a List and forwards it to onRepliesSubmitted.
            final class ReplySubmittedCallback extends kotlin.jvm.internal.FunctionReferenceImpl
                    implements kotlin.jvm.functions.Function1 {
                ReplySubmittedCallback(FormsViewModel viewModel) {
                    super(1, viewModel, FormsViewModel.class, "onReplySubmitted", "onReplySubmitted(Ljava/util/List;)V", 0);
                }

                @Override
                public Object invoke(Object value) {
                    onReplySubmitted((List) value);
                    return Unit.INSTANCE;
                }

                public final void onReplySubmitted(List<? extends BaseForm> p0) {
                    Intrinsics.checkNotNullParameter(p0, "p0");
                    FormsViewModel.onRepliesSubmitted((FormsViewModel) receiver, p0);
                }
            }
            ReplySubmittedCallback onSuccess = new ReplySubmittedCallback(this);
            // The request runs on the IO scheduler. Its response is then mapped through
            // mapReplyResponse into the entries that replace the form.
            Single single = getEventsRepository().submitFormReplies(form.getId(), replies).subscribeOn(getSchedulerProvider().getIoScheduler()).map(data -> mapReplyResponse(this, data));
            Intrinsics.checkNotNullExpressionValue(single, "eventsRepository.addReplyForForm(form.id, replies)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .map { mapper.map(it.reply.form.fragments.formFragment) }");

            // Keeps the form object passed to submitForm rather than the loading copy, so the
            // entry restored on failure is derived from the form as it was submitted.
            final class ReplyErrorCallback extends kotlin.jvm.internal.Lambda
                    implements kotlin.jvm.functions.Function1 {
                final SelectableForm form;

                ReplyErrorCallback(SelectableForm form) {
                    super(1);
                    this.form = form;
                }

                public final void onError(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    FormsViewModel.onReplyError(FormsViewModel.this, it, form);
                }

                @Override
                public Object invoke(Object value) {
                    onError((Throwable) value);
                    return Unit.INSTANCE;
                }
            }
            // subscribeBy takes the error callback before the success callback, and
            // trackDisposable registers the resulting subscription with the base view model.
            trackDisposable(io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(single, new ReplyErrorCallback(form), onSuccess));
        }
    }

    @Override
    protected List<Entity> mergeItems(List<? extends Entity> current, List<? extends Entity> newItems) {
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(newItems, "new");
        Iterable merged = super.mergeItems(current, newItems);
        ArrayList filtered = new ArrayList<>();
        for (Object item : merged) {
            if (!(item instanceof EmptyForm)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    protected boolean shouldThrottleState() {
        return this.hasMore;
    }
}
