/*
 * LiveData that hands each new value out once. setValue raises a shared pending flag, and every
 * observer is wrapped in SingleEventObserver, which clears the flag when it delivers.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import util.comparison.BindingUtils;

public final class SingleLiveEvent extends MutableLiveData {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending;

    public SingleLiveEvent() {
        this.pending = new AtomicBoolean(false);
    }

    @Override // androidx.lifecycle.LiveData
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        BindingUtils.checkParameterNotNull(lifecycleOwner, "owner");
        // Extra observers are still registered, but they share one flag, so each value reaches
        // only whichever wrapper runs first.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new SingleEventObserver(this, observer));
    }

    // Marks the new value as pending so that it is delivered only once.
    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object obj) {
        // The flag must be set before super.setValue dispatches, or the wrappers would read false
        // and drop the value.
        this.pending.set(true);
        super.setValue(obj);
    }
}
