/*
 * Transform that binds a Uri and forwards it, with each input cast to String, to the static
 * QueryService.transformUri, returning its result.
 */
package app.querycache;

import android.net.Uri;

import shared.Transform;

public final class UriLookupFunction implements Transform 
{
    public final QueryService owner;
    public final Uri uri;

    public UriLookupFunction(QueryService owner, Uri uri) 
    {
        super();
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Object apply(Object k) 
    {
        return QueryService.transformUri(uri, (String) k);
    }
}
