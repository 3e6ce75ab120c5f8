/*
 * Runnable for the version check thread; runs DownloadManager.checkVersion.
 */
package unnamed;

final class VersionCheckTask implements Runnable {
  @Override 
  public void run()
  {
    DownloadManager.checkVersion();		
  }
}
