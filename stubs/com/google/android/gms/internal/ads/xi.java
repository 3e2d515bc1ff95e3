// Stand-in for the ads SDK's safe-parcel writer: writes the fields safeparcel.ParcelReader reads.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class xi {
    private xi() {
    }

    // Writes a field header with a length placeholder and returns where the payload starts.
    public static int r(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Back-fills the length of the payload that started at start.
    public static void u(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void l(Parcel parcel, int id, String value) {
        int start = r(parcel, id);
        parcel.writeString(value);
        u(parcel, start);
    }

    public static void i(Parcel parcel, int id, int value) {
        int start = r(parcel, id);
        parcel.writeInt(value);
        u(parcel, start);
    }
}
