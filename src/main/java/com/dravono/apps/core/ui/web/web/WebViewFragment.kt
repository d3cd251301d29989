/*
 * Hosts a WebView in a list-style fragment that is configured from arguments built by newInstance:
 * a title, a url, and flags for progress and toolbar. onViewCreated applies the WebView settings
 * and clients, then loads the url argument through loadUrlSafely. That method and UrlWebViewClient
 * both hand non-http and media-file links to other apps through openExternally instead of loading
 * them. Link navigations the WebView offers to shouldOverrideUrlLoading pass through a fixed
 * chain: a subclass hook, the Listener, the external and blocked checks, then an optional rewrite.
 * Media permission requests from pages wait in pendingPermissionRequest until the runtime
 * permission result arrives.
 */
package com.dravono.apps.core.ui.web.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.pelvevik.androidcolocator.base.BaseListFragment
import net.pelvevik.androidcolocator.base.ThemedAlertDialogBuilder
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.util.CrashReporter
import net.pelvevik.androidcolocator.util.StringUtils
import net.pelvevik.androidcolocator.config.EnvironmentConfig
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.ui.isPlayServicesAvailable
import net.pelvevik.androidcolocator.ui.showToast
import net.pelvevik.androidcolocator.logging.Logger
import androidx.core.os.bundleOf

/**
 * Open so subclasses can override shouldInterceptUrl; all view lookups go through requireView or
 * view, so they depend on onCreateView having inflated the layout.
 */
open class WebViewFragment : BaseListFragment() {

    /**
     * Set by the host; every callback is invoked null-safely, so leaving it unset just drops the
     * events.
     */
    var listener: Listener? = null

    protected lateinit var config: EnvironmentConfig
    /**
     * Arguments are read lazily, once on first access, and cached for the fragment's lifetime;
     * keys match those written by buildArguments.
     */
    private val titleLazy = lazy { arguments?.getString("title") }
    /**
     * Bundle.getBoolean returns false for a missing key, so the true default applies only when the
     * fragment has no arguments at all.
     */
    private val displayProgressLazy = lazy { arguments?.getBoolean("display_progress") ?: true }
    private val displayToolbarLazy = lazy { arguments?.getBoolean("display_toolbar") ?: true }

    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Throws if called before the view exists or after it is destroyed, because it uses
     * requireView.
     */
    val currentUrl: String? get() = requireView().findViewById<WebView>(R.id.web_view).url

