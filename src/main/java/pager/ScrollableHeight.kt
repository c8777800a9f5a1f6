package pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.oblerio.lqlib.R

/**
 * The height, from the pager's top, above which a touch may swipe the pages: the top of a page's
 * letter board ([R.id.background]), or the whole pager when its pages have no board.
 */
fun ViewPager.scrollableHeightOf(): Number {
    val page = getChildAt(0) ?: return height
    val board = page.findViewById<View>(R.id.background) ?: return height
    // board.top is relative to the board's parent, so this sum is in pager coordinates only when
    // the board sits directly in the page.
    return page.top + board.top
}
