/*
 * Lets the user view and edit one company: onAttach puts the company from the navigation arguments
 * on the presenter, populateForm copies it into the form, and each later edit is rebuilt into a
 * Company and passed to the presenter's updateCompany. onRenderState turns the presenter's states
 * into a blocking dialog, an error snackbar with retry, a short status line or a back navigation.
 * A new logo goes from the image picker to a cropper and back through onActivityResult into
 * onPhotoPicked. The presenter's company must be set before the view exists, because populateForm
 * and buildCompany both read it.
 */
package com.dravono.apps.feature.people.company

import com.dravono.apps.android.confex.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment
import com.dravono.apps.core.ui.model.Company
import com.dravono.apps.core.ui.utils.autocomplete.AutocompleteManager
import com.yalantis.ucrop.UCrop
import java.io.File
import net.pelvevik.androidcolocator.dropdown.ColoredStringAdapter
import com.dravono.apps.feature.people.databinding.FragmentEditCompanyBinding
import net.pelvevik.androidcolocator.base.MessageListener
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.base.ViewBindingExtensions
import net.pelvevik.androidcolocator.company.EditCompanyFragmentArgs
import androidx.navigation.fragment.NavHostFragment
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration
import net.pelvevik.androidcolocator.tags.TagAdapter
import androidx.transition.TransitionManager
import net.pelvevik.androidcolocator.ui.afterTextChanged
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.loadImage
import net.pelvevik.androidcolocator.ui.makeSnackbarRes
import net.pelvevik.androidcolocator.ui.setSnackbarBackground
import net.pelvevik.androidcolocator.util.StringUtils

