/*
 * Drives the list of a session's detail sections. Each section class maps to a view type, each
 * view type maps to a holder built by that holder's factory, and each bound holder receives the
 * section (or the object it wraps) plus getLayoutConfig(). The mappings in getItemViewType,
 * onCreateViewHolder and onBindViewHolder must stay in step, because onBindViewHolder casts the
 * holder to the class that the section's view type creates. One SessionDetailsCallbacks object is
 * handed to every holder. The diff checks treat video, summary, exhibitor and rating sections
 * specially.
 */
package net.pelvevik.androidcolocator.program4;

import com.dravono.apps.android.confex.R;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.program.ProgramSessionViewHolder;
import com.dravono.apps.core.ui.adapter.vh.document.DocumentAdapter;
import com.dravono.apps.feature.sessions.details.recycler.SessionSummaryViewHolder;

import net.pelvevik.androidcolocator.customfields.CustomFieldsSectionViewHolder;
import net.pelvevik.androidcolocator.customfields.FormFieldAdapter;
import net.pelvevik.androidcolocator.documents.DocumentsSectionViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.people.SectionViewHolder;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramSectionViewHolder;
import net.pelvevik.androidcolocator.program2.ClassNamedBase;
import net.pelvevik.androidcolocator.program2.CustomFieldsSectionWrapper;
import net.pelvevik.androidcolocator.program2.DocumentsSectionWrapper;
import net.pelvevik.androidcolocator.program2.EmptySection;
import net.pelvevik.androidcolocator.program2.EventViewsSection;
import net.pelvevik.androidcolocator.program2.ExhibitorsSection;
import net.pelvevik.androidcolocator.program2.InfoSection;
import net.pelvevik.androidcolocator.program2.PeopleSectionWrapper;
import net.pelvevik.androidcolocator.program2.PlanningsSection;
import net.pelvevik.androidcolocator.program2.RatingSection;
import net.pelvevik.androidcolocator.program2.SummarySection;
import net.pelvevik.androidcolocator.program2.VideoSection;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.usecase.ExhibitorSectionViewHolder;

