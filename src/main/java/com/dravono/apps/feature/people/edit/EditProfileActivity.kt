/*
 * Edits a user's profile across pages of a ViewPager, with one extra page per custom field
 * section, inserted after the first two pages in name order. The launching intent carries the
 * serialized profile and the starting page. onCreate hands the profile to the injected
 * communicator, binds the communicator to the view model, then builds the pager. When a page is
 * selected, its fragment gets this activity as its callback: retry moves one page forward and
 * close moves one page back. Each rendered state updates a status line in the toolbar, which hides
 * 3 seconds after an update, and an indefinite error snackbar with a retry action. The companion
 * builds intents and shifts page numbers past the custom pages.
 */
package com.dravono.apps.feature.people.edit

import com.dravono.apps.android.confex.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.dravono.apps.core.ui.base.ActivityViewBindingDelegate
import com.dravono.apps.core.ui.base.MvvmActivity
import javax.inject.Inject
import com.dravono.apps.feature.people.databinding.ActivityEditProfileBinding
import net.pelvevik.androidcolocator.peopleedit.ResultListener
import net.pelvevik.androidcolocator.editprofile.EditProfilePresenter
import net.pelvevik.androidcolocator.editprofile.EditableProfile
import net.pelvevik.androidcolocator.editprofile.ProfileCommunicator
import net.pelvevik.androidcolocator.editprofile.ProfileEditPagerAdapter
import net.pelvevik.androidcolocator.ui.ActivityExtensions.getContentRoot
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.makeSnackbarRes
import net.pelvevik.androidcolocator.ui.setSnackbarBackground

