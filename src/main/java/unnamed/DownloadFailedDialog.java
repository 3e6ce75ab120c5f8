/*
 * Posted to the activity's handler when a download run fails; shows a non-cancelable alert whose
 * only button exits the process through DownloadFailedClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import org.briviro.core.BriviroActivity;

final class DownloadFailedDialog implements Runnable {
  @Override
  public void run() {
    System.out.println("Data download failed");
  	AlertDialog alert = new AlertDialog.Builder(BriviroActivity.getBriviro().getActivity())
                .setMessage("无法下载资源，请确认您的网络连接正常!")
                .setPositiveButton("Ok", new DownloadFailedClickListener(this))
                .setCancelable(false)
                .show();
  }
}
