/*
 * Feeds a RecyclerView with the sections of a chat details screen: a description block, a program
 * card and separators. Each position goes through three steps that must agree: getItemViewType
 * maps the section's class to an int, onCreateViewHolder builds a holder for that int, and
 * onBindViewHolder casts the holder back by the section's class and binds it with the adapter's
 * layout config. Only the program holder receives the Callbacks given to the constructor.
 */
package net.pelvevik.androidcolocator.chatdetails;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.widget.ExpandableTextLayout;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.messages.DescriptionSection;
import net.pelvevik.androidcolocator.messages.ProgramsSection;
import net.pelvevik.androidcolocator.messages.Section;
import net.pelvevik.androidcolocator.messages.SeparatorSection;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramSectionViewHolder;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ChatDetailsAdapter extends BaseRecyclerAdapter<Section, RecyclerView.ViewHolder> {
   private final ChatDetailsAdapter.Callbacks callbacks;

   static {
      new ChatDetailsAdapter.Companion(null);
   }

   /**
    * These view-type ints are also matched as bare literals 0, 1 and 2 in onCreateViewHolder, so
    * renumbering them without changing those checks would build the wrong holder for a section.
    */
   private static final int VIEW_TYPE_DESCRIPTION = 1;
   private static final int VIEW_TYPE_SEPARATOR = 0;
   private static final int VIEW_TYPE_PROGRAM = 2;

   public ChatDetailsAdapter(ChatDetailsAdapter.Callbacks callbacks) {
      super();
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.callbacks = callbacks;
   }

   /**
    * A section of any other subtype fails here with NoWhenBranchMatchedException before a holder
    * is made; for example, items description, separator, program yield types 1, 0, 2.
    */
   @Override
   public int getItemViewType(int position) {
      Section section = (Section)this.getItems().get(position);
      int viewType;
      if (section instanceof DescriptionSection) {
         viewType = VIEW_TYPE_DESCRIPTION;
      } else if (section instanceof ProgramsSection) {
         viewType = VIEW_TYPE_PROGRAM;
      } else {
         if (!(section instanceof SeparatorSection)) {
            throw new NoWhenBranchMatchedException();
         }

         viewType = VIEW_TYPE_SEPARATOR;
      }

      return viewType;
   }

   /**
    * The cast is chosen by the section's class, not the holder's, so it holds only if the holder
    * was created for the view type getItemViewType gave this same position; a mismatch surfaces as
    * ClassCastException.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Section section = (Section)this.getItems().get(position);
      if (section instanceof DescriptionSection) {
         ((ChatDetailsAdapter.EventTitleViewHolder)holder).bind((DescriptionSection)section, this.getLayoutConfig());
      } else if (section instanceof ProgramsSection) {
         ((ProgramSectionViewHolder)holder).bind(((ProgramsSection)section).getProgramCard(), this.getLayoutConfig());
      } else {
         if (!(section instanceof SeparatorSection)) {
            throw new IllegalArgumentException("Not supported ");
         }

         ((SkeletonViewHolder)holder).bind(this.getLayoutConfig());
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Type 0 inflates the separator layout, 1 the description layout, and 2 uses the program
      // holder factory; any other int throws with the value in the message, e.g. 3 gives "Not
      // supported view type: 3". Views are inflated unattached, because RecyclerView attaches
      // holder views itself.
      if (viewType != 0) {
         if (viewType != 1) {
            if (viewType != 2) {
               throw new IllegalArgumentException(Intrinsics.stringPlus("Not supported view type: ", viewType));
            }

            holder = ProgramSectionViewHolder.FACTORY.create(parent, this.callbacks);
         } else {
            View descriptionView = ViewExtensionsKt.inflate(parent, R.layout.item_description, false);
            holder = new ChatDetailsAdapter.EventTitleViewHolder(descriptionView);
         }
      } else {
         View separatorView = ViewExtensionsKt.inflate(parent, R.layout.item_separator, false);
         holder = new SkeletonViewHolder(separatorView);
      }

      return holder;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Adds no methods to the program-section callbacks; DefaultImpls offers static forwarders that
    * null-check the receiver and hand onPagingResumed, onPagingPaused and onSessionClick to the
    * parent's own default helpers.
    */
   public interface Callbacks extends ProgramSectionViewHolder.ProgramSectionCallbacks {
      public final class DefaultImpls {
         public static void onPagingResumed(ChatDetailsAdapter.Callbacks $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingResumed($this);
         }

         public static void onPagingPaused(ChatDetailsAdapter.Callbacks $this) {
            Intrinsics.checkNotNullParameter($this, "this");
            ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onPagingPaused($this);
         }

         public static void onSessionClick(ChatDetailsAdapter.Callbacks $this, Program program) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(program, "program");
            ProgramSectionViewHolder.ProgramSectionCallbacks.DefaultImpls.onSessionClick($this, program);
         }
      }
   }

   /**
    * Looks up its three views once by id; bind puts the HTML body into the expandable layout, the
    * second component into the channel-name view and the third into the event title.
    */
   private final class EventTitleViewHolder extends BaseViewHolder<DescriptionSection> {
      private final ExpandableTextLayout descriptionLayout;
      private final TextView subtitleView;
      private final TextView titleView;

      public EventTitleViewHolder(View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         this.descriptionLayout = (ExpandableTextLayout)view.findViewById(R.id.descriptionLayout);
         this.subtitleView = (TextView)view.findViewById(R.id.channelNameView);
         this.titleView = (TextView)view.findViewById(R.id.eventTitle);
      }

      @Override
      public void bind(DescriptionSection item, Coloring coloring) {
         Intrinsics.checkNotNullParameter(item, "item");
         Intrinsics.checkNotNullParameter(coloring, "coloring");
         // The body is parsed from HTML and then trimmed, so whitespace at either end of the
         // markup does not show in the expandable text.
         this.descriptionLayout.setText(StringsKt.trim(ViewExtensionsKt.fromHtml(item.component1())));
         this.subtitleView.setText(item.component2());
         TextView eventTitleView = this.titleView;
         Intrinsics.checkNotNullExpressionValue(eventTitleView, "eventTitle");
         ViewExtensionsKt.setTextOrHide(eventTitleView, item.component3());
      }
   }
}
