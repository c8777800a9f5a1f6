/*
 * Logs an exception at warning level under the given tag.
 */
package shared;

import android.util.Log;

public final class Logger
{
    private Logger()
    {
    }

    public static void log(String tag, Exception e)
    {
        Log.w(tag, e);
    }
}
