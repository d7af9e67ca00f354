/*
 * Exercises DeferredTask, whose integer kind picks what run does with its two arguments: thread
 * setup, a guarded executor task, connection and sign-in results, an app set id lookup, a crop
 * bitmap and a continuation resume. The test class also serves as the ConnectionClient the
 * connection code talks to, recording each connect and disconnect in calls, while connected and
 * refuseConnect steer its answers. Robolectric supplies the logs, preferences, clock and native
 * graphics these kinds touch.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;

import account.IAccountAccessor;
import account.ResolveAccountResponse;
import aidl.BinderStub;
import appset.AppSetIdProvider;
import client.ConnectionClient;
import com.google.android.gms.common.ConnectionResult;
import executor.AppUtils;
import signin.ResolveAccountResult;
import threads.RequestHolder;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.scrcro.views.CropImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeferredTaskTest implements ConnectionClient {
    /**
     * Ordered record of client calls, listener failures and sign-in ends that the connection tests
     * compare against.
     */
    private final List<String> calls = new ArrayList<>();
    private boolean connected;
    private boolean refuseConnect;

    @Test
    public void executorThreadRunsTaskInBackgroundStrictModeAndLogsError() throws Exception {
        Object[] seen = new Object[2];
        // Kind 1 wraps a kind 2 task; the inner task records the thread's priority and strict-mode
        // policy before throwing.
        Thread thread = new Thread(new DeferredTask(null, 1, new DeferredTask(new RequestHolder(true, new AppUtils(18)), 2, (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
            throw new IllegalStateException("boom");
        })));
        thread.start();
        thread.join(10000);
        // 10 is Process.THREAD_PRIORITY_BACKGROUND.
        assertEquals(10, seen[0]);
        // A RequestHolder with strictMode true expects a policy that detects network use with
        // death as the penalty.
        assertEquals(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build().toString(), seen[1]);
        assertEquals("boom", ShadowLog.getLogsForTag("GlideExecutor").get(0).throwable.getMessage());
    }

    @Test
    public void errorIsIgnoredLoggedIfLoggableOrRethrown() {
        Runnable task = () -> {
            throw new IllegalStateException("boom");
        };
        // With AppUtils(17) the throwable is dropped without a log.
        new DeferredTask(new RequestHolder(false, new AppUtils(17)), 2, task).run();
        // Raising the tag's threshold to ASSERT makes an error-level log not loggable, so
        // AppUtils(18) also logs nothing here.
        ShadowLog.setLoggable("GlideExecutor", Log.ASSERT);
        new DeferredTask(new RequestHolder(false, new AppUtils(18)), 2, task).run();
        assertEquals(0, ShadowLog.getLogsForTag("GlideExecutor").size());
        DeferredTask rethrowing = new DeferredTask(new RequestHolder(false, new AppUtils(19)), 2, task);
        // AppUtils(19) rethrows, wrapping the throwable as the cause of a RuntimeException.
        assertEquals("boom", assertThrows(RuntimeException.class, rethrowing::run).getCause().getMessage());
    }

    @Test
    public void signInAndReadyServiceConnectEitherWay() {
        q_2 callbacks = connection(true);
        new DeferredTask(signIn(callbacks), 4, result(0, 0, new Accessor())).run();
        new DeferredTask(callbacks, 3, new ConnectionResult(0)).run();
        callbacks = connection(false);
        new DeferredTask(callbacks, 3, new ConnectionResult(0)).run();
        Binder remote = new Binder();
        new DeferredTask(signIn(callbacks), 4, result(0, 0, remote)).run();
        assertEquals(remote, callbacks.c.asBinder());
        // In the expected calls, the local Accessor reaches connect as itself while the plain
        // remote Binder arrives wrapped in AccountAccessorProxy; sign-in connects with the "email"
        // scopes, and a connection success without sign-in uses the client's own scopes.
        assertEquals(Arrays.asList("end", "connect Accessor [email]", "connect null [own]",
                "connect AccountAccessorProxy [email]", "end"), calls);
    }

    @Test
    public void failuresReachTheClientAndEndSignIn() {
        q_2 callbacks = connection(false);
        // An error result goes straight to the callback registered under "api", giving "failed 7".
        new DeferredTask(callbacks, 3, new ConnectionResult(7)).run();
        refuseConnect = true;
        // A success whose connect throws SecurityException is expected to disconnect the client
        // and report code 10.
        new DeferredTask(callbacks, 3, new ConnectionResult(0)).run();
        // A failed outer result, a failed inner result, and a success with no accessor each report
        // a failure and then end sign-in; the last one reports code 4.
        new DeferredTask(signIn(callbacks), 4, result(8, 0, null)).run();
        new DeferredTask(signIn(callbacks), 4, result(0, 5, null)).run();
        new DeferredTask(signIn(callbacks), 4, result(0, 0, null)).run();
        // With the callback removed, error 9 reaches nobody, so nothing more is recorded.
        callbacks.f.k.clear();
        new DeferredTask(callbacks, 3, new ConnectionResult(9)).run();
        assertEquals(Arrays.asList("failed 7", "disconnect", "failed 10", "failed 8", "end", "failed 5", "end", "failed 4",
                "end"), calls);
    }

    @Test
    public void appSetIdIsStoredReusedAndRenewedOnceExpired() {
        // DeferredTask, in an android package, reads Robolectric's clock: start it at the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        SharedPreferences storage = RuntimeEnvironment.getApplication().getSharedPreferences("app_set_id_storage", 0);
        String first = appSetId();
        // 390 days in milliseconds.
        long validity = 33696000000L;
        // Last use is one minute inside the window: the same id comes back, and its time is
        // refreshed to now, checked within 30 seconds.
        storage.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - validity + 60000).commit();
        assertEquals(first, appSetId());
        assertEquals(System.currentTimeMillis(), storage.getLong("app_set_id_last_used_time", 0), 30000);
        // One minute past the window, a new id is made.
        storage.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - validity - 60000).commit();
        assertNotEquals(first, appSetId());
    }

    @Test
    public void cropViewShowsThePictureTurnedByExifRotation() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.D = 90;
        // The test expects the 200 by 100 bitmap, run through kind 7 with D at 90, to be shown 200
        // high.
        new DeferredTask(view, 7, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)).run();
        assertEquals(200, view.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void continuationResumesWithTheArgument() {
        Object[] resumed = new Object[1];
        // Kind 8 resumes the continuation with the first argument as its result.
        new DeferredTask("done", 8, new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        }).run();
        assertEquals("done", resumed[0]);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Throws SecurityException while refuseConnect is set; otherwise it records the accessor's
     * simple class name, or null, and the scope set, which prints as e.g. [email].
     */
    public void connect(IAccountAccessor accessor, Set scopes) {
        if (refuseConnect) {
            throw new SecurityException();
        }
        calls.add("connect " + (accessor == null ? null : accessor.getClass().getSimpleName()) + " " + scopes);
    }

    public Set getScopes() {
        return Collections.singleton("own");
    }

    public void disconnect(String reason) {
        calls.add("disconnect");
    }

    /**
     * Sets the connected flag, registers under key "api" a callback that records "failed" plus the
     * error code, and ties a q_2 to this client.
     */
    private q_2 connection(boolean isConnected) {
        connected = isConnected;
        q_2.ApiManager manager = new q_2.ApiManager();
        manager.k.put("api", (result, exception) -> calls.add("failed " + result.getErrorCode()));
        return new q_2(manager, "api", this);
    }

    /**
     * Builds an x_2 around callbacks, with "email" as the scopes that sign-in connects with and a
     * runnable that records "end".
     */
    private x_2 signIn(q_2 callbacks) {
        x_2 coordinator = new x_2();
        coordinator.j = callbacks;
        coordinator.g = Collections.singleton("email");
        coordinator.i = () -> calls.add("end");
        return coordinator;
    }

    /**
     * Zero in both codes together with a non-null accessor is the success case the tests use.
     */
    private static ResolveAccountResult result(int outer, int inner, IBinder accessor) {
        return new ResolveAccountResult(new ConnectionResult(outer),
                new ResolveAccountResponse(new ConnectionResult(inner), accessor));
    }

    private static String appSetId() {
        // Kind 5 completes source with the app set id; getResult throws if the task never
        // completed.
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        new DeferredTask(source, 5, new AppSetIdProvider(RuntimeEnvironment.getApplication())).run();
        return source.getTask().getResult().getId();
    }

    static class Accessor extends BinderStub implements IAccountAccessor {
        /**
         * attachInterface lets queryLocalInterface return this object, so the connection code uses
         * it directly rather than through AccountAccessorProxy, as the expected "connect Accessor"
         * shows.
         */
        Accessor() {
            attachInterface(this, "com.google.android.gms.common.internal.IAccountAccessor");
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
