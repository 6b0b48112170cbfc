package y4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a z3_2 back from the block that its writeToParcel writes with b1.ParcelBlockWriter.
 */
public final class a4_2 implements Parcelable.Creator<z3_2> {

    @Override
    public final z3_2 createFromParcel(Parcel in) {
        // The leading int is skipped, and the next one gives the byte length of the block.
        in.readInt();
        int size = in.readInt();
        // For example, a position of 8 and a size of 24 give an end of 32.
        int end = in.dataPosition() + size;
        // Fields missing from the block keep these defaults: 0, 0, null and 0L.
        int u = 0;
        int v = 0;
        String w = null;
        long x = 0L;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            if (id == 1) {
                u = in.readInt();
            } else if (id == 2) {
                v = in.readInt();
            } else if (id == 3) {
                w = in.readString();
            } else if (id == 4) {
                x = in.readLong();
            } else {
                // A field this version does not know: the rest of the block is skipped.
                break;
            }
        }
        // Jumping to end leaves the parcel just past the block, even after an early break.
        in.setDataPosition(end);
        return new z3_2(u, v, w, x);
    }

    @Override
    public final z3_2[] newArray(int size) {
        return new z3_2[size];
    }
}
