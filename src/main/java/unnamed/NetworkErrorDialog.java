/*
 * Posted by DownloadManager.showNetworkError when no connection is found; shows a non-cancelable
 * alert whose only button exits the process.
 */
package unnamed;

import android.app.AlertDialog;

import org.briviro.core.BriviroActivity;

final class NetworkErrorDialog implements Runnable {
  @Override
  public void run() {
  	
    AlertDialog alert = new AlertDialog.Builder(BriviroActivity.getBriviro().getActivity())
                .setTitle("网络连接错误")
                .setMessage("无法连接到无线网络，请检查并确认网络连接正常")
                .setPositiveButton("退出", new NetworkErrorClickListener(this))
                .setCancelable(false)
                .show();
  }
}
