// Stand-in for the services SDK's safe-parcel reader: reads what xi writes.
package safeparcel;

import android.os.Parcel;

/**
 * Each field is a header int (id in the low 16 bits, 0xFFFF in the high ones), the payload length
 * as an int, then the payload. An object is a field with id 20293 whose payload holds its fields.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    // Reads the object header and returns the position where the object's fields end.
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        if ((char) header != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        return payloadEnd(parcel);
    }

    public static String readString(Parcel parcel, int header) {
        int end = payloadEnd(parcel);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        int end = payloadEnd(parcel);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(payloadEnd(parcel));
    }

    public static void checkEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static int payloadEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
