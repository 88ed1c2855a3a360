package app.ui.helper;

import android.os.Handler;
import android.os.Looper;

import com.web.ibook.entity.LocalFile;

import app.data.source.local.db.book.bean.CollBookBean;
import app.data.source.local.db.book.manager.CollBookManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the .txt books under a folder on a worker thread and puts the chosen ones on the shelf as
 * local books.
 */
public class ScanManager {
    public interface Callback {
        void onScanStateChanged(boolean isScanning);

        void onScanFinished();
    }

    public final Callback callback;
    public final List<LocalFile> files = new ArrayList<>();
    /**
     * Volatile because the worker thread reads it in find while another thread may lower it
     * through setScanning to stop the scan early.
     */
    public volatile boolean scanning;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScanManager(Callback callback) {
        this.callback = callback;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public List<LocalFile> getFiles() {
        return files;
    }

    /** Lists the books found under dir; the callback hears of the start and of the end. */
    public void scan(File dir) {
        files.clear();
        // Raised before the worker starts, since find returns at once while it is false. It stays
        // true after the scan ends; only setScanning(false) lowers it.
        scanning = true;
        callback.onScanStateChanged(true);
        new Thread(() -> {
            List<LocalFile> found = new ArrayList<>();
            find(dir, found);
            // The worker fills only its own list. files and the callback are touched on the main
            // looper, so onScanFinished sees the whole result.
            handler.post(() -> {
                files.addAll(found);
                callback.onScanFinished();
            });
        }).start();
    }

    private void find(File dir, List<LocalFile> found) {
        // A null dir, or one that cannot be listed, adds nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            // A stopped scan ends early with what it found so far.
            if (!scanning) {
                return;
            }
            if (file.isDirectory()) {
                find(file, found);
            } else if (file.getName().toLowerCase().endsWith(".txt") && file.length() > 0) {
                LocalFile localFile = new LocalFile();
                localFile.setFile(file);
                localFile.setSelect(true);
                found.add(localFile);
            }
        }
    }

    /** Puts the selected books on the shelf, keyed by their path; returns how many. */
    public int addToShelf() {
        int count = 0;
        for (LocalFile localFile : files) {
            if (localFile.isSelect()) {
                File file = localFile.getFile();
                CollBookBean book = new CollBookBean();
                book.setBookId(file.getAbsolutePath());
                // Cuts the four-character extension every found file has: "novel.txt" gives the
                // title "novel".
                book.setTitle(file.getName().substring(0, file.getName().length() - 4));
                book.setLocal(true);
                book.setCollected(true);
                CollBookManager.getInstance().addBook(book);
                count++;
            }
        }
        return count;
    }
}
