/*
 * Static helpers used across the SDK: unit conversion, loading classes from a jar through a cached
 * DexClassLoader, device and network lookups, file and zip operations, and size formatting. The
 * file helpers build on each other: copyFile opens the source and calls copyStreamToFile, which
 * uses writeStream and then closes the input. unzip calls writeStream for each entry and relies on
 * writeStream leaving the input open, and clearDirectory and deleteChildren delete through
 * deleteRecursively. reportNetworkType classifies the active connection and starts a
 * NetworkReportTask for two of its codes.
 */
package com.garvotor.insdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import dalvik.system.DexClassLoader;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class SdkUtils {
    /**
     * One optional decimal place and at least one integer digit: 1.5 formats as 1.5 and 2.0 as 2.
     */
    private static final DecimalFormat sizeFormat = new DecimalFormat("#0.#");

    public static int dpToPx(Context context, float f) {
        // applyDimension scales by the display density and the cast truncates, so 10 dp at density
        // 1.5 gives 15 and 1 dp gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    /**
     * Maps a jar path to the DexClassLoader built for it, so each jar gets one loader that later
     * loads reuse.
     */
    private static HashMap loaderCache = new HashMap();

    public static Class loadClassFromJar(Context context, String jarPath, String fullClassName, String cacheDir) {
        Logger.info("+++++加载jar+++++", jarPath);
        // The output directory passed to DexClassLoader is created first if it does not exist.
        File f = new File(cacheDir);
        if (!f.exists()) {
            f.mkdirs();
        }
        DexClassLoader dexClassLoader;
        if ((!loaderCache.containsKey(jarPath)) || (loaderCache.get(jarPath) == null)) {
            // The new loader uses the context's class loader as its parent.
            dexClassLoader = new DexClassLoader(jarPath, cacheDir,
                    null, context.getClassLoader());
            synchronized (loaderCache) {
                loaderCache.put(jarPath, dexClassLoader);
            }
        } else {
            dexClassLoader = (DexClassLoader) loaderCache.get(jarPath);
        }
        Class clazz;
        // A missing class or any load failure returns null, so callers must check the result
        // before using it.
        try {
            clazz = dexClassLoader.loadClass(fullClassName);
        } catch (Exception e) {
            e.printStackTrace();
            clazz = null;
        }
        return clazz;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
        String deviceId = null;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; without the permission the method
        // returns null instead of throwing.
        if (context.getPackageManager().checkPermission(
                "android.permission.READ_PHONE_STATE", context.getPackageName()) == 0) {
            deviceId = telephonymanager.getDeviceId();
        }
        return deviceId;
    }

    /**
     * Null is ignored and an IOException from close is discarded.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Deletes each child that the filter does not accept, so the filter names what to keep, and a
     * null filter deletes every child; a null or non-directory file does nothing.
     */
    public static void deleteChildren(File file, FileFilter filefilter) {
        if (file != null && file.isDirectory()) {
            File[] files = file.listFiles();
            int i = files.length;
            int j = 0;
            do {
                if (j >= i) {
                    return;
                }
                File child = files[j];
                if (filefilter == null || !filefilter.accept(child)) {
                    deleteRecursively(child);
                }
                j++;
            } while (true);
        }
    }

    /**
     * Compares free bytes on external storage with size and returns false when storage is not
     * mounted; equal space counts as not enough, so 10 free blocks of 4096 bytes (40960) suffice
     * for 40959 but not for 40960.
     */
    public static boolean hasEnoughStorage(long size) {
        boolean flag = false;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(file.getPath());
            long blockSize = statfs.getBlockSize();
            long availableBlocks = statfs.getAvailableBlocks();
            flag = availableBlocks * blockSize > size;
        }
        return flag;
    }

    /**
     * Deletes depth first, so directories are empty before their own delete; the result reflects
     * only the top-level delete, since child results are just logged.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] names = file.list();
            for (int i = 0; i < names.length; i++) {
                boolean flag = deleteRecursively(new File(file, names[i]));
                Logger.debug("Utils", new StringBuilder().append("file delete success?").append(flag).toString());
            }
        }
        return file.delete();
    }

    public static boolean copyFile(File source, File dest) {
        boolean flag;
        try {
            // If the source cannot be opened, the IOException gives false.
            flag = copyStreamToFile(new FileInputStream(source), dest);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            flag = false;
        }
        return flag;
    }

    public static boolean copyStreamToFile(InputStream inputstream, File file) {
        // The input is closed here because writeStream leaves it open.
        boolean flag = writeStream(inputstream, file);
        closeQuietly(inputstream);
        return flag;
    }

    public static boolean unzip(String zipPath, String destDir) {
        ZipInputStream zipinputstream = null;
        try {
            zipinputstream = new ZipInputStream(new FileInputStream(zipPath));
            do {
                ZipEntry zipentry = zipinputstream.getNextEntry();
                if (zipentry != null) {
                    String entryName = zipentry.getName();
                    File file = new File(destDir, entryName);
                    // Entries whose canonical path leaves destDir, such as a name containing ../,
                    // are skipped rather than written.
                    if (!isInsideDir(new File(destDir, ""), file)) {
                        continue;
                    }
                    if (zipentry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        // Reading a ZipInputStream stops at the end of the current entry, and
                        // writeStream does not close it, so the loop can move on to the next
                        // entry.
                        writeStream(zipinputstream, file);
                    }
                } else {
                    break;
                }
            } while (true);
            return true;
        } catch (IOException ioexception) {
            return false;
        } finally {
            closeQuietly(zipinputstream);
        }
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The base directory itself counts as inside.
        if (filePath.equals(basePath)) {
            return true;
        }
        // The trailing separator stops a sibling with a shared prefix from matching: with base
        // /data/out, /data/outer/a is checked against /data/out/ and rejected.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    public static String formatSize(long size) {
        // Thresholds are strict, so a value exactly at a unit boundary stays in the smaller unit:
        // 1024 gives 1024B, 1536 gives 1.5K, and 1073741824 gives 1024M.
        if (size > 1073741824) {
            return new StringBuilder().append(sizeFormat.format(size / 1.0737418E09F)).append("G").toString();
        } else if (size > 1048576) {
            return new StringBuilder().append(sizeFormat.format(size / 1048576f)).append("M").toString();
        } else if (size > 1024) {
            return new StringBuilder().append(sizeFormat.format(size / 1024f)).append("K").toString();
        } else {
            return new StringBuilder().append(size).append("B").toString();
        }
    }

    public static String getMacAddress(Context context) {
        try {
            // Returns null when there is no connection info or the lookup throws.
            WifiManager wifimanager = (WifiManager) context.getSystemService("wifi");
            WifiInfo wifiinfo = wifimanager.getConnectionInfo();
            if (wifiinfo != null) {
                return wifiinfo.getMacAddress();
            }
        } catch (Exception exception) {
        }
        return null;
    }

    public static void clearDirectory(File file) {
        deleteChildren(file, null);
    }

    /**
     * Copies in 4096-byte chunks and flushes at end of stream; any exception returns false. Only
     * the output is closed, so the caller owns the input.
     */
    private static boolean writeStream(InputStream inputstream, File file) {
        OutputStream outputstream = null;
        try {
            outputstream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            do {
                int i = inputstream.read(buffer);
                if (i != -1) {
                    outputstream.write(buffer, 0, i);
                } else {
                    outputstream.flush();
                    return true;
                }
            } while (true);
        } catch (Exception exception) {
            return false;
        } finally {
            closeQuietly(outputstream);
        }
    }

    public static int toMinutes(long millis) {
        // Integer division truncates: 119999 ms gives 1.
        return (int) (millis / 60000);
    }

    public static void reportNetworkType(Context context) {
        if (context != null) {
            NetworkInfo networkinfo = ((ConnectivityManager) context
                    .getSystemService("connectivity")).getActiveNetworkInfo();
            // network type code: 1 = wifi, 2..5 = mobile, -1 = unknown
            int i = -1;
            // With no active network, or one that is not available, the code stays -1.
            if (networkinfo != null && networkinfo.isAvailable()) {
                int type = networkinfo.getType();
                // Connection type 1 (ConnectivityManager.TYPE_WIFI) maps to code 1; type 0
                // (TYPE_MOBILE) is classified by subtype; any other type stays -1.
                if (type == 1) {
                    i = 1;
                } else if (type == 0) {
                    int subtype = networkinfo.getSubtype();
                    String proxyHost = Proxy.getDefaultHost();
                    int proxyPort = Proxy.getDefaultPort();
                    // Subtypes 1, 2, 4 and 7 give code 5 or 4; subtypes 3, 5, 6, 8 to 10 and 12 to
                    // 15 give 3 or 2; any other subtype, such as 11, leaves -1.
                    switch (subtype) {
                        default:
                            break;
                        case 7:
                        case 4:
                        case 2:
                        case 1: {
                            TelephonyManager telephonymanager = (TelephonyManager) context
                                    .getSystemService("phone");
                            // Without a default proxy the code is 5; with one, only SIM operator
                            // 46001 gives 4, and every other value, including null or empty, gives
                            // 5.
                            if (proxyHost == null || proxyHost.equals("")
                                    || proxyPort == -1) {
                                i = 5;
                            } else {
                                String simOperator = telephonymanager.getSimOperator();
                                if (simOperator == null || simOperator.equals("")) {
                                    i = 5;
                                } else if (simOperator.equals("46000") || simOperator.equals("46002")
                                        || simOperator.equals("46007")) {
                                    i = 5;
                                } else if (simOperator.equals("46001")) {
                                    i = 4;
                                } else {
                                    i = 5;
                                    if (simOperator.equals("46003")) {
                                        i = 5;
                                    }
                                }
                            }
                            break;
                        }

                        case 15:
                        case 14:
                        case 13:
                        case 12:
                        case 10:
                        case 9:
                        case 8:
                        case 6:
                        case 5:
                        case 3: {
                            TelephonyManager telephonymanager1 = (TelephonyManager) context
                                    .getSystemService("phone");
                            // Same rule as the branch above: with a proxy, 46001 gives 2, and
                            // every other case gives 3.
                            if (proxyHost == null || proxyHost.equals("")
                                    || proxyPort == -1) {
                                i = 3;
                            } else {
                                String simOperator = telephonymanager1.getSimOperator();
                                if (simOperator == null || simOperator.equals("")) {
                                    i = 3;
                                } else if (simOperator.equals("46000") || simOperator.equals("46002")
                                        || simOperator.equals("46007")) {
                                    i = 3;
                                } else if (simOperator.equals("46001")) {
                                    i = 2;
                                } else {
                                    i = 3;
                                    if (simOperator.equals("46003")) {
                                        i = 3;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // Only codes 1 and 3 start a NetworkReportTask; codes 2, 4, 5 and -1 start nothing.
            if (i == 1 || i == 3) {
                NetworkReportTask networkreporttask = new NetworkReportTask(
                        context);
                String[] params = new String[0];
                networkreporttask.execute(params);
            }
        }
    }
}
