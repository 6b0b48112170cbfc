package b1;

import android.os.Parcel;

/**
 * Writes an object as a block of id-tagged fields: the header id, the block's size in bytes, then
 * each field as its id followed by its value. y4.a4_2 reads it back.
 */
public final class ParcelBlockWriter {

    private ParcelBlockWriter() {
    }

    /**
     * Begins a block; the returned token is where its fields start and goes to endBlock.
     */
    public static int beginBlock(Parcel out, int headerId) {
        out.writeInt(headerId);
        // Placeholder for the block size; endBlock finds it 4 bytes before the returned token and
        // overwrites it.
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(id);
        out.writeInt(value);
    }

    public static void writeString(Parcel out, int id, String value) {
        out.writeInt(id);
        out.writeString(value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        out.writeInt(id);
        out.writeLong(value);
    }

    /**
     * Ends the block begun at token by writing its size in front of its fields.
     */
    public static void endBlock(Parcel out, int token) {
        int end = out.dataPosition();
        // The size counts only the fields, not the header id or the size itself. For example, one
        // writeInt field makes it 8.
        out.setDataPosition(token - 4);
        out.writeInt(end - token);
        // Restores the end position so later writes append after the block instead of over it.
        out.setDataPosition(end);
    }
}
