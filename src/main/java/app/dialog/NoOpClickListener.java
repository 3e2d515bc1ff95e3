/*
 * Dialog click handler with an empty body; AlertDialog buttons still dismiss the dialog on their
 * own.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements
    DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
