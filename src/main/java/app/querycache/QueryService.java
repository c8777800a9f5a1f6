/*
 * Appends a nas query parameter to one URI, or to each URI of a list.
 */
package app.querycache;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the "nas" value of a query response to URIs.
 */
public final class QueryService
{
    public static Uri transformUri(Uri uri, String nas)
    {
        // A null or empty nas returns the URI unchanged, so no empty parameter is added.
        if (TextUtils.isEmpty(nas))
        {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter("nas", nas).build();
    }

    /**
     * Every key must be a Uri, or the cast throws ClassCastException; the order and count of the
     * list are kept.
     */
    public static List<Uri> transformList(List keys, String nas)
    {
        List<Uri> result = new ArrayList<>(keys.size());
        for (Object key : keys)
        {
            result.add(transformUri((Uri) key, nas));
        }
        return result;
    }
}
