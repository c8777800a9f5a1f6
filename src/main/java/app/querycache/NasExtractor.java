/*
 * Shared transform reading a JSONObject input's "nas" entry via optString, which does not throw on
 * a missing key.
 */
package app.querycache;

import org.json.JSONObject;

import shared.Transform;

public final class NasExtractor implements Transform 
{

    public static final Transform INSTANCE = new NasExtractor();

    @Override
    public Object apply(Object obj) 
    {
        return ((JSONObject) obj).optString("nas");
    }
}
