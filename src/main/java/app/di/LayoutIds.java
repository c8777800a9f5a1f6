package app.di;

import com.oblerio.lqlib.R;

/**
 * Layouts inflated by the view bindings: aliases of R.layout entries.
 */
public final class LayoutIds
{
    /**
     * The names differ from the layouts: fragmentHost is activity_main and grid is
     * fragment_gallery.
     */
    public static final int fragmentHost = R.layout.activity_main;
    public static final int grid = R.layout.fragment_gallery;
}
