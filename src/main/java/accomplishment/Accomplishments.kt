package accomplishment

/**
 * firstBlock: level passed (more than 12 solved), per level; secondBlock: level complete (24
 * solved), per level; thirdBlock: medal slots; points: the leaderboard score.
 */
class Accomplishments(
    val firstBlock: BooleanArray,
    val secondBlock: BooleanArray,
    val thirdBlock: BooleanArray,
    val points: Int
)
