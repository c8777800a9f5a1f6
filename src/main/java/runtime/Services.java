/*
 * Static holders with no instances. The clock starts as the default clock until setClock swaps it,
 * while the error reporter stays fixed.
 */
package runtime;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * Process-wide services: the clock and the error reporter. Tests may replace the clock.
 */
public final class Services
{
    /**
     * Volatile, so a clock set on one thread is seen by reads on any other thread.
     */
    private static volatile Clock clock = DefaultClock.getInstance();

    /**
     * Logs under the tag Services, with where as the message and the error's stack trace.
     */
    private static final ErrorReporter errorReporter = (error, where) -> Log.e("Services", where, error);

    private Services()
    {
    }

    public static Clock clock()
    {
        return clock;
    }

    public static void setClock(Clock newClock)
    {
        clock = newClock;
    }

    public static ErrorReporter errorReporter()
    {
        return errorReporter;
    }
}
