/*
 * Completion listener whose onComplete does nothing.
 */
package app.dialog;

import listener.CompletionListener;

public final class NoOpAdListener implements CompletionListener
{
  @Override
  public final void onComplete()
  {
  }
}
