/*
 * Shared stateless transform logging its input, which must be an Exception, with an empty message;
 * returns null.
 */
package app.querycache;

import shared.Logger;
import shared.Transform;

public final class ExceptionLogger implements Transform 
{
    public static final Transform INSTANCE = new ExceptionLogger();

    @Override
    public Object apply(Object obj) 
    {
        Logger.log("", (Exception) obj);
        return null;
    }
}
