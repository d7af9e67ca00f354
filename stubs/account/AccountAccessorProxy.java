package account;

import android.os.IBinder;

import aidl.BinderProxy;

/**
 * Stand-in for Google Play services' IAccountAccessor proxy (sign-in services are not rebuilt):
 * reaches an accessor in another process through its binder.
 */
public final class AccountAccessorProxy implements IAccountAccessor {
    public final BinderProxy proxy;

    public AccountAccessorProxy(IBinder binder) {
        this.proxy = new BinderProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this.proxy.asBinder();
    }
}
