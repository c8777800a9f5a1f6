/*
 * Contract for reporting an error together with a label for where it happened.
 */
package runtime;

public interface ErrorReporter
{
    void report(Throwable error, String where);
}
