package net.pelvevik.androidcolocator.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.dravono.apps.core.ui.widget.MultiPersonIconView;

import net.pelvevik.androidcolocator.res.ViewIds;
import net.pelvevik.androidcolocator.v2.a;
import net.pelvevik.androidcolocator.v2.b;

/**
 * Binds the item detail layout. The title, header group, avatars, subtitle, tags and attendees
 * list must all exist for bind to succeed.
 */
public final class ItemDetailBinding implements a {
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final Group groupHeader;
	@NonNull
	public final FlexboxLayout tagsLayout;
	@NonNull
	public final RecyclerView attendeesList;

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
	public ConstraintLayout b() {
		return rootLayout;
	}

	/**
	 * Checks run in the order listed, and i tracks the last id checked, so the exception names the
	 * first missing child. The root is cast to ConstraintLayout only after all six are found. A
	 * root of another type then throws ClassCastException.
	 */
	public static ItemDetailBinding bind(View rootView) {
		int i = ViewIds.itemTitle;
		TextView textView = (TextView) b.a(rootView, i);
		if (textView != null) {
			i = ViewIds.headerGroup;
			Group group = (Group) b.a(rootView, i);
			if (group != null) {
				i = ViewIds.avatarsView;
				MultiPersonIconView iconView = (MultiPersonIconView) b.a(rootView, i);
				if (iconView != null) {
					i = ViewIds.itemSubtitle;
					TextView subtitle = (TextView) b.a(rootView, i);
					if (subtitle != null) {
						i = ViewIds.tagsLayout;
						FlexboxLayout flexbox = (FlexboxLayout) b.a(rootView, i);
						if (flexbox != null) {
							i = ViewIds.attendeesList;
							RecyclerView recyclerView = (RecyclerView) b.a(rootView, i);
							if (recyclerView != null) {
								return new ItemDetailBinding((ConstraintLayout) rootView, textView, group, iconView, subtitle, flexbox, recyclerView);
							}
						}
					}
				}
			}
		}

		// If i is not a known resource id, getResourceName throws Resources.NotFoundException
		// instead.
		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
