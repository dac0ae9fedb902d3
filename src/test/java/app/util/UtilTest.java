/*
 * Exercises Lazy, Pair and Result the way callers use them. Lazy's initializer must run once even
 * when eight threads race for the value, and must run again after it throws; Pair's equals,
 * hashCode and toString must handle null fields; Result.exceptionOrNull must tell a Failure apart
 * from any other value, null included.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

/** Lazy, Pair and Result as a caller uses them. */
public class UtilTest {

    @Test
    public void lazyComputesOnceAcrossThreads() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // The latch holds every thread until all have started, so their getValue calls overlap.
        CountDownLatch go = new CountDownLatch(1);
        Lazy<Object> lazy = new Lazy<>((Function0<Object>) () -> {
            calls.incrementAndGet();
            // Sleeping 50 ms inside the initializer keeps the first computation going while the
            // other threads reach getValue.
            LockSupport.parkNanos(50_000_000L);
            return new Object();
        });
        // Before the first getValue, toString gives the not-initialized message and the
        // initializer hasn't run.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, calls.get());
        Object[] seen = new Object[8];
        Thread[] threads = new Thread[seen.length];
        for (int i = 0; i < threads.length; i++) {
            int slot = i;
            threads[i] = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                seen[slot] = lazy.getValue();
            });
            threads[i].start();
        }
        go.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // One initializer call and one shared instance in all eight slots show the value was
        // computed once.
        assertEquals(1, calls.get());
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
        // Once initialized, toString gives the value's own string.
        assertEquals(String.valueOf(seen[0]), lazy.toString());
    }

    @Test
    public void lazyRetriesAfterTheInitializerThrows() {
        AtomicInteger calls = new AtomicInteger();
        Lazy<String> lazy = new Lazy<>((Function0<String>) () -> {
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first");
            }
            return "second";
        });
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A throwing initializer leaves the Lazy uninitialized, so the next getValue runs it again
        // and gets "second".
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("second", lazy.getValue());
        assertEquals(2, calls.get());
    }

    @Test
    public void pairComparesBothFieldsNullsIncluded() {
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertFalse(new Pair<>("a", 1).equals(new Pair<>("a", 2)));
        // hashCode is 31 times the first's hash plus the second's: Integer 1 hashes to 1, and null
        // counts as 0, so two nulls give 0.
        assertEquals(31 * "a".hashCode() + 1, new Pair<>("a", 1).hashCode());
        assertEquals(0, new Pair<>(null, null).hashCode());
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void resultTellsFailureFromValue() {
        IllegalStateException problem = new IllegalStateException("x");
        Result.Failure failure = new Result.Failure(problem);
        assertSame(problem, Result.exceptionOrNull(failure));
        assertNull(Result.exceptionOrNull("value"));
        assertNull(Result.exceptionOrNull(null));
        assertTrue(failure.equals(new Result.Failure(problem)));
        // Failures compare by their exceptions; Throwable doesn't override equals, so only the
        // same instance matches, not one with the same message.
        assertFalse(failure.equals(new Result.Failure(new IllegalStateException("x"))));
        assertEquals("Failure(" + problem + ")", failure.toString());
    }
}
