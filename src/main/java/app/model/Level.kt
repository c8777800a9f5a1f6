/*
 * Holds mutable data for one level: its pictures, unlock and hint-use flag lists, time bonuses,
 * counts, and display strings for count and score.
 */
package app.model

data class Level(
    var pictures: List<Picture> = listOf(),
    var levelId: Int = 0,
    var name: String? = null,
    var description: String? = null,
    var unlockedCount: Int = 0,
    var unlockedCountString: String? = null,
    var score: String? = null,
    var previousLevelUnlockedCount: Int = 0,
    var isSelected: Boolean = false,
    var unlockedList: List<Boolean> = listOf(),
    var wasHintUsedList: List<Boolean> = listOf(),
    var timeBonusesList: List<Int> = listOf(),

    var levelTime: Long = 0
)
