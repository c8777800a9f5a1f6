package app.di;

import com.oblerio.lqlib.R;

/**
 * Ids of layers inside layer-list drawables: aliases of R.id entries.
 */
public final class LayerIds
{
    /**
     * Id of a layer inside a layer-list, found with findDrawableByLayerId.
     */
    public static final int colorized_layer = R.id.colorized_layer;
}
