/*
 * Client-side IBinder wrapper that sends a parcel as a synchronous transaction (flags 0) and
 * returns the reply.
 */
package aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteInterface, IInterface
{
    public final IBinder binder;

    public BinderProxy(IBinder iBinder)
    {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return this.binder;
    }

    /**
     * data is always recycled here. If transact or readException throws (readException rethrows an
     * error the remote side wrote), reply is recycled before the exception propagates; otherwise
     * the caller owns reply and must recycle it.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try{
            binder.transact(code, data, reply, 0);
            reply.readException();
        }
        catch (RuntimeException | RemoteException e)
        {
            reply.recycle();
            throw e;
        }
        finally {
            data.recycle();
        }
        return reply;
    }
}
