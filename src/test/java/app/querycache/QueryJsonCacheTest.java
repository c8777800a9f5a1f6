/*
 * Exercises QueryJsonCache's single-read values, its size bound and its time-to-live, each set
 * through FlagStore. The clock and the flags are process-wide, set through Services and FlagStore.
 * The After method therefore restores the default clock and the flag defaults, so no test leaks
 * its settings into the next.
 */
package app.querycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.Services;
import shared.FlagStore;
import shared.Flags;

@RunWith(RobolectricTestRunner.class)
public class QueryJsonCacheTest
{
    private long now = 0;

    /**
     * Every reading follows the field now, in milliseconds; nanoTime scales it by one million.
     */
    private final Clock fakeClock = new Clock()
    {
        @Override public long currentThreadTimeMillis() { return now; }
        @Override public long currentTimeMillis() { return now; }
        @Override public long elapsedRealtime() { return now; }
        @Override public long nanoTime() { return now * 1000000; }
    };

    @After
    public void restore()
    {
        Services.setClock(DefaultClock.getInstance());
        FlagStore.getInstance().setValue(Flags.QUERY_CACHE_MAX_SIZE, Flags.QUERY_CACHE_MAX_SIZE.defaultValue);
        FlagStore.getInstance().setValue(Flags.QUERY_CACHE_TTL_MILLIS, Flags.QUERY_CACHE_TTL_MILLIS.defaultValue);
    }

    @Test
    public void storedValueIsReturnedOnce()
    {
        QueryJsonCache cache = (QueryJsonCache) QueryJsonCacheFactory.getInstance().create();
        cache.put("k", "{}");
        assertEquals("{}", cache.takeValue("k"));
        // takeValue removes what it returns, so a second read of the same key yields null.
        assertNull(cache.takeValue("k"));
    }

    @Test
    public void entriesPastSizeBoundAreDropped()
    {
        FlagStore.getInstance().setValue(Flags.QUERY_CACHE_MAX_SIZE, 2);
        QueryJsonCache cache = new QueryJsonCache();
        cache.put("a", "1");
        cache.put("b", "2");
        // With a bound of two, the third put pushes out the oldest entry, a.
        cache.put("c", "3");
        assertNull(cache.takeValue("a"));
        assertEquals("3", cache.takeValue("c"));
    }

    @Test
    public void entriesPastTimeToLiveAreDropped()
    {
        Services.setClock(fakeClock);
        FlagStore.getInstance().setValue(Flags.QUERY_CACHE_TTL_MILLIS, 1000L);
        QueryJsonCache cache = new QueryJsonCache();
        cache.put("a", "1");
        now = 1000;
        cache.put("b", "2");
        // At 1001 ms, a is 1001 ms old, past the 1000 ms lifetime, while b is only 1 ms old and
        // stays.
        now = 1001;
        cache.put("c", "3");
        assertNull(cache.takeValue("a"));
        assertEquals("2", cache.takeValue("b"));
    }
}
