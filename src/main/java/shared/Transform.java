package shared;

/**
 * A one-argument function from one value to another, used as a step of a query pipeline.
 */
public interface Transform
{
    /**
     * Untyped, so each step must accept whatever the previous step returned.
     */
    Object apply(Object input);
}
