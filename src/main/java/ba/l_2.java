package ba;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A session's timer: the wall-clock time it started and the elapsed-realtime reading taken at the
 * same moment, both in microseconds.
 */
public final class l_2 implements Parcelable {

    public static final Parcelable.Creator<l_2> CREATOR = new Parcelable.Creator<l_2>() {
        @Override
        public final l_2 createFromParcel(Parcel source) {
            return new l_2(source.readLong(), source.readLong());
        }

        @Override
        public final l_2[] newArray(int size) {
            return new l_2[size];
        }
    };

    public final long u;
    public final long v;

    public l_2() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    private l_2(long wallMicros, long elapsedMicros) {
        this.u = wallMicros;
        this.v = elapsedMicros;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dst, int flags) {
        dst.writeLong(this.u);
        dst.writeLong(this.v);
    }
}
