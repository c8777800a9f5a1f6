package app.di;

import com.oblerio.lqlib.R;

/**
 * Adapter view types: each is the id of the item layout it inflates.
 */
public final class ViewTypes
{
    /**
     * The layout id doubles as the view type, so view types stay unique.
     */
    public static final int item_level = R.layout.item_level;
}
