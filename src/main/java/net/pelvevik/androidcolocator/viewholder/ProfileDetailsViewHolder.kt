/*
 * Binds a DetailsSection into a card with social-media links, contact detail rows and a
 * business-card image. Each area's header, list and separators are shown or hidden from whether
 * data exists and from item.isEditMode. In edit mode the headers and lists stay visible even when
 * empty, explanation texts show for empty areas, and the edit buttons read add or edit depending
 * on content. init resolves the labels and attaches adapters once, and bind recomputes every
 * visibility and forwards edit and business-card clicks to ProfileCallbacks.
 */
package net.pelvevik.androidcolocator.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.adapter.BaseViewHolder
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
import net.pelvevik.androidcolocator.binding2.SessionCardBinding
import net.pelvevik.androidcolocator.info.InfoRowAdapter
import net.pelvevik.androidcolocator.socialmedia.SocialMediaAdapter
import net.pelvevik.androidcolocator.tags.TagAdapter
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.itemContext
import net.pelvevik.androidcolocator.ui.loadImage
import net.pelvevik.androidcolocator.userprofile.DetailsSection

class ProfileDetailsViewHolder (binding: SessionCardBinding, private val callbacks: ProfileCallbacks) :
    BaseViewHolder<DetailsSection>(binding.root) {
    /**
     * Resolved once in init, so each bind only picks between the two strings.
     */
    private val editLabel: String
    private val addLabel: String

    private val tagAdapter = TagAdapter()

    private val socialMediaAdapter = SocialMediaAdapter()
    private val detailsAdapter = InfoRowAdapter()

    private val socialMediaHeader = binding.socialMediaHeader
    private val socialMediaSeparator = binding.socialMediaSeparator.root
    private val socialMediaRecyclerView = binding.socialMediaRecyclerView
    private val detailsHeader = binding.detailsHeader
    private val detailsRecyclerView = binding.detailsRecyclerView
    private val contactDetailsSeparator = binding.contactDetailsSeparator.root

    private val businessCardHeader = binding.businessCardHeader
    private val businessCardHolder = binding.businessCardHolder
    private val businessCard = binding.businessCard

    private val editSocialMediaButton = binding.editSocialMediaButton
    private val editContactButton = binding.editContactButton
    private val socialMediaExplanation = binding.socialMediaExplanation
    private val contactExplanation = binding.contactExplanation

    private fun onEditSocialMediaClick(view: View) {
        callbacks.editSocialMedia()
    }
    private fun onEditContactClick(view: View) {
        callbacks.editContact()
    }
    /**
     * A null card is not sent; the image is hidden in that case anyway.
     */
    private fun onBusinessCardClick(item: DetailsSection, view: View) {
        if (item.businessCard != null) {
            callbacks.openBusinessCard(item.businessCard)
        }
    }

    override fun bind(item: DetailsSection, coloring: Coloring) {
        super.bind(item, coloring)

        socialMediaAdapter.setItems(if (item.socialMedia != null) item.socialMedia else emptyList())
        // In edit mode the header and list stay visible with no links, so the user sees where
        // links go.
        for (view in arrayOf(socialMediaHeader, socialMediaRecyclerView)) {
            view!!.visibility =
                if (item.isEditMode || !item.socialMedia.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
        }
        // Shown in edit mode, or when links exist and something follows them. Example: two links,
        // no contact rows and a blank business card gives GONE outside edit mode.
        socialMediaSeparator.visibility =
            if (item.isEditMode
                || (!item.socialMedia.isNullOrEmpty() && (!item.contactInfo.isNullOrEmpty() || !item.businessCard.isNullOrBlank())))
                View.VISIBLE
            else
                View.GONE

        detailsAdapter.setItems(if (item.contactInfo != null) item.contactInfo else emptyList())
        detailsAdapter.setColoring(coloring)

        // Unlike the other separators, edit mode has no effect here; both contact rows and a
        // non-blank card are required.
        contactDetailsSeparator.visibility =
            if (!item.contactInfo.isNullOrEmpty() && !item.businessCard.isNullOrBlank())
                View.VISIBLE
            else
                View.GONE
        for (view in arrayOf(detailsRecyclerView, detailsHeader)) {
            view!!.visibility =
                if (item.isEditMode || !item.contactInfo.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
        }

        // Called even for a null or blank card, in which case the image and its header are hidden
        // just below.
        businessCard.loadImage(item.businessCard)
        for (view in arrayOf(businessCardHeader, businessCardHolder)) {
            view!!.visibility = if (!item.businessCard.isNullOrBlank()) View.VISIBLE else View.GONE
        }
        businessCard.setOnClickListener { v: View? -> onBusinessCardClick(item, v!!) }

        for (view in arrayOf(editSocialMediaButton, editContactButton)) {
            view!!.visibility = if (item.isEditMode) View.VISIBLE else View.GONE
        }
        // Empty or null lists get the add label, and any content gets edit.
        editSocialMediaButton.text = if (item.socialMedia.isNullOrEmpty()) addLabel else editLabel
        editContactButton.text = if (item.contactInfo.isNullOrEmpty()) addLabel else editLabel

        // Explanations appear only in edit mode and only for an empty area.
        socialMediaExplanation.visibility =
            if (item.isEditMode && item.socialMedia.isNullOrEmpty()) View.VISIBLE else View.GONE
        contactExplanation.visibility =
            if (item.isEditMode && item.contactInfo.isNullOrEmpty()) View.VISIBLE else View.GONE

        tagAdapter.setColoring(coloring)
        tagAdapter.setColoring(coloring)
        socialMediaAdapter.setColoring(coloring)
    }
    /**
     * Runs after the property initializers, so the bound views exist when the adapters,
     * decorations and listeners are attached; the cast assumes the details list keeps a
     * SimpleItemAnimator.
     */
    init {
        editLabel = itemContext.getString(R.string.common_edit)
        addLabel = itemContext.getString(R.string.common_add)
        socialMediaRecyclerView.adapter = socialMediaAdapter
        socialMediaRecyclerView.addItemDecoration(SpacingItemDecoration(itemContext, 0f, 0f, 16f, 0f))
        socialMediaRecyclerView.layoutManager = FlexboxLayoutManager(itemContext)
        detailsRecyclerView.adapter = detailsAdapter
        (detailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        detailsRecyclerView.layoutManager = LinearLayoutManager(itemContext)
        detailsRecyclerView.addItemDecoration(SpacingItemDecoration(itemContext, 8f, 0f, 0f, 8f))
        editSocialMediaButton.setOnClickListener { v: View? -> onEditSocialMediaClick(v!!) }
        editContactButton.setOnClickListener { v: View? -> onEditContactClick(v!!) }
    }
    interface ProfileCallbacks {
        fun editContact()

        fun editSocialMedia()

        /**
         * Receives the non-null card value that DetailsSection holds.
         */
        fun openBusinessCard(businessCard: String?)
    }
}
