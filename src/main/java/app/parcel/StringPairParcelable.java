/*
 * Carries two strings across a Parcel in the SafeParcel format, writing first and second as fields
 * 1 and 2 inside one object header, with StringPairCreator named as its CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringPairParcelable extends AbstractSafeParcelable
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
    final int beginOffset = SafeParcelWriter.beginObjectHeader(
        dest);

    // With false, a null string writes no field, so either field may be missing from the stream.
    SafeParcelWriter.writeString(
        dest,
        1,
        first,
        false);

    SafeParcelWriter.writeString(
        dest,
        2,
        second,
        false);

    SafeParcelWriter.finishObjectHeader(
        dest,
        beginOffset);

  }
}
