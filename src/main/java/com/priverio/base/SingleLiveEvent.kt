/*
 * Every observer is wrapped so it forwards a value only while the shared pending flag is set, and
 * setValue raises that flag before dispatch. The first wrapped observer to run clears it, so with
 * several observers only one receives each value. A value set while no observer is active stays
 * pending for the first one that becomes active.
 */
package com.priverio.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 只通知一次的 LiveData：每个新值只交给观察者一次，重新订阅（如界面重建）时不再收到旧值
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
