/*
 * exceptionOrNull treats any object passed in as either a Failure box holding a Throwable or a
 * plain successful value, and extracts the exception only from a Failure.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    public static final Throwable exceptionOrNull(final Object o) {
        // Any argument that is not a Failure, including null, yields null.
        return o instanceof Failure ? ((Failure) o).exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object o) {
            // Two Failures are equal when their exceptions are equal by areEqual.
            return (o instanceof Failure) && Intrinsics.areEqual(exception, ((Failure) o).exception);
        }

        @Override
        public final int hashCode() {
            return exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
