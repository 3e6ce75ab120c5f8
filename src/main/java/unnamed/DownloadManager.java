/*
 * Keeps resource files in a local folder in step with a download server, all through static state.
 * startVersionCheck runs checkVersion on its own thread; it fetches the server's version number,
 * compares it with the one stored in the done file, and then sets needsDownload and
 * versionChecked. startDownloadThread runs downloadAll, which fetches a list file and downloads
 * each listed file whose size or CRC does not match. It feeds updateProgress, so statusText and
 * the progress getters can be polled from another thread, and on success it writes the server
 * version to the done file. Failures are reported by posting dialog runnables to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.briviro.core.BriviroActivity;

public class DownloadManager
{
  // store the bytes downloaded in 2 timeslots.  used to calculate time estimated left.
  public static long[]	slotBytes;
  /**
   * Start time of each slot; the rate is measured from the start of the slot not being filled, so
   * it spans the older slot plus the current one.
   */
  public static long[] slotStartMillis;
  public static long[] slotElapsed;

  /**
   * Default root for downloaded files; every local path here is this folder plus '/' plus the
   * listed name, which checkFile's lastIndexOf('/') relies on.
   */
  private static String sdcardDir = "/mnt/sdcard/zst"; // local download path
  private static String serverUrl		= "http://192.168.1.10:7001"; // server for downloading files
  /**
   * Fetched first on every run and always replaced; its lines give the file count, the total size
   * in KB and one fixed-column entry per file.
   */
  private static String downloadListFile = "down.txt"; // filelist of all files to download
  /**
   * Read from the server root; its first line must parse as a decimal int or the server version
   * stays 0.
   */
  private static String versionFileName	= "version.txt";
  /**
   * Written into the done file after a full download; 0 means the version fetch failed or has not
   * run, which checkVersion treats as needing a download.
   */
  private static int serverVersion	= 0;  // download server's version
  /**
   * Set false at the start of each check and true only after needsDownload has its final value.
   */
  private static boolean versionChecked = false;
  private static boolean needsDownload = false;
  /**
   * Holds the server version as a 4-byte int written by DataOutputStream.writeInt; if it is
   * absent, nothing has been fully downloaded.
   */
  public static String doneFileName = "DoneDownloading.txt";
  public static long downloadedBytes = 0;
  /**
   * Bytes counted toward the progress bar, including the listed sizes of files skipped as already
   * present; compared with progressMax after dividing by 1024.
   */
  public static long progressBytes = 0;
  public static long elapsedMillis = 0;
  public static long totalTimeMillis = 0;
  public static int fileCount = 0;
  public static int filesDone = 0;
  public static long progressMax = 0;
  /**
   * Bytes read but not yet counted; per-read updates only flush once this passes 1,000,000.
   */
  public static int pendingBytes = 0;
  /**
   * -1 until updateProgress first flushes, which then allocates the two slot arrays.
   */
  public static int currentSlot = -1;
  public static long lastFileSize=0;
  public static boolean started = false;
  public static long startMillis	= 0;

  /**
   * Path of the file being written; set for the length of a transfer and cleared when it ends or
   * fails with an IOException.
   */
  public static String	currentFile	= null;
  /** Progress text */
  public static String	statusText	= "";

  /** True once the download of all files is complete */
  public static boolean	downloadComplete= false;

  // allocated by downloadAll(), released by runDownloadTask()
  private static byte[] dataBuffer;
	   
  /**
   * Compare this file against supplied values. If the filelen
   * is 0 then only check if file exists.
   * Otherwise create the parent directories of the file.
  */
  public static int checkFile(String filename, int filelen, String crcStr) {
	// Returns 1 when the file exists and either filelen is 0 or both its length and CRC match,
	// else 0. The CRC comparison is case-sensitive, so crcStr must be 8 lowercase hex digits, as
	// computeCrc produces. Example: a 1234-byte file listed as 1234 but with a different CRC
	// returns 0 and is fetched again.
	int result = 0;
    boolean createdDirs = false;
    System.out.println("CheckAndCreate " + filename + " filesize=" + filelen);
	// check that file exists
    File fCheckFile = new File(filename);
    if(!fCheckFile.exists() || 
        (filelen != 0 && 
         (fCheckFile.length() != filelen || !computeCrc(filename).equals(crcStr))))
    {
      // Makes the parent folders so the FileOutputStream in downloadFile2 can create the file; the
      // name must contain '/', which holds for every sdcardDir-based path here. mkdirs returns
      // false when the folders already exist, which is not treated as an error.
      String path = filename.substring(0, filename.lastIndexOf('/'));
      fCheckFile = new File(path);
      createdDirs = fCheckFile.mkdirs();
      System.out.println("CheckAndCreate " + fCheckFile + " ret=" + createdDirs);
    }
    else {
      System.out.println("CheckAndCreate file " + filename + " size=" + fCheckFile.length() + " expecting " + filelen + " crc=" + computeCrc(filename) + " expect=" + crcStr);
      result = 1;
    }
		
    return result;
  }


  /**
   * Returns the bytes written, -2 when updStatus is set and checkFile finds a matching copy, or -1
   * on any IOException, including a name that resolves outside sdcardDir. With updStatus false an
   * existing copy is never kept and the file is always fetched again, which is how the list file
   * is refreshed each run.
   */
  public static int downloadFile2(String fName, int fileSize, String fileCrc, boolean updStatus )
  {
    System.out.println("downloadFile(String filename, int filesize, String crcStr,boolean check)");
    InputStream		zipStream		= null;
    BufferedInputStream in			= null;
    FileOutputStream out			= null;
    int		totalBytNum 	= 0;
    int		len 			= 0;
    try
    {
									
      String fileurl = serverUrl + "/" + fName;
      String filename = sdcardDir + "/" + fName;
      // Rejects names such as '../x' that would write outside the download folder.
      if (!isInsideDir(new File(sdcardDir + "/"), new File(filename)))
        throw new IOException("File name outside download folder: " + fName);
      long starttime = System.currentTimeMillis();

      int ret = 0;
      // Also creates the parent folders when the file has to be fetched.
      ret = checkFile(filename, fileSize, fileCrc);
      if (updStatus && ret > 0)
      {
        System.out.println("Download "+filename+" already exists");
        totalBytNum = -2; // already exists
        return totalBytNum;
      }
									
      System.out.println("Download "+fName+" ("+fileurl+" to "+filename+")");
      File myFile = new File(filename);	
      currentFile = filename; // for progress bar
      URL serverUrl = new URL(fileurl);
      URLConnection con = serverUrl.openConnection();	
      zipStream = con.getInputStream();
									
      in = new BufferedInputStream(zipStream, 65536);
      // Opening the stream truncates any old copy, so an interrupted transfer leaves a short file
      // that fails the length check on the next run.
      out = new FileOutputStream(myFile);
      byte[] buffer = new byte[65536];
      while (true)
      {
        len = in.read(buffer, 0, buffer.length);
									
        if (len == -1)
        {
          out.close();
          currentFile = null;
          break;
        }
        out.write(buffer, 0, len);
        totalBytNum += len;
        // Per-read progress is batched in pendingBytes rather than recomputed for every 64 KB
        // chunk.
        if (updStatus)
          updateProgress(len, 0, true);
      }
    }
    catch (IOException e)
    {
      Log.d("DownloadManager", "Error: " + e);
      currentFile = null;
      System.out.println("end downloadFile(String filename, int filesize, String crcStr,boolean check)");
      return -1;
    }
    finally
    {
      try{
        if (out != null)
          out.close();
        if (in != null)
          in.close();
        if (zipStream != null)
          zipStream.close();
      }
      catch(Exception ignored){}
                        
    }
		
    return totalBytNum;
  }

  /**
   * Canonical paths resolve '..' and symlinks before the prefix test. The separator is appended so
   * a sibling such as 'base2/x' does not pass as inside 'base/'.
   */
  private static boolean isInsideDir(File base, File target) throws IOException
  {
    String basePath = base.getCanonicalPath();
    if (!basePath.endsWith(File.separator))
      basePath += File.separator;
    return target.getCanonicalPath().startsWith(basePath);
  }

  /**
   * Kick off the download thread.
   */
  public static void startDownloadThread() {
    // Cleared before the thread starts so isDownloadComplete cannot report a previous run.
    downloadComplete = false;
    DownloadStartTask r = new DownloadStartTask();	
    final Thread downlaodThread = new Thread(r);
    downlaodThread.start();	
  }

  /** 
   * Update download progress. If check == true then this 
   * is called after every read of a file. Otherwise it is called after 1 
   * file has been processed.
   */
  public static void updateProgress(int progressincr, int countincr, boolean checkd)
  {
    // With checkd set (per read), bytes pile up in pendingBytes and the status is only recomputed
    // once more than 1,000,000 are pending. Otherwise (per file), progressincr goes straight to
    // progressBytes and the status is always recomputed, which also flushes any pending bytes.
    boolean update = true;
    if (checkd) {
      pendingBytes += progressincr;
      if (pendingBytes > 1000000)
        update = true;
      else
        update = false;
    }
    else {
      progressBytes += progressincr;
								
      System.out.println("GameView.updateProgress()-------------"+
          progressBytes);
    }
								
    // Counted on every call, even when the status text is not rebuilt.
    filesDone += countincr;      
    if (update) {
      // Both slots start at startMillis, which downloadAll sets before reading the first entry.
      if (currentSlot == -1) { // uninited
        slotBytes = new long[2];
        slotStartMillis = new long[2];
        slotElapsed = new long[2];
        slotBytes[0] = 0;
        slotStartMillis[0] = startMillis;
        slotBytes[1] = 0;
        slotStartMillis[1] = startMillis;
        slotElapsed[0] = 0;
        slotElapsed[1] = 0;
        currentSlot = 0;
      }
      downloadedBytes += pendingBytes;
      progressBytes += pendingBytes;
      slotBytes[currentSlot] += pendingBytes;
      slotElapsed[currentSlot] += elapsedMillis;
      elapsedMillis = 0;   
      pendingBytes = 0;
      // rate is bytes/millisecond    
      elapsedMillis = System.currentTimeMillis() - slotStartMillis[1-currentSlot];
      long totalByt = slotBytes[0] + slotBytes[1];
      if (elapsedMillis > 0 && slotBytes[0] > 0 && slotBytes[1] > 0) {
        int kbps = (int) (totalByt / elapsedMillis);
        if (kbps > 0) {
          long bytesLeft = (progressMax - progressBytes/1024);
          // time in seconds to go
          int secondsLeft = (int)bytesLeft/kbps;
          int sec = secondsLeft - secondsLeft/60*60;
        }
      }
      // After 50,000,000 bytes in one slot, the other slot is reset and becomes current, so the
      // window drops the oldest data and the shown rate follows recent speed.
      if (slotBytes[currentSlot] > 50000000) { // toggle slots
        currentSlot = 1-currentSlot;
        slotStartMillis[currentSlot] = System.currentTimeMillis();
        slotBytes[currentSlot] = 0;
        slotElapsed[currentSlot] = 0;
      }
      // Remaining MB is progressMax (KB) minus progressBytes in KB, divided by 1024. Example:
      // progressMax 204800 and progressBytes 104857600 give (204800 - 102400) / 1024 = 100 MB
      // left.
      String text = "下载中 (" + (fileCount - filesDone) + " 文件 / " +
                    ((progressMax - progressBytes / 1024) / 1024) +
                    " MB) \n请稍后...";
      if (elapsedMillis > 0)
        text += ((totalByt / elapsedMillis) + " KB/s ");
      setStatusText(text);
    }
  }

  public static void setSdcardDir(String sdcardDir) {
    DownloadManager.sdcardDir = sdcardDir;
  }

  public static void startVersionCheck()
  {
    // a previous check must not answer isVersionChecked() before this one has run
    versionChecked = false;
    VersionCheckTask r = new VersionCheckTask();	
    final Thread verThread = new Thread(r);
    verThread.start();	
  }

  public static void setServerUrl(String url)
  {
    serverUrl = url;
  }

  public static void setDownloadListFile(String filelistName) {
    downloadListFile = filelistName;
  }

  public static boolean runDownloadTask()
  {
    // Runs on the thread from startDownloadThread; dataBuffer is dropped whether or not the run
    // succeeded.
    if (downloadAll())
    {
      dataBuffer = null;
    }
    else
    {
      dataBuffer = null;
      // Android dialogs must be built on the UI thread, so the failure dialog is posted to the
      // activity's handler instead of being shown from this worker thread.
      BriviroActivity.getBriviro().getHandler()
          .post( new DownloadFailedDialog() );
    }
    // Always true; success is read through isDownloadComplete.
    return true;
  }
	
  // set text in status box.
  public static void setStatusText(String txt)
  {
    DownloadManager.statusText = txt;
									
  }
            
  public static boolean downloadAll()
  {
	// Local flag that shadows the static downloadComplete; only the block at the end copies
	// success into the static.
	boolean downloadComplete = false;
	started = true;
	dataBuffer = new byte[1024*1024];
								 
	// Size 0, no CRC and updStatus false, so the list file is always fetched again. A positive
	// byte count is needed to go on, so an empty or failed list fetch ends the run as a failure.
	int ret = downloadFile2(downloadListFile,0,null, false);
	if (ret > 0)
	{
	  int i = -1;
	  try
	  {
	    startMillis	= System.currentTimeMillis();
		String downloadlist = sdcardDir +"/"+downloadListFile;
		File mainFile = new File(downloadlist);
		BufferedReader reader = new BufferedReader(new FileReader(mainFile));
		try
		{
		  // wait for thread to set the started flag.
		  while (!started)					
		    ;
		  int lineNum = 0;
		  String line = null;		
		  while ((line = reader.readLine()) != null)
		  {				
	        // Per-file lines are fixed-column: chars 0-9 hold the size in bytes (space padded),
	        // 11-18 the 8-digit CRC, and 20 onward the name. Example: '      1234 1234abcd
	        // data/a.bin' gives size 1234, CRC 1234abcd and name data/a.bin. A short or
	        // non-numeric line throws and ends the run as a failure through the outer catch.
	        if (lineNum > 1) // first 2 lines are filecount and progressmax
            {
			  long fileStart = System.currentTimeMillis();
			
			  // Get ZST file size + crc from file list..
			  String filename = line.substring(20);										  
										  
			  int filelen = Integer.parseInt(line.substring(0, 10).trim());
			  String	crcCheck= line.substring(11, 19);
			  System.out.println("fileCrc ="+crcCheck);
			  int fails = 0;
			  // With i = 0 before the loop, a listed size of 0 never enters it, so that file is
			  // never fetched and is counted as done.
			  i = 0;
		      // Retried until the byte count equals the listed size; fails is checked before each
		      // attempt, so at most four downloads run (fails 0 to 3) and the fifth pass returns
		      // false.
		      while (i != filelen)
		      {
			    i = 0;
			    if (fails > 3) {
                  reader.close();
			      return downloadComplete;  // user will exit here
			    }
			    i = downloadFile2(filename, filelen, crcCheck, true);
			    // A matching copy already exists; leave with i = 0 so it is counted by its listed
			    // size below.
			    if (i == -2) { // already exists
			      i = 0;
                  break;
	            }
			    fails++;
		      }
			  long dlTime = System.currentTimeMillis() - fileStart;
			  // Avoids a divide by zero in the rate printed next.
			  if (dlTime == 0) dlTime = 1;									  
			  System.out.println("Download time "+dlTime+ " download "+filelen+" "+(filelen/dlTime)+" Kb/s");
			  // A fetched file's bytes already reached progress through the per-read updates, so
			  // this call adds no bytes; it counts the file and flushes pending bytes.
			  if (i != 0)
			  {
                totalTimeMillis += dlTime;
	            elapsedMillis += lastFileSize;
	            downloadedBytes += i;
	            updateProgress(0, 1, false);									
	          }
	          else {
	            // nothing was downloaded: count the listed size as progress
	            updateProgress(filelen, 1, false);
	            i = filelen;
			  }								  
			  if (i == -1)
		      {
			    System.out.println("Error Downloading "+line);
										  
			    break;
			  }		
		    }
	        else {
			  if (lineNum == 0) { 
			    try {
			    System.out.println("line ="+line);
			    fileCount = Integer.decode(line.trim());
			    System.out.println("需要下载的文件数量 ="+fileCount);}
			    catch (Exception ex) {
			      System.out.println("eeee="+ex.getMessage());
			      ex.printStackTrace();
			    }
			    setStatusText("下载资源中. 请稍后...");
			  }
			  else if (lineNum == 1) {
			    progressMax = Integer.decode(line);
			    if (progressMax > 10)
			    {
				   setStatusText("下载中 ("+fileCount+" 文件 / "+(progressMax/1024)+" MB"+ "). 请稍后...");
				   System.out.println("Setting progressmax to "+progressMax);
			    }		             	         
			  }		
	          // Only the header branch counts lines; once lineNum reaches 2, every further line is
	          // a file entry.
	          lineNum++;
	        }
		  }
		}
		catch (IOException e)
		{
		  System.out.println("ex =="+e.getMessage());
		  i = -1;
		  e.printStackTrace();
		}
		finally
		{
	      reader.close();
		}
	  }
	  catch (Exception e)
	  {
	    e.printStackTrace();
	    i = -1;
	  }
	  // i is set to -1 by the catches above, so the run counts as successful when no exception was
	  // thrown.
	  downloadComplete = i != -1;
	}
							
	// Download complete. Create DoneDownloading file with version of download files.
	if (downloadComplete)
	{					
      // Written only after a full run; checkVersion compares the int stored here with the server
      // version. If writing fails, the run still reports success, and the next check finds no file
      // or reads 0 and asks for a new download.
      File doneFile = new File(sdcardDir+"/"+doneFileName);
						
      FileOutputStream fOut = null;
      DataOutputStream out_server = null;
      System.out.println("Creating DoneDownloading");
      try {
        fOut = new FileOutputStream(doneFile);
        out_server = new DataOutputStream(fOut);
        // 4-byte big-endian int, read back with DataInputStream.readInt in checkVersion.
        out_server.writeInt(serverVersion);
        out_server.flush();
      
      }
      catch (Exception e)
      {
        System.out.println("Error Creating DoneDownloading "+e.getMessage());
      }
      finally
      {
        try{
          if (out_server != null)
            out_server.close();
          if (fOut != null)
            fOut.close();
        }
        catch(Exception ignored){}                        
      }
						
	  setStatusText("Done Downloading");
	  DownloadManager.downloadComplete = true;
						
	}
  	return downloadComplete;	
  }


  /**
   * Returns the CRC32 of the whole file as 8 lowercase hex digits, or null if the file cannot be
   * opened or read.
   */
  public static String computeCrc(String fname)
  {
    System.out.println("getCRC "+fname);
    FileInputStream fin = null;
    try
    {
      fin = new FileInputStream(fname);
      CheckedInputStream checksum = new CheckedInputStream(fin, new CRC32()); 
      BufferedInputStream in = new BufferedInputStream(checksum);
		
      // read the whole file to feed the checksum
      while (in.read() != -1)
      {			
		;	
	  }
	  // The cast keeps the low 32 bits and toHexString treats them as unsigned, dropping leading
	  // zeros; the loop pads back to 8. Example: 0xab12cd gives 'ab12cd', z = 2, result
	  // '00ab12cd'.
	  String crcStr = Integer.toHexString((int)checksum.getChecksum().getValue()); 
	  int z = 8 - crcStr.length();	
	  while (z > 0) {
	    crcStr = "0" + crcStr;
	    z--;
	  }
	      
	  System.out.println(crcStr);
	  return crcStr;
    }
    catch (FileNotFoundException ex) {
      System.out.println("FileNotFoundException" +ex.getMessage());
      ex.printStackTrace();
    } 
    catch (IOException ex) {
      System.out.println("IOException" +ex.getMessage());
      ex.printStackTrace();
    }
    finally {
      try { if (fin != null) fin.close(); } catch (IOException ignored) {}
    }		
    return null;	
  }

  public static  boolean isDownloadComplete()
  {
    return DownloadManager.downloadComplete;
  }
  
  
  /**
   * Return an InputStream for reading a file from the local storage location
   */
   public static  InputStream openLocalFile(String name) throws FileNotFoundException
  {
    // One leading slash is dropped, so '/a/b' and 'a/b' open the same file under sdcardDir.
    if(name.startsWith("/"))
      name = name.substring(1);
    File f = new File(sdcardDir+"/"+name);
    return new FileInputStream(f);
  }
  
   public static String getStatusText() {
     return statusText;
   }

   /**
    * Cast to int, so a byte total past Integer.MAX_VALUE would wrap.
    */
   public static int getProgressBytes() {
     return (int)progressBytes;
   }

   public static int getProgressMax() {
     return (int)progressMax;
   }

   public static void showNetworkError() {
     BriviroActivity.getBriviro().getHandler()
         .post( new NetworkErrorDialog() );                             
   }

  /**
   * Runs on the version check thread. Checks the network, reads the
   * server version and compares it with the version in the done file.
   */
  public static void checkVersion() {
    // Without a connection, only the error dialog is posted; versionChecked stays false, as
    // startVersionCheck left it, while the dialog offers only exit.
    NetworkInfo mobile=null;
    NetworkInfo wifi=null;
    ConnectivityManager command = (ConnectivityManager) BriviroActivity.getBriviro().getActivity()
          .getSystemService(Context.CONNECTIVITY_SERVICE);                
    wifi = command.getNetworkInfo( ConnectivityManager.TYPE_WIFI);
    mobile = command.getNetworkInfo( ConnectivityManager.TYPE_MOBILE);
    if ((wifi.isConnectedOrConnecting() | (mobile != null && mobile.isConnectedOrConnecting())) == false) {
      DownloadManager.showNetworkError();
    }         
    else
    {
      // Reset before fetching so a failed fetch leaves serverVersion at 0 rather than a value from
      // an earlier check.
      serverVersion = 0;
      versionChecked = false;
      needsDownload = false;
      try {
        String fileurl = serverUrl + "/" + versionFileName;
        URL surl = new URL(fileurl);
        URLConnection con = surl.openConnection();
        InputStream  zipStream = con.getInputStream();
        InputStreamReader inStream = new InputStreamReader(zipStream);
       
        BufferedReader bufReader = new BufferedReader(inStream);
        String versionStr = bufReader.readLine();
        // Any failure here is swallowed and leaves serverVersion at 0; the done-file comparison
        // below still runs.
        serverVersion = Integer.parseInt(versionStr);
        if (bufReader != null)
          bufReader.close();
        if(zipStream != null)
          zipStream.close();
      }    
      catch(Exception ignored){}

      // check DoneDownloading file on sdcard and read version number.
      File doneFile = new File(sdcardDir+"/"+doneFileName);	
      if (!doneFile.exists()) {
        // need to download
        System.out.println("sdcard no versionFile");
        needsDownload = true;
      }
      else {
        // check the version number in file
        FileInputStream fInp = null;
        DataInputStream in_server = null;
        int sdCardVersion = 0;
        try {
          fInp = new FileInputStream(doneFile);          
          in_server = new DataInputStream(fInp);
          // Reads the int written by downloadAll; a short file throws, the error is dropped, and
          // sdCardVersion stays 0.
          sdCardVersion = in_server.readInt();
          System.out.println("sdCardVersion = "+sdCardVersion);
          if (in_server != null)
            in_server.close();
          if (fInp != null)
            fInp.close();
        }  
        catch(Exception ignored){}
       
        // 0 means unreadable or never set, so it always forces a download, even if the server also
        // reports 0.
        if (sdCardVersion == 0) {
          needsDownload = true;
        }
        else if (sdCardVersion != serverVersion)
          needsDownload = true;
      }
      // Set only after needsDownload is final, so a poller that sees true reads the right answer.
      versionChecked = true;  
      // With nothing to fetch, completion is reported at once, so isDownloadComplete returns true
      // without a download run.
      if (needsDownload == false)
        DownloadManager.downloadComplete = true;
          
    }               
	    
  }

  public static boolean isVersionChecked()
  {
    return versionChecked;
  }
  
  public static boolean isNeedsDownload() {
    return needsDownload;
  }

}
