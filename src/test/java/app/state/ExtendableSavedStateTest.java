/*
 * Builds a parcel by hand in the order the parcel constructor reads it: super state, key count,
 * key array, bundle array. It then checks that writeToParcel and CREATOR carry the super state and
 * the single keyed bundle through a second parcel.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void parcelRoundTripKeepsSuperStateAndKeyedBundles() {
        Bundle bundle = new Bundle();
        bundle.putInt("n", 7);
        Parcel in = Parcel.obtain();
        in.writeParcelable(bundle, 0);
        in.writeInt(1);
        in.writeStringArray(new String[] {"key"});
        in.writeTypedArray(new Bundle[] {bundle}, 0);
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        new ExtendableSavedState(in, null).writeToParcel(out, 0);
        out.setDataPosition(0);

        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(out);
        assertEquals(7, ((Bundle) copy.getSuperState()).getInt("n"));
        assertEquals(7, copy.states.get("key").getInt("n"));
        assertEquals(1, copy.states.size());
    }
}
