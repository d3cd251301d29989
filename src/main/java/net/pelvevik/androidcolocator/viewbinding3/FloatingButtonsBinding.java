/*
 * Wraps the inflated floating-buttons layout so callers get typed references instead of repeated
 * ID lookups. inflate builds the view tree from R.layout.floating_buttons and passes it to bind.
 * bind looks up each required child by ID in a fixed order, binds the three included sub-layouts
 * through their own bind methods, and throws a NullPointerException naming the first absent ID.
 * The resulting object only holds references; getRoot returns the same ConstraintLayout that bind
 * received.
 */
package net.pelvevik.androidcolocator.viewbinding3;

import com.dravono.apps.android.confex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.pelvevik.androidcolocator.viewbinding2.AppBarLayoutBinding;

public final class FloatingButtonsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final AppBarLayoutBinding includedLayout;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final FloatingActionButton primaryFab;
	@NonNull
	public final FloatingActionButton secondaryFab;
	@NonNull
	public final FloatingActionButton tertiaryFab;
	@NonNull
	public final FloatingActionButton quaternaryFab;
	@NonNull
	public final FloatingActionButton quinaryFab;
	/**
	 * Bound from the headerCard include through HeaderCardBinding.bind, which itself requires a
	 * headerText child and a CardView root.
	 */
	@NonNull
	public final HeaderCardBinding firstCard;
	@NonNull
	public final FooterCardBinding secondCard;
	/**
	 * Holds the same object as rootLayout: bind passes the cast root view for both parameters.
	 */
	@NonNull
	public final ConstraintLayout container;
	/**
	 * A plain View rather than a binding: the contentView ID only has to exist, and its type is
	 * not checked.
	 */
	@NonNull
	public final View contentView;

	/**
	 * Private, so instances come only from bind after every required child has been found; apart
	 * from the two root arguments, the parameters follow the order in which bind looks the views
	 * up.
	 */
	private FloatingButtonsBinding(@NonNull ConstraintLayout rootLayout,
								   @NonNull AppBarLayoutBinding includedLayout,
								   @NonNull ImageView logoImage,
								   @NonNull FloatingActionButton primaryFab,
								   @NonNull FloatingActionButton secondaryFab,
								   @NonNull FloatingActionButton tertiaryFab,
								   @NonNull FragmentContainerView fragmentContainer,
								   @NonNull FloatingActionButton quaternaryFab,
								   @NonNull FloatingActionButton quinaryFab,
								   @NonNull HeaderCardBinding firstCard,
								   @NonNull FooterCardBinding secondCard,
								   @NonNull ConstraintLayout container,
								   @NonNull View contentView) {
		this.rootLayout = rootLayout;
		this.includedLayout = includedLayout;
		this.logoImage = logoImage;
		this.primaryFab = primaryFab;
		this.secondaryFab = secondaryFab;
		this.tertiaryFab = tertiaryFab;
		this.quaternaryFab = quaternaryFab;
		this.quinaryFab = quinaryFab;
		this.firstCard = firstCard;
		this.secondCard = secondCard;
		this.container = container;
		this.contentView = contentView;
	}

	public static FloatingButtonsBinding bind(View rootView) {
		ConstraintLayout activity;
		// i always holds the ID being looked up, so when any check fails control falls out of
		// every nested block to the throw below with i naming the missing view; e.g. if
		// tertiaryFab is absent, i is R.id.tertiaryFab and the message names it.
		int i = R.id.appBarLayout;
		View includedView = ViewBindings.findChildViewById(rootView, i);
		if (includedView != null) {

			AppBarLayoutBinding header = AppBarLayoutBinding.bind(includedView);
			i = R.id.logoImage;
			ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, i);
			if (logo != null) {
				i = R.id.primaryFab;
				FloatingActionButton floatingActionButton1 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
				if (floatingActionButton1 != null) {
					i = R.id.secondaryFab;
					FloatingActionButton floatingActionButton2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
					if (floatingActionButton2 != null) {
						i = R.id.tertiaryFab;
						FloatingActionButton floatingActionButton3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
						if (floatingActionButton3 != null) {
							i = R.id.fragmentContainer;
							FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(rootView, i);
							if (container != null) {
								i = R.id.quaternaryFab;
								FloatingActionButton floatingActionButton4 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
								if (floatingActionButton4 != null) {
									i = R.id.quinaryFab;
									FloatingActionButton floatingActionButton5 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
									if (floatingActionButton5 != null) {
										i = R.id.headerCard;
										// includedView is reused for each include and reassigned
										// before every check, so the earlier non-null appBarLayout
										// value can't satisfy the headerCard or footerCard test.
										includedView = ViewBindings.findChildViewById(rootView, i);
										if (includedView != null) {

											HeaderCardBinding card1 = HeaderCardBinding.bind(includedView);
											i = R.id.footerCard;
											includedView = ViewBindings.findChildViewById(rootView, i);
											if (includedView != null) {

												FooterCardBinding card2 = FooterCardBinding.bind(includedView);
												// The root must be ViewBinding ConstraintLayout, otherwise
												// this throws ClassCastException. The cast runs
												// after both cards are found but before contentView
												// is checked.
												activity = (ConstraintLayout) rootView;
												i = R.id.contentView;
												includedView = ViewBindings.findChildViewById(rootView, i);
												if (includedView != null) {

													return new FloatingButtonsBinding(activity, header, logo, floatingActionButton1, floatingActionButton2, floatingActionButton3, container, floatingActionButton4, floatingActionButton5, card1, card2, activity, includedView);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached only when a lookup returned null; getResourceName turns the numeric ID into its
		// resource name for the message.
		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static FloatingButtonsBinding inflate(LayoutInflater inflater) {
		// Form with no parent: nothing is attached, and the inflated root gets no parent-derived
		// layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FloatingButtonsBinding inflate(LayoutInflater inflater,
												 ViewGroup parent,
												 boolean attachToParent) {
		// Inflates with attachToRoot false even when attaching, so parent only supplies layout
		// params; the root is added by hand afterwards so bind receives the layout's own root
		// rather than the parent. attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.floating_buttons, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootLayout;
	}
}
