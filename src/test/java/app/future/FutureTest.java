/*
 * Checks the future types' delivery rules with listeners run on CallerThreadExecutor, so each
 * callback happens inside the call that fires it and the Recorder's list can be asserted right
 * after. A ForwardingFuture from WeakFutureFactory passes its source's result to its listeners,
 * and cancelling it cancels the source. A FailedFutureSupplier's future has already failed, and a
 * PlainFuture accepts only rising progress and settles once.
 */
package app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.errors.ErrorHolder;

import com.facebook.common.executors.CallerThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FutureTest {
    /** Records each call as "done", "failure" or "progress". */
    static final class Recorder implements Listener {
        /**
         * Calls in the order they arrived, which the asserts compare with List.of.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onDone(BaseFuture f) { calls.add("done"); }
        @Override public void onFailure(BaseFuture f) { calls.add("failure"); }
        @Override public void onProgress(BaseFuture f) { calls.add("progress"); }
    }

    @Test
    public void forwardingFutureDeliversItsSourceResultToASubscriber() {
        PlainFuture source = new PlainFuture();
        WeakFutureFactory factory = new WeakFutureFactory();
        // The factory's get asks this supplier for the source that the returned future forwards.
        factory.supplier = () -> source;
        ForwardingFuture future = (ForwardingFuture) factory.get();
        Recorder recorder = new Recorder();
        future.addListener(recorder, CallerThreadExecutor.getInstance());

        // setResult returns true because the source had not yet settled.
        assertTrue(source.setResult("image", true, null));

        assertEquals(List.of("done"), recorder.calls);
        assertEquals("image", future.getValue());
        // Cancelling the forwarding future also cancels its source.
        assertTrue(future.cancel());
        assertTrue(source.isCancelled());
    }

    @Test
    public void failedSupplierFailsAtOnceAndProgressNeverGoesDown() {
        BaseFuture failed = (BaseFuture) new FailedFutureSupplier().get();
        Recorder recorder = new Recorder();
        // Although the listener is added after the failure, it is told at once.
        failed.addListener(recorder, CallerThreadExecutor.getInstance());
        assertEquals(List.of("failure"), recorder.calls);
        // The failure is the shared ErrorHolder.nullPointerException instance itself.
        assertSame(ErrorHolder.nullPointerException, failed.getFailure());

        PlainFuture running = new PlainFuture();
        Recorder progress = new Recorder();
        running.addListener(progress, CallerThreadExecutor.getInstance());
        assertTrue(running.setProgress(0.5f));
        // A lower progress value is refused and no listener is told.
        assertFalse(running.setProgress(0.4f));
        assertEquals(List.of("progress"), progress.calls);
        assertTrue(running.setException(new RuntimeException(), null));
        // Once the future has failed, a later result is refused.
        assertFalse(running.setResult("late", true, null));
    }
}
