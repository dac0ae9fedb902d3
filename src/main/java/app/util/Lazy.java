/*
 * Holds a value produced once by a Function0 and shared by later reads, using double-checked
 * locking. getValue reads the volatile value without locking and synchronizes on lock only while
 * the value still equals UNINITIALIZED_VALUE.
 */
package app.util;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Computes its value on the first getValue and keeps it; UNINITIALIZED_VALUE marks a value not yet computed.
 */
public final class Lazy<T> implements Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;

    public Lazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final String toString() {
        // getValue is called only once a value exists, so printing never triggers the computation.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public final T getValue() {
        // Fast path: after the first computation, every call returns here without taking the lock.
        Object t = value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (t != uninitialized) {
            return (T) t;
        }
        Object obj = lock;
        synchronized (obj) {
            // The value is read again under the lock, so a thread that waited while another thread
            // computed it returns that value instead of invoking the initializer a second time.
            Object t2 = value;
            if (t2 == uninitialized) {
                Function0<? extends T> supplier = initializer;
                Intrinsics.checkNotNull(supplier);
                T created = supplier.invoke();
                value = created;
                // Dropping the initializer after the value is stored lets whatever it captured be
                // garbage collected.
                initializer = null;
                t2 = created;
            }
            return (T) t2;
        }
    }

    public final Object lock;
}