class EditCompanyFragment :
    BaseFragment<EditCompanyViewState, CompanyEditPresenter>(),
    ToolbarHost,
    AdapterView.OnItemSelectedListener {
    /**
     * Bound from the view that onCreateView inflates, so it is only usable while that view exists.
     */
    private val binding: FragmentEditCompanyBinding by ViewBindingExtensions.viewBinding(this, FragmentEditCompanyBinding::bind)

    /**
     * Shown while the state is UI_BLOCKED and dismissed on any other state.
     */
    private var messageDialog: MessageDialogFragment? = null

    /**
     * Created on UPDATE_ERROR and dismissed by the next render with any other state.
     */
    private var errorSnackbar: Snackbar? = null

    /**
     * Posted by onRenderState on UPDATED and removed on UPDATING, so a new save cancels a pending
     * hide.
     */
    private val hideStatusText =
        Runnable {
            // Back within the 3 s takes the view (and its binding) away first: nothing is left to hide.
            if (view == null) return@Runnable
            TransitionManager.beginDelayedTransition(binding.toolbarView)
            binding.statusText.visibility = View.GONE
        }

    private lateinit var autocompleteManger: AutocompleteManager

    private lateinit var adapter: ColoredStringAdapter

    /**
     * Holds the company's tags; addTag and tag clicks change it, and buildCompany reads its items.
     */
    private val tagAdapter = TagAdapter(R.layout.item_text_tag, false, 2, null)

    override fun createViewModel(): CompanyEditPresenter = ViewModelProvider(this, viewModelFactory)[CompanyEditPresenter::class.java]

    override fun getToolbar(): Toolbar = binding.toolbarView

    /**
     * Photo changes take two steps: a picked image is sent to the cropper, and only the crop
     * result reaches onPhotoPicked; cancelled results or ones without an intent are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when (requestCode) {
                REQUEST_CHOOSE_IMAGE -> {
                    // A pick result without a URI ends here without cropping.
                    val imageUri = intent.data ?: return
                    startCrop(imageUri)
                }
                REQUEST_EDIT_PHOTO -> {
                    // The cropper's output URI may be null; onPhotoPicked then shows the add-photo
                    // button again.
                    val uri = UCrop.getOutput(intent)
                    onPhotoPicked(uri)
                }
            }
        }
    }

    /**
     * The company is set here, before onViewCreated, so populateForm reads the navigation
     * argument; with no argument a default Company() is edited.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        viewModel.company = EditCompanyFragmentArgs.fromBundle(requireArguments()).company ?: Company()
        adapter = ColoredStringAdapter(context, 0, 2, null)
        autocompleteManger = AutocompleteManager(viewModel, null, 2, null)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_company, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_edit_company, container, false)

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        updateCompanyFromForm()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        updateCompanyFromForm()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_create -> {
                viewModel.createCompany(buildCompany())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Only companies that don't exist yet get the create action; existing ones are saved
        // through updateCompany as the form changes.
        menu.findItem(R.id.action_create).isVisible = !viewModel.company.exists
    }

    override fun onRenderState(state: EditCompanyViewState) {
        // Pops back to the people carousel and keeps it on the stack; the return skips all other
        // rendering for this state.
        if (state.state == EditCompanyViewState.State.NAVIGATE_BACK) {
            NavHostFragment.findNavController(this).popBackStack(R.id.peopleCarouselFragment, false)
            return
        }

        if (state.state == EditCompanyViewState.State.UI_BLOCKED) {
            // A new dialog is created on each UI_BLOCKED render and dropped on the next state.
            messageDialog = MessageDialogFragment.createMinimal()
            messageDialog?.show(childFragmentManager, null)
        } else {
            messageDialog?.dismiss()
            messageDialog = null
        }

        if (state.state == EditCompanyViewState.State.UPDATE_ERROR) {
            // Without a view no snackbar can be anchored, so the status text below is also left as
            // it was.
            val view = view ?: return
            errorSnackbar =
                makeSnackbarRes(view, R.string.error_update_profile, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.common_retry) { viewModel.saveCompany(buildCompany()) }
                    .setSnackbarBackground(view.context.getContextColor(R.color.error_color))
            errorSnackbar?.show()
        } else {
            errorSnackbar?.dismiss()
        }

        binding.statusText.visibility =
            if (listOf(
                    EditCompanyViewState.State.UPDATING,
                    EditCompanyViewState.State.UPDATED,
                ).contains(state.state)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Cancelling the pending hide keeps an earlier UPDATED timer from hiding this "updating"
        // text.
        if (state.state == EditCompanyViewState.State.UPDATING) {
            binding.statusText.removeCallbacks(hideStatusText)
            binding.statusText.text = getString(R.string.status_updating)
        } else if (state.state == EditCompanyViewState.State.UPDATED) {
            binding.statusText.text = getString(R.string.status_updated)
            // Removing before reposting keeps one hide pending: UPDATED at 0 s and again at 2 s
            // hides the text at 5 s, not at 3 s.
            binding.statusText.removeCallbacks(hideStatusText)
            binding.statusText.postDelayed(hideStatusText, 3000)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hooks the autocomplete manager to the tag field and its suggestion adapter.
        autocompleteManger.attach(binding.tags, adapter)

        binding.tags.setAdapter(adapter)
        binding.tags.setOnItemClickListener { _, _, position, _ ->
            val text = adapter.getItem(position) ?: return@setOnItemClickListener
            addTag(text)
        }

        // Runs before the text watchers below are added, so the values set here are not sent back
        // as edits.
        populateForm()

        binding.image.setOnClickListener {
            showPhotoOptions()
        }

        binding.addPhotoButton.setOnClickListener {
            showPhotoOptions()
        }

        binding.askUnlinkCompanyButton.setOnClickListener {
            toggleUnlinkMode(true)
        }
        binding.cancelUnlinkButton.setOnClickListener {
            toggleUnlinkMode(false)
        }

        binding.resultList.addItemDecoration(SpacingItemDecoration(view.context, 4f, 8f, 8f, 4f))
        binding.resultList.setAdapter(tagAdapter)
        binding.resultList.setLayoutManager(FlexboxLayoutManager(view.context))
        // Clicking a shown tag removes it and pushes the shorter list to the presenter.
        tagAdapter.setOnItemClick { item, _ ->
            tagAdapter.removeItem(item)
            updateCompanyFromForm()
        }

        binding.askAdminPermissionButton.setOnClickListener {
            requestAdminAccess()
        }

        binding.unlinkButton.setOnClickListener {
            viewModel.leaveCompany()
        }

        binding.tags.setOnEditorActionListener { _, _, _ ->
            !addTag(binding.tags.text.toString())
        }
        for (field in listOf(
            binding.nameField,
            binding.descriptionField,
            binding.notesField,
        )) {
            field.afterTextChanged(800) { _ ->
                updateCompanyFromForm()
            }
        }
        // Spinner listeners are set on a later pass of the main loop, after populateForm's
        // setSelection calls.
        Handler(Looper.getMainLooper()).post {
            for (spinner in listOf(
                binding.sortSpinner,
                binding.categorySpinner,
            )) {
                spinner.onItemSelectedListener = this
            }
            (activity as? MessageListener)?.showMessage(getString(R.string.common_my_company))
        }
    }

    private fun addTag(text: String): Boolean {
        val tag = TextTag(text, null, true)
        // Text needs at least three characters: "ab" is rejected and "abc" is added; a tag the
        // adapter already contains is rejected too.
        if (text.length > 2 && !tagAdapter.containsItem(tag)) {
            // The field is cleared before the tag is added and the form is pushed.
            binding.tags.setText("")
            tagAdapter.addItem(tag)
            updateCompanyFromForm()
            return true
        } else {
            return false
        }
    }

    private fun populateForm() {
        val company = viewModel.company
        binding.notesField.setText(company.name)
        binding.descriptionField.setText(company.website)
        binding.nameField.setText(company.description)
        binding.image.loadImage(company.logoUrl)
        tagAdapter.setItems(company.tags ?: emptyList())

        // Sizes are compared as parsed ranges, so a stored "10 - 50" selects an entry "10-50"
        // because both parse to 10..50; a size that does not parse leaves the spinner as it is.
        company.size?.parseSizeRange()?.let { range ->
            val count = binding.categorySpinner.adapter.count
            if (count > 0) {
                for (i in 0 until count) {
                    if (binding.categorySpinner.adapter.getItem(i).toString().parseSizeRange() == range) {
                        binding.categorySpinner.setSelection(i)
                        break
                    }
                }
            }
        }

        // Industry needs an exact text match with a spinner entry.
        company.industry?.let {
            val count = binding.sortSpinner.adapter.count
            if (count > 0) {
                for (i in 0 until count) {
                    if (binding.sortSpinner.adapter.getItem(i).toString() == it) {
                        binding.sortSpinner.setSelection(i)
                        break
                    }
                }
            }
        }

        // A company that does not exist yet shows none of the unlink or admin controls or the
        // content panel; for an existing one, admins lose only the admin request and its
        // explanation.
        if (!company.exists) {
            for (view in listOf(
                binding.cancelUnlinkButton,
                binding.askAdminPermissionButton,
                binding.unlinkButton,
                binding.askUnlinkCompanyButton,
                binding.explanation,
                binding.contentPanel.contentView,
            )) {
                view.visibility = View.GONE
            }
        } else {
            if (company.isAdmin) {
                binding.askAdminPermissionButton.visibility = View.GONE
                binding.explanation.visibility = View.GONE
            }
        }
        // The overlay is shown whenever the user is not an admin of the company.
        binding.overlay.visibility = if (!company.isAdmin) View.VISIBLE else View.GONE
        binding.addPhotoButton.visibility = if (company.logoUrl != null) View.GONE else View.VISIBLE
    }

    /**
     * Every form edit goes through here, so the presenter always receives the whole form, not a
     * single field.
     */
    private fun updateCompanyFromForm() {
        val company = buildCompany()
        viewModel.updateCompany(company)
    }

    /**
     * Copies the presenter's company so fields the form does not show carry over; blank text
     * becomes null and an empty tag list becomes null. Fields pair with properties as in
     * populateForm, so a round trip keeps each value in place.
     */
    private fun buildCompany(): Company =
        viewModel.company.copy(
            name = StringUtils.nullIfBlank(binding.notesField.text?.toString()),
            description = StringUtils.nullIfBlank(binding.nameField.text?.toString()),
            website = StringUtils.nullIfBlank(binding.descriptionField.getTextOrNullIfPrefixOnly(true)),
            industry = binding.sortSpinner.selectedItem?.toString(),
            size = binding.categorySpinner.selectedItem?.toString(),
            tags = StringUtils.nullIfEmptyCollection(tagAdapter.items),
        )

    private fun onPhotoPicked(uri: Uri?) {
        // Clearing the drawable also clears the view's stored URI, so a crop written to the same
        // cache file as before is reloaded instead of being skipped as unchanged.
        binding.image.setImageDrawable(null)
        binding.image.post { binding.image.setImageURI(uri) }
        // The new photo is stored on the presenter before the form is pushed.
        viewModel.newPhotoUri = uri
        binding.addPhotoButton.visibility = if (uri != null) View.GONE else View.VISIBLE
        updateCompanyFromForm()
    }

    private fun pickImage() {
        val pickImageIntent =
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            )
        startActivityForResult(pickImageIntent, REQUEST_CHOOSE_IMAGE)
    }

    private fun removePhoto() {
        // Built from the presenter's company, not from the form, so unsaved form text is not
        // included.
        val updatedCompany = viewModel.company.copy(logoUrl = null)
        viewModel.newPhotoUri = null
        binding.image.setImageDrawable(null)
        binding.addPhotoButton.visibility = View.VISIBLE
        // An existing company is updated through the presenter; a new one only has its logo
        // cleared locally.
        if (updatedCompany.exists) {
            viewModel.updateCompany(updatedCompany)
        } else {
            viewModel.company = updatedCompany
        }
    }

    private fun requestAdminAccess() {
        // Opens a chooser for an email whose subject names the company the user wants to
        // administer.
        startActivity(
            Intent
                .createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "support@mail.example", null),
                    ).apply {
                        putExtra(Intent.EXTRA_SUBJECT, "I would like to become an admin of ${viewModel.company.name}")
                    },
                    getString(R.string.send_email_chooser_title),
                ),
        )
    }

    private fun showPhotoOptions() {
        // Without a context no dialog is shown.
        context?.let { ctx ->
            ThemedAlertDialogBuilder(ctx, 0, null, 6, null)
                .setItems(
                    arrayOf(
                        getString(R.string.choose_photo),
                        getString(R.string.remove_photo),
                    ),
                ) { _, which ->
                    when (which) {
                        // The indexes follow the order of the item array above.
                        0 -> pickImage()
                        1 -> removePhoto()
                    }
                }.show()
        }
    }

    private fun toggleUnlinkMode(unlinking: Boolean) {
        // Without a view, or with a root that is not a ViewGroup, the buttons are left as they
        // are.
        if (view !is ViewGroup) return
        TransitionManager.beginDelayedTransition(view as ViewGroup)
        binding.askUnlinkCompanyButton.visibility = if (unlinking) View.GONE else View.VISIBLE
        binding.cancelUnlinkButton.visibility = if (unlinking) View.VISIBLE else View.GONE
        binding.unlinkButton.visibility = if (unlinking) View.VISIBLE else View.GONE
    }

    /**
     * Crops to a 2:1 ratio, so the largest result, 2048 by 1024, keeps that ratio; the output is
     * always the same cache file, and each crop replaces the last.
     */
    private fun startCrop(imageUri: Uri) {
        val context = context ?: return
        val options = UCrop.Options()
        options.setToolbarColor(appColoringManager.currentColors().primaryColor())
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.withMaxResultSize(2048, 1024)
        options.setShowCropGrid(true)
        UCrop
            .of(imageUri, Uri.fromFile(File(context.cacheDir, "cropped_company.png")))
            .withOptions(options)
            .withAspectRatio(2f, 1f)
            .start(context, this, REQUEST_EDIT_PHOTO)
    }

    // Parses sizes such as "10", "10-50" or "500+" into a range; an open upper bound becomes Int.MAX_VALUE.
    private fun String.parseSizeRange(): IntRange? {
        // A plain number becomes a one-value range: "10" gives 10..10.
        val count = toIntOrNull()
        if (count != null) {
            return IntRange(count, count)
        }

        // "10-50" splits into "10" and "50", and "500+" into "500" and an empty part.
        val values = split('-', '+')

        // More than one separator, as in "1-2-3", gives three parts and no range.
        if (values.isEmpty() || values.size > 2) {
            return null
        }

        // A first part that is not a number, as in "unknown", gives no range.
        val min =
            values
                .first()
                .trim()
                .toIntOrNull()
                ?: return null
        // An empty or non-numeric second part gives Int.MAX_VALUE: "500+" becomes
        // 500..Int.MAX_VALUE, and "10-abc" becomes 10..Int.MAX_VALUE.
        val max = StringUtils.nullIfBlank(values.getOrNull(1)?.trim())?.toIntOrNull() ?: Int.MAX_VALUE

        return IntRange(min, max)
    }

    /**
     * The request codes tell the pick result and the crop result apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_CHOOSE_IMAGE = 251
        private const val REQUEST_EDIT_PHOTO = 31
    }
}
