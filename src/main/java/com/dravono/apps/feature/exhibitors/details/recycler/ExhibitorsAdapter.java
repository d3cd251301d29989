package com.dravono.apps.feature.exhibitors.details.recycler;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.vh.document.DocumentAdapter;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;
import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.slot.SlotCardViewHolder;

import java.util.List;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.m;
import net.pelvevik.androidcolocator.documents.f;
import net.pelvevik.androidcolocator.section.c;
import net.pelvevik.androidcolocator.section.d;
import net.pelvevik.androidcolocator.section.e;
import net.pelvevik.androidcolocator.section.h;
import net.pelvevik.androidcolocator.section.i;
import net.pelvevik.androidcolocator.section.k;
import net.pelvevik.androidcolocator.section.l;
import net.pelvevik.androidcolocator.section.n;
import net.pelvevik.androidcolocator.section.o;
import net.pelvevik.androidcolocator.section.q;
import net.pelvevik.androidcolocator.section.r;
import kotlin.jvm.functions.Function2;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.adapter.g;

/**
 * Renders exhibitor detail sections, with one view type and one holder class per section class.
 * getItemViewType, onBindViewHolder and onCreateViewHolder must agree on this mapping. Adding a
 * section class means adding it to all three.
 */
public final class ExhibitorsAdapter extends net.pelvevik.androidcolocator.tc.b<i, RecyclerView.ViewHolder> {
    private final ItemCallbacks callbacks;

    static {
        new Companion(null);
    }

