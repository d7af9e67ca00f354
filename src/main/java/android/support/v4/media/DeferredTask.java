/*
 * A single Runnable that carries an int selector and two untyped arguments, whose run method
 * switches on the selector to do one of several unrelated jobs. Those jobs include running a
 * wrapped Runnable at background priority or under a network strict-mode policy, and carrying a
 * connection or sign-in forward from a result. Others load or create a stored app set ID and
 * complete a task with it, place a bitmap into a crop view, or resume a coroutine continuation.
 * All three fields are final and set once by one of two constructors whose argument orders differ.
 * Each case casts first and second to the types it expects, so a mismatched value fails with a
 * ClassCastException only when run is called.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import account.AccountAccessorProxy;
import account.ConnectionConstants;
import account.IAccountAccessor;
import account.ResolveAccountResponse;
import appset.AppSetIdException;
import appset.AppSetIdProvider;
import callback.Dispatchable;
import chat.ai.activities.CropImageActivity;
import client.ConnectionClient;
import com.google.android.gms.common.ConnectionResult;
import kotlin.coroutines.Continuation;
import crop.CropRequest;
import executor.AppUtils;
import crop.CropImageFragment;
import app.layout.CropLayoutBinding;
import app.listeners.ObjectHolder;
import settings.ClientSettings;
import signin.ResolveAccountResult;
import threads.RequestHolder;
import util.comparison.BindingUtils;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.scrcro.views.CropImageView;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Runs one of several deferred tasks; {@link #type} selects the task and
 * {@link #first} and {@link #second} carry its arguments.
 */
