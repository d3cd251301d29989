package com.dravono.apps.feature.chat.form;

import com.dravono.apps.android.coreapi.AddReplyToFormMutation;
import com.dravono.apps.android.coreapi.FormsQuery;
import com.dravono.apps.android.coreapi.type.Core_ReplyFormFieldInput;
import com.dravono.apps.core.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.form.c;
import net.pelvevik.androidcolocator.form.f;
import net.pelvevik.androidcolocator.form.i;
import net.pelvevik.androidcolocator.form.l;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.dk.k;
import net.pelvevik.androidcolocator.auth.h2;
import net.pelvevik.androidcolocator.auth.w3;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ri.o;
import net.pelvevik.androidcolocator.ri.u;
import net.pelvevik.androidcolocator.paging.g;
import net.pelvevik.androidcolocator.paging.h;

/**
 * Pages the forms of one session and submits replies to them. Every change rebuilds the item list
 * and sets it through setState$default.
 */
public final class FormsViewModel extends g<i> {
    /**
     * Set from the fragment's planning id in onAttach and read by A0.
     */
    private String sessionId;
    private boolean hasMore;
    private final net.pelvevik.androidcolocator.yd.b mapper;

    public FormsViewModel(net.pelvevik.androidcolocator.yd.b mapper) {
        j.h(mapper, "mapper");
        this.mapper = mapper;
    }

    public static final void onReplyError(FormsViewModel this$0, Throwable error, c form) {
        this$0.showReplyError(error, form);
    }

    public static final void onRepliesSubmitted(FormsViewModel this$0, List replies) {
        this$0.updateReplies(replies);
    }

    /**
     * Each node's form fragment goes through the mapper. The results, together with the page info
     * and the total count, make one page response.
     */
    private static final net.pelvevik.androidcolocator.pb.a mapFormsResponse(FormsViewModel this$0, FormsQuery.Data data) {
        j.h(this$0, "this$0");
        FormsQuery.Forms forms = data.getCore_planning().getForms();
        Iterable nodes = forms.getNodes();
        Collection destination = new ArrayList<>(k.q(nodes, 10));
        for (FormsQuery.Node node : (Iterable<FormsQuery.Node>) nodes) {
            destination.add(this$0.mapper.d(node.getFragments().getFormFragment()));
        }
        List items = k.s(destination);
        return w3.i(forms.getPageInfo().getFragments().getPageInfoBis(), items, forms.getTotalCount());
    }

    private final void showReplyError(Throwable error, c form) {
        f updated = form;
        net.pelvevik.androidcolocator.xm.a.d(error, j.n("Error replying to form: ", form));
        String errorMessage = z().f(error);
        // Forms of type ae.k get every item rebuilt through ae.a.b before being put back. Other
        // forms are put back unchanged.
        if (form instanceof net.pelvevik.androidcolocator.ae.k) {
            Iterable formItems = form.c();
            ArrayList resetItems = new ArrayList<>(k.q(formItems, 10));
            for (net.pelvevik.androidcolocator.ae.a item : (Iterable<net.pelvevik.androidcolocator.ae.a>) formItems) {
                resetItems.add(net.pelvevik.androidcolocator.ae.a.b(item, null, null, null, false, false, 23, null));
            }
            updated = net.pelvevik.androidcolocator.ae.k.t((net.pelvevik.androidcolocator.ae.k) form, null, resetItems, 1, null);
        }
        // Only an ae.b item whose id equals the form's id is replaced, and every other item keeps
        // its place. When nothing matches, the list stays as it is and only the error message
        // changes.
        List stateItems = ((h) D()).c();
        ArrayList updatedItems = new ArrayList<>(stateItems.size());
        for (Object item : stateItems) {
            if (item instanceof net.pelvevik.androidcolocator.ae.b
                    && j.d(((net.pelvevik.androidcolocator.ae.b) item).getId(), updated.getId())) {
                updatedItems.add(updated);
                continue;
            }
            updatedItems.add(item);
        }
        BaseViewModel.setState$default(this, h.i((h) D(), updatedItems, false, errorMessage, 2, null), null, 2, null);
    }

