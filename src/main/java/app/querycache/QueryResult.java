package app.querycache;

/**
 * The result of a query.
 */
public interface QueryResult
{
}
