/*
 * Rebuilds a StringPairParcelable from a safe-parcel layout: the object header gives the end, and
 * each field header read before it is dispatched by id, ids 1 and 2 as strings and any other id
 * skipped. A repeated id keeps the last value read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements
    Parcelable.Creator<StringPairParcelable>
{
  @Override
  public StringPairParcelable[] newArray(int size)
  {
    return new StringPairParcelable[size];
  }

  @Override
  public StringPairParcelable createFromParcel(Parcel parcel)
  {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    int field;

    // Fields absent from the parcel stay null.
    String first = null;
    String second = null;

    while (parcel.dataPosition() < end)
    {
      field = parcel.readInt();

      // The low 16 bits of the field header hold the field id
      switch ((char) field)
      {
        case 1:
          first = SafeParcelReader.createString(parcel, field);
          break;

        case 2:
          second = SafeParcelReader.createString(parcel, field);
          break;

        default:
          // Moves past the payload by its encoded size so the next readInt lands on a header.
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);

    return new StringPairParcelable(
        first, second);
  }
}
