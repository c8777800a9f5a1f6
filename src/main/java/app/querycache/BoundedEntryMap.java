package app.querycache;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entries of a QueryJsonCache. Kept in access order, so a key stored again moves to the end and
 * iteration runs from the oldest stored entry; past the cache's size bound the eldest is dropped.
 */
final class BoundedEntryMap extends LinkedHashMap<String, Pair<Long, String>>
{
    private final QueryJsonCache cache;

    BoundedEntryMap(QueryJsonCache cache)
    {
        // true selects access order, so a get also moves its key to the end.
        super(16, 0.75f, true);
        this.cache = cache;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest)
    {
        // Checked after each insert, and it drops at most one entry then.
        return size() > QueryJsonCache.getMaxSize(cache);
    }
}
