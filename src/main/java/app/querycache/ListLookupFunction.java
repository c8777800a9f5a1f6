/*
 * Transform that binds a list and forwards it, with each input cast to String, to the static
 * QueryService.transformList, returning its result.
 */
package app.querycache;

import java.util.List;

import shared.Transform;

public final class ListLookupFunction implements Transform 
{

    public final QueryService owner;
    public final List keys;

    public ListLookupFunction(QueryService owner, List keys) 
    {
        super();
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public Object apply(Object k) 
    {
        return QueryService.transformList(keys, (String) k);
    }
}
