package shared;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the values set for flags; a flag that was never set has its default value.
 */
public final class FlagStore
{
    private static final FlagStore INSTANCE = new FlagStore();

    private final Map<Flag<?>, Object> values = new HashMap<>();

    public static FlagStore getInstance()
    {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getValue(Flag<T> flag)
    {
        // containsKey keeps a flag that was set to null at null instead of falling back to its
        // default.
        return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }

    public synchronized <T> void setValue(Flag<T> flag, T value)
    {
        values.put(flag, value);
    }
}
