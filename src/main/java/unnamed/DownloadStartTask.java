/*
 * Runnable for the download thread; runs DownloadManager.runDownloadTask.
 */
package unnamed;

final class DownloadStartTask implements Runnable {
  @Override
  public void run() {
    DownloadManager.runDownloadTask();		
  }
}
