/*
 * Displays a DocumentsSection as a count title, a nested document list and a see-more button. The
 * constructor creates a DocumentAdapter from the callbacks and attaches it, with a
 * LinearLayoutManager, once. bind fills the title with the total count, shows the button only when
 * more documents exist, tints it, and pushes the list and colouring into the adapter.
 * Companion.create builds a holder by inflating the documents_section layout into the given
 * parent.
 */
package net.pelvevik.androidcolocator.documents;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.adapter.vh.document.DocumentAdapter;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class DocumentsSectionViewHolder extends BaseViewHolder<DocumentsSection> {
   public static final Companion Companion = new Companion(null);
   /**
    * Created once per holder and reused on every bind, so binding a new section replaces the
    * adapter's items instead of creating a new adapter.
    */
   private final DocumentAdapter adapter;
   private final RecyclerView recyclerView;
   private final ButtonUnderlined seeMoreButton;
   private final TextView titleView;

      public DocumentsSectionViewHolder(View view, DocumentAdapter.Callbacks callbacks) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(callbacks, "callbacks");
      this.adapter = new DocumentAdapter(callbacks);
      this.titleView = (TextView)view.findViewById(R.id.title);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
      this.seeMoreButton = (ButtonUnderlined)view.findViewById(R.id.seeMoreButton);
      // The adapter and layout manager are set here rather than in bind, so recycling the holder
      // does not rebuild the nested list.
      this.recyclerView.setAdapter(this.adapter);
      RecyclerView list = this.recyclerView;
      list.setLayoutManager( new LinearLayoutManager(ViewExtensionsKt.getItemContext(this)));
   }
   
   /**
    * The title uses the total count, not the size of the shown list, in the documents_count
    * string; a section showing 3 of 12 gets 12.
    */
   @Override
   public void bind(DocumentsSection item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      this.titleView.setText((CharSequence)ViewExtensionsKt.getItemContext(this).getString(R.string.documents_count, new Object[]{item.getTotalCount()}));
      ButtonUnderlined button = this.seeMoreButton;
      byte visibility;
      // Without more items the button takes no space.
      if (item.hasMore()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      button.setVisibility(visibility);
      ButtonUnderlined underlined = this.seeMoreButton;
      Intrinsics.checkNotNullExpressionValue(underlined, "seeMoreButton");
      ViewColoringKt.tintTextView(underlined, coloring.getButtonColor());
      // bit 2 of the mask lets the second argument fall back to its default
      BaseRecyclerAdapter.setItems$default(this.adapter, item.getDocuments(), false, 2, null);
      this.adapter.setColoring(coloring);
   }
   

   
   /**
    * Forwards item clicks from the nested list to listener through the adapter. It can be called
    * at any time after construction, apart from bind.
    */
   public final void setClickListener(Function2<? super Document2, ? super Integer, Unit> listener) {
      this.adapter.setOnItemClick(listener);
   }

   public static final class Companion {
      private Companion() {
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final DocumentsSectionViewHolder create(ViewGroup parent, DocumentAdapter.Callbacks callbacks) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(callbacks, "callbacks");
         return new DocumentsSectionViewHolder(ViewExtensionsKt.inflate(parent, R.layout.documents_section), callbacks);
      }
   }
}
