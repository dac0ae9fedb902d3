package app.util;

import androidx.lifecycle.a0_2$a;

import com.google.android.gms.internal.ads.dh0;

import java.io.Serializable;

import m3.a_2;
import n3.c_2;

/**
 * Computes its value on the first getValue and keeps it; dh0.o marks a value not yet computed.
 */
public final class Lazy<T> implements Serializable {
    public a_2<? extends T> initializer;
    public volatile Object value;

    public Lazy(a0_2$a initializer) {
        this.initializer = (a_2<? extends T>) initializer;
        this.value = dh0.o;
        this.lock = this;
    }

    @Override
    public final String toString() {
        // Reports the state without forcing the computation.
        return (this.value != dh0.o ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public final T getValue() {
        Object t = value;
        dh0 uninitialized = dh0.o;
        // Fast path without locking; value is volatile, so a published result is seen.
        if (t != uninitialized) {
            return (T) t;
        }
        Object obj = lock;
        synchronized (obj) {
            Object t2 = value;
            // Checked again under the lock, so concurrent callers run the initializer only once.
            if (t2 == uninitialized) {
                a_2<? extends T> supplier = initializer;
                c_2.b(supplier);
                T created = supplier.a();
                value = created;
                // Dropped after success; if the initializer throws, value stays unset and the next
                // call tries again.
                initializer = null;
                t2 = created;
            }
            return (T) t2;
        }
    }

    public final Object lock;
}
