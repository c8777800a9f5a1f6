/*
 * Forwards state and null checks to the Play services Preconditions and returns the checked
 * reference unchanged.
 */
package common;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks
{
    private Checks()
    {
    }

    public static void checkState(boolean expression)
    {
        Preconditions.checkState(expression);
    }

    public static <T> T checkNotNull(T reference)
    {
        return Preconditions.checkNotNull(reference);
    }
}
