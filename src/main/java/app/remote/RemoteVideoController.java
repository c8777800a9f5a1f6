package app.remote;

import android.os.IInterface;

/**
 * Remote video controller interface reached through a binder.
 */
public interface RemoteVideoController extends IInterface
{
}
