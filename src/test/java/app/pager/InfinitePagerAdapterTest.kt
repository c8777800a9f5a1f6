/*
 * Wraps a 24-page adapter in InfinitePagerAdapter and checks that it reports Int.MAX_VALUE pages
 * while each position it instantiates maps back onto a real page. Pages records the real positions
 * asked for. An empty wrapped adapter yields zero pages, not an endless run.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfinitePagerAdapterTest {

    private class Pages(private val count: Int) : PagerAdapter() {
        val made = mutableListOf<Int>()
        override fun getCount() = count
        /**
         * instantiateItem returns the page's view itself, so identity is the match.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            made += position
            return View(container.context)
        }
    }

    @Test
    fun wrapsPositionsAroundTheRealPages() {
        val pages = Pages(24)
        val adapter = InfinitePagerAdapter(pages)
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        assertEquals(24, adapter.realCount)
        assertEquals(Int.MAX_VALUE, adapter.count)
        // 2400 is 100 times 24, so 2423 maps to 23, 2424 wraps to 0, and 2399 maps back to 23.
        adapter.instantiateItem(container, 2400 + 23)
        adapter.instantiateItem(container, 2400 + 24)
        adapter.instantiateItem(container, 2400 - 1)
        assertEquals(listOf(23, 0, 23), pages.made)
    }

    @Test
    fun hasNoPagesWhenTheWrappedAdapterHasNone() {
        assertEquals(0, InfinitePagerAdapter(Pages(0)).count)
    }
}