public final class DeferredTask implements Runnable {
    /**
     * Values 0 to 7 pick a numbered case; every other value falls through to the continuation
     * case.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * The other constructor takes its int last and maps its first argument to second, so argument
     * order decides which field each value lands in.
     */
    public DeferredTask(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Reversed order: obj goes to second and obj2 to first. Each task reads them by role, so callers
     * must match the constructor to the field layout that task expects.
     */
    public DeferredTask(Object obj, Object obj2, int i) {
        // Worked case: new DeferredTask(a, b, 5) stores b in first and a in second, the opposite
        // of new DeferredTask(a, 5, b).
        this.type = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        // obj aliases second; cases 3 and 5 read their second argument through it, while the other
        // cases read the field directly.
        Object obj = this.second;
        switch (this.type) {
            case 0:
                if (!Log.isLoggable("MediaBrowserCompat", Log.DEBUG)) {
                    Objects.requireNonNull(this.first);
                    throw null;
                }
                Objects.toString((ComponentName) this.second);
                Objects.requireNonNull(this.first);
                throw null;
            case 1:
                // Runs the wrapped task at background priority on the current thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.second).run();
                break;
            case 2:
                // Case 2 expects a RequestHolder in first and the Runnable to execute in second.
                RequestHolder requestHolder = (RequestHolder) this.first;
                boolean z = requestHolder.strictMode;
                // With strictMode on, any network access detected on this thread kills the
                // process, because the policy pairs detectNetwork with penaltyDeath; it is
                // installed before the wrapped Runnable runs so it covers that whole run.
                if (z) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.second).run();
                } catch (Throwable th) {
                    // Logging stays on only when the tag is loggable at ERROR level. Otherwise
                    // the throwable is dropped silently.
                    boolean z2 = true;
                    // The strategy decides whether an uncaught throwable is ignored, logged or rethrown.
                    switch (((AppUtils) requestHolder.utils).code) {
                        // Code 17 swallows the throwable, so run returns normally as if the
                        // request had finished.
                        case 17:
                            break;
                        // Code 18 only logs; when ERROR is not loggable for the tag it behaves
                        // like code 17.
                        case 18:
                            if (!Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                z2 = false;
                            }
                            if (z2) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                                break;
                            }
                            break;
                        default:
                            // Every other code wraps the throwable in a RuntimeException, so it
                            // escapes run and reaches whatever invoked this task.
                            throw new RuntimeException("Request threw uncaught throwable", th);
                    }
                }
                break;
            case 3:
                // Case 3 continues from a ConnectionResult in second; when the lookup by
                // clientConnection.b finds no entry, the result is dropped with no callback.
                q_2 clientConnection = (q_2) this.first;
                o_2 apiClient = (o_2) clientConnection.f.k.get(clientConnection.b);
                if (apiClient != null) {
                    ConnectionResult connectionResult = (ConnectionResult) obj;
                    // Error code 0 counts as success; any other code is passed unchanged to
                    // apiClient.l with null and the case ends.
                    if ((connectionResult.getErrorCode() == 0 ? 1 : 0) != 0) {
                        clientConnection.e = true;
                        ConnectionClient connectionClient = clientConnection.a;
                        // An already connected client only connects again when an IAccountAccessor
                        // was stored earlier, as case 4 does; with none stored nothing further
                        // happens here.
                        if (connectionClient.isConnected()) {
                            if (clientConnection.e) {
                                IAccountAccessor iAccountAccessor = clientConnection.c;
                                if (iAccountAccessor != null) {
                                    connectionClient.connect(iAccountAccessor, clientConnection.d);
                                    break;
                                }
                            }
                        } else {
                            // A disconnected client is connected with no accessor and its own
                            // scopes; a SecurityException there disconnects it and reports a
                            // ConnectionResult with code 10 instead of propagating.
                            try {
                                ConnectionClient connectionClient2 = ((q_2) this.first).a;
                                connectionClient2.connect(null, connectionClient2.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                connectionClient.disconnect("Failed to get service from broker.");
                                apiClient.l(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        apiClient.l(connectionResult, null);
                        break;
                    }
                }
                break;
            case 4:
                // Case 4 expects the sign-in request in first and a ResolveAccountResult in
                // second, and checks two results in turn, the outer result and then the response's
                // own result, each needing error code 0.
                x_2 signInRequest = (x_2) this.first;
                ResolveAccountResult resolveAccountResult = (ResolveAccountResult) this.second;
                ClientSettings clientSettings = x_2.k;
                ConnectionResult connectionResult2 = resolveAccountResult.result;
                if ((connectionResult2.getErrorCode() == 0 ? 1 : 0) != 0) {
                    ResolveAccountResponse resolveAccountResponse = resolveAccountResult.response;
                    // Once the outer result succeeded the response must be present; checkNotNull
                    // throws rather than letting a null response be read.
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(resolveAccountResponse);
                    connectionResult2 = resolveAccountResponse.result;
                    if ((connectionResult2.getErrorCode() == 0 ? 1 : 0) != 0) {
                        w_2 signInCallback = signInRequest.j;
                        IBinder iBinder = resolveAccountResponse.binder;
                        IAccountAccessor accountAccessorProxy = null;
                        if (iBinder != null) {
                            int version = ConnectionConstants.version;
                            // When the binder lives in this process, queryLocalInterface returns
                            // an IAccountAccessor that is used as is; otherwise the binder is
                            // wrapped in an AccountAccessorProxy.
                            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accountAccessorProxy = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface : new AccountAccessorProxy(iBinder);
                        }
                        q_2 clientConnection2 = (q_2) signInCallback;
                        Set set;
                        // Both the accessor and the request's scope set must be non-null; they are
                        // then stored on the connection so case 3 can reuse them, and connect runs
                        // at once only when clientConnection2.e is already true.
                        if (accountAccessorProxy != null && (set = signInRequest.g) != null) {
                            clientConnection2.c = accountAccessorProxy;
                            clientConnection2.d = set;
                            if (clientConnection2.e) {
                                clientConnection2.a.connect(accountAccessorProxy, set);
                            }
                        } else {
                            // A missing binder or scope set is reported as a failure with
                            // ConnectionResult code 4 after a wtf log.
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            clientConnection2.b(new ConnectionResult(4));
                        }
                    } else {
                        String failure = String.valueOf(connectionResult2);
                        // The builder is presized for the 48-character prefix plus the failure
                        // text, so a 30-character failure reserves 78 characters.
                        int length = failure.length();
                        Log.wtf("SignInCoordinator", new StringBuilder(length + 48).append("Sign-in succeeded with resolve account failure: ").append(failure).toString(), new Exception());
                        ((q_2) signInRequest.j).b(connectionResult2);
                    }
                } else {
                    ((q_2) signInRequest.j).b(connectionResult2);
                }
                // Every success and failure branch above falls through to this call, so it runs
                // once per sign-in result.
                signInRequest.i.f();
                break;
            case 5:
                // Case 5 completes the TaskCompletionSource in first with an app set ID read
                // through the AppSetIdProvider in second, failing the task instead of throwing.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
                AppSetIdProvider appSetIdProvider = (AppSetIdProvider) obj;
                Context context = appSetIdProvider.context;
                String string = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getString("app_set_id", null);
                // -1 is the default when no last-used time was ever stored.
                long j = appSetIdProvider.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1);
                // A stored ID expires a fixed time after it was last used.
                if (j != -1) {
                    j += 33696000000L;
                }
                // Worked case: a last use at 1,000 ms gives a limit of 33,696,001,000 ms, and the
                // stored ID is reused while the current time is at or below that; a missing time
                // keeps j at -1, so any real current time exceeds it and a new ID is made.
                if (string != null && System.currentTimeMillis() <= j) {
                    try {
                        AppSetIdProvider.persist(context);
                    } catch (AppSetIdException e) {
                        taskCompletionSource.setException(e);
                        break;
                    }
                } else {
                    // commit writes synchronously and returns false on failure, which is turned
                    // into an AppSetIdException and set on the task.
                    string = UUID.randomUUID().toString();
                    try {
                        if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().putString("app_set_id", string).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdProvider.persist(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The creation time is written only after the new ID was stored and
                        // persist succeeded; a failure here leaves that ID stored but still fails
                        // the task.
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String packageName2 = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName2.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName2) : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        taskCompletionSource.setException(e);
                        break;
                    }
                }
                // Both the reuse and the new-ID paths reach here, while every error path breaks
                // after setException, so the task is completed once.
                taskCompletionSource.setResult(new AppSetIdInfo(string, 1));
                break;
            case 6:
                // Case 6 shows the Bitmap in second in the request's crop view, then lets the
                // request's optional Dispatchable adjust the owning screen.
                CropRequest cropRequest = (CropRequest) this.first;
                CropImageView cropImageView = cropRequest.cropView;
                cropImageView.i = cropImageView.D;
                CropImageView.c(cropImageView, new BitmapDrawable(cropRequest.cropView.getResources(), (Bitmap) this.second));
                Dispatchable dispatchable = cropRequest.dispatchable;
                if (dispatchable == null) {
                    break;
                } else {
                    ObjectHolder objectHolder = (ObjectHolder) dispatchable;
                    int i2 = objectHolder.type;
                    Object obj3 = objectHolder.value;
                    // ObjectHolder type 0 holds a CropImageActivity and any other type is cast to
                    // CropImageFragment; both apply the same 0.4 initial frame scale and compress
                    // quality 90.
                    switch (i2) {
                        case 0:
                            CropImageActivity cropImageActivity = (CropImageActivity) obj3;
                            CropLayoutBinding whenReady = cropImageActivity.binding;
                            // An unset binding is reported through throwUninitialized and the
                            // branch ends in a throw, so the crop view is never configured without
                            // a binding.
                            if (whenReady == null) {
                                BindingUtils.throwUninitialized("binding");
                                throw null;
                            }
                            whenReady.cropView.setInitialFrameScale(0.4f);
                            CropLayoutBinding whenReady2 = cropImageActivity.binding;
                            if (whenReady2 == null) {
                                BindingUtils.throwUninitialized("binding");
                                throw null;
                            }
                            whenReady2.cropView.setCompressQuality(90);
                            break;
                        default:
                            CropImageFragment cropImageFragment = (CropImageFragment) obj3;
                            CropLayoutBinding cropLayoutBinding = cropImageFragment.binding;
                            if (cropLayoutBinding == null) {
                                BindingUtils.throwUninitialized("binding");
                                throw null;
                            }
                            cropLayoutBinding.cropView.setInitialFrameScale(0.4f);
                            CropLayoutBinding cropLayoutBinding2 = cropImageFragment.binding;
                            if (cropLayoutBinding2 == null) {
                                BindingUtils.throwUninitialized("binding");
                                throw null;
                            }
                            cropLayoutBinding2.cropView.setCompressQuality(90);
                            break;
                    }
                }
                break;
            case 7:
                // Case 7 does the same bitmap swap as case 6 directly on the CropImageView in
                // first, with no callback afterwards.
                CropImageView cropImageView2 = (CropImageView) this.first;
                cropImageView2.i = cropImageView2.D;
                CropImageView.c(cropImageView2, new BitmapDrawable(cropImageView2.getResources(), (Bitmap) this.second));
                break;
            // Negative type values also end up here, not only values above 7.
            default:
                // Any type above 7 resumes the continuation in second with the argument in first.
                Continuation continuation = (Continuation) this.second;
                Object taskArgument = this.first;
                continuation.resumeWith(taskArgument);
                break;
        }
    }
}
