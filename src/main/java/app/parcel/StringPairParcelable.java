package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.xi;

import safeparcel.ParcelableBase;

/**
 * Field ids written here must match those read by StringPairCreator.
 */
public final class StringPairParcelable extends ParcelableBase
{
  public static final Parcelable.Creator<StringPairParcelable> CREATOR =
      new StringPairCreator();

  public final String first;
  public final String second;

  public StringPairParcelable(String first, String second)
  {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    // Fields 1 and 2 are written inside an object header
    final int beginOffset = xi.r(
        dest,
        20293);

    xi.l(
        dest,
        1,
        first);

    xi.l(
        dest,
        2,
        second);

    xi.u(
        dest,
        beginOffset);

  }
}
