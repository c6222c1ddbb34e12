/*
 * Stand-in for the tab-sync library's TabbedListMediator, which no registry here serves: a small working
 * replacement, compiled with the app. Tab i is paired with list position indices[i]; selecting a tab scrolls the
 * list there, and scrolling the list selects the tab of the first visible item.
 */
package com.ahmadhamwi.tabsync

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

class TabbedListMediator(
    private val recyclerView: RecyclerView,
    private val tabLayout: TabLayout,
    private val indices: List<Int>,
    private val isSmoothScroll: Boolean = false
) {
    private var fromTab = false

    fun attach() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = scrollTo(tab.position)
            override fun onTabReselected(tab: TabLayout.Tab) = scrollTo(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A scroll that a tab started settles; anything else is the user's.
                if (newState != RecyclerView.SCROLL_STATE_SETTLING) fromTab = false
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (fromTab) return
                val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                val tab = indices.indexOfLast { it <= first }
                if (tab >= 0 && tab != tabLayout.selectedTabPosition) tabLayout.getTabAt(tab)?.select()
            }
        })
    }

    private fun scrollTo(tab: Int) {
        val position = indices.getOrNull(tab) ?: return
        fromTab = true
        if (isSmoothScroll) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }
}
