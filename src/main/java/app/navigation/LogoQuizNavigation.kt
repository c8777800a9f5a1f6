package app.navigation

import androidx.navigation.NavController
import com.oblerio.lqlib.R

/**
 * Navigation of the main host: the main menu, the game, settings and about.
 */
class LogoQuizNavigation {
    /**
     * Every call below does nothing until setupNavigation gives a controller.
     */
    private var navController: NavController? = null

    fun setupNavigation(navController: NavController) {
        this.navController = navController
    }

    fun startGame() {
        // Navigates by action id, so the options the graph sets on that action apply.
        navController?.navigate(R.id.action_start_game)
    }

    fun openSettings() {
        navController?.navigate(R.id.settings)
    }

    fun openAbout() {
        navController?.navigate(R.id.about)
    }

    /**
     * There is no help screen; its only caller is the settings toolbar's Up button, so it goes up.
     */
    fun openHelp() {
        navigateUp()
    }

    /**
     * Leaderboards are no destination of the main host: MainActivity shows them through the games
     * client's intent.
     */
    fun openLeaderboards() {
    }

    fun navigateUp() {
        // navigateUp returns false at the start destination; that result is ignored.
        navController?.navigateUp()
    }
}
