package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of RemoteClient, in the AIDL pattern: a local object is handed back as it is,
 * a remote binder is wrapped in a proxy.
 */
public abstract class RemoteClientStub extends Binder implements RemoteClient
{
    /**
     * The same descriptor has to be used on both sides of the binder.
     */
    public static final String DESCRIPTOR = "app.remote.RemoteClient";

    public RemoteClientStub()
    {
        // Registers this object under DESCRIPTOR, so queryLocalInterface in this process finds it.
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null. A binder from this process returns its own object, and any other
     * binder gets a proxy.
     */
    public static RemoteClient asInterface(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteClient)
        {
            return (RemoteClient) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    private static final class Proxy implements RemoteClient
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
