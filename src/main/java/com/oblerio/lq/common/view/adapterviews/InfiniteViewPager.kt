/*
 * ViewPager that maps caller page indexes onto shifted adapter positions when its adapter is an
 * InfinitePagerAdapter, so paging can start far from either end. Setting a page adds an offset,
 * reading one takes the remainder by realCount, and setting an adapter jumps to real page 0.
 */
package com.oblerio.lq.common.view.adapterviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.pager.InfinitePagerAdapter
import pager.scrollableHeightOf

internal class InfiniteViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {
    private val scrollableHeightLazy by lazy { scrollableHeightOf() }
    /**
     * The offset is realCount times 100: with realCount 5 it is 500, and getCurrentItem maps
     * position 503 back to 3. It is only called after the adapter has been checked to be non-null
     * and non-empty.
     */
    private fun getOffsetAmount(): Int = when {
        adapter!!.getCount() == 0 -> 0
        adapter is InfinitePagerAdapter -> (adapter as InfinitePagerAdapter).realCount * 100
        else -> 0
    }

    private val scrollableHeight : Int
        get() = scrollableHeightLazy.toInt()

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) =
        if (adapter == null || adapter!!.getCount() == 0) super.setCurrentItem(
            item,
            smoothScroll
        )
        else super.setCurrentItem(getOffsetAmount() + item % adapter!!.getCount(), smoothScroll)

    // Touches below the scrollable height are reported as scrollable, so the pager does not start a drag
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean =
        if (y > scrollableHeight) true
        else super.canScroll(v, checkV, dx, x, y)

    override fun getCurrentItem(): Int =
        if (adapter == null || adapter!!.getCount() == 0) super.getCurrentItem()
        else (if (adapter is InfinitePagerAdapter) super.getCurrentItem() % (adapter as InfinitePagerAdapter).realCount else super.getCurrentItem())

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // This goes through setCurrentItem(Int), so the pager lands on the offset position rather
        // than on raw position 0.
        currentItem = 0
    }

    override fun setCurrentItem(item: Int) = setCurrentItem(item, false)

}
