/*
 * Tests how PerfSession.c() creates a session with a 32-hex-digit id and a sampled flag w. The
 * flag comes from the first accepted rate: the metadata percentage, then the remote value, then
 * the cached one. Turning collection off in metadata clears the flag. The file also tests
 * PerfSession.b's ordering of protos and a Parcel round trip.
 */
package y9;

import static org.junit.Assert.*;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import x.SessionMetadata;

@RunWith(RobolectricTestRunner.class)
public class SessionSamplingTest {
    /**
     * This is the key the resolved rate is cached under in settings.c.
     */
    private static final String CACHED = "com.google.firebase.perf.SessionSamplingRate";
    /**
     * The settings object is a shared singleton, so clear() empties it after each test to keep
     * tests apart.
     */
    private final s9.SettingsResolver settings = s9.SettingsResolver.getInstance();

    @After
    public void clear() {
        settings.metadata.clear();
        settings.remoteValues.clear();
    }

    @Test
    public void newSessionIsSampledByFirstAcceptedRate() {
        settings.metadata.putInt("sessions_sampling_percentage", 100);
        PerfSession session = PerfSession.c();
        assertTrue(session.u.matches("[0-9a-f]{32}"));
        assertTrue(session.w);

        settings.metadata.clear();
        settings.remoteValues.put("session_sampling_rate", 0f);
        assertFalse(PerfSession.c().w);
        assertEquals(0f, settings.c.get(CACHED).b(), 0f);

        // 500 is outside 0–100 and is skipped. With no remote value left, the cached 1 decides.
        settings.metadata.putInt("sessions_sampling_percentage", 500);
        settings.remoteValues.clear();
        settings.c.d(CACHED, 1f);
        assertTrue(PerfSession.c().w);

        // Collection disabled gives an unsampled session even with a rate of 1.
        settings.metadata.putBoolean("firebase_performance_collection_enabled", false);
        assertFalse(PerfSession.c().w);
    }

    @Test
    public void firstSampledSessionMovesToFrontAndParcels() {
        PerfSession[] sessions = new PerfSession[4];
        for (int i = 0; i < 4; i++) {
            sessions[i] = new PerfSession("s" + i, new SessionMetadata());
            // Only s2 and s3 are sampled.
            sessions[i].w = i >= 2;
        }
        ca.l_2[] protos = PerfSession.b(Arrays.asList(sessions));
        // The first sampled session, s2, trades places with s0. s1 and s3 keep their positions.
        assertEquals("s2 s1 s0 s3", protos[0].sessionId + " " + protos[1].sessionId + " "
                + protos[2].sessionId + " " + protos[3].sessionId);
        assertTrue(protos[0].sampled);
        assertFalse(protos[1].sampled);
        // An empty list gives null, not an empty array.
        assertNull(PerfSession.b(Collections.emptyList()));

        Parcel parcel = Parcel.obtain();
        sessions[2].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PerfSession back = PerfSession.CREATOR.createFromParcel(parcel);
        assertEquals("s2", back.u);
        assertTrue(back.w);
        // The session's time metadata must survive the parcel as well.
        assertEquals(sessions[2].v.wallMicros, back.v.wallMicros);
        parcel.recycle();
    }
}
