/*
 * Downloads files over HTTP on a fixed pool of worker threads and reports each request's progress,
 * success or failure through its callback. add() starts the pool lazily, queues the transfer and
 * returns an id from a process-wide counter. download() writes into a .part file beside the
 * destination and renames it into place only after the stream ends. Every callback goes through
 * deliver(), which uses the request's executor when one is set and otherwise calls on the worker
 * thread.
 */
package com.tornerel.ads.exchange.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A download queue: start() opens its worker threads, add() queues a request and returns its id.
 * The shared instance (getInstance) holds the app's downloader and the main-thread executor that
 * download callbacks are handed to.
 */
public class DownloadCore {
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;

    private static DownloadCore instance;
    /**
     * Static, so ids are unique across every DownloadCore instance; the first id handed out is 1.
     */
    private static final AtomicInteger ids = new AtomicInteger();

    private final int threads;
    private ExecutorService workers;
    private ThinDownloadManager downloader;
    /**
     * Posts each command to the main looper; nothing in this class applies it, so callers get it
     * from getExecutor and set it on their requests.
     */
    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public DownloadCore() {
        this(1);
    }

    public DownloadCore(int threads) {
        // A thread count of zero or below is raised to one, so newFixedThreadPool always gets a
        // legal size.
        this.threads = Math.max(1, threads);
    }

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }

    /**
     * Repeated calls keep the first manager; getDownloader returns null until init has run.
     */
    public synchronized void init(Context context) {
        if (downloader == null) {
            downloader = new ThinDownloadManager();
        }
    }

    public Executor getExecutor() {
        return mainExecutor;
    }

    public ThinDownloadManager getDownloader() {
        return downloader;
    }

    public synchronized void start() {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(threads);
        }
    }

    /**
     * Calling start() first lets add work without an explicit start; the id is taken after the
     * task is queued, so a worker may already be running it when the caller gets the id.
     */
    public int add(final DownloadRequest request) {
        start();
        workers.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return ids.incrementAndGet();
    }

    private void download(final DownloadRequest request) {
        File file = new File(request.destination.getPath());
        // Writing into a sibling .part file means the destination path never holds a partial
        // download.
        File part = new File(file.getPath() + ".part");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200, including 206 partial content, ends the request as
            // ERROR_HTTP without creating a file.
            int code = conn.getResponseCode();
            if (code != 200) {
                fail(request, ERROR_HTTP, "HTTP " + code);
                return;
            }
            // getContentLength is -1 when the server sends no length, which makes every percent
            // below -1 as well.
            long total = conn.getContentLength();
            long done = 0;
            int lastPercent = -1;
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With total 1,000,000 bytes and 16384-byte reads, percent rises by 1 or 2 per
                    // read and a callback fires only when the integer changes, so at most 101
                    // progress events. With unknown length percent stays -1, equal to the starting
                    // lastPercent, so no progress callback fires.
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(request, total, done, percent);
                    }
                }
            }
            // renameTo returns false instead of throwing, so that case is reported as ERROR_IO
            // here, and the .part file is kept.
            if (!part.renameTo(file)) {
                fail(request, ERROR_IO, "cannot write " + file);
                return;
            }
            deliver(request, new Runnable() {
                @Override
                public void run() {
                    request.callback.onSuccess(request);
                }
            });
        } catch (Exception e) {
            // Any exception, including a timeout from the 15 s connect or 30 s read limit, deletes
            // the partial file and reports ERROR_IO with the exception's text.
            part.delete();
            fail(request, ERROR_IO, String.valueOf(e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void progress(final DownloadRequest request, final long total, final long done, final int percent) {
        deliver(request, new Runnable() {
            @Override
            public void run() {
                request.callback.onProgress(request, total, done, percent);
            }
        });
    }

    private void fail(final DownloadRequest request, final int code, final String message) {
        deliver(request, new Runnable() {
            @Override
            public void run() {
                request.callback.onFailure(request, code, message);
            }
        });
    }

    /**
     * A request without a callback gets no events at all; without an executor the call runs on the
     * worker thread, so callbacks that touch views need one such as getExecutor().
     */
    private void deliver(DownloadRequest request, Runnable call) {
        if (request.callback == null) {
            return;
        }
        if (request.executor != null) {
            request.executor.execute(call);
        } else {
            call.run();
        }
    }
}
