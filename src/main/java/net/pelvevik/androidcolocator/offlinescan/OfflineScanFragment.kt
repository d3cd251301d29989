/*
 * Shows one stored offline QR scan and lets the user change its rating, tags and note through a
 * separate editor activity. The scan arrives through the fragment arguments set by create() and is
 * read in onAttach. onViewCreated wires the click and touch targets to openEditor, which sends the
 * current values out with startActivityForResult. onActivityResult passes the returned list to
 * applyEditResult, which rebuilds the scan, saves it through the view model and redraws the screen
 * with updateUi. The scan field is the shared state that every one of these steps reads or
 * replaces.
 */
package net.pelvevik.androidcolocator.offlinescan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.model.EditorFocus
import com.dravono.apps.core.ui.utils.HintSource
import java.util.Locale
import javax.inject.Inject
import net.pelvevik.androidcolocator.base.BaseFragment
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.date.DateFormats
import org.threeten.bp.format.DateTimeFormatter
import net.pelvevik.androidcolocator.data2.OfflineScan
import net.pelvevik.androidcolocator.forms.model.BaseView
import net.pelvevik.androidcolocator.forms.model.RatingEdit
import net.pelvevik.androidcolocator.forms.model.TagsEdit
import net.pelvevik.androidcolocator.forms.model.TextEdit
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.scanner.Navigator
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.base.ViewState
import net.pelvevik.androidcolocator.tags.TagAdapter
import net.pelvevik.androidcolocator.ui.colorRatingBar
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.localizeDigits

class OfflineScanFragment : BaseFragment<ViewState, OfflineScanViewModel>() {

    companion object Factory {
        // Captures the id part of a scanned QR code's contents
        private val idPattern = Regex("^c\\.qrcodes\\.example\\?id=([a-zA-Z0-9]+\$)")

        /**
         * Tags the editor request so onActivityResult can recognise its reply.
         */
        private const val EDIT_REQUEST_CODE = 241

        /**
         * The scan goes in under the "scan" key, which onAttach reads back; creating the fragment
         * any other way makes onAttach fail.
         */
        fun create(scan: OfflineScan) = OfflineScanFragment().apply {
            arguments = bundleOf("scan" to scan)
        }
    }

    private lateinit var scan: OfflineScan
    private lateinit var dateFormatter: DateTimeFormatter
    private lateinit var timeFormatter: DateTimeFormatter

    @Inject
    lateinit var navigator: Navigator

    private val tagsAdapter = TagAdapter()

    private val toolbarTitle: String = ""

    /**
     * The three entries are sent in the fixed order rating, tags, note, and applyEditResult reads
     * them back by that position. The focus mode sets only the flag of the matching entry, and the
     * rating's flag is true for NO_FOCUS. The rating is taken from the bar on screen rather than
     * from the scan, so a value just touched is included. Returns silently when the fragment is
     * detached.
     */
    private fun openEditor(mode: EditorFocus) {
        val ctx = context ?: return

        val intent = navigator.createEditorIntent(
            ctx,
            getString(R.string.qrcode_edit_title),
            listOf(
                RatingEdit(
                    getString(R.string.profile_edit_qualification_title),
                    requireView().findViewById<RatingBar>(R.id.ratingBar).rating,
                    1.0F, 5,
                    mode == EditorFocus.NO_FOCUS
                ),
                TagsEdit(
                    getString(R.string.common_tags),
                    getString(R.string.edit_tags_explanation_sentence),
                    HintSource.USER_TAGS,
                    scan.tags,
                    mode == EditorFocus.TAGS
                ),
                TextEdit(
                    getString(R.string.common_note),
                    getString(R.string.note_divers_empty_view_text),
                    scan.note, -1,
                    mode == EditorFocus.TEXT
                )
            )
        )

        startActivityForResult(intent, EDIT_REQUEST_CODE)
    }

    private fun applyEditResult(entries: List<BaseView>) {
        // Any other count means the reply does not match the list built in openEditor, so it is
        // logged and ignored.
        if (entries.size != 3) {
            Logger.error("Expecting data of size 3, actual size: ${entries.size}")
            return
        }
        // A failed cast yields null, and that null is written into the copy, clearing the field.
        val rating = entries[0] as? RatingEdit
        val tags = entries[1] as? TagsEdit
        val note = entries[2] as? TextEdit

        // Fields are passed by position, so this list must follow the parameter order of
        // OfflineScan; only note, tags and rating take new values.
        scan = scan.copy(
            scan.id, scan.content, scan.timestamp, scan.eventId, scan.eventName,
            note?.value, tags?.tags, scan.isValid, scan.isSynchronized, scan.userId, scan.errorCode,
            rating?.rating?.toDouble()
        )

        viewModel.saveScan(scan)

        updateUi()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        val ctx = context ?: return
        val tags = scan.tags?.map { TextTag(it, ctx.getContextColor(R.color.tagTextColor)) }.orEmpty()
        tagsAdapter.setItems(tags)

        // Shows just the upper-cased id when the content matches idPattern, for example "AB12",
        // and otherwise falls back to the raw content.
        val content = idPattern.find(scan.content)?.groupValues?.getOrNull(1)?.uppercase(Locale.getDefault())
        requireView().findViewById<TextView>(R.id.scanCode).text = content ?: scan.content

        requireView().findViewById<View>(R.id.invalidCodeInfo).isVisible = !scan.isValid
        requireView().findViewById<View>(R.id.emptyTagsNote).isVisible = scan.tags.isNullOrEmpty()
        // Renders as "<date> · <time>" with both formatters from onAttach, then localizes the
        // digits for the context.
        requireView().findViewById<TextView>(R.id.scanDate).text =
            "${dateFormatter.format(scan.timestamp)} · ${timeFormatter.format(scan.timestamp)}".localizeDigits(
                ctx
            )
        updateNoteView()
        // A scan with no rating shows an empty bar.
        requireView().findViewById<RatingBar>(R.id.ratingBar).rating = scan.rating?.toFloat() ?: 0f
    }

