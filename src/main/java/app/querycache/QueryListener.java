package app.querycache;

/**
 * Listener given to a query request.
 */
public interface QueryListener
{
}
