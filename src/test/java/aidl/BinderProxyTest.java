/*
 * Runs BinderProxy against Echo, a local Binder stub: the proxy sends a parcel with a code and
 * reads back either the stub's reply or the exception the stub wrote into it.
 */
package aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderProxyTest {

    @Test
    public void proxyCallsTheStubAndReturnsItsReply() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeString("ping");
        // Echo answers only code 5 with flags 0, replying "pong " plus the sent string.
        assertEquals("pong ping", new BinderProxy(new Echo()).transact(data, 5).readString());
    }

    @Test
    public void stubExceptionIsRethrown() {
        BinderProxy proxy = new BinderProxy(new Echo());
        // Code 6 makes Echo write an IllegalStateException into the reply; the proxy must throw it
        // again with the same message.
        assertEquals("refused 6",
                assertThrows(IllegalStateException.class, () -> proxy.transact(Parcel.obtain(), 6)).getMessage());
    }

    static final class Echo extends BinderStub {
        public IBinder asBinder() {
            return this;
        }

        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 5 && flags == 0) {
                reply.writeNoException();
                reply.writeString("pong " + data.readString());
            } else {
                reply.writeException(new IllegalStateException("refused " + code));
            }
            return true;
        }
    }
}
