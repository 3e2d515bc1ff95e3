/*
 * Round-trips the two SafeParcelable types through one Parcel. Each creator reads only up to the
 * end of its own object header, so two objects written back to back are read back in turn, and ids
 * a creator does not know are skipped.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableRoundTripTest {
    @Test
    public void bothRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new LabelCountParcelable("Paper 1", 42).writeToParcel(parcel, 0);
        new StringPairParcelable("a", "b").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LabelCountParcelable labelCount = LabelCountParcelable.CREATOR.createFromParcel(parcel);
        StringPairParcelable pair = StringPairParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("Paper 1 42 a b", labelCount.label + " " + labelCount.count + " " + pair.first + " " + pair.second);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int begin = SafeParcelWriter.beginObjectHeader(parcel);
        // Id 9 is written before id 1. Both creators skip 9 and take 1 as their first string
        // field, while fields absent from the parcel keep 0 and null.
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 1, "x", false);
        SafeParcelWriter.finishObjectHeader(parcel, begin);
        parcel.setDataPosition(0);
        LabelCountParcelable labelCount = LabelCountParcelable.CREATOR.createFromParcel(parcel);
        parcel.setDataPosition(0);
        StringPairParcelable pair = StringPairParcelable.CREATOR.createFromParcel(parcel);
        assertEquals("x 0 x null", labelCount.label + " " + labelCount.count + " " + pair.first + " " + pair.second);
    }
}
