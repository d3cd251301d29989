package com.dravono.apps.feature.people.list.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.people.Header;
import net.pelvevik.androidcolocator.people.PeopleHorizontalList;
import net.pelvevik.androidcolocator.people.PeopleListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleLayoutManager extends GridLayoutManager {
	private final PeopleListAdapter adapter;
	
	public PeopleLayoutManager(Context context, PeopleListAdapter adapter) {
		// The grid has two spans per row. Each item's span is chosen by FullWidthSpanSizeLookup.
		super(context, 2);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(adapter, "adapter");
		this.adapter = adapter;
		this.setSpanSizeLookup(new FullWidthSpanSizeLookup());
	}
	private final class FullWidthSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
		/**
		 * Matching is by exact class through getClass, so subclasses of these types are not
		 * treated as full width.
		 */
		private final List fullWidthTypes = CollectionsKt.listOf((Object[])(new Class[]{Header.class, PeopleHorizontalList.class}));
		
		// One column when actions are shown, except for full-width item types.
		@Override
		public int getSpanSize(int position) {
			// When isShowAction() is true, two ordinary items share a row at 1 span each, while a Header or PeopleHorizontalList
			// item takes both spans. When isShowAction() is false, every item takes 2 spans, one per row.
			// position must be a valid index into getItems().
			return PeopleLayoutManager.this.adapter.isShowAction() && !this.fullWidthTypes.contains(PeopleLayoutManager.this.adapter.getItems().get(position).getClass())?1:2;
		}
	}
}
