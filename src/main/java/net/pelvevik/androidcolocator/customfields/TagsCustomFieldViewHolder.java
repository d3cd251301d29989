/*
 * Shows a multi-value field as a set of tags. The constructor attaches a tag adapter and a flexbox
 * layout manager to the RecyclerView with id customFieldValue. Each bind converts the field's
 * strings to text tags and gives them to that adapter.
 */
package net.pelvevik.androidcolocator.customfields;

import com.dravono.apps.android.confex.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.adapter.tags.TextTag;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.tags.TagAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class TagsCustomFieldViewHolder extends BaseCustomFieldViewHolder<MultiValueCustomField> {
   private final RecyclerView recyclerView;
   private final TagAdapter adapter;

   public TagsCustomFieldViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      this.adapter = new TagAdapter(R.layout.tag_item, false, 2, null);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.customFieldValue);
      this.recyclerView.setAdapter(this.adapter);
      // FlexboxLayoutManager wraps the tags onto further lines when they do not fit in one row.
      this.recyclerView.setLayoutManager(new FlexboxLayoutManager(ViewExtensionsKt.getItemContext(this)));
   }

   @Override
   public void bind(MultiValueCustomField item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      TagAdapter tagAdapter = this.adapter;
      // Presized to the number of values; the loop below keeps their order.
      ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.getValues(), 10));

      // one text tag per value
      for (String value : item.getValues()) {
         tags.add(new TextTag(value, null, false, 6, null));
      }

      // Hands a freshly built tag list to the adapter on every bind.
      BaseRecyclerAdapter.setItems$default(tagAdapter, tags, false, 2, null);
   }
}
