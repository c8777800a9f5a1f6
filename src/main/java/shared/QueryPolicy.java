package shared;

/**
 * Policy a query request is built with.
 */
public interface QueryPolicy
{
}
