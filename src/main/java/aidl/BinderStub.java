/*
 * Abstract Binder base for local interface implementations; numbers the first call transaction 0.
 */
package aidl;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteInterface, IInterface
{
    public static final int FIRST_CALL_TRANSACTION = 0;
}
