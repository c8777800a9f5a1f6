/*
 * Supplies one level's pages to a view pager, each fragment built from the level id, the picture
 * id at that position and the position.
 */
package app.evvelia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.Level
import app.guesser.GuesserData

class LevelPagerAdapter(
    fm: FragmentManager,
    private val level: Level
) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * level.pictures needs at least 24 entries, or getItem fails for later positions.
     */
    override fun getCount() = 24

    override fun getItem(position: Int): Fragment {
        val logoId = level.pictures[position]
        val levelId = level.levelId
        return LogoPageFragment.newInstance(GuesserData(levelId, logoId, position))
    }
}
