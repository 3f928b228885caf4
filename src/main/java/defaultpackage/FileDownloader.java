/*
 * Downloads one url into a local file by splitting it into byte ranges. Parallel threads fetch
 * those ranges into a presized file and report progress and failure as Handler messages. Callers
 * first call createPlan, which sizes the file and builds the chunk list, then start, which
 * launches one DownloadThread per chunk. pause sets a shared state that each thread checks after
 * every buffer. A separate path, download, hands a single task to the Downloader singleton and
 * relays success and progress to a callback; getInstance supplies a shared instance for that path.
 */
package defaultpackage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public class FileDownloader<T extends Serializable> {
    public Context context;
    /**
     * Null until createPlan gets a positive length; start does nothing while it is null.
     */
    public CopyOnWriteArrayList<DownloadChunk> chunks;
    /**
     * Content length reported by the server, or -1 when it sends none; it stays 0 until
     * prepareFile reads it.
     */
    public int fileSize;
    public Handler handler;
    public String localFile;
    /**
     * Run state shared with the threads: 1 initially and after reset, 2 once start has launched
     * threads, 3 after pause. The threads react only to 3.
     */
    public int state = 1;
    public T contentInfo;
    public int threadCount;
    public int type;
    public String url;

    /**
     * Fetches the inclusive byte range start..end, skipping bytes already completed, and writes
     * them at the matching offset of localFile.
     */
    public class DownloadThread extends Thread {
        public int completed;
        public int end;
        public int start;
        public String url;

        public DownloadThread(int id, int start, int end, int completed, String url) {
            this.start = start;
            this.end = end;
            this.completed = completed;
            this.url = url;
        }

        @Override
        public void run() {
            AutoLinkEnum.getCountryCode();
            String loc = Build.BRAND + ":" + Build.MODEL;
            ContextHolder.init(context);
            InputStream inStream = null;
            HttpURLConnection conn = null;
            RandomAccessFile saveFileRaf = null;
            try {
                conn = (HttpURLConnection) new URL(this.url).openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("GET");
                // The Range header resumes after the bytes already done and has an inclusive end:
                // start 333, completed 100 and end 665 request bytes=433-665.
                conn.setRequestProperty("Range", "bytes=" + (this.start + this.completed) + "-" + this.end);
                // Mode rwd writes content straight through to storage. Seeking to the same offset
                // puts each range at its own place in the file that prepareFile presized.
                saveFileRaf = new RandomAccessFile(localFile, "rwd");
                saveFileRaf.seek((long) (this.start + this.completed));
                byte[] buffer = new byte[4096];
                int length = -1;
                inStream = conn.getInputStream();
                while (true) {
                    length = inStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    saveFileRaf.write(buffer, 0, length);
                    // Message 1 is sent after every buffer. It carries this thread's own running
                    // total, not the file total, alongside fileSize, the url and the local path.
                    this.completed += length;
                    Message msg = handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putString("downloadUrl", this.url);
                    bundle.putInt("compeleteSize", this.completed);
                    bundle.putInt("fileSize", fileSize);
                    bundle.putString("localFile", localFile);
                    bundle.putInt("type", type);
                    bundle.putSerializable("contentInfoBO", contentInfo);
                    msg.setData(bundle);
                    msg.sendToTarget();
                    // Pause is checked only after a buffer has been written and reported, so a
                    // paused thread still finishes its current read of up to 4096 bytes.
                    if (state == 3) {
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception, including a connect or read timeout after 20 seconds, posts
                // message 2 with only contentInfo and type.
                Message msg2 = handler.obtainMessage(2);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("contentInfoBO", contentInfo);
                bundle2.putInt("type", type);
                msg2.setData(bundle2);
                msg2.sendToTarget();
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    try {
                        conn.disconnect();
                    } catch (Throwable ignored) {
                    }
                }
                if (saveFileRaf != null) {
                    try {
                        saveFileRaf.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Does no network or file work; createPlan must run before start, or start finds no chunks.
     */
    public FileDownloader(String url, String localFile, int threadCount, Context context, Handler handler, T contentInfo, int type) {
        this.url = url;
        this.localFile = localFile;
        this.threadCount = threadCount;
        this.handler = handler;
        this.context = context;
        this.type = type;
        this.contentInfo = contentInfo;
    }

    /**
     * Requests the url once to read its content length, creates any missing parent directories and
     * the file, then sets the file's length to fileSize so threads can write at any offset. Any
     * exception is printed and swallowed, leaving fileSize as it was, and createPlan then checks
     * it.
     */
    public final void prepareFile() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            this.fileSize = conn.getContentLength();
            File fileSaveDir = new File(this.localFile);
            if (!fileSaveDir.exists()) {
                if (!fileSaveDir.getParentFile().exists()) {
                    fileSaveDir.getParentFile().mkdirs();
                }
                fileSaveDir.createNewFile();
            }
            RandomAccessFile randOut = new RandomAccessFile(fileSaveDir, "rwd");
            randOut.setLength((long) this.fileSize);
            randOut.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For fileSize 1000 and threadCount 3, range is 333, so the chunks are 0-332, 333-665 and
     * 666-999. The last chunk takes the remainder. When the length is unknown or its request
     * fails, the failure is posted and no chunks are made, so start() does nothing.
     */
    public DownloadPlan createPlan() {
        prepareFile();
        if (this.fileSize <= 0) {
            Message msg = handler.obtainMessage(2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("contentInfoBO", contentInfo);
            bundle.putInt("type", type);
            msg.setData(bundle);
            msg.sendToTarget();
            return null;
        }
        // Integer division; threadCount must be at least 1, since 0 throws ArithmeticException
        // here. With threadCount 1 the loop below adds nothing and the last chunk covers
        // 0..fileSize-1.
        int range = this.fileSize / this.threadCount;
        this.chunks = new CopyOnWriteArrayList<>();
        for (int i = 0; i < this.threadCount - 1; i++) {
            this.chunks.add(new DownloadChunk(i, i * range, ((i + 1) * range) - 1, 0, this.url));
        }
        this.chunks.add(new DownloadChunk(this.threadCount - 1, (this.threadCount - 1) * range, this.fileSize - 1, 0, this.url));
        // The plan reports the full size with nothing completed yet.
        return new DownloadPlan(this.fileSize, 0, this.url);
    }

    /**
     * Sets state back to 1. start refuses only while state is 2, so pause followed by start also
     * launches threads.
     */
    public void reset() {
        this.state = 1;
    }

    public void start() {
        if (this.chunks != null) {
            // Stops a second set of threads from launching while the state is 2.
            if (this.state == 2) {
                return;
            }
            this.state = 2;
            for (DownloadChunk item : this.chunks) {
                // Each thread resumes from its chunk's stored completed size, which is 0 for
                // chunks made by createPlan.
                new DownloadThread(item.getThreadId(), item.getStartPos(), item.getEndPos(), item.getCompleteSize(), item.getUrl()).start();
            }
        }
    }

    public void pause() {
        // Threads see this after their next buffer and stop; isRunning reports false at once.
        this.state = 3;
    }

    public boolean isRunning() {
        return this.state == 2;
    }

    /**
     * Created lazily by getInstance.
     */
    public static FileDownloader<Serializable> single;

    /** The shared downloader of single files (emotions and the like). */
    public static synchronized FileDownloader<Serializable> getInstance() {
        if (single == null) {
            single = new FileDownloader<>(null, null, 1, AppContextHolder.getContext(), null, null, 0);
        }
        return single;
    }

    /** Fetches task's url into task's path; the callback gets the task on success and the progress. */
    @SuppressWarnings("unchecked")
    public void download(final DownloadTask task, final DownloadCallback callback) {
        DownloadRequest request = new DownloadRequest(task.getUrl());
        request.setSavePath(task.getPath());
        // The listener relays only success and progress. A null callback turns both into no-ops,
        // and onSuccess receives the original task, not the request.
        Downloader.getInstance().download(request, new DownloadListener2<DownloadRequest>() {
            @Override
            public void onSuccess(DownloadRequest result) {
                if (callback != null) {
                    callback.onSuccess(task);
                }
            }

            @Override
            public void onProgress(long total, long current) {
                if (callback != null) {
                    callback.onProgress(total, current);
                }
            }
        });
    }
}
