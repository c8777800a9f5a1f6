package app.di;

import com.oblerio.lqlib.R;

/**
 * Fonts used in code: aliases of R.font entries.
 */
public final class Fonts
{
    /**
     * This is a font resource id; load it with ResourcesCompat.getFont.
     */
    public static final int letterFont = R.font.letter_font;
}
