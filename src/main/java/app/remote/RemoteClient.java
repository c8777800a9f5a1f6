package app.remote;

import android.os.IInterface;

/**
 * Remote listener interface reached through a binder.
 */
public interface RemoteClient extends IInterface
{
}