class EditProfileActivity : MvvmActivity<EditProfileViewState, EditProfilePresenter>(),
    ResultListener,
    ViewPager.OnPageChangeListener {

    private val binding by ActivityViewBindingDelegate(this, ActivityEditProfileBinding::inflate)

    private val pagerAdapter by lazy { ProfileEditPagerAdapter(applicationContext, supportFragmentManager) }

    private var snackbar: Snackbar? = null

    /**
     * Hides the status line with a transition; it is posted after UPDATED and removed on each new
     * update, so an old timer cannot hide a newer message.
     */
    private val hideStatusText =
        Runnable {
            TransitionManager.beginDelayedTransition(binding.toolbar)
            binding.statusText.visibility = View.GONE
        }

    override val toolbar: Toolbar get() = binding.toolbar

    /**
     * Must be set before onCreate reaches setProfile; a lateinit property read earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var communicator: ProfileCommunicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast throws if the extra is absent or is not an EditableProfile.
        val profile = intent.getSerializableExtra(EXTRA_PROFILE) as EditableProfile

        communicator.setProfile(profile)

        viewModel.bindCommunicator(communicator)

        // Sorted the same way as in getSectionPageIndex, so the page index given for a section
        // matches the page built here.
        val customSectionNames =
            profile.customFields?.customFieldNames?.sorted()
                ?: emptyList()
        pagerAdapter.setCustomSections(customSectionNames)

        binding.pager.adapter = pagerAdapter
        // Keeps every page alive, so getCachedFragment can find the fragment for any selected
        // page.
        binding.pager.offscreenPageLimit = pagerAdapter.count
        binding.pager.addOnPageChangeListener(this)
        // Defaults to the first page when no page extra is present.
        binding.pager.currentItem = intent.getIntExtra(EXTRA_PAGE, 0)

        title = ""

        // Notify the page-selected callback for the initially shown page
        Handler(Looper.getMainLooper()).post {
            onPageSelected(binding.pager.currentItem)
        }
    }

    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[EditProfilePresenter::class.java]

    override fun onRetry() {
        // ViewPager clamps the index, so on the last page this stays put; onClose likewise stays
        // on the first page.
        binding.pager.setCurrentItem(binding.pager.currentItem + 1)
    }

    override fun onClose() {
        binding.pager.setCurrentItem(binding.pager.currentItem - 1)
    }

    override fun onPageSelected(position: Int) {
        // With no cached fragment the method returns early and the title is left unchanged.
        pagerAdapter.getCachedFragment(position)?.apply {
            setCallback(this@EditProfileActivity)
        } ?: return
        title = pagerAdapter.getPageTitle(position)
    }

    override fun onRenderState(state: EditProfileViewState) {
        TransitionManager.beginDelayedTransition(binding.toolbar)
        // Visible only while updating or just updated; every other state hides it at once.
        binding.statusText.isVisible =
            state.state in
            listOf(
                EditProfileViewState.EditProfileState.UPDATING,
                EditProfileViewState.EditProfileState.UPDATED,
            )
        when (state.state) {
            EditProfileViewState.EditProfileState.UPDATING -> {
                binding.statusText.removeCallbacks(hideStatusText)
                binding.statusText.text = getString(R.string.profile_updating)
            }
            EditProfileViewState.EditProfileState.UPDATED -> {
                binding.statusText.text = getString(R.string.profile_updated)
                binding.statusText.removeCallbacks(hideStatusText)
                // After 3000 ms the status line hides itself, unless another update cancels the
                // timer first.
                binding.statusText.postDelayed(hideStatusText, 3000)
            }
            else -> Unit
        }
        // An update error shows a snackbar until it is dismissed; its retry pushes the profile
        // update again. Any other state dismisses the current snackbar.
        if (state.state == EditProfileViewState.EditProfileState.UPDATE_ERROR) {
            snackbar =
                makeSnackbarRes(
                    view = getContentRoot(this),
                    message = R.string.error_update_profile,
                    duration = Snackbar.LENGTH_INDEFINITE,
                ).setAction(R.string.common_retry) { viewModel.pushProfileUpdate() }
                    .setSnackbarBackground(
                        getContextColor(R.color.error_background),
                    )
            snackbar?.show()
        } else {
            snackbar?.dismiss()
        }
    }

    override fun onPageScrolled(
        position: Int,
        offset: Float,
        offsetPx: Int,
    ) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    companion object {
        private const val EXTRA_PROFILE = "profile"
        private const val EXTRA_PAGE = "page"

        /**
         * Get the page offset value to handle the inserted custom pages
         */
        private fun getPageOffset(
            profile: EditableProfile,
            page: Int,
        ): Int {
            // Pages from index 2 on are shifted past the custom pages. For example, with 2 custom
            // sections, page 3 becomes 5 and page 1 stays 1.
            val customSectionCount = profile.customFields?.customFieldNames?.size ?: 0
            return if (page >= 2) page + customSectionCount else page
        }

        /**
         * Get the page index of a custom section
         */
        private fun getSectionPageIndex(
            profile: EditableProfile,
            sectionName: String,
        ): Int {
            // Position in the sorted names plus the two leading pages. For example, names
            // ["b","a"] and section "b" give index 1 and page 3; an unknown section, or a profile
            // with no custom fields, gives page 0.
            val sectionIndex = profile.customFields?.customFieldNames?.sorted()?.indexOf(sectionName) ?: -1
            // Custom section pages come after the first two pages
            return if (sectionIndex < 0) 0 else sectionIndex + 2
        }

        fun createIntent(
            context: Context,
            profile: EditableProfile,
            page: Int,
        ) = Intent(context, EditProfileActivity::class.java).apply {
            // Stored as a Serializable extra, which onCreate reads back with getSerializableExtra.
            putExtra(EXTRA_PROFILE, profile)
            val fixedPage = getPageOffset(profile, page)
            putExtra(EXTRA_PAGE, fixedPage)
        }

        fun createSectionIntent(
            context: Context,
            profile: EditableProfile,
            section: String,
        ) = Intent(context, EditProfileActivity::class.java).apply {
            putExtra(EXTRA_PROFILE, profile)
            val sectionPageIndex = getSectionPageIndex(profile, section)
            putExtra(EXTRA_PAGE, sectionPageIndex)
        }
    }
}
