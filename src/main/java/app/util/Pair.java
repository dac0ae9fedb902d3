/*
 * Immutable holder of two values, either of which may be null; equality and hashing cover both
 * components.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {

    public final A first;

    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // areEqual compares null-safely, so two pairs that both hold null in a slot count as equal
        // there.
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public final int hashCode() {
        // Nulls hash as 0; for example, component hashes 1 and 2 give 1*31+2 = 33, while the
        // swapped pair gives 63.
        return (first == null ? 0 : first.hashCode()) * 31 + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
