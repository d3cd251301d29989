/*
 * Shows a list of image URIs as a full-screen swipeable carousel inside a dialog, with a title, a
 * tab strip of per-image views and a close button. newInstance packs the URIs, start position and
 * title into the arguments. onAttach loads the URIs into the shared adapter before onViewCreated
 * binds that adapter to the pager and tabs. Tapping an image or the close button dismisses the
 * dialog.
 */
package com.dravono.apps.core.ui.utils.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.base.BaseDialogScreen
import net.pelvevik.androidcolocator.gallery.ImageAdapter
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.attachTabs
import net.pelvevik.androidcolocator.ui.getContextColor

class ImageCarouselDialogFragment : BaseDialogScreen() {
	
	companion object {
		/**
		 * The list goes into the bundle as a Serializable value, matching the getSerializable read
		 * in onAttach.
		 */
		fun newInstance(uris: List<Uri>, initPosition: Int, title: String) =
			ImageCarouselDialogFragment().apply {
				arguments = bundleOf(
					"uris" to uris,
					"initial_position" to initPosition,
					"title" to title,
				)
			}
	}
	
	private val adapter = ImageAdapter()
	
	override fun onColoringChanged(coloring: Coloring) {
		super.onColoringChanged(coloring)
		// Requires the fragment's view to exist; the !! throws otherwise.
		view!!.findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(coloring.primaryColor)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun onAttach(context: Context) {
		super.onAttach(context)
		
		// The unchecked cast relies on newInstance having stored a List<Uri> under this key.
		val uris = requireArguments().getSerializable("uris") as List<Uri>
		adapter.setItems(uris, false)
		adapter.setOnItemClick { _, _ ->
			dismiss()
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_image_carousel, container, false)
	
	override fun onStart() {
		super.onStart()
		val context = context ?: return
		// Runs on every start so the dialog fills the screen with the dialog background color; it
		// returns early when there is no context.
		dialog?.window?.setLayout(
			WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.MATCH_PARENT
		)
		dialog?.setCanceledOnTouchOutside(false)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(context.getContextColor(R.color.dialog_background)))
		dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		requireView().findViewById<TextView>(R.id.title).text = arguments?.getString("title")
		requireView().findViewById<ViewPager2>(R.id.viewPager).let { vp ->
			vp.adapter = adapter
			vp.offscreenPageLimit = 5
			vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
			// false jumps straight to the start position without a scroll animation.
			vp.setCurrentItem(requireArguments().getInt("initial_position"), false)
			vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					super.onPageSelected(position)
					// Rebinds the page that just became selected.
					adapter.notifyItemChanged(position)
				}
			})
			
			// Each tab shows a custom view that the adapter inflates for the same position.
			requireView().findViewById<TabLayout>(R.id.tabLayout).attachTabs(vp) { tab, position ->
				val itemView = adapter.inflateView(view.context, position)
				tab.customView = itemView
			}
		}
		requireView().findViewById<ImageButton>(R.id.close).setOnClickListener { onCloseClick(it) }
	}
	
	private fun onCloseClick(view: View?) {
		dialog?.dismiss()
	}
	
}
