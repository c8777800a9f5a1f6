package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.oblerio.lqlib.R

/**
 * Navigation inside the level screen's own host: the gallery and the guesser.
 */
class LevelNavigation {
    private var navController: NavController? = null

    fun navigate(navController: NavController) {
        this.navController = navController
    }

    fun openGallery() {
        // Pops down to the gallery and keeps it. If the gallery is not on the back stack, nothing
        // is popped.
        navController?.popBackStack(R.id.gallery, false)
    }

    fun openGuesser(position: Int) {
        // The tapped position is passed as "galleryPosition".
        navController?.navigate(R.id.guesser, bundleOf("galleryPosition" to position))
    }
}
