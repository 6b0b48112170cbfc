/*
 * Checks a set of media and utility pieces. ClippedPeriod wraps a proxied Period and cuts it at an
 * end position. CryptoInfoQueue queues secure codec input on a HandlerThread and pools its message
 * params. FieldArithmetic does ten-limb arithmetic modulo 2^255 - 19, checked against BigInteger,
 * and also offers bundle comparison and a result wait. Tracing, proto builders, PlaybackConfig's
 * dynamicMethod and several small helpers are covered as well.
 */
package app.ads3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class MediaAndHelpersTest {
    /**
     * Equal to Long.MIN_VALUE + 1; the proxy's readDiscontinuity returns it and ClippedPeriod is
     * expected to pass it on unchanged.
     */
    static final long UNSET = -9223372036854775807L;
    /**
     * The field modulus 2^255 - 19, used as the reference for every FieldArithmetic result.
     */
    static final BigInteger P = BigInteger.ONE.shiftLeft(255).subtract(BigInteger.valueOf(19));

    @Test
    public void clippedPeriod() {
        long[] pos = {900};
        DataStream inner = new DataStream() {};
        List<Object> seen = new ArrayList<>();
        // The proxy's prepare fires both callbacks at once, and selectTracks puts inner in slot 0
        // and returns the position argument. adjustSeekPosition records the limits it gets and
        // returns the position. Every other method returns pos[0].
        Period src = (Period) Proxy.newProxyInstance(Period.class.getClassLoader(), new Class<?>[] {Period.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepare": ((PeriodCallback) a[0]).onPrepared((Period) p); ((PeriodCallback) a[0]).onContinueLoadingRequested((Period) p); return null;
                case "selectTracks": ((DataStream[]) a[2])[0] = inner; return a[4];
                case "adjustSeekPosition": seen.add(a[1]); return a[0];
                case "seekTo": return a[0];
                case "readDiscontinuity": return UNSET;
                default: return pos[0];
            }
        });
        // Clips the source at 1000.
        ClippedPeriod c = new ClippedPeriod(src, 1000);
        c.prepare(new PeriodCallback() {
            public void onPrepared(Period p) { seen.add(p); }
            public void onContinueLoadingRequested(LoadSource s) { seen.add(s); }
        }, 0);
        // Both callbacks receive the clipping period rather than the proxied source.
        assertEquals(Arrays.asList(c, c), seen);
        // 900 is before the end of 1000 and passes through unchanged; at 1000 both positions
        // become Long.MIN_VALUE.
        assertEquals(900, c.bufferedPositionUs());
        pos[0] = 1000;
        assertEquals(Long.MIN_VALUE, c.nextLoadPositionUs());
        assertEquals(Long.MIN_VALUE, c.bufferedPositionUs());

        DataStream[] streams = new DataStream[1];
        // The returned stream is a ClippedStream around the one the source selected.
        assertEquals(0, c.selectTracks(new TrackChoice[1], new boolean[1], streams, new boolean[1], 0));
        ClippedStream s = (ClippedStream) streams[0];
        assertSame(inner, s.stream);
        // Sets a sent end marker and a pending seek, so the next assertions show that seekTo
        // clears both.
        s.endSent = true;
        c.pendingSeekUs = 200;
        assertEquals(500, c.seekTo(500));
        assertFalse(s.endSent || c.hasPendingDiscontinuity());
        assertEquals(UNSET, c.readDiscontinuity());

        // At 400 with an end of 1000, limits of 1000/1000 reach the source as 400 before and 600
        // after, which are the distances to 0 and to the end.
        assertEquals(400, c.adjustSeekPosition(400, new SeekLimits(1000, 1000)));
        SeekLimits l = (SeekLimits) seen.get(2);
        assertEquals(400, l.before);
        assertEquals(600, l.after);
    }

    @Test
    public void cryptoInfoQueue() throws Exception {
        HandlerThread thread = new HandlerThread("crypto");
        CryptoInfoQueue q = new CryptoInfoQueue(MediaCodec.createDecoderByType("video/avc"), thread);
        // start starts the thread, so its looper exists when it is idled below.
        q.start();
        CryptoData d = new CryptoData();
        d.subSampleCount = 1;
        d.clearBytes = new int[] {4};
        d.encryptedBytes = new int[] {16};
        d.key = new byte[] {1};
        d.iv = new byte[] {2};
        d.mode = MediaCodec.CRYPTO_MODE_AES_CBC;
        d.encryptBlocks = 1;
        d.skipBlocks = 9;
        // Buffer index 3 and presentation time 77 come back later through the pooled params.
        q.queueSecureInput(3, d, 77);
        // Idling the handler thread processes the queued message before release.
        shadowOf(thread.getLooper()).idle();
        q.release();
        assertTrue(q.condition.isOpen);
        // The params released by the handler thread are handed out first, with their values
        // intact; the next call gives a different object.
        MessageParams p = CryptoInfoQueue.obtainInfo();
        assertEquals(77, p.timeUs);
        assertEquals(3, p.index);
        assertArrayEquals(new byte[] {2}, p.cryptoInfo.iv);
        assertEquals(9, p.cryptoInfo.getPattern().getSkipBlocks());
        assertNotSame(p, CryptoInfoQueue.obtainInfo());

        // A stored error is rethrown by the next queueSecureInput.
        q.error.set(new IllegalStateException("codec"));
        assertThrows(IllegalStateException.class, () -> q.queueSecureInput(0, d, 0));
        byte[] big = new byte[4];
        // copyBytes reuses a destination that is large enough; copyInts returns a new array when
        // the destination is too short.
        assertSame(big, CryptoInfoQueue.copyBytes(new byte[] {5}, big));
        assertArrayEquals(new int[] {1, 2}, CryptoInfoQueue.copyInts(new int[] {1, 2}, new int[1]));
    }

    /**
     * Splits v into ten limbs of 26 bits at even indexes and 25 bits at odd ones, 255 bits in all;
     * limb 0 takes bits 0 to 25 and limb 1 takes bits 26 to 50.
     */
    static long[] limbs(BigInteger v) {
        long[] l = new long[10];
        for (int i = 0, bit = 0; i < 10; bit += 26 - (i & 1), i++) {
            l[i] = v.shiftRight(bit).longValue() & ((1L << (26 - (i & 1))) - 1);
        }
        return l;
    }

    static BigInteger value(long[] limbs) {
        // toBytes gives 32 little-endian bytes; reversing them into a 33-byte array with a leading
        // zero keeps the BigInteger non-negative.
        byte[] le = FieldArithmetic.toBytes(limbs), be = new byte[33];
        for (int i = 0; i < 32; i++) be[32 - i] = le[i];
        return new BigInteger(be);
    }

    @Test
    public void fieldArithmetic() {
        Random r = new Random(7);
        for (int n = 0; n < 50; n++) {
            // The first pass uses P - 1, the largest reduced value, to push carries to their
            // limit.
            BigInteger a = n == 0 ? P.subtract(BigInteger.ONE) : new BigInteger(255, r).mod(P);
            BigInteger b = new BigInteger(255, r).mod(P);
            long[] x = limbs(a), y = limbs(b), o = new long[10];
            FieldArithmetic.multiply(o, x, y);
            assertEquals(a.multiply(b).mod(P), value(o));
            FieldArithmetic.square(o, x);
            assertEquals(a.multiply(a).mod(P), value(o));
            FieldArithmetic.add(o, x, y);
            assertEquals(a.add(b).mod(P), value(o));
            FieldArithmetic.subtract(o, x, y);
            // BigInteger.mod always returns a non-negative result, so a subtraction that goes
            // below zero must wrap to a value under P.
            assertEquals(a.subtract(b).mod(P), value(o));
        }

        Bundle one = new Bundle(), other = new Bundle(), inner = new Bundle();
        inner.putIntArray("i", new int[] {1, 2});
        one.putBundle("n", inner);
        // deepCopy gives equal contents in distinct objects, so bundlesEqual must compare nested
        // bundles and arrays by content, null elements included.
        other.putBundle("n", inner.deepCopy());
        one.putStringArray("s", new String[] {"x", null});
        other.putStringArray("s", new String[] {"x", null});
        assertTrue(FieldArithmetic.bundlesEqual(one, other));
        // Only the first bundle shares inner, so changing it makes the two differ.
        inner.putIntArray("i", new int[] {1, 3});
        assertFalse(FieldArithmetic.bundlesEqual(one, other));

        // A non-empty impression id returns at once; an empty one waits about five seconds,
        // checked as at least 4.9, before returning a null id.
        assertEquals("imp", FieldArithmetic.awaitResult(RuntimeEnvironment.getApplication(), "ad", "imp").adImpressionId);
        long start = System.nanoTime();
        assertNull(FieldArithmetic.awaitResult(RuntimeEnvironment.getApplication(), "ad", "").adImpressionId);
        assertTrue(System.nanoTime() - start >= 4_900_000_000L);
    }

    @Test
    public void traceHelper() {
        // Each byte becomes two lowercase hex digits, so -1 gives "ff".
        assertEquals("0fff", TraceHelper.toHex(new byte[] {0x0f, -1}));
        TraceHelper.beginTrace("load");
        assertEquals("load", ShadowTrace.getCurrentSections().peekLast());
        TraceHelper.endTrace();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        boolean[] ran = {false};
        TraceHelper.instance.accept((app.ads4.TraceTask) () -> ran[0] = true);
        assertTrue(ran[0]);
    }

    @Test
    public void protoBuildersAndPlaybackConfig() {
        ConfigProtoBuilder b = new ConfigProtoBuilder();
        ConfigEntry e = new ConfigEntry();
        // setField stores the entry in the builder's current instance.
        b.setField(e);
        ConfigProto first = (ConfigProto) b.instance;
        assertSame(e, first.entry);
        assertNull(ConfigProto.defaultInstance().entry);
        assertFalse(b.isBuilt);
        // Once isBuilt is true, clearField works on a fresh instance, so the first built object
        // keeps its entry.
        b.isBuilt = true;
        b.clearField();
        assertNull(((ConfigProto) b.instance).entry);
        assertSame(e, first.entry);

        PlaybackConfig d = PlaybackConfig.getDefaultInstance();
        // getDefaultInstance registers itself in MessageBase.defaultInstances under its class.
        assertSame(d, MessageBase.defaultInstances.get(PlaybackConfig.class));
        // Codes 1 to 6 give the byte 1, null, a MessageInfo holding the default and
        // KnownCodecPredicate at index 2, a new instance, a builder around the default, and the
        // default itself.
        assertEquals((byte) 1, d.dynamicMethod(1, null));
        MessageInfo info = (MessageInfo) d.dynamicMethod(3, null);
        assertSame(d, info.defaultInstance);
        assertSame(KnownCodecPredicate.INSTANCE, info.objects[2]);
        assertNotSame(d, (PlaybackConfig) d.dynamicMethod(4, null));
        assertSame(d, ((PlaybackConfigBuilder) d.dynamicMethod(5, null)).instance);
        assertSame(d, d.dynamicMethod(6, null));
        assertNull(d.dynamicMethod(2, null));
    }

    @Test
    public void smallHelpers() {
        assertTrue(KnownCodecPredicate.INSTANCE.isKnown(1));
        assertFalse(KnownCodecPredicate.INSTANCE.isKnown(99));

        byte[] a = {1}, b = {2};
        // The pair copies its arrays, so changing a afterwards does not change the first value.
        DigestPair pair = new DigestPair(a, b);
        a[0] = 9;
        assertEquals(data.ByteValue.copyOf(new byte[] {1}), pair.getFirst());
        assertEquals(data.ByteValue.copyOf(new byte[] {2}), pair.getSecond());
        DerivedBytes derived = new DerivedBytes(b);
        // The one-argument form keeps the DerivedBytes as the first value and leaves the second
        // null.
        assertSame(derived, new DigestPair(derived).getFirst());
        assertNull(new DigestPair(derived).getSecond());

        StringBuilder sink = new StringBuilder();
        // With 0 the text is written bare; with 1 toString wraps it in angle brackets.
        new BracketedString("tag", 0).accept((TextSink) sink::append);
        assertEquals("tag", sink.toString());
        assertEquals("<tag>", new BracketedString("tag", 1).toString());

        List<byte[]> arrays = new ArrayList<>(Arrays.asList(new byte[3], new byte[1], new byte[2]));
        // Sorts by ascending array length, giving lengths 1, 2, 3.
        arrays.sort(new ByteArrayLengthComparator());
        assertEquals(1, arrays.get(0).length);
        assertEquals(3, arrays.get(2).length);

        AudioTrack.StreamEventCallback[] unregistered = {null};
        // Overrides unregister to capture the callback it is given.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM) {
            @Override
            public void unregisterStreamEventCallback(AudioTrack.StreamEventCallback callback) {
                unregistered[0] = callback;
            }
        };
        StreamEventHandler handler = new StreamEventHandler(null);
        Runnable pending = () -> {};
        // A delayed task is posted first to show that unregister also clears the handler's pending
        // work.
        handler.handler.postDelayed(pending, 1000);
        handler.unregister(track);
        assertSame(handler.callback, unregistered[0]);
        assertFalse(handler.handler.hasCallbacks(pending));
    }
}
