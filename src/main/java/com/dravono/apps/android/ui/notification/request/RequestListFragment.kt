package com.dravono.apps.android.ui.notification.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.confex.R
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import com.dravono.apps.feature.people.PeopleCarouselActivity
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.paging.ViewState
import net.pelvevik.androidcolocator.requestlist.RequestAdapter
import net.pelvevik.androidcolocator.requests.Request
import net.pelvevik.androidcolocator.ui.tintTextView

abstract class RequestListFragment<S : ViewState<*>, VM : NotificationRequestsViewModel<*, S>> : BaseFragment<S, VM>(),
    ToolbarHost {

    /**
     * Created with the fragment rather than the view, so the same instance is attached to each new
     * list view.
     */
    private val adapter = RequestAdapter()

    abstract fun getErrorStringRes(): Int
    abstract fun getHeaderRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_requests, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context

        val recyclerView: RecyclerView? = view.findViewById(R.id.c9_d_u1)
        recyclerView?.adapter = adapter
        // Gives the header its text before the first state arrives; a total of zero keeps the
        // see-all button hidden.
        updateHeader(0, 0, false)
        // The view model hears about the click before the carousel opens.
        adapter.setOnItemClick { item, _ ->
            getViewModel().markAsSeen(item.id)
            openPeopleCarousel(item)
        }
        view.findViewById<TextView>(R.id.c9_d_N).setText(getErrorStringRes())
        recyclerView?.addOnScrollListener(
            RequestScrollListener(
                0,
                this
            )
        )
        adapter.onAcceptClick = { item ->
            getViewModel().acceptRequest(item.id)
        }
        adapter.onDeclineClick = { item ->
            getViewModel().rejectRequest(item.id)
        }
        view.findViewById<Button>(R.id.c9_d_x1).setOnClickListener {
            getViewModel().reload()
        }

        recyclerView?.let {
            if (it.layoutParams != null) {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            adapter.isSkeleton = false
            it.layoutManager = LinearLayoutManager(context)
            view.findViewById<View>(R.id.c9_d_b).isVisible = false
            view.findViewById<View>(R.id.c9_d_X0).isVisible = false
        }
    }

    /**
     * A count of zero or less adds nothing after the header text; three new items append the
     * plural string for 3.
     */
    private fun buildTitle(newItemsCount: Int): String =
        "${getString(getHeaderRes())} ${if (newItemsCount <= 0) "" else context?.resources?.getQuantityString(
            R.plurals.notification_new_items,
            newItemsCount,
            newItemsCount
        )}"

    override fun onRenderState(state: S) {
        adapter.setLoading(state.isNextPageLoading)
        @Suppress("UNCHECKED_CAST")
        adapter.setItems(state.requests as List<Request>, false)
        updateHeader(
            count = state.newCount,
            totalCount = state.allCount,
            isLoading = state.isNextPageLoading
        )

        // The retry controls are only shown for a failed load that left the list empty.
        view?.findViewById<View>(R.id.c9_d_y1)?.isVisible =
            state.errorMessage != null && !state.isNextPageLoading && state.requests.isNotEmpty().not()
    }

    private fun openPeopleCarousel(request: Request) {
        // A click arriving after the fragment is detached opens nothing.
        val context: Context = this.context ?: return
        val intent: Intent = PeopleCarouselActivity.intentFactory.intentForUserModel(context, request.user, null)
        startActivity(intent)
    }

    private fun updateHeader(count: Int, totalCount: Int, isLoading: Boolean) {
        view?.findViewById<TextView>(R.id.c9_d_X0)?.text = buildTitle(count)
        view?.findViewById<ButtonUnderlined?>(R.id.c9_d_b)?.text = getString(
            R.string.common_see_all,
            totalCount
        )
        // See-all appears only when the total exceeds one.
        view?.findViewById<View?>(R.id.c9_d_b)?.isVisible = totalCount > 1
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        adapter.setColoring(coloring)
        view?.findViewById<TextView>(R.id.c9_d_b)?.let {
            it.tintTextView(coloring.accentColor)
        }
        view?.findViewById<TextView>(R.id.c9_d_X0)?.setTextColor(coloring.textColor)
    }

    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbarView)

    protected fun getAdapter(): RequestAdapter = adapter

    /**
     * Asks the view model for the next page once the visible items reach within [threshold] of the end.
     */
    class RequestScrollListener(private val threshold: Int, private val fragment: RequestListFragment<*, *>) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only forward scrolling can trigger a load; scrolling back toward the start never
            // does.
            if (dy > 0 || dx > 0) {
                // An empty list never triggers a page request from scrolling.
                if (recyclerView.layoutManager?.itemCount == 0) return
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.childCount
                    val currentItemsCount = linearLayoutManager.itemCount
                    // With threshold 0, five visible rows starting at position 10 of 15 give 5 +
                    // 10 >= 15, so the next page is requested; every further scroll event past
                    // that point requests again.
                    if (visibleItemCount + linearLayoutManager.findFirstVisibleItemPosition() >= currentItemsCount - threshold) {
                        fragment.getViewModel().fetchNextPage()
                    }
                }
            }
        }
    }
}