    private fun updateNoteView() {
        val ctx = context ?: return
        // A blank note shows the placeholder text in the empty-note colour; a real note uses the
        // current colouring's text colour.
        if (scan.note.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.noteText).text = getString(R.string.note_divers_empty_view_text)
            requireView().findViewById<TextView>(R.id.noteText)
                .setTextColor(ctx.getContextColor(R.color.emptyNoteTextColor))
        } else {
            requireView().findViewById<TextView>(R.id.noteText).text = scan.note
            requireView().findViewById<TextView>(R.id.noteText)
                .setTextColor(currentColoring.textColor)
        }
    }

    /**
     * Hands the current scan to the view model's deleteScan and then closes the fragment; it is
     * bound to the delete button.
     */
    private fun saveScan() {
        viewModel.deleteScan(scan)
        closeFragment()
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        // The note is redrawn because its colour depends on the colouring and on whether the note
        // is empty.
        updateNoteView()
        requireView().findViewById<TextView>(R.id.scanDate).setTextColor(coloring.textColor)
        requireView().findViewById<RatingBar>(R.id.ratingBar).apply {
            colorRatingBar(coloring)
        }
        requireView().findViewById<TextView>(R.id.secondaryLabel).setTextColor(coloring.secondaryTextColor)
    }

    override fun onRenderState(state: ViewState) {
    }

    override fun title(): String = toolbarTitle

    @StringRes
    fun getTitleResId(): Int = 0

    fun showsToolbar() = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val extras = data?.extras
        // Ignores cancelled results, other request codes and replies with no extras.
        if (resultCode == Activity.RESULT_OK && requestCode == EDIT_REQUEST_CODE && extras != null) {
            val entries = extras.getSerializable("data") as? List<BaseView>
            if (entries != null) {
                applyEditResult(entries)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The lateinit fields are set here because onAttach runs before onViewCreated, whose
        // updateUi call reads them.
        scan = requireArguments().getSerializable("scan") as OfflineScan

        dateFormatter = DateFormats.getBestDateTimeFormatter(context, "EEEE dd MMMM")
        timeFormatter = DateFormats.getBestDateTimeFormatter(context, "T")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_offline_scan, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.tagsRecyclerView).adapter = tagsAdapter
        requireView().findViewById<RecyclerView>(R.id.tagsRecyclerView).layoutManager =
            FlexboxLayoutManager(view.context)


        requireView().findViewById<AppCompatButton>(R.id.deleteButton).setOnClickListener {
            saveScan()
        }

        // Posting on ACTION_UP lets v.onTouchEvent update the bar first, so the editor opens with
        // the rating the user just touched. Returning the bar's own result keeps its normal touch
        // handling.
        requireView().findViewById<RatingBar>(R.id.ratingBar).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                requireView().findViewById<RatingBar>(R.id.ratingBar).post { openEditor(EditorFocus.NO_FOCUS) }
            }
            v.onTouchEvent(event)
        }

        requireView().findViewById<Button>(R.id.editButton).setOnClickListener {
            openEditor(EditorFocus.NO_FOCUS)
        }

        // Both the tag list and its empty-state note open the editor focused on tags, so the area
        // can be tapped whether or not tags exist.
        for (view in listOf(
            requireView().findViewById<View>(R.id.tagsContainer),
            requireView().findViewById<View>(R.id.emptyTagsNote)
        )) {
            view.setOnClickListener {
                openEditor(EditorFocus.TAGS)
            }
        }

        requireView().findViewById<View>(R.id.noteContainer).setOnClickListener {
            openEditor(EditorFocus.TEXT)
        }

        updateUi()
    }

    fun onRetry() {

    }

    /**
     * The view model is scoped to this fragment and built by the injected viewModelFactory.
     */
    override fun createViewModel(): OfflineScanViewModel {
        return ViewModelProviders.of(this, viewModelFactory)
            .get(OfflineScanViewModel::class.java)
    }
}
