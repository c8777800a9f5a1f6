package shared;

/**
 * Makes an instance on each call.
 */
public interface InstanceFactory
{
    /**
     * Untyped: callers cast the result to the type they expect.
     */
    Object create();
}
