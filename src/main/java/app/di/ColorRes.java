package app.di;

import com.oblerio.lqlib.R;

/**
 * Colours used in code: aliases of R.color entries.
 */
public final class ColorRes
{
    /**
     * These mirror R values, so renaming a resource breaks these aliases.
     */
    public static final int flagBackground = R.color.flag_background;
    public static final int flagPrimary = R.color.flag_primary;
    public static final int flagSecondary = R.color.flag_secondary;
    public static final int selected_level = R.color.selected_level;
}
