/*
 * Static wrappers over the Play services Objects helpers. toStringHelper wraps that library's
 * builder in DescriptionBuilder, whose add calls chain and whose toString gives the finished text.
 */
package common;

import com.google.android.gms.common.internal.Objects;

/**
 * Value equality, hashing and "Name{key=value, ...}" descriptions.
 */
public final class ObjectUtils
{
    private ObjectUtils()
    {
    }

    public static boolean equal(Object a, Object b)
    {
        return Objects.equal(a, b);
    }

    /**
     * The values arrive as one array and are hashed by content, so both the values and their order
     * change the result.
     */
    public static int hash(Object... values)
    {
        return Objects.hashCode(values);
    }

    public static DescriptionBuilder toStringHelper(Object instance)
    {
        return new DescriptionBuilder(Objects.toStringHelper(instance));
    }

    public static final class DescriptionBuilder
    {
        private final Objects.ToStringHelper helper;

        /**
         * Package-private, so builders come only from toStringHelper.
         */
        DescriptionBuilder(Objects.ToStringHelper helper)
        {
            this.helper = helper;
        }

        public DescriptionBuilder add(String name, Object value)
        {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString()
        {
            return helper.toString();
        }
    }
}
