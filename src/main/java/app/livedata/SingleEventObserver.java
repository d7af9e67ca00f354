/*
 * Wraps an observer and forwards a value only while the event is pending; compareAndSet(true,
 * false) reads and clears the flag in one step, so when several wrappers exist only the first to
 * run receives the value.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import util.comparison.BindingUtils;

public final class SingleEventObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent viewModel;

    public SingleEventObserver(SingleLiveEvent singleLiveEvent, Observer valueObserver) {
        this.viewModel = singleLiveEvent;
        this.observer = valueObserver;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BindingUtils.checkParameterNotNull(this.viewModel, "this$0");
        Observer observer = this.observer;
        BindingUtils.checkParameterNotNull(observer, "$observer");
        if (this.viewModel.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }
}
