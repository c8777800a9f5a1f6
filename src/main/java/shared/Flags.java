/*
 * Query cache flags and their defaults: maximum size 100, and a time to live of 3,600,000 ms,
 * which is one hour.
 */
package shared;

public final class Flags
{
    public static final Flag<Integer> QUERY_CACHE_MAX_SIZE = new Flag<>("query_cache_max_size", 100);

    public static final Flag<Long> QUERY_CACHE_TTL_MILLIS = new Flag<>("query_cache_ttl_millis", 3600000L);

    private Flags()
    {
    }
}
