/*
 * Binds the item detail layout: bind checks six children by ID, namely title, header group,
 * avatars view, subtitle, tags layout and attendees list, in that order, and throws a
 * NullPointerException naming the first one missing. Only when all six are found does it cast the
 * root to ConstraintLayout and build the object, whose fields expose the header group, tags layout
 * and attendee list.
 */
package net.pelvevik.androidcolocator.viewbinding3;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.dravono.apps.core.ui.widget.MultiPersonIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final Group groupHeader;
	@NonNull
	public final FlexboxLayout tagsLayout;
	@NonNull
	public final RecyclerView attendeesList;

	/**
	 * Private; reached only through bind, with every argument already checked non-null.
	 */
	private ItemDetailBinding(@NonNull ConstraintLayout rootLayout,
							  @NonNull TextView titleView,
							  @NonNull Group groupHeader,
							  @NonNull MultiPersonIconView avatarsView,
							  @NonNull TextView subtitleView,
							  @NonNull FlexboxLayout tagsLayout,
							  @NonNull RecyclerView attendeesList) {
		this.rootLayout = rootLayout;
		this.groupHeader = groupHeader;
		this.tagsLayout = tagsLayout;
		this.attendeesList = attendeesList;
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	public static ItemDetailBinding bind(View rootView) {
		// i tracks the ID being looked up so the fall-through throw below reports the right one;
		// e.g. a layout lacking itemSubtitle fails with that ID after title, group and avatars
		// were found.
		int i = R.id.itemTitle;
		TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
		if (textView != null) {
			i = R.id.headerGroup;
			Group group = (Group) ViewBindings.findChildViewById(rootView, i);
			if (group != null) {
				i = R.id.avatarsView;
				MultiPersonIconView iconView = (MultiPersonIconView) ViewBindings.findChildViewById(rootView, i);
				if (iconView != null) {
					i = R.id.itemSubtitle;
					TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, i);
					if (subtitle != null) {
						i = R.id.tagsLayout;
						FlexboxLayout flexbox = (FlexboxLayout) ViewBindings.findChildViewById(rootView, i);
						if (flexbox != null) {
							i = R.id.attendeesList;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
							if (recyclerView != null) {
								// The root cast runs last, so a wrong root type surfaces as
								// ClassCastException only after all six children are found.
								return new ItemDetailBinding((ConstraintLayout) rootView, textView, group, iconView, subtitle, flexbox, recyclerView);
							}
						}
					}
				}
			}
		}

		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
