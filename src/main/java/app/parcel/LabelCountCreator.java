/*
 * Rebuilds a LabelCountParcelable from a SafeParcel stream. It reads the object header to find the
 * end position, then reads field headers up to that end. Field 1 becomes the label, field 2 the
 * count, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelCountCreator implements
    Parcelable.Creator<LabelCountParcelable>
{
  @Override
  public LabelCountParcelable[] newArray(int size)
  {
    return new LabelCountParcelable[size];
  }

  @Override
  public LabelCountParcelable createFromParcel(Parcel parcel)
  {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    int field;

    // Absent fields keep these defaults: a parcel without field 2 gives count 0, and one without
    // field 1 gives a null label.
    String label = null;
    int count = 0;

    while (parcel.dataPosition() < end)
    {
      field = parcel.readInt();

      // The low 16 bits of the field header hold the field id
      switch ((char) field)
      {
        case 1:
          label = SafeParcelReader.createString(parcel, field);
          break;

        case 2:
          count = SafeParcelReader.readInt(parcel, field);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);

    return new LabelCountParcelable(
        label, count);
  }
}
