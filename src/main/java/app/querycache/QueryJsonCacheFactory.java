/*
 * Factory whose create builds a new QueryJsonCache on each call; the shared factory comes from
 * SingletonHolder.
 */
package app.querycache;

import shared.InstanceFactory;

public final class QueryJsonCacheFactory implements InstanceFactory
{

    public static QueryJsonCacheFactory getInstance()
    {
        return SingletonHolder.getInstance();
    }

    @Override
    public Object create() 
    {
        return new QueryJsonCache();
    }
}
