/*
 * Recycler view holder that shows a team meetings button with a count badge and sends the item's
 * meetings link to a callback on click. The Companion inflates the item layout, binds it and wraps
 * it in a holder. bind then sets the badge, click listener and text color for each item. The badge
 * object is created on the first bind and reused on later binds, so a recycled holder keeps one
 * badge on its button.
 */
package net.pelvevik.androidcolocator.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dravono.apps.android.confex.R;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.viewbinding.LinearButtonBinding;

public final class TeamMeetingsViewHolder extends BaseViewHolder<TeamMeetings> {
	public static final Companion Companion;

	private final TeamMeetingsCallbacks callbacks;

	private final Button teamButton;

	private Badge badgeView;

	static {
		Companion companion = new Companion(null);
		Companion = companion;
	}

	public TeamMeetingsViewHolder(LinearButtonBinding binding, TeamMeetingsCallbacks teamMeetingsCallbacks) {
		super(binding.getRoot());
		Intrinsics.checkNotNullParameter(binding, "binding");
		Intrinsics.checkNotNullParameter(teamMeetingsCallbacks, "callbacks");
		this.callbacks = teamMeetingsCallbacks;
		Button teamButton = binding.actionButton;
		Intrinsics.checkNotNullExpressionValue(teamButton, "binding.teamButton");
		this.teamButton = teamButton;
	}

	/**
	 * Builds the badge on the first call and keeps it in badgeView; later calls update its number. The badge takes
	 * its color from the item context and is drawn without a shadow.
	 */
	private final void bindBadge(View view, int number) {
		if (this.badgeView != null) {
			this.badgeView.setBadgeNumber(number);
			return;
		}
		QBadgeView qBadge = new QBadgeView(ViewExtensionsKt.getItemContext(this));
		// Shifts the badge by 40 horizontally and 16 vertically, measured in dp because the last
		// argument is true.
		Badge qBadgeView = qBadge.setBadgeNumber(number).setGravityOffset(40.0f, 16.0f, true).setBadgeBackgroundColor(ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.second_resource_id)).bindTarget(view).setShowShadow(false);
		Intrinsics.checkNotNullExpressionValue(qBadgeView, "QBadgeView(context)\n            .setBadgeNumber(number)\n            .setGravityOffset(40f, 16f, true)\n            .setBadgeBackgroundColor(context.getColorCompat(R.color.orange))\n            .bindTarget(view)\n            .setShowShadow(false)");
		this.badgeView = qBadgeView;
	}

	@Override
	public void bind(TeamMeetings teamMeetings, Coloring coloring) {
		Intrinsics.checkNotNullParameter(teamMeetings, "item");
		Intrinsics.checkNotNullParameter(coloring, "coloring");
		// The base bind runs first so the base holder's handling of the item and coloring applies
		// before the button-specific changes.
		super.bind(teamMeetings, coloring);
		// Rebinding to an item with a different count updates the same badge object rather than
		// adding another.
		bindBadge(this.teamButton, teamMeetings.getMeetingsCount());
		// The listener is replaced on each bind and captures the current item, so a recycled
		// holder reports the latest item's link.
		this.teamButton.setOnClickListener(view -> bind$lambda$0(this, teamMeetings, view));
		this.teamButton.setTextColor(coloring.getTextColor());
	}

	private static final void bind$lambda$0(TeamMeetingsViewHolder teamMeetingsViewHolder, TeamMeetings teamMeetings, View view) {
		Intrinsics.checkNotNullParameter(teamMeetingsViewHolder, "this$0");
		Intrinsics.checkNotNullParameter(teamMeetings, "$item");
		// The url may be null, since TeamMeetings allows it; the callback receives it unchanged.
		teamMeetingsViewHolder.callbacks.onTeamClick(teamMeetings.getMeetingsUrl());
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Inflates the team meetings item layout using the parent, binds it as a
		 * LinearButtonBinding and wraps it with the callbacks.
		 */
		public final TeamMeetingsViewHolder create(ViewGroup viewGroup, TeamMeetingsCallbacks teamMeetingsCallbacks) {
			Intrinsics.checkNotNullParameter(viewGroup, "parent");
			Intrinsics.checkNotNullParameter(teamMeetingsCallbacks, "callbacks");
			LinearButtonBinding bind = LinearButtonBinding.bind(ViewExtensionsKt.inflate(viewGroup, R.layout.item_team_meetings));
			Intrinsics.checkNotNullExpressionValue(bind, "bind(parent.inflateView(\n                R.layout.item_team_meetings\n            ))");
			return new TeamMeetingsViewHolder(bind, teamMeetingsCallbacks);
		}
	}

	public interface TeamMeetingsCallbacks {
		/**
		 * Receives the clicked item's meetings link, which may be null.
		 */
		void onTeamClick(String meetingsUrl);
	}
}
