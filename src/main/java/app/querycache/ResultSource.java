/*
 * Base type for sources that deliver query results asynchronously.
 */
package app.querycache;

import shared.AsyncResult;

public abstract class ResultSource 
{
        public abstract AsyncResult<QueryResult> getResults();
}
