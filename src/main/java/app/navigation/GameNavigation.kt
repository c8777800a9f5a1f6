package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.oblerio.lqlib.R

/**
 * Navigation from the level list: the main host's controller, attached by the level list.
 */
class GameNavigation {
    /**
     * Only attach can set it, so calls made before attach do nothing.
     */
    var navController: NavController? = null
        private set

    fun attach(navController: NavController) {
        this.navController = navController
    }

    fun navigateToLevel(level: Int) {
        // The level number is passed as the "level" argument.
        navController?.navigate(R.id.level, bundleOf("level" to level))
    }

    fun goBack() {
        // popBackStack returns false when nothing can be popped; that result is ignored.
        navController?.popBackStack()
    }
}
