/*
 * Tests how TaskDispatcher runs its target according to a kind number. Kind 1 runs a TaskHolder's
 * runnable, kind 2 grabs a spinner frame, kind 3 calls a q41, and kind 7 completes a
 * PendingRequest with code 6. It also checks that NamedThreadFactory names its threads and runs
 * their tasks at the default priority.
 */
package y5;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.ads3.PendingRequest;
import app.ads3.TaskHolder;
import app.ads3.q41;
import app.ads3.SpinnerState;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskKindsTest {
    @Test
    public void namedThreadRunsTaskAtDefaultPriority() throws Exception {
        // 99 is not a thread priority, so it stays only if the task never runs.
        int[] priority = {99};
        Thread thread = new NamedThreadFactory("ad-worker").newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
        assertEquals("ad-worker", thread.getName());
        // Background priority is set before start. The assertion still requires the task to see
        // the default priority.
        Process.setThreadPriority((int) thread.getId(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, priority[0]);
    }

    @Test
    public void spinnerFrameGrabSuspendsPastJankThreshold() {
        Context context = RuntimeEnvironment.getApplication();
        SpinnerState spinner = new SpinnerState();
        spinner.v = new FrameLayout(context);
        spinner.K = new View(context);
        spinner.v.addView(spinner.K);
        spinner.B = true;
        spinner.E = true;
        // Robolectric's SystemClock.sleep advances the test clock, so this frame grab takes
        // exactly 40 ms.
        spinner.A = new TextureView(context) {
            @Override
            public Bitmap getBitmap(Bitmap bitmap) {
                SystemClock.sleep(40);
                return bitmap;
            }
        };
        spinner.J = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // z serves as the time limit in ms: 40 ms is under 100, so no jank is reported.
        spinner.z = 100;
        Map<String, String> events = new HashMap<>();
        spinner.x = events::put;

        new TaskDispatcher(spinner, 2).run();
        // Even when it is fast enough, the grab detaches K from its parent and sets L, while E
        // stays on.
        assertNull(spinner.K.getParent());
        assertTrue(spinner.L);
        assertTrue(spinner.E);
        assertTrue(events.isEmpty());

        // Now 40 ms is over the 16 ms limit. E turns off, J is dropped, and the measured 40 is
        // sent as spinner_jank.
        spinner.z = 16;
        new TaskDispatcher(spinner, 2).run();
        assertFalse(spinner.E);
        assertNull(spinner.J);
        assertEquals("40", events.get("spinner_jank"));
    }

    @Test
    public void otherKindsCallTheirTargets() {
        List<Object> calls = new ArrayList<>();
        new TaskDispatcher(new TaskHolder(() -> calls.add(1)), 1).run();
        new TaskDispatcher((q41) () -> calls.add(3), 3).run();
        new TaskDispatcher(new PendingRequest(outcome -> calls.add(outcome.code)), 7).run();
        // The calls are 1, then 3, then 6, in the order the three dispatchers ran.
        assertEquals(Arrays.asList(1, 3, 6), calls);
    }
}
