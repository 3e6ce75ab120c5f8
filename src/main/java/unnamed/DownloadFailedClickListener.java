/*
 * Exits the whole process with status 0 when the download-failure dialog's button is pressed,
 * whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

class DownloadFailedClickListener implements DialogInterface.OnClickListener {
  final DownloadFailedDialog owner;

  DownloadFailedClickListener(final DownloadFailedDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    System.exit(0);
  }
}
