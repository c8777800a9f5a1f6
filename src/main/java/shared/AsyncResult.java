package shared;

import java.util.concurrent.Future;

/**
 * The result of an asynchronous query, read through the Future calls.
 */
public interface AsyncResult<T> extends Future<T>
{
}
