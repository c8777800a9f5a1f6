/*
 * Holds the one eagerly created QueryJsonCacheFactory shared by getInstance callers.
 */
package app.querycache;

public final class SingletonHolder
{
    public static final QueryJsonCacheFactory INSTANCE = new QueryJsonCacheFactory();

    public static QueryJsonCacheFactory getInstance() 
    {
        return INSTANCE;
    }
}