public final class SessionDetailsAdapter extends BaseRecyclerAdapter<ClassNamedBase, RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to every holder factory, so this single object must serve every callback
     * interface that SessionDetailsCallbacks extends.
     */
    private final SessionDetailsCallbacks callbacks;

    static {
        new Companion(null);
    }

    public SessionDetailsAdapter(SessionDetailsCallbacks sessionDetailsCallbacks) {
        Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "callbacks");
        this.callbacks = sessionDetailsCallbacks;
    }

    /**
     * Checks run in order. A new VideoSection with isRefreshVideo false gives true. Two
     * SummarySections, or two ExhibitorsSections, give false, so such pairs are never matched. Two
     * RatingSections match only when their ratings are equal: old 3.0 and new 4.0 gives false, and
     * both null gives true. Any other pair falls back to the base check.
     */
    @Override
    public boolean areItemsTheSame(ClassNamedBase oldItem, ClassNamedBase newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A video section that is not being refreshed always counts as the same item.
        VideoSection videoSection = newItem instanceof VideoSection ? (VideoSection) newItem : null;
        return ((videoSection == null || videoSection.isRefreshVideo()) ? false : true) || (((oldItem instanceof SummarySection) && (newItem instanceof SummarySection)) || ((oldItem instanceof ExhibitorsSection) && (newItem instanceof ExhibitorsSection)) ? false : (!(oldItem instanceof RatingSection) || !(newItem instanceof RatingSection)) ? super.areItemsTheSame(oldItem, newItem) : Intrinsics.areEqual(((RatingSection) oldItem).getRating(), ((RatingSection) newItem).getRating()));
    }

    /**
     * Two VideoSections always count as having the same contents, so a video row is never reported
     * as changed; all other pairs use the base check.
     */
    @Override
    public boolean areContentsTheSame(ClassNamedBase oldItem, ClassNamedBase newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return ((oldItem instanceof VideoSection) && (newItem instanceof VideoSection)) || super.areContentsTheSame(oldItem, newItem);
    }

    /**
     * Maps the section at position to a view type: -1 for EmptySection and 0 to 9 for the ten
     * other classes. The first matching instanceof wins, and any other class throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public int getItemViewType(int position) {
        // position must be a valid index into the adapter's current items.
        ClassNamedBase section = (ClassNamedBase) getItems().get(position);
        if (section instanceof SummarySection) {
            return 0;
        }
        if (section instanceof EmptySection) {
            return -1;
        }
        if (section instanceof RatingSection) {
            return 1;
        }
        if (section instanceof EventViewsSection) {
            return 2;
        }
        if (section instanceof InfoSection) {
            return 3;
        }
        if (section instanceof CustomFieldsSectionWrapper) {
            return 4;
        }
        if (section instanceof DocumentsSectionWrapper) {
            return 5;
        }
        if (section instanceof PeopleSectionWrapper) {
            return 6;
        }
        if (section instanceof ExhibitorsSection) {
            return 7;
        }
        if (section instanceof PlanningsSection) {
            return 8;
        }
        if (section instanceof VideoSection) {
            return 9;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Casts the holder to the class onCreateViewHolder built for this section's view type; a
     * mismatch between the two mappings would fail here with ClassCastException. The wrapper
     * sections, PlanningsSection and ExhibitorsSection pass getWrapped() instead of themselves,
     * and the EmptySection skeleton receives only the layout config.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ClassNamedBase section = (ClassNamedBase) getItems().get(position);
        if (section instanceof SummarySection) {
            ((SessionSummaryViewHolder) holder).bind((SummarySection) section, getLayoutConfig());
        } else if (section instanceof EmptySection) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (section instanceof RatingSection) {
            ((RatingViewHolder) holder).bind((RatingSection) section, getLayoutConfig());
        } else if (section instanceof EventViewsSection) {
            ((EventViewsViewHolder) holder).bind((EventViewsSection) section, getLayoutConfig());
        } else if (section instanceof CustomFieldsSectionWrapper) {
            ((CustomFieldsSectionViewHolder) holder).bind(((CustomFieldsSectionWrapper) section).getWrapped(), getLayoutConfig());
        } else if (section instanceof DocumentsSectionWrapper) {
            ((DocumentsSectionViewHolder) holder).bind(((DocumentsSectionWrapper) section).getWrapped(), getLayoutConfig());
        } else if (section instanceof PeopleSectionWrapper) {
            ((net.pelvevik.androidcolocator.people.SectionViewHolder) holder).bind(((PeopleSectionWrapper) section).getWrapped(), getLayoutConfig());
        } else if (section instanceof ExhibitorsSection) {
            ((net.pelvevik.androidcolocator.usecase.ExhibitorSectionViewHolder) holder).bind(((ExhibitorsSection) section).getWrapped(), getLayoutConfig());
        } else if (section instanceof InfoSection) {
            ((ProgramInfoViewHolder) holder).bind((InfoSection) section, getLayoutConfig());
        } else if (section instanceof PlanningsSection) {
            ((ProgramSectionViewHolder) holder).bind(((PlanningsSection) section).getWrapped(), getLayoutConfig());
        } else if (section instanceof VideoSection) {
            ((VideoViewHolder) holder).bind((VideoSection) section, getLayoutConfig());
        }
    }

    /**
     * -1 inflates the skeleton layout and returns at once; 0 to 9 go through each holder's own
     * factory with the shared callbacks. Any other value throws IllegalArgumentException, so a
     * view type of 10 gives the message "Unsupported viewType=10".
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (viewType) {
            case -1:
                return new SkeletonViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.skeleton, false));
            case 0:
                viewHolder = SessionSummaryViewHolder.FACTORY.create(viewGroup, this.callbacks);
                break;
            case 1:
                viewHolder = RatingViewHolder.FACTORY.create(viewGroup, this.callbacks);
                break;
            case 2:
                viewHolder = EventViewsViewHolder.Companion.create(viewGroup, this.callbacks);
                break;
            case 3:
                viewHolder = ProgramInfoViewHolder.Companion.create(viewGroup, this.callbacks);
                break;
            case 4:
                viewHolder = CustomFieldsSectionViewHolder.FACTORY.create(viewGroup, this.callbacks);
                break;
            case 5:
                viewHolder = DocumentsSectionViewHolder.Companion.create(viewGroup, this.callbacks);
                break;
            case 6:
                viewHolder = net.pelvevik.androidcolocator.people.SectionViewHolder.Companion.create(viewGroup, this.callbacks);
                break;
            case 7:
                viewHolder = ExhibitorSectionViewHolder.FACTORY.create(viewGroup, this.callbacks, false, true);
                break;
            case 8:
                viewHolder = ProgramSectionViewHolder.FACTORY.create(viewGroup, this.callbacks);
                break;
            case 9:
                viewHolder = VideoViewHolder.FACTORY.create(viewGroup, this.callbacks);
                break;
            default:
                throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported viewType=", Integer.valueOf(viewType)));
        }
        return viewHolder;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * A single type covering every holder's callbacks, which lets onCreateViewHolder pass the same
     * instance to each factory.
     */
    public interface SessionDetailsCallbacks extends SessionSummaryViewHolder.Callbacks, RatingViewHolder.RatingCallbacks, EventViewsViewHolder.Callbacks, FormFieldAdapter.FieldCallbacks, net.pelvevik.androidcolocator.people.SectionViewHolder.Callbacks, net.pelvevik.androidcolocator.usecase.ExhibitorSectionViewHolder.Callbacks, ProgramInfoViewHolder.Callbacks, ProgramSessionViewHolder.ItemCallbacks, ProgramSectionViewHolder.ProgramSectionCallbacks, DocumentAdapter.Callbacks, VideoViewHolder.VideoCallbacks, CustomFieldsSectionViewHolder.SectionCallbacks {

        /**
         * Static bodies for five callback methods. Each checks its arguments and then forwards to
         * the default in the people-section or program-section callback interface that declares
         * the method; implementers can call these to get that default behaviour.
         */
        public static final class Defaults {
            public static void onPeopleTypeClick(SessionDetailsCallbacks sessionDetailsCallbacks, PeopleType peopleType) {
                Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "this");
                Intrinsics.checkNotNullParameter(peopleType, "peopleType");
                SectionViewHolder.Callbacks.DefaultImpls.onPeopleTypeClick(sessionDetailsCallbacks, peopleType);
            }

            public static void onPagingPaused(SessionDetailsCallbacks sessionDetailsCallbacks) {
                Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "this");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingPaused(sessionDetailsCallbacks);
            }

            public static void onPagingResumed(SessionDetailsCallbacks sessionDetailsCallbacks) {
                Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "this");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingResumed(sessionDetailsCallbacks);
            }

            public static void onSessionClick(SessionDetailsCallbacks sessionDetailsCallbacks, Program program) {
                Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "this");
                Intrinsics.checkNotNullParameter(program, "program");
                ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onSessionClick(sessionDetailsCallbacks, program);
            }

            public static void onPersonClick(SessionDetailsCallbacks sessionDetailsCallbacks, Person person) {
                Intrinsics.checkNotNullParameter(sessionDetailsCallbacks, "this");
                Intrinsics.checkNotNullParameter(person, "person");
                SectionViewHolder.Callbacks.DefaultImpls.onPersonClick(sessionDetailsCallbacks, person);
            }
        }
    }
}
