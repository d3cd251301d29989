/*
 * Adapts a list of Section objects describing one exhibitor into RecyclerView rows.
 * getItemViewType maps each of fourteen Section classes to a code from 0 to 13. onCreateViewHolder
 * turns that code into the matching holder, and onBindViewHolder casts the holder back and feeds
 * it the section's data along with the base class's layout config. All three methods must stay in
 * step: a class, its code and its holder type have to line up in each of them. A single
 * ItemCallbacks object is handed to most holders and is the target of every row interaction. Items
 * count as the same when they are of one class, except pending meetings, which are matched by
 * meeting id.
 */
package com.dravono.apps.feature.exhibitors.details.recycler;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.dravono.apps.core.ui.adapter.vh.document.DocumentAdapter;
import com.dravono.apps.feature.exhibitors.details.model.InfoSection;
import com.dravono.apps.feature.myvisits.meet.Slot;
import com.dravono.apps.feature.myvisits.meet.slot.SlotCardViewHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.binding.VideoItemBinding;
import net.pelvevik.androidcolocator.customfields.CustomFieldsSectionViewHolder;
import net.pelvevik.androidcolocator.documents.Document2;
import net.pelvevik.androidcolocator.documents.DocumentsSectionViewHolder;
import net.pelvevik.androidcolocator.products3.DetailsViewHolder;
import net.pelvevik.androidcolocator.products3.ExhibitorAdViewHolder;
import net.pelvevik.androidcolocator.products3.ExhibitorInfoViewHolder;
import net.pelvevik.androidcolocator.products3.LinkedExhibitorsViewHolder;
import net.pelvevik.androidcolocator.products3.SimpleProductsViewHolder;
import net.pelvevik.androidcolocator.program.ProgramSectionViewHolder;
import net.pelvevik.androidcolocator.section.AdvertisementSection;
import net.pelvevik.androidcolocator.section.ContactDetailsSection;
import net.pelvevik.androidcolocator.section.DetailsSection;
import net.pelvevik.androidcolocator.section.DocumentsSection;
import net.pelvevik.androidcolocator.section.EmptySection;
import net.pelvevik.androidcolocator.section.HeaderSection;
import net.pelvevik.androidcolocator.section.LinkedExhibitorsSection;
import net.pelvevik.androidcolocator.section.MeetingSectionWrapper;
import net.pelvevik.androidcolocator.section.MembersSection;
import net.pelvevik.androidcolocator.section.PendingMeetingSection;
import net.pelvevik.androidcolocator.section.PendingMeetingViewHolder;
import net.pelvevik.androidcolocator.section.ProductCategoriesSection;
import net.pelvevik.androidcolocator.section.ProgramCardSection;
import net.pelvevik.androidcolocator.section.Section;
import net.pelvevik.androidcolocator.section.SocialMediaSection;
import net.pelvevik.androidcolocator.section.SocialMediaSectionViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.SlotCardBinding;

public final class ExhibitorsAdapter extends BaseRecyclerAdapter<Section, RecyclerView.ViewHolder> {
    /**
     * The one listener shared by every holder. Most holders receive it at creation, and the
     * document click handler reaches it again at bind time.
     */
    private final ItemCallbacks callbacks;

    static {
        new Companion(null);
    }

