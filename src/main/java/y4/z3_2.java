package y4;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parcelable holding two ints, a string and a long.
 */
@ParametersAreNonnullByDefault
public final class z3_2 extends t5.BlockParcelable {

    public static final Parcelable.Creator<z3_2> CREATOR = new a4_2();
    
    public final int u;
    public final int v;
    public final long x;
    public final String w;


    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Every write must sit between beginBlock and endBlock, which takes the header that beginBlock returns. Fields go
        // out with ids 1 to 4, and the string takes id 3 before the long.
        int header = b1.ParcelBlockWriter.beginBlock(out, 20293);
        b1.ParcelBlockWriter.writeInt(out, 1, this.u);
        b1.ParcelBlockWriter.writeInt(out, 2, this.v);
        b1.ParcelBlockWriter.writeString(out, 3, this.w);
        b1.ParcelBlockWriter.writeLong(out, 4, this.x);
        b1.ParcelBlockWriter.endBlock(out, header);
    }

    public z3_2(int u, int v, String w, long x) {
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
