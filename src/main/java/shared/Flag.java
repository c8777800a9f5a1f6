package shared;

/**
 * A named setting with its default value; FlagStore gives its current value.
 */
public final class Flag<T>
{
    /**
     * Flag does not override equals, so FlagStore keys on identity and two Flags with one name
     * stay separate.
     */
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue)
    {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
