/*
 * Shows a list of editable form items taken from its launch intent and returns the edited list as
 * the activity result. createIntent puts a title and the list into the extras. onCreate reads them
 * lazily, gives the list to the adapter and sets up hint lookups. Leaving by back or up calls
 * sendResult first, so the result is already set when the activity finishes.
 */
package com.dravono.apps.android.ui.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.confex.R
import com.dravono.apps.core.ui.utils.HintSource
import io.reactivex.rxjava3.core.Observable
import net.pelvevik.androidcolocator.auth.ContactRepository
import net.pelvevik.androidcolocator.base.BaseScreen
import net.pelvevik.androidcolocator.edit.GenericEditAdapter
import net.pelvevik.androidcolocator.forms.model.BaseView
import net.pelvevik.androidcolocator.theme.Coloring
class GenericEditActivity : BaseScreen() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_DATA = "data"

        /**
         * The list is stored under KEY_DATA and read back in editables with getSerializableExtra,
         * so it travels through the intent as a Serializable.
         */
        fun createIntent(context: Context, title: String, editables: List<BaseView>): Intent {
            val intent = Intent(context, GenericEditActivity::class.java)
            intent.putExtras(bundleOf(KEY_TITLE to title, KEY_DATA to editables))
            return intent
        }
    }

    /**
     * Only prepareHintSuggestions reads this, so it must be assigned before the first hint query
     * or the lateinit access throws.
     */
    lateinit var userRepository: ContactRepository

    private val title by lazy { intent.getStringExtra(KEY_TITLE) }
    /**
     * Resolved on first use in onCreate, when the launch intent is available.
     */
    private val editables by lazy { intent.getSerializableExtra(KEY_DATA) as List<BaseView> }

    /**
     * Holds the items as they are edited, and sendResult reads the current items from here.
     */
    private val adapter = GenericEditAdapter()

    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        adapter.applyColoring(coloring)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The result is set before the superclass call so that it is in place when the activity
        // finishes.
        sendResult()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Same order as in onSupportNavigateUp: the result is set before the superclass finishes
        // the activity.
        sendResult()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_edit)
        setSupportActionBar(toolbar)
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(applicationContext)
        adapter.setItems(editables, false)
        // A function reference, so the adapter can ask for suggestions for each query and source
        // while the user types.
        adapter.setHintSuggestions(::prepareHintSuggestions)
    }

    override val toolbar: Toolbar
        get() = findViewById(R.id.toolbarView)

    /**
     * Always reports RESULT_OK with the adapter's items under KEY_DATA, the same key as the input,
     * so a caller reads the edited list back with that key.
     */
    private fun sendResult() {
        val intent = Intent()
        intent.putExtras(bundleOf(KEY_DATA to adapter.getItems()))
        setResult(Activity.RESULT_OK, intent)
    }

    private fun prepareHintSuggestions(
        query: String,
        source: HintSource
    ): Observable<List<String>> {
        // This is an exhaustive when over the enum, so adding a HintSource value fails
        // compilation until it is handled here.
        return when (source) {
            HintSource.USER_TAGS -> userRepository.searchUserTags(query)
        }
    }

}
