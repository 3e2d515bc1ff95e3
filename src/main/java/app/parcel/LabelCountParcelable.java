/*
 * Carries a label and a count across a Parcel in the SafeParcel format. writeToParcel emits them
 * as fields 1 and 2, and LabelCountCreator reads those same ids back, so the two classes must keep
 * their ids in step.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelCountParcelable extends AbstractSafeParcelable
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
    final int beginOffset = SafeParcelWriter.beginObjectHeader(
        dest);

    // With false, a null label writes no field at all, and the creator then leaves label null.
    SafeParcelWriter.writeString(
        dest,
        1,
        label,
        false);

    SafeParcelWriter.writeInt(
        dest,
        2,
        count);

    SafeParcelWriter.finishObjectHeader(
        dest,
        beginOffset);

  }
}
