/*
 * Gives drawable resource ids used from code as int aliases of R.drawable entries.
 */
package app.di;

import com.oblerio.lqlib.R;

/**
 * Drawables used by views in code: aliases of R.drawable entries.
 */
public final class Drawables
{
    /**
     * The four letter button drawables share one prefix, and each alias is the camel-case form of
     * its entry's snake-case name.
     */
    public static final int letterButtonDefault = R.drawable.letter_button_default;
    public static final int letterButtonFixed = R.drawable.letter_button_fixed;
    public static final int letterButtonCorrect = R.drawable.letter_button_correct;
    public static final int letterButtonUsed = R.drawable.letter_button_used;
    public static final int letterTileBackground = R.drawable.letter_tile_background;
    /**
     * The three level aliases keep their entries' snake-case names unchanged.
     */
    public static final int level_all_unlocked = R.drawable.level_all_unlocked;
    public static final int level_available = R.drawable.level_available;
    public static final int level_locked = R.drawable.level_locked;
    public static final int notificationIcon = R.drawable.notification_icon;
}
