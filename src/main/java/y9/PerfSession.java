/*
 * Represents one performance session: c creates one with a random hyphen-free UUID and sets its
 * sampled flag from a resolved rate, a turns a session into a ca.l_2 proto, and b converts a list
 * of sessions into an array with a sampled one placed first. The Parcelable methods write and read
 * the id, the flag and the timer in the same order.
 */
package y9;

import android.os.Parcel;
import android.os.Parcelable;

import ba.OptionalValue;
import ba.SessionTimer;

import java.util.List;
import java.util.UUID;

import s9.r_2;

import x.SessionMetadata;

/**
 * Parcelable session with an id and a flag telling whether it is sampled.
 */
public final class PerfSession implements Parcelable {

    public static final Parcelable.Creator<PerfSession> CREATOR = new Parcelable.Creator<PerfSession>() {
        @Override
        public final PerfSession createFromParcel(Parcel source) {
            return new PerfSession(source);
        }

        @Override
        public final PerfSession[] newArray(int size) {
            return new PerfSession[size];
        }
    };

    public final SessionTimer v;
    public boolean w = false;
    public final String u;


    @Override
    public final int describeContents() {
        return 0;
    }

    
    @Override
    public final void writeToParcel(Parcel dst, int flags) {
        dst.writeString(this.u);
        // The flag goes out as one byte, after the id and before the timer, and the parcel
        // constructor reads it back with nonzero meaning true; the two orders must match.
        dst.writeByte(this.w ? (byte) 1 : (byte) 0);
        dst.writeParcelable(this.v, 0);
    }

    public PerfSession(String sessionId, SessionMetadata sessionMetadata) {
        this.u = sessionId;
        this.v = new SessionTimer();
    }

    public PerfSession(Parcel parcel) {
        this.u = parcel.readString();
        this.w = parcel.readByte() != (byte) 0;
        this.v = (SessionTimer) parcel.readParcelable(SessionTimer.class.getClassLoader());
    }

    /**
     * Converts the sessions to protos, moving the first sampled one to the front.
     */
    public static ca.l_2[] b(List<PerfSession> sessions) {
        ca.l_2[] result;
        
        // An empty list gives null, not an empty array.
        if (sessions.isEmpty()) {
            result = null;
        } else {
            result = new ca.l_2[sessions.size()];
            
            boolean foundSampled = false;
            ca.l_2 first = sessions.get(0).a();

            // Only entries from index 1 are checked; for [A, B, C] with only C sampled the result
            // is [C, B, A], while with none sampled it stays [A, B, C].
            for (int i = 1; i < sessions.size(); i++) {
                ca.l_2 proto = sessions.get(i).a();
                
                if (!foundSampled && sessions.get(i).w) {
                    result[0] = proto;
                    result[i] = first;
                    foundSampled = true;
                } else {
                    result[i] = proto;
                }
            }
            
            if (!foundSampled) {
                result[0] = first;
            }
        }
        
        return result;
    }

    public static PerfSession c() {
        String uuid = UUID.randomUUID().toString();
        // Dropping the hyphens leaves the 32 hex digits of the UUID.
        String sessionId = uuid.replace("-", "");

        boolean sampled = false;
        PerfSession session = new PerfSession(sessionId, new SessionMetadata());
        s9.SettingsResolver resolver = s9.SettingsResolver.getInstance();

        // When q is false the session is never sampled.
        if (resolver.q()) {
            double rand = Math.random();
            r_2 sampler;

            // Creates the shared r_2 lazily under the class lock, so concurrent callers get one
            // instance.
            synchronized (r_2.class) {
                if (r_2.b == null) {
                    r_2.b = new r_2();
                }
                sampler = r_2.b;
            }

            OptionalValue<Float> optRate = resolver.i(sampler);
            float rate;

            if (optRate.c()) {
                // The value from i is divided by 100, e.g. 50 becomes 0.5, and is kept only if r
                // accepts it.
                rate = optRate.b().floatValue() / 100.0f;

                if (!resolver.r(rate)) {
                    optRate = resolver.l(sampler);
                    if (optRate.c() && resolver.r(optRate.b().floatValue())) {
                        // A value from l is used as is, not divided by 100, and is first written
                        // back under the sampling-rate key; a value from b is not written.
                        resolver.c.d("com.google.firebase.perf.SessionSamplingRate", optRate.b().floatValue());
                        rate = optRate.b().floatValue();
                    } else {
                        optRate = resolver.b(sampler);
                        if (optRate.c() && resolver.r(optRate.b().floatValue())) {
                            rate = optRate.b().floatValue();
                        } else {
                            // Falls back to 0.01 when neither l nor b gives a value that r
                            // accepts.
                            rate = 0.01f;
                        }
                    }
                }
            } else {
                optRate = resolver.l(sampler);
                if (optRate.c() && resolver.r(optRate.b().floatValue())) {
                    resolver.c.d("com.google.firebase.perf.SessionSamplingRate", optRate.b().floatValue());
                    rate = optRate.b().floatValue();
                } else {
                    optRate = resolver.b(sampler);
                    if (optRate.c() && resolver.r(optRate.b().floatValue())) {
                        rate = optRate.b().floatValue();
                    } else {
                        rate = 0.01f;
                    }
                }
            }

            // Math.random is uniform in [0, 1), so a rate of 0.01 samples about one session in a
            // hundred.
            sampled = rand < (double) rate;
        }

        session.w = sampled;
        return session;
    }

    public final ca.l_2 a() {
        ta.GeneratedMessage.Builder result = ca.l_2.newBuilder();
        String sessionId = this.u;
        result.q();
        ca.l_2.A((ca.l_2) result.v, sessionId);

        // B is applied only to sampled sessions, while the id is always set.
        if (this.w) {
            result.q();
            ca.l_2.B((ca.l_2) result.v);
        }

        return (ca.l_2) result.o();
    }
}
