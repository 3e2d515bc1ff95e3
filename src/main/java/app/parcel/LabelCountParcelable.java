package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.xi;

import safeparcel.ParcelableBase;

/**
 * Field ids written here must match the cases in LabelCountCreator.
 */
public final class LabelCountParcelable extends ParcelableBase
{
  public static final Parcelable.Creator<LabelCountParcelable> CREATOR =
      new LabelCountCreator();

  public final String label;
  public final int count;

  public LabelCountParcelable(String label, int count)
  {
    this.label = label;
    this.count = count;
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
        label);

    xi.i(
        dest,
        2,
        count);

    xi.u(
        dest,
        beginOffset);

  }
}
