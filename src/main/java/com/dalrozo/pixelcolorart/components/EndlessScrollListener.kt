package com.dalrozo.pixelcolorart.components

import android.widget.AbsListView

/**
 * Asks onLoadMore for the next page once the last visibleThreshold items come into view. Page 1 is
 * the first load; each page is asked for once, and the next only after the list has grown.
 */
abstract class EndlessScrollListener(private val visibleThreshold: Int = 5) : AbsListView.OnScrollListener {
    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int): Boolean

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // A shorter list means it was reloaded, so counting starts over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = true
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
            currentPage++
        }
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            loading = onLoadMore(currentPage + 1, totalItemCount)
        }
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
}
