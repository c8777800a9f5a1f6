/*
 * Fluent builder: set a query policy and listener, then build a ResultSource.
 */
package app.querycache;

import shared.QueryPolicy;

public interface CacheRequestBuilder
{
    CacheRequestBuilder withPolicy(QueryPolicy source);
    CacheRequestBuilder withListener(QueryListener listener);
    ResultSource build();
}