    private final void updateReplies(List<? extends net.pelvevik.androidcolocator.ae.h> replies) {
        // Replies are handled in order, and only the first item with a matching id is replaced.
        // For example, [A, B] with replies [B2, C] becomes [A, B2, C].
        List items = k.r0(((h) D()).c());
        for (net.pelvevik.androidcolocator.ae.h reply : replies) {
            // Replace the form with the same id, or append it when none is present.
            Iterator iterator = items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    // -1 means no item matched, so the reply is appended.
                    index = -1;
                    break;
                }
                Object item = iterator.next();
                if (item instanceof net.pelvevik.androidcolocator.ae.h
                        && j.d(((net.pelvevik.androidcolocator.ae.h) item).getId(), reply.getId())) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                items.set(index, reply);
            } else {
                items.add(reply);
            }
        }
        BaseViewModel.setState$default(this, h.i((h) D(), items, false, null, 2, null), null, 2, null);
    }

    /**
     * The form in the mutation's reply goes through the mapper, and updateReplies merges the
     * resulting list by id.
     */
    private static final List mapReplyResponse(FormsViewModel this$0, AddReplyToFormMutation.Data data) {
        j.h(this$0, "this$0");
        return this$0.mapper.d(data.getReply().getForm().getFragments().getFormFragment());
    }

    /**
     * Must not run before setSessionId; the null branch ends in a throw.
     */
    @Override
    public o<net.pelvevik.androidcolocator.pb.a<i>> A0() {
        h2 eventsRepository = y();
        String str = this.sessionId;
        if (str == null) {
            j.t("sessionId");
            throw null;
        }
        o observable = eventsRepository.s0(str, w0()).X(data -> mapFormsResponse(this, data));
        j.g(observable, "eventsRepository.getForms(sessionId, nextCursor)\n                .map {\n                    val forms = it.core_planning.forms\n                    val items: List<FormListItem> = forms.nodes\n                            .map { mapper.map(it.fragments.formFragment) }\n                            .flatten()\n\n                    forms.pageInfo.fragments.pageInfoBis\n                            .toPaginatedListResponse(items, forms.totalCount)\n                }");
        return observable;
    }

    @Override
    protected void B0() {
        super.B0();
        List listItems = k.f0(((h) D()).c(), l.a);
        BaseViewModel.setState$default(this, h.i((h) D(), listItems, false, null, 6, null), null, 2, null);
    }

    /**
     * On a failed load every item of type l is dropped, all other items stay, and the error
     * message goes into the state.
     */
    @Override
    protected void G0(Throwable throwable) {
        j.h(throwable, "throwable");
        net.pelvevik.androidcolocator.xm.a.d(throwable, "Error fetching forms!");
        String errorMessage = z().f(throwable);
        Iterable items = ((h) D()).c();
        ArrayList remaining = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof l)) {
                remaining.add(item);
            }
        }
        BaseViewModel.setState$default(this, ((h) D()).h(remaining, false, errorMessage), null, 2, null);
    }

    @Override
    protected void I0() {
        super.I0();
        // A fresh load starts from two l.a entries.
        BaseViewModel.setState$default(this, new h<>(k.k(new l[]{l.a, l.a}), true, null, 4, null), null, 2, null);
    }

    @Override
    public void K0(int position, int count) {
    }

    public final void setSessionId(String sessionId) {
        j.h(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    /**
     * Only items whose f() is true are sent, each as one Core_ReplyFormFieldInput built from d()
     * and c(). When no item qualifies, the state stays as it is and no request is made.
     */
    public final void submitForm(c form) {
        j.h(form, "form");
        Iterable formItems = form.c();
        List<net.pelvevik.androidcolocator.ae.a> checked = new ArrayList<>();
        for (Object element : formItems) {
            net.pelvevik.androidcolocator.ae.a item = (net.pelvevik.androidcolocator.ae.a) element;
            if (item.f()) {
                checked.add(item);
            }
        }
        List<Core_ReplyFormFieldInput> replies = new ArrayList<>(k.q(checked, 10));
        for (net.pelvevik.androidcolocator.ae.a item : checked) {
            replies.add(new Core_ReplyFormFieldInput(item.d(), item.c()));
        }
        if (!replies.isEmpty()) {
            List stateItems = ((h) D()).c();
            // The form in the list is swapped for form.a(true) before the request starts, so the
            // list changes at once. Success and failure both overwrite that entry again
            // afterwards.
            net.pelvevik.androidcolocator.ae.h submittedForm = form.a(true);
            ArrayList updatedItems = new ArrayList<>(stateItems.size());
            for (Object item : stateItems) {
                if (item instanceof c && j.d(((c) item).getId(), form.getId())) {
                    updatedItems.add(submittedForm);
                    continue;
                }
                updatedItems.add(item);
            }
            BaseViewModel.setState$default(this, h.i((h) D(), updatedItems, false, null, 2, null), null, 2, null);

            // Forwards the mapped list to updateReplies.
            final class ReplySubmittedCallback extends net.pelvevik.androidcolocator.ok.i
                    implements net.pelvevik.androidcolocator.nk.l {
                ReplySubmittedCallback(FormsViewModel viewModel) {
                    super(1, viewModel, FormsViewModel.class, "onReplySubmitted", "onReplySubmitted(Ljava/util/List;)V", 0);
                }

                @Override
                public Object invoke(Object value) {
                    onReplySubmitted((List) value);
                    return x.a;
                }

                public final void onReplySubmitted(List<? extends net.pelvevik.androidcolocator.ae.h> p0) {
                    j.h(p0, "p0");
                    FormsViewModel.onRepliesSubmitted((FormsViewModel) receiver, p0);
                }
            }
            ReplySubmittedCallback onSuccess = new ReplySubmittedCallback(this);
            u single = y().E(form.getId(), replies).C(B().b()).v(data -> mapReplyResponse(this, data));
            j.g(single, "eventsRepository.addReplyForForm(form.id, replies)\n                .subscribeOn(schedulerProvider.ioScheduler)\n                .map { mapper.map(it.reply.form.fragments.formFragment) }");

            final class ReplyErrorCallback extends net.pelvevik.androidcolocator.ok.k
                    implements net.pelvevik.androidcolocator.nk.l {
                /**
                 * Holds the form as it was passed in, not submittedForm, so a failed reply puts
                 * back the version from before the submit.
                 */
                final c form;

                ReplyErrorCallback(c form) {
                    super(1);
                    this.form = form;
                }

                public final void onError(Throwable it) {
                    j.h(it, "it");
                    FormsViewModel.onReplyError(FormsViewModel.this, it, form);
                }

                @Override
                public Object invoke(Object value) {
                    onError((Throwable) value);
                    return x.a;
                }
            }
            net.pelvevik.androidcolocator.kj.c.h(single, new ReplyErrorCallback(form), onSuccess);
        }
    }

    /**
     * Items of type l are removed after merging, so none of them survive from either page.
     */
    @Override
    protected List<i> o0(List<? extends i> current, List<? extends i> newItems) {
        j.h(current, "current");
        j.h(newItems, "new");
        Iterable merged = super.o0(current, newItems);
        ArrayList filtered = new ArrayList<>();
        for (Object item : merged) {
            if (!(item instanceof l)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    protected boolean v() {
        return this.hasMore;
    }
}
