package t5;

import android.os.Parcelable;

/**
 * Base of the parcelable holders written with b1.ParcelBlockWriter: none of them holds a file
 * descriptor.
 */
public abstract class BlockParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        // Returns 0 because no subclass writes a file descriptor.
        return 0;
    }
}
