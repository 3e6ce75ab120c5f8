/*
 * Exits the process with status 0 when any button of the network-error dialog is pressed.
 */
package unnamed;

import android.content.DialogInterface;

class NetworkErrorClickListener implements DialogInterface.OnClickListener {
  final NetworkErrorDialog owner;

  NetworkErrorClickListener(final NetworkErrorDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    System.exit(0);
  }
}
