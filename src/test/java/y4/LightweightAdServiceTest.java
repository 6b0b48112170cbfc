/*
 * Tests the lightweight ad service: a load must log a warning, refuse the request, and report an
 * internal error only later on the main looper. The file also checks that z3_2 survives a Parcel
 * round trip.
 */
package y4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LightweightAdServiceTest {
    @Test
    public void loadWarnsRefusesThenReportsFailure() {
        LightweightAdService service = new LightweightAdService();
        // The one-element array lets the lambda write the result. -1 means the callback has not
        // been called yet.
        int[] failure = {-1};
        service.b3(code -> failure[0] = code);

        // d1 returns false at once, and the failure has not yet been delivered.
        assertFalse(service.d1(new AdRequest()));
        assertEquals(-1, failure[0]);
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("lightweight version"));
        // Running the queued main-looper tasks is what delivers the failure code.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdLoadFailureNotifier.ERROR_CODE_INTERNAL_ERROR, failure[0]);
    }

    @Test
    public void parcelRoundTripKeepsFieldsAndWhatFollows() {
        Parcel parcel = Parcel.obtain();
        // 1L << 40 is beyond the int range, so x must be written as a full long.
        new z3_2(7, -2, "unit", 1L << 40).writeToParcel(parcel, 0);
        parcel.writeInt(99);
        parcel.setDataPosition(0);

        z3_2 back = z3_2.CREATOR.createFromParcel(parcel);
        assertEquals(7, back.u);
        assertEquals(-2, back.v);
        assertEquals("unit", back.w);
        assertEquals(1L << 40, back.x);
        // Reading back the trailing 99 proves createFromParcel consumes exactly what writeToParcel
        // wrote, no more and no less.
        assertEquals(99, parcel.readInt());
        parcel.recycle();
    }
}
