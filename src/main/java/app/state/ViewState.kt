package app.state

/**
 * State of the level screen: which part shows (gallery or guesser), the screen orientation, whether
 * the toolbar shows its back arrow and which screen that arrow returns to.
 */
data class ViewState(
    val orientation: Orientation = Orientation.PORTRAIT,
    val mode: Mode = Mode.GALLERY,
    val showBack: Boolean = false,
    val screen: ScreenType = ScreenType.GAME,
    val reason: Reason = Reason.CONFIGURATION
)

enum class Mode { GALLERY, GUESSER }

enum class Orientation { PORTRAIT, LANDSCAPE }

/**
 * This is its only value, and also the default of ViewState.reason.
 */
enum class Reason { CONFIGURATION }

/**
 * These are the screens the back arrow can return to.
 */
enum class ScreenType { GAME, LEVEL }
