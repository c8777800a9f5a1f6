package app.pager

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Shows the pages of [adapter] over and over: the pager sees a very large count and each position
 * is taken modulo [realCount], so swiping past the last page comes back to the first.
 */
class InfinitePagerAdapter(private val adapter: PagerAdapter) : PagerAdapter() {

    /**
     * Read from the inner adapter on every call, so a change in its count applies at once.
     */
    val realCount: Int
        get() = adapter.count

    /**
     * With no pages the count is 0. The pager then asks for no item, so the modulo below never
     * divides by zero.
     */
    override fun getCount(): Int = if (realCount == 0) 0 else Int.MAX_VALUE

    /**
     * With 5 real pages, position 12 shows page 2.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, position % realCount)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.destroyItem(container, position % realCount, `object`)

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) =
        adapter.setPrimaryItem(container, position % realCount, `object`)

    override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

    override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

    /**
     * Page objects come from the inner adapter, so its own check applies unchanged.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        adapter.isViewFromObject(view, `object`)

    override fun saveState(): Parcelable? = adapter.saveState()

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) =
        adapter.restoreState(state, loader)
}