    public ExhibitorsAdapter(ItemCallbacks callbacks) {
        super();
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    @Override
    public boolean areItemsTheSame(Section oldItem, Section newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        Object id;
        Object id1;
        // Pending meetings are the only sections with per-item identity. Several of them can sit
        // in one list and are told apart by meeting id.
        if (oldItem instanceof PendingMeetingSection
                && newItem instanceof PendingMeetingSection) {
            id = ((PendingMeetingSection) oldItem).getMeeting().getId();
            id1 = ((PendingMeetingSection) newItem).getMeeting().getId();
        } else {
            // A PendingMeetingSection paired with any other class lands here and compares unequal, because the
            // classes differ.
            id = Reflection.getOrCreateKotlinClass(oldItem.getClass());
            id1 = Reflection.getOrCreateKotlinClass(newItem.getClass());
        }
        // areEqual is null-tolerant, so two pending meetings whose ids are both null also count as
        // the same item.
        return Intrinsics.areEqual(id, id1);
    }

    public final ItemCallbacks getCallbacks() {
        return callbacks;
    }

    @Override
    public int getItemViewType(int position) {
        Section item = getItems().get(position);
        int viewType;
        // Each code here must match a case in onCreateViewHolder and the cast in onBindViewHolder.
        // For example, a DocumentsSection gets 5, case 5 builds a DocumentsSectionViewHolder, and
        // the bind branch casts to that type.
        if (item instanceof EmptySection) {
            viewType = 0;
        } else if (item instanceof InfoSection) {
            viewType = 1;
        } else if (item instanceof MeetingSectionWrapper) {
            viewType = 2;
        } else if (item instanceof DetailsSection) {
            viewType = 3;
        } else if (item instanceof MembersSection) {
            viewType = 4;
        } else if (item instanceof DocumentsSection) {
            viewType = 5;
        } else if (item instanceof PendingMeetingSection) {
            viewType = 6;
        } else if (item instanceof ProgramCardSection) {
            viewType = 7;
        } else if (item instanceof ProductCategoriesSection) {
            viewType = 8;
        } else if (item instanceof ContactDetailsSection) {
            viewType = 9;
        } else if (item instanceof SocialMediaSection) {
            viewType = 10;
        } else if (item instanceof HeaderSection) {
            viewType = 11;
        } else if (item instanceof LinkedExhibitorsSection) {
            viewType = 12;
        } else {
            if (!(item instanceof AdvertisementSection)) {
                // A Section subclass outside these fourteen fails here, so adding a section type
                // needs a new branch in all three methods.
                throw new NoWhenBranchMatchedException();
            }
            viewType = 13;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each cast below relies on the holder having been built from getItemViewType for an item
        // of the same class; if they disagree, the cast throws ClassCastException.
        Section item = getItems().get(position);
        // Most branches pass an inner value rather than the section itself, for example the
        // meeting of a MeetingSectionWrapper or the card of a MembersSection.
        if (item instanceof EmptySection) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (item instanceof InfoSection) {
            ((ExhibitorInfoViewHolder) holder).bind((InfoSection) item, getLayoutConfig());
        } else if (item instanceof MeetingSectionWrapper) {
            ((SlotCardViewHolder) holder).bind(((MeetingSectionWrapper) item).getMeeting(), getLayoutConfig());
        } else if (item instanceof DetailsSection) {
            ((DetailsViewHolder) holder).bind((DetailsSection) item, getLayoutConfig());
        } else if (item instanceof MembersSection) {
            ((net.pelvevik.androidcolocator.people.SectionViewHolder) holder).bind(((MembersSection) item).getCard(), getLayoutConfig());
        } else if (item instanceof DocumentsSection) {
            DocumentsSectionViewHolder documentsHolder = (DocumentsSectionViewHolder) holder;
            // Documents are bound first, then the click listener is set.
            documentsHolder.bind(((DocumentsSection) item).getDocumentsSection(), getLayoutConfig());
            // Two-argument Kotlin function that receives a document and its index. The index is
            // ignored, and the document is forwarded to onDocumentClick.
            final class DocumentClickHandler extends Lambda implements Function2 {
                DocumentClickHandler() {
                    super(2);
                }

                public final void onClick(Document2 document, int index) {
                    Intrinsics.checkNotNullParameter(document, "document");
                    ExhibitorsAdapter.this.getCallbacks().onDocumentClick(document);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    // Unboxes the index and returns Unit, as a Kotlin function value requires.
                    onClick((Document2) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The listener is replaced on every bind, so a recycled holder always forwards to this
            // adapter's callbacks rather than to an earlier one.
            documentsHolder.setClickListener(new DocumentClickHandler());
        } else if (item instanceof PendingMeetingSection) {
            ((PendingMeetingViewHolder) holder)
                    .bind(((PendingMeetingSection) item).getMeeting(), getLayoutConfig());
        } else if (item instanceof ProgramCardSection) {
            ((ProgramSectionViewHolder) holder).bind(((ProgramCardSection) item).getWrapped(), getLayoutConfig());
        } else if (item instanceof ProductCategoriesSection) {
            ((SimpleProductsViewHolder) holder).bind(((ProductCategoriesSection) item).getProductCard(), getLayoutConfig());
        } else if (item instanceof ContactDetailsSection) {
            ((net.pelvevik.androidcolocator.info.SectionViewHolder) holder).bind(((ContactDetailsSection) item).getSection(), getLayoutConfig());
        } else if (item instanceof SocialMediaSection) {
            ((SocialMediaSectionViewHolder) holder).bind(((SocialMediaSection) item).getItems(), getLayoutConfig());
        } else if (item instanceof HeaderSection) {
            ((CustomFieldsSectionViewHolder) holder)
                    .bind(((HeaderSection) item).getSection(), getLayoutConfig());
        } else if (item instanceof LinkedExhibitorsSection) {
            ((LinkedExhibitorsViewHolder) holder)
                    .bind(((LinkedExhibitorsSection) item).getLinkedExhibitors(), getLayoutConfig());
        } else {
            // Same catch-all as in getItemViewType; reaching it means a Section class has no
            // mapping.
            if (!(item instanceof AdvertisementSection)) {
                throw new NoWhenBranchMatchedException();
            }
            ((ExhibitorAdViewHolder) holder).bind((AdvertisementSection) item, getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // Cases 0 to 13 follow the order of getItemViewType.
        switch (viewType) {
            case 0:
                {
                    // Skeleton row used for EmptySection; it takes no callbacks.
                    View view = ViewExtensionsKt.inflate(parent, R.layout.ie_g_g);
                    holder = new SkeletonViewHolder(view);
                    break;
                }
            case 1:
                {
                    VideoItemBinding binding = VideoItemBinding.bind(ViewExtensionsKt.inflate(parent,
                            R.layout.ie_g_f));
                    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
                    // This holder is given the adapter itself rather than the callbacks field.
                    holder = new ExhibitorInfoViewHolder(binding, this);
                    break;
                }
            case 2:
                {
                    SlotCardBinding binding = SlotCardBinding.bind(ViewExtensionsKt.inflate(parent,
                            R.layout.ie_g_c));
                    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
                    ItemCallbacks callbacks = this.callbacks;
                    // The shared callbacks are passed here in their SlotCardCallbacks role.
                    holder = new SlotCardViewHolder(binding, callbacks);
                    break;
                }
            case 3:
                holder = DetailsViewHolder.FACTORY.create(parent, this.callbacks);
                break;
            case 4:
                holder = net.pelvevik.androidcolocator.people.SectionViewHolder.Companion.create(parent, this.callbacks);
                break;
            case 5:
                holder = DocumentsSectionViewHolder.Companion.create(parent, this.callbacks);
                break;
            case 6:
                {
                    View view = ViewExtensionsKt.inflate(parent, R.layout.ie_g_b);
                    ItemCallbacks callbacks = this.callbacks;
                    // The shared callbacks are passed here in their
                    // PendingMeetingViewHolder.Callbacks role, with the flag set to true.
                    holder = new PendingMeetingViewHolder(view, callbacks, true);
                    break;
                }
            case 7:
                holder = ProgramSectionViewHolder.FACTORY.create(parent, this.callbacks);
                break;
            case 8:
                holder = SimpleProductsViewHolder.Companion.create(parent, this.callbacks);
                break;
            case 9:
                // Contact details and social media holders (case 10) are built without callbacks.
                holder = net.pelvevik.androidcolocator.info.SectionViewHolder.Factory.create(parent);
                break;
            case 10:
                holder = SocialMediaSectionViewHolder.FACTORY.create(parent);
                break;
            case 11:
                holder = CustomFieldsSectionViewHolder.FACTORY.create(parent, this.callbacks);
                break;
            case 12:
                // The bound view is inflated and checked but not used by the holder below.
                Intrinsics.checkNotNullExpressionValue(ViewExtensionsKt.inflate(parent, R.layout.ie_g_h), "bind(view)");
                holder = LinkedExhibitorsViewHolder.Factory.createWithDefaults(LinkedExhibitorsViewHolder.FACTORY, parent,
                        this.callbacks, false, false, 12, null);
                break;
            case 13:
                holder = ExhibitorAdViewHolder.FACTORY.create(parent, this.callbacks);
                break;
            // Any code outside 0 to 13 throws, with a message such as "Not supported view type:
            // 14".
            default:
                {
                    String message = Intrinsics.stringPlus("Not supported view type: ", viewType);
                    throw new IllegalArgumentException(message);
                }
        }
        return holder;
    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Combines every holder's listener interface, so one implementation serves all rows. It adds
     * five methods of its own, including the document click that the bind step forwards to.
     */
    public interface ItemCallbacks extends ExhibitorInfoViewHolder.Callbacks, PendingMeetingViewHolder.Callbacks,
            net.pelvevik.androidcolocator.people.SectionViewHolder.Callbacks, ProgramSectionViewHolder.ProgramSectionCallbacks,
            SlotCardViewHolder.SlotCardCallbacks, DetailsViewHolder.Listener,
            SimpleProductsViewHolder.Callbacks, LinkedExhibitorsViewHolder.Listener,
            DocumentAdapter.Callbacks, ExhibitorAdViewHolder.Listener,
            CustomFieldsSectionViewHolder.SectionCallbacks {
        void onDocumentClick(Document2 document);

        void onRefresh();

        void onDismiss();

        void onLinkClick(String link);

        void onSlotsSelected(List<Slot> slots);

        /**
         * Static forwarders that take the callbacks object as an explicit receiver and delegate to
         * the parent interfaces' DefaultImpls, giving Java implementers the inherited default
         * behavior. onProductClick delegates to onProductClicked, and onProgramClick delegates to
         * onSessionClick.
         */
        final class DefaultImpls {
            public static void onPeopleTypeClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.people.PeopleType peopleType) {
                // The receiver parameter is checked under the name "this" because it stands in for
                // the implementing instance.
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(peopleType, "peopleType");
                net.pelvevik.androidcolocator.people.SectionViewHolder.Callbacks.DefaultImpls.onPeopleTypeClick(callbacks, peopleType);
            }

            /**
             * Paging pause and resume go to the program section defaults, which is the only parent
             * of these two.
             */
            public static void onPagingPaused(ExhibitorsAdapter.ItemCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingPaused(callbacks);
            }

            public static void onPagingResumed(ExhibitorsAdapter.ItemCallbacks callbacks) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingResumed(callbacks);
            }

            public static void onProductClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.products2.Product product) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(product, "product");
                SimpleProductsViewHolder.Callbacks.DefaultImpls.onProductClicked(callbacks, product);
            }

            public static void onProgramClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.program.Program program) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(program, "program");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onSessionClick(callbacks, program);
            }

            public static void onPersonClick(ExhibitorsAdapter.ItemCallbacks callbacks,
                    net.pelvevik.androidcolocator.forms.model.Person person) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(person, "person");
                net.pelvevik.androidcolocator.people.SectionViewHolder.Callbacks.DefaultImpls.onPersonClick(callbacks, person);
            }
        }
    }
}