    private val isProgressEnabled get() = displayProgressLazy.value
    private val isToolbarEnabled get() = displayToolbarLazy.value
    private val titleText get() = titleLazy.value

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // Remote inspection of page contents is switched on only for debug configurations.
        if (config.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        with(requireView().findViewById<WebView>(R.id.web_view).settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            domStorageEnabled = true
            builtInZoomControls = true
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            // File access from page content is disabled on all three settings.
            allowFileAccess = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = true
            setUseWideViewPort(true)
            mediaPlaybackRequiresUserGesture = false
            setLoadWithOverviewMode(true)
        }

        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are enabled for this WebView instance only.
        cookieManager.setAcceptThirdPartyCookies(requireView().findViewById<WebView>(R.id.web_view), true)


        requireView().findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                listener?.onProgress(newProgress)

                val progressBar = this@WebViewFragment.view?.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar?.run {
                    progress = newProgress
                    // For example, 40 with progress enabled shows the bar, while 100 hides it;
                    // when display_progress is false the bar stays hidden at every value.
                    visibility = if (newProgress < 100 && isProgressEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                // The page title replaces the activity title only when no title argument was
                // given, and it is updated on every progress tick.
                if (titleText == null) {
                    activity?.title = view?.title
                }
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Forwarded so the page's request can be held until Android's runtime permission
                // result comes back.
                requestWebPermissions(request)
            }
        }

        requireView().findViewById<WebView>(R.id.web_view).webViewClient = UrlWebViewClient()

        // Downloads are handed to the system DownloadManager instead of being rendered in the
        // page.
        requireView().findViewById<WebView>(R.id.web_view).setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    private fun handleDownload(url: String, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val uri = Uri.parse(url)
        // DownloadManager.Request rejects URIs that are not http or https with
        // IllegalArgumentException; that case is logged and the download is silently skipped.
        val request = try {
            DownloadManager.Request(uri).apply {
                setVisibleInDownloadsUi(true)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        } catch (e: IllegalArgumentException) {
            Logger.d(e, "Can't download: $url")
            return
        }

        dm.enqueue(request)

        // The toast and listener callback run only after the request is enqueued successfully.
        context?.showToast(R.string.download_started, Toast.LENGTH_LONG)

        listener?.onDownloadStarted()
    }

    /**
     * Subclass hook checked first in shouldOverrideUrlLoading; returning true consumes the
     * navigation without loading anything.
     */
    open fun shouldInterceptUrl(url: String) = false

    private inner class UrlWebViewClient : WebViewClient() {

        /**
         * The WebView waits on handler until one of the dialog buttons calls cancel or proceed.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

            val ctx = view.context
            val coloring = appColoringManager.currentColoring()

            ThemedAlertDialogBuilder(ctx, 0, coloring)
                .setTitle(R.string.ssl_error_title)
                .setMessage(R.string.ssl_error_message)
                .setPositiveButton(R.string.ssl_error_cancel) { d, _ ->
                    handler.cancel()
                    d.dismiss()
                    // Only the cancel path notifies the listener; proceeding continues the load
                    // silently.
                    listener?.onSslCancelled()
                }
                .setNegativeButton(R.string.ssl_error_proceed) { di, _ ->
                    handler.proceed()
                    di.dismiss()
                }.show()

        }

        /**
         * Always returns true, so the WebView never navigates on its own; each accepted URL is
         * loaded explicitly with loadUrl below.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

            var url = request.url.toString()

            if (shouldInterceptUrl(url)) {
                return true
            }

            // Gives the host a chance to consume the URL after the subclass hook has declined it.
            if (listener?.interceptUrl(url) == true) {
                return true
            }

            if (isExternalUrl(url)) {
                openExternally(url)
                return true
            }

            // Blocked URLs are still opened in another app, and the listener is told after that.
            if (!isAllowedUrl(url)) {
                openExternally(url)
                listener?.onBlockedUrl()
                return true
            }

            if (url.startsWith("intent://")) {
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                val fallbackUrl = intent?.getStringExtra("browser_fallback_url")

                if (fallbackUrl != null) {
                    this@WebViewFragment.view?.findViewById<WebView>(R.id.web_view)?.loadUrl(fallbackUrl)
                    return true
                }
            }

            // The listener may substitute a different URL, and the rewritten value is what gets
            // loaded.
            listener?.rewriteUrl(url)?.also {
                url = it
            }

            this@WebViewFragment.view?.findViewById<WebView>(R.id.web_view)?.loadUrl(url)
            return true
        }
    }

    /**
     * A URL is rejected if it contains any entry of blockedUrlParts as a substring; a null URL is
     * treated as allowed.
     */
    private fun isAllowedUrl(url: String?): Boolean {

        if (url == null) {
            return true
        }

        for (blockedUrlPart in blockedUrlParts) {
            if (blockedUrlPart in url) {
                return false
            }
        }

        return true
    }

    protected fun handleWebViewFailure(throwable: Throwable) {
        // The original url argument, normalised with ensureHttp, is used so the user can still
        // reach the page outside the app.
        val fallbackUrl = arguments
            ?.getString("url")
            ?.let(StringUtils::ensureHttp)

        // The crash report wraps the cause together with whether Play services are available on
        // the device.
        val exception = IllegalStateException(
            "WebView unavailable, play services available: ${context?.isPlayServicesAvailable}",
            throwable
        )
        CrashReporter.instance.logException(exception)

        if (fallbackUrl != null) {
            openExternally(fallbackUrl)
        }

        listener?.onLoadFailed()
    }

    private fun reloadFromRefresh() {
        requireView().findViewById<WebView>(R.id.web_view).reload()
        // The refresh spinner is cleared right after reload is requested, not when the page
        // finishes loading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    fun loadUrlSafely(url: String?) {
        // Uses the same external and blocked checks as shouldOverrideUrlLoading, but reports
        // onExternalOpened for external links; a null url skips both checks and goes to the else
        // branch.
        when {
            url != null && isExternalUrl(url) -> {
                openExternally(url)
                listener?.onExternalOpened()
            }
            url != null && !isAllowedUrl(url) -> {
                openExternally(url)
                listener?.onBlockedUrl()
            }
            else -> requireView().findViewById<WebView>(R.id.web_view).loadUrl(url ?: "")
        }
    }

    private fun isExternalUrl(url: String): Boolean {
        // For example, a URL ending in .pdf, .mp3 or .mp4 counts as external, and so does any URL
        // whose scheme does not begin with "http", such as a mailto: link.
        return url.endsWith(".pdf") || url.endsWith(".mp3") || url.endsWith(".mp4") || !url.startsWith("http")

    }

    private fun openCurrentUrlExternally() {
        // Unlike openExternally, this does not catch ActivityNotFoundException.
        currentUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    private fun openExternally(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.d(e, "Can't open link: $url")
            CrashReporter.instance.logException(e)
            context?.showToast(R.string.cannot_open_link)
        } catch (e: Exception) {
            Logger.d(e, "Can't open activity!")
            CrashReporter.instance.logException(e)
        }
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        requireView().findViewById<ProgressBar>(R.id.progress_bar).apply {
            // Keeps the progress bar tint matched to the current primary color.
            progressTintList = ColorStateList.valueOf(coloring.primaryColor())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are called.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        titleText?.let { text ->
            activity?.title = text
        }

        // Settings and clients are installed before the first load, so the initial URL is already
        // subject to them.
        setupWebView()

        arguments?.getString("url")?.let { url ->
            loadUrlSafely(StringUtils.ensureHttp(url))
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            reloadFromRefresh()
        }

        // PopupTheme is applied to the toolbar's overflow menu.
        toolbar?.setPopupTheme(R.style.PopupTheme)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.web_view, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return try {
            // If inflation throws, the failure is reported and null is returned, leaving the
            // fragment without a view.
            inflater.inflate(R.layout.fragment_web_view, container, false)
        } catch (e: Exception) {
            handleWebViewFailure(e)
            null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.open_in_browser) {
            openCurrentUrlExternally()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.open_in_browser).apply {
            // The open-in-browser action is shown only when display_toolbar is true.
            isVisible = isToolbarEnabled
        }
    }

    /**
     * canGoBack and goBack let the host route Back presses to the page's own history first.
     */
    fun canGoBack() = requireView().findViewById<WebView>(R.id.web_view).canGoBack()

    fun goBack() {
        requireView().findViewById<WebView>(R.id.web_view).goBack()
    }

    private fun requestWebPermissions(request: PermissionRequest) {
        // Only one request is kept; a new page request overwrites any earlier one that is still
        // pending.
        pendingPermissionRequest = request
        // Each web resource is mapped to its Android permissions; for example, audio capture needs
        // both RECORD_AUDIO and MODIFY_AUDIO_SETTINGS.
        val permissions = request.resources
            .flatMap { requestedResource -> webPermissionsByResource[requestedResource].orEmpty() }
            .toTypedArray()
        // Request code for the WebView media permissions
        requestPermissions(permissions, 252)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val request = pendingPermissionRequest ?: return
        val ctx = context ?: return

        // Grants are decided from the permissions held right now, via checkSelfPermission, rather
        // than from grantResults; a resource is granted only if all of its mapped permissions are
        // held.
        val grantedResources = request.resources.filter { requestedResource ->
            val requiredPermissions = webPermissionsByResource[requestedResource].orEmpty()
            requiredPermissions.all { requiredPermission ->
                ContextCompat.checkSelfPermission(ctx, requiredPermission) == PackageManager.PERMISSION_GRANTED
            }
        }

        request.grant(grantedResources.toTypedArray())
        // Cleared once answered so a later result cannot reuse the old request.
        pendingPermissionRequest = null
    }

    interface Listener {
        fun onProgress(progress: Int)
        fun onSslCancelled()
        fun onBlockedUrl()
        fun onExternalOpened()
        fun onLoadFailed()
        fun onDownloadStarted()
        /**
         * Default implementations mean hosts only override interception and rewriting when they
         * need them.
         */
        fun interceptUrl(url: String): Boolean = false
        fun rewriteUrl(url: String): String = url
    }

    companion object {

        private val blockedUrlParts = emptyList<String>()
        private val webPermissionsByResource = mapOf(
            PermissionRequest.RESOURCE_VIDEO_CAPTURE to listOf(Manifest.permission.CAMERA),
            PermissionRequest.RESOURCE_AUDIO_CAPTURE to listOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
        )

        fun newInstance(
            title: String? = null,
            url: String? = null,
            displayProgress: Boolean = true,
            displayToolbar: Boolean = true
        ) : WebViewFragment {

            return WebViewFragment().apply {
                arguments = buildArguments(title, url, displayProgress, displayToolbar)
            }
        }

        /**
         * Produces the Bundle read by the lazy title and flag properties and by the url lookups in
         * onViewCreated and handleWebViewFailure.
         */
        fun buildArguments(title: String?, url: String?, displayProgress: Boolean, displayToolbar: Boolean): Bundle {

            return bundleOf(
                "title" to title,
                "url" to url,
                "display_progress" to displayProgress,
                "display_toolbar" to displayToolbar
            )
        }
    }
}
