/*
 * Captures a session's start as two clock readings taken together, a wall-clock time and an
 * elapsed-realtime reading, both in microseconds, and carries the pair across a Parcel.
 */
package ba;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A session's timer: the wall-clock time it started and the elapsed-realtime reading taken at the
 * same moment, both in microseconds.
 */
public final class SessionTimer implements Parcelable {

    public static final Parcelable.Creator<SessionTimer> CREATOR = new Parcelable.Creator<SessionTimer>() {
        @Override
        public final SessionTimer createFromParcel(Parcel source) {
            // Reads the two longs in the order writeToParcel writes them: wall time first, then
            // elapsed time.
            return new SessionTimer(source.readLong(), source.readLong());
        }

        @Override
        public final SessionTimer[] newArray(int size) {
            return new SessionTimer[size];
        }
    };

    public final long wallMicros;
    public final long elapsedMicros;

    public SessionTimer() {
        // Wall milliseconds are multiplied by 1000, while elapsed nanoseconds are divided by 1000
        // and truncated, so 1500 ns gives 1 µs.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    private SessionTimer(long wallMicros, long elapsedMicros) {
        this.wallMicros = wallMicros;
        this.elapsedMicros = elapsedMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(this.wallMicros);
        dst.writeLong(this.elapsedMicros);
    }
}
