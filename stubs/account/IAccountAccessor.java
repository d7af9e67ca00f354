package account;

import android.os.IInterface;

/**
 * Stand-in for Google Play services' IAccountAccessor binder interface (sign-in services are not
 * rebuilt); its binder descriptor is "com.google.android.gms.common.internal.IAccountAccessor".
 */
public interface IAccountAccessor extends IInterface {
}
