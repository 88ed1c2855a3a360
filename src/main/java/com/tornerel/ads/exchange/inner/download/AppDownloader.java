/*
 * Downloads an APK into the app's external files directory and opens the system installer when it
 * is ready, reporting each step to one shared DownloadListener. download resolves the target file,
 * refuses names outside the download folder, skips paths already being fetched, installs an
 * existing parseable APK directly, and otherwise queues a low-priority DownloadCore request tagged
 * with the file path. downloadIds maps each in-flight path to its request id and is cleared on
 * success or failure. After the installer opens, a package broadcast receiver waits for the
 * install and reports success.
 */
package com.tornerel.ads.exchange.inner.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.tornerel.ads.exchange.download.DownloadCore;
import com.tornerel.ads.exchange.download.DownloadCallback;
import com.tornerel.ads.exchange.download.DownloadRequest;
import com.tornerel.ads.exchange.event.EventSubmitter;
import com.tornerel.ads.exchange.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class AppDownloader {
    private Context context;
    private DownloadManager downloadManager;
    /**
     * One listener serves every download; callbacks read this field when they fire, so calling
     * setListener again redirects notices for downloads already in flight.
     */
    private DownloadListener listener;
    private BroadcastReceiver installReceiver;
    private HashMap<String, Long> downloadIds = new HashMap<>();
    private static AppDownloader instance;
    private boolean initialized;

    public static AppDownloader getInstance() {
        if (instance == null) {
            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call counts and keeps the application context; download reads context
     * immediately, so init must have run before it.
     */
    public void init(Context context) {
        if (!initialized) {
            this.context = context.getApplicationContext();
            initialized = true;
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void download(String url, String fileName) {
        // When getExternalFilesDir returns null, as it can when shared storage is unavailable, the
        // file resolves from fileName alone and isInsideDir compares it with the working
        // directory.
        File baseDir = context.getExternalFilesDir("adxdownload");
        File file = new File(baseDir, fileName);
        // A name that climbs out of the folder, such as "../x.apk", canonicalises to a path
        // without the folder prefix and is rejected with onDownloadFailed.
        if (!isInsideDir(baseDir, file)) {
            if (listener != null) {
                listener.onDownloadFailed();
            }
            return;
        }
        String filePath = file.getAbsolutePath();
        if (downloadIds.containsKey(filePath)) {
            if (listener != null) {
                listener.onDownloading();
            }
            return;
        }

        // A parseable APK left from an earlier run is installed without downloading again.
        if (file.exists() && isValidApk(context, file)) {
            EventSubmitter.submit(context, "dn_install_exist");
            launchInstaller(filePath);
            return;
        }

        // Whatever remains at the path, such as a partial or unparseable file, is removed before
        // the new download writes there.
        file.delete();

        Uri uri = Uri.parse(url);
        Uri localUri = Uri.fromFile(file);
        DownloadCore.getInstance().init(context);

        DownloadRequest request = new DownloadRequest(uri)
                .setDestination(localUri)
                .setPriority(DownloadRequest.DownloadPriority.LOW)
                .setExecutor(DownloadCore.getInstance().getExecutor())
                .setTag(filePath)
                .setCallback(new DownloadCallback() {
                    @Override
                    public void onSuccess(DownloadRequest request) {
                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }

                        // The tag carries the file path, so one key both locates the APK and
                        // clears its downloadIds entry, which is removed only after the installer
                        // launch is attempted.
                        String key = (String) request.getTag();
                        EventSubmitter.submit(context, "dn_install_auto");
                        launchInstaller(key);
                        downloadIds.remove(key);
                    }

                    @Override
                    public void onFailure(DownloadRequest request, int errorCode, String errorMessage) {
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                        // Clearing the entry lets a later download call retry the same file.
                        String key = (String) request.getTag();
                        downloadIds.remove(key);
                        Toast.makeText(context,
                                "下载失败",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {

                    }
                });
        int downloadId = DownloadCore.getInstance().getDownloader().add(request);
        // Storing the id makes repeated calls for this path report onDownloading instead of
        // queueing a second request.
        downloadIds.put(filePath, (long) downloadId);
        if (listener != null) {
            listener.onDownloadStart();
        }
    }

    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    private void checkDownloadStatus() {
        for (Iterator<String> keys = downloadIds.keySet().iterator(); keys.hasNext(); ) {
            String key = keys.next();
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadIds.get(key));
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // status: PENDING、PAUSED、RUNNING
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:

                        if (listener != null) {
                            listener.onDownloadSuccess();
                        }

                        launchInstaller(key);
                        keys.remove();
                        cursor.close();
                        context.unregisterReceiver(downloadCompleteReceiver);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }

                        keys.remove();
                        Toast.makeText(context,"下载失败", Toast.LENGTH_SHORT).show();
                        cursor.close();
                        context.unregisterReceiver(downloadCompleteReceiver);
                        break;
                }
            }
        }
    }

    private boolean isInsideDir(File dir, File file) {
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The base gets a trailing separator before the prefix test so a sibling such as
            // adxdownload2 does not match adxdownload; an IOException while canonicalising counts
            // as outside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isValidApk(Context context, File file) {
        try {
            // getPackageArchiveInfo returns null for a file it cannot parse as a package, so
            // non-null is taken as a valid APK; any Exception or Error also gives false.
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            return false;
        }
    }

    private void launchInstaller(String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because context is the application context, not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android N a file URI cannot be handed to another app, so the APK is shared
            // through a FileProvider with authority "<package>.msfileprovider" plus a read grant;
            // older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(filePath);
                Uri contentUri;
                try {
                    contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".msfileprovider", file);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context,"安装失败", Toast.LENGTH_SHORT).show();
                    if (listener != null) {
                        listener.onInstallFailed(e.getClass().toString());
                    }
                    return;
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);

            if (listener != null) {
                listener.onInstallStart();
            }

            registerPackageReceiver();

        } catch (Exception e) {
            if (listener != null) {
                listener.onInstallFailed(e.getClass().toString());
            }
        }
    }

    /**
     * The filter also admits PACKAGE_REPLACED, but only PACKAGE_ADDED is acted on. A package
     * matching the listener's name fires onInstallSuccess and unregisters the receiver; with no
     * listener or an empty name, the first added package counts as installed. Any other package
     * leaves it waiting, and an existing receiver object is reused.
     */
    private void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        if (installReceiver == null) {
            installReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {

                        if (listener != null && intent.getData().getSchemeSpecificPart().equals(listener.getPackageName())) {
                            Logger.log("DownloadUtils", "name is " + listener.getPackageName());
                            if (listener != null) {
                                listener.onInstallSuccess();
                            }
                            context.getApplicationContext().unregisterReceiver(installReceiver);
                            installReceiver = null;
                        } else if (listener == null || TextUtils.isEmpty(listener.getPackageName())) {
                            if (listener != null) {
                                listener.onInstallSuccess();
                            }
                            context.getApplicationContext().unregisterReceiver(installReceiver);
                            installReceiver = null;
                        }
                    }
                }
            };
        }
        context.getApplicationContext().registerReceiver(installReceiver, filter);
    }
}
