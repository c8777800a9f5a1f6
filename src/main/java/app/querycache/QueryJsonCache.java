package app.querycache;

import android.util.Pair;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import runtime.Services;
import shared.FlagStore;
import shared.Flags;

/**
 * Stores a mapping of Key to Json.
 */
public final class QueryJsonCache 
{

    /**
     * Map of Key to Pair.
     * Pair.first=(Timestamp when the entry was stored)
     * Pair.second=(The stored Json response)
     */
    public final Map<String, Pair<Long, String>> entries;

    public final int maxSize;

    public final long ttlMillis;
    
    public QueryJsonCache()
    {
        super();
        // Both limits are read once here, so later flag changes do not affect an existing cache.
        this.maxSize=FlagStore.getInstance().getValue(Flags.QUERY_CACHE_MAX_SIZE).intValue();
        this.ttlMillis = FlagStore.getInstance().getValue(Flags.QUERY_CACHE_TTL_MILLIS).longValue();
        // The backing map needs this instance, presumably for maxSize; synchronizedMap makes each
        // single call atomic but not iteration.
        this.entries = Collections.synchronizedMap(new BoundedEntryMap(this));
    }

    public static int getMaxSize(QueryJsonCache cache)
    {
        return cache.maxSize;
    }
    
    public synchronized void put(String key, String value) 
    {
        // Storing a key again replaces its pair and timestamp.
        entries.put(key, new Pair<Long, String>(Services.clock().currentTimeMillis(), value));
        // Expiry runs only on put, so reads alone never evict stale entries.
        removeExpiredEntries();
    }

    /**
     * One-shot read: a hit removes the entry, so a second call for the same key returns null.
     */
    public synchronized String takeValue(String key) 
    {
        Pair<Long, String> entry = entries.get(key);
        String value = null;
        if (entry != null) {
            value = entry.second;
            entries.remove(key);
        }
        return value;
    }

    public synchronized void remove(String key) 
    {
        entries.remove(key);
    }

    /**
     * Helper method to keep our QueryJsonMap from growing infinitely. We clean
     * up entries older than the configured time to live, starting from the
     * first entry and stopping at the first one that has not expired.
     */
    public void removeExpiredEntries() 
    {
        long currentTimestamp = Services.clock().currentTimeMillis();
        Set<Map.Entry<String, Pair<Long, String>>> entrySet = entries.entrySet();
        try 
        {
            Iterator<Map.Entry<String, Pair<Long, String>>> iterator = entrySet.iterator();
            // Stops at the first unexpired entry, which only clears everything stale if the map
            // iterates oldest first. An entry exactly ttlMillis old is kept.
            while (iterator.hasNext() && (currentTimestamp - iterator.next().getValue().first > ttlMillis)) {
                iterator.remove();
            }
        } 
        catch(ConcurrentModificationException e) 
        {
            // A concurrent change ends this sweep early; the remaining stale entries wait for the
            // next put.
            Services.errorReporter().report(e, "QueryJsonMap.removeExpiredEntries");
        }
    }
}
