/*
 * Launches a screen for offline scans: callers pack the scans and a start index into the intent
 * through the companion builders, and onCreate titles the toolbar and sets up its fragment,
 * exposing those extras through getExtras.
 */
package com.dravono.apps.feature.scan.offline.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import net.pelvevik.androidcolocator.data2.OfflineScan
import net.pelvevik.androidcolocator.base.BaseActivity
import net.pelvevik.androidcolocator.base.DefaultViewModel
import net.pelvevik.androidcolocator.base.ViewState
import com.dravono.apps.android.confex.R

class OfflineScansActivity : BaseActivity<ViewState, DefaultViewModel>() {
    override fun getLayoutId() = R.navigation.activity_offline_scans

    /**
     * Read lazily on first use; the non-null assertion throws when the activity is started without
     * extras.
     */
    private val extrasProvider: Bundle by lazy {
        intent.extras!!
    }

    override fun onStateChanged(state: ViewState) {

    }

    override fun createViewModel(): DefaultViewModel =
            ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]

    override fun getExtras() = extrasProvider

    companion object {
        fun buildIntent(context: Context, vararg scans: OfflineScan, startPosition: Int = 0): Intent {
            return Intent(context, OfflineScansActivity::class.java).apply {
                // Stores the scan list inside a ScansFragmentFactory under "factory"; an omitted
                // startPosition gives 0, the first scan.
                putExtras(bundleOf("factory" to ScansFragmentFactory(scans.asList()), "startPosition" to startPosition))
            }
        }

        fun createIntent(context: Context, scans: List<OfflineScan>, startPosition: Int): Intent {
            // Spreading the list fills the vararg, and startPosition must be passed by name
            // because it follows the vararg parameter.
            return buildIntent(context, *scans.toTypedArray(), startPosition = startPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.scan_connection_cell_title)
        setToolbarTitle(title)

        setupFragment()
    }
}