    public ExhibitorsAdapter(ItemCallbacks callbacks) {
        super();
        j.h(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public boolean z(i oldItem, i newItem) {
        j.h(oldItem, "oldItem");
        j.h(newItem, "newItem");
        Object id;
        Object id1;
        if (oldItem instanceof net.pelvevik.androidcolocator.le.a
                && newItem instanceof net.pelvevik.androidcolocator.le.a) {
            id = ((net.pelvevik.androidcolocator.le.a) oldItem).a().getId();
            id1 = ((net.pelvevik.androidcolocator.le.a) newItem).a().getId();
        } else {
            // An le.a paired with any other class lands here and compares unequal, because the
            // classes differ.
            id = x.b(oldItem.getClass());
            id1 = x.b(newItem.getClass());
        }
        return j.d(id, id1);
    }

    public final ItemCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        i item = (i) I().get(position);
        int viewType;
        if (item instanceof q) {
            viewType = 0;
        } else if (item instanceof InfoSection) {
            viewType = 1;
        } else if (item instanceof k) {
            viewType = 2;
        } else if (item instanceof d) {
            viewType = 3;
        } else if (item instanceof l) {
            viewType = 4;
        } else if (item instanceof e) {
            viewType = 5;
        } else if (item instanceof net.pelvevik.androidcolocator.le.a) {
            viewType = 6;
        } else if (item instanceof o) {
            viewType = 7;
        } else if (item instanceof n) {
            viewType = 8;
        } else if (item instanceof c) {
            viewType = 9;
        } else if (item instanceof r) {
            viewType = 10;
        } else if (item instanceof net.pelvevik.androidcolocator.le.b) {
            viewType = 11;
        } else if (item instanceof net.pelvevik.androidcolocator.le.j) {
            viewType = 12;
        } else {
            // An item of a class not listed above throws, so the list must hold only these section
            // classes.
            if (!(item instanceof h)) {
                throw new m();
            }
            viewType = 13;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        j.h(holder, "holder");
        // Each branch casts the holder to the class onCreateViewHolder made for that item's view
        // type. A mismatch between the two methods shows up as a ClassCastException here.
        i item = (i) I().get(position);
        if (item instanceof q) {
            ((g) holder).h0(F());
        } else if (item instanceof InfoSection) {
            ((net.pelvevik.androidcolocator.me.k) holder).h0((InfoSection) item, F());
        } else if (item instanceof k) {
            ((SlotCardViewHolder) holder).h0(((k) item).a(), F());
        } else if (item instanceof d) {
            ((net.pelvevik.androidcolocator.me.c) holder).h0((d) item, F());
        } else if (item instanceof l) {
            ((net.pelvevik.androidcolocator.bc.i) holder).h0(((l) item).a(), F());
        } else if (item instanceof e) {
            f documentsHolder = (f) holder;
            documentsHolder.h0(((e) item).a(), F());
            // A new listener is set on every bind. The document's index is dropped, and only the
            // document itself reaches callbacks.onDocumentClick.
            final class DocumentClickHandler extends kotlin.jvm.internal.Lambda implements p {
                DocumentClickHandler() {
                    super(2);
                }

                public final void onClick(net.pelvevik.androidcolocator.jc.b document, int index) {
                    j.h(document, "document");
                    ExhibitorsAdapter.this.getCallbacks().onDocumentClick(document);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    onClick((net.pelvevik.androidcolocator.jc.b) o1, ((Number) o2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            documentsHolder.q0(new DocumentClickHandler());
        } else if (item instanceof net.pelvevik.androidcolocator.le.a) {
            ((net.pelvevik.androidcolocator.kc.i) holder)
                    .h0(((net.pelvevik.androidcolocator.le.a) item).a(), F());
        } else if (item instanceof o) {
            ((net.pelvevik.androidcolocator.ec.o) holder).h0(((o) item).b(), F());
        } else if (item instanceof n) {
            ((net.pelvevik.androidcolocator.me.o) holder).h0(((n) item).a(), F());
        } else if (item instanceof c) {
            ((net.pelvevik.androidcolocator.yb.h) holder).h0(((c) item).a(), F());
        } else if (item instanceof r) {
            ((net.pelvevik.androidcolocator.gc.e) holder).h0(((r) item).a(), F());
        } else if (item instanceof net.pelvevik.androidcolocator.le.b) {
            ((net.pelvevik.androidcolocator.fc.f) holder)
                    .h0(((net.pelvevik.androidcolocator.le.b) item).a(), F());
        } else if (item instanceof net.pelvevik.androidcolocator.le.j) {
            ((net.pelvevik.androidcolocator.me.m) holder)
                    .h0(((net.pelvevik.androidcolocator.le.j) item).a(), F());
        } else {
            if (!(item instanceof h)) {
                throw new m();
            }
            ((net.pelvevik.androidcolocator.me.b) holder).h0((h) item, F());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.h(parent, "parent");
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                {
                    View view = c0.O(parent, R.layout.ie_g_g, false, 2, null);
                    holder = new g(view);
                    break;
                }
            case 1:
                {
                    net.pelvevik.androidcolocator.je.e binding = net.pelvevik.androidcolocator.je.e.a(c0.O(parent,
                            R.layout.ie_g_f, false, 2, null));
                    j.g(binding, "bind(view)");
                    // This holder receives the adapter itself, not the callbacks.
                    holder = new net.pelvevik.androidcolocator.me.k(binding, this);
                    break;
                }
            case 2:
                {
                    net.pelvevik.androidcolocator.ve.o binding = net.pelvevik.androidcolocator.ve.o.a(c0.O(parent,
                            R.layout.ie_g_c, false, 2, null));
                    j.g(binding, "bind(view)");
                    ItemCallbacks callbacks = this.callbacks;
                    // The slot holder takes callbacks directly. ItemCallbacks extends
                    // SlotCardViewHolder.SlotCardCallbacks for this reason.
                    holder = new SlotCardViewHolder(binding, callbacks);
                    break;
                }
            case 3:
                holder = net.pelvevik.androidcolocator.me.c.F.a(parent, this.callbacks);
                break;
            case 4:
                holder = net.pelvevik.androidcolocator.bc.i.F.a(parent, this.callbacks);
                break;
            case 5:
                holder = f.E.a(parent, this.callbacks);
                break;
            case 6:
                {
                    View view = c0.O(parent, R.layout.ie_g_b, false, 2, null);
                    ItemCallbacks callbacks = this.callbacks;
                    holder = new net.pelvevik.androidcolocator.kc.i(view, callbacks, true);
                    break;
                }
            case 7:
                holder = net.pelvevik.androidcolocator.ec.o.E.a(parent, this.callbacks);
                break;
            case 8:
                holder = net.pelvevik.androidcolocator.me.o.F.a(parent, this.callbacks);
                break;
            case 9:
                holder = net.pelvevik.androidcolocator.yb.h.E.a(parent, this.callbacks);
                break;
            case 10:
                // Types 10 and 11 are built without callbacks.
                holder = net.pelvevik.androidcolocator.gc.e.D.a(parent);
                break;
            case 11:
                holder = net.pelvevik.androidcolocator.fc.f.D.a(parent);
                break;
            case 12:
                // The bound view is inflated and checked but not used by the holder below.
                j.g(net.pelvevik.androidcolocator.je.f.a(c0.O(parent, R.layout.ie_g_h,
                        false, 2, null)), "bind(view)");
                holder = net.pelvevik.androidcolocator.me.m.b.b(net.pelvevik.androidcolocator.me.m.H, parent,
                        this.callbacks, false, false, 12, null);
                break;
            case 13:
                holder = net.pelvevik.androidcolocator.me.b.D.a(parent, this.callbacks);
                break;
            // Any view type outside 0 to 13 throws IllegalArgumentException naming the value.
            default:
                {
                    String message = j.n("Not supported view type: ", viewType);
                    throw new IllegalArgumentException(message);
                }
        }
        return holder;
    }

    private static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Combines the listener interfaces of every holder created above, so one implementation serves
     * the whole adapter. onDocumentClick is what the document click handler in onBindViewHolder
     * calls.
     */
    public interface ItemCallbacks extends net.pelvevik.androidcolocator.ec.m.a, net.pelvevik.androidcolocator.kc.i.a,
            net.pelvevik.androidcolocator.bc.i.a, net.pelvevik.androidcolocator.ec.o.a,
            SlotCardViewHolder.SlotCardCallbacks, net.pelvevik.androidcolocator.me.c.a,
            net.pelvevik.androidcolocator.me.o.a, net.pelvevik.androidcolocator.me.m.a,
            DocumentAdapter.OnDocumentClickListener, net.pelvevik.androidcolocator.me.b.a,
            net.pelvevik.androidcolocator.yb.h.a {
        void onDocumentClick(net.pelvevik.androidcolocator.jc.b document);

        void onRefresh();

        void onDismiss();

        void onLinkClick(String link);

        void onSlotsSelected(List<Slot> slots);

        /**
         * Static forms of inherited callbacks. Each takes the callbacks object as its first
         * argument and forwards it, with the clicked item, to the helper of the parent interface
         * that declares that callback.
         */
        final class DefaultImpls {
            public static void onPeopleTypeClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.bc.j peopleType) {
                j.h(callbacks, "this");
                j.h(peopleType, "peopleType");
                net.pelvevik.androidcolocator.bc.i.a.a_2.a(callbacks, peopleType);
            }

            public static void onProgramListAction(ExhibitorsAdapter.ItemCallbacks callbacks) {
                j.h(callbacks, "this");
                net.pelvevik.androidcolocator.ec.m.a.a_2.a(callbacks);
            }

            public static void onProgramListSecondaryAction(ExhibitorsAdapter.ItemCallbacks callbacks) {
                j.h(callbacks, "this");
                net.pelvevik.androidcolocator.ec.m.a.a_2.b(callbacks);
            }

            public static void onProductClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.dc.j product) {
                j.h(callbacks, "this");
                j.h(product, "product");
                net.pelvevik.androidcolocator.me.o.a.a_2.a(callbacks, product);
            }

            public static void onProgramClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.ec.j program) {
                j.h(callbacks, "this");
                j.h(program, "program");
                net.pelvevik.androidcolocator.ec.m.a.a_2.c(callbacks, program);
            }

            public static void onPersonClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.zc.q person) {
                j.h(callbacks, "this");
                j.h(person, "person");
                net.pelvevik.androidcolocator.bc.i.a.a_2.b(callbacks, person);
            }
        }
    }
}
