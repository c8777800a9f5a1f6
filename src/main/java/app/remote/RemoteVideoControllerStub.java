package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of RemoteVideoController, in the AIDL pattern: a local object is handed back as it is,
 * a remote binder is wrapped in a proxy.
 */
public abstract class RemoteVideoControllerStub extends Binder implements RemoteVideoController
{
    /**
     * Both sides of the binder have to use this same descriptor string.
     */
    public static final String DESCRIPTOR = "app.remote.RemoteVideoController";

    public RemoteVideoControllerStub()
    {
        // Registers this object under DESCRIPTOR, so queryLocalInterface in this process finds it.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A binder from this process returns its own object, and any other
     * binder is wrapped in a proxy.
     */
    public static RemoteVideoController asInterface(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteVideoController)
        {
            return (RemoteVideoController) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    private static final class Proxy implements RemoteVideoController
    {
        private final IBinder remote;

        Proxy(IBinder remote)
        {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder()
        {
            return remote;
        }
    }
}
