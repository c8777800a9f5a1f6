package app.pager

import android.database.DataSetObserver
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

/**
 * Ties a fragment page adapter to the fragment manager that holds its pages: when the adapter's
 * data changes, the manager's pending page transactions are run at once, so the pager finds the
 * pages it asks for.
 */
class PagerRegistry(private val fragmentManager: FragmentManager) {

    fun register(adapter: PagerAdapter) {
        // Each call adds another observer, so register each adapter once.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                // Runs on the thread that notifies the adapter, which must be the host's main
                // thread.
                fragmentManager.executePendingTransactions()
            }
        })
    }
}
