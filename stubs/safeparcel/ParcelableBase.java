// Stand-in for the services SDK's safe-parcel base class: a Parcelable with no special contents.
package safeparcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
