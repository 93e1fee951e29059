/*
 * Copies a received file, from a local path or an http(s) URL, into a fixed folder on external
 * storage. Every request runs on one shared single-thread executor, so copies run one at a time in
 * submission order. Success reaches the callback on the activity's UI thread; failure shows a
 * toast, and the callback is not called.
 */
package com.lormevo.sysatia.util;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import com.lormevo.sysatia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 把聊天收到的文件（本地路径或 http 地址）在后台存到 外部存储/JChatDemo/recvFiles/ 下，完成后在主线程回调。
 */
public class FileDownloader {

    /** 收到的文件存放的目录（外部存储下）。 */
    private static final String RECEIVE_DIR = "JChatDemo/recvFiles";

    private static final FileDownloader INSTANCE = new FileDownloader();

    /**
     * There is a single worker thread, so a second download waits until the first one finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * 把 path 的内容存为 RECEIVE_DIR/name，成功后在主线程调用 callback.onFileReady；失败时提示并删去不完整的文件。
     */
    public void downloadFile(final String name, final String path, final Activity activity, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Only the last path segment of name is kept, so separators in it cannot lead
                // outside the receive folder. The names "." and ".." get a "_" prefix so they stay
                // plain file names.
                String baseName = new File(name).getName();
                if (baseName.equals(".") || baseName.equals("..")) {
                    baseName = "_" + baseName;
                }
                final File target = new File(new File(Environment.getExternalStorageDirectory(), RECEIVE_DIR), baseName);
                try {
                    target.getParentFile().mkdirs();
                    // Any path starting with "http", including https, is opened as a URL;
                    // everything else is read as a local file.
                    InputStream in = path.startsWith("http") ? new URL(path).openStream() : new FileInputStream(path);
                    // Try-with-resources closes both streams even when the copy throws, before the
                    // catch deletes the file.
                    try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = input.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    // Removes the partial output so a failed copy leaves no truncated file behind.
                    target.delete();
                    ToastUtils.show(R.string.util_download_fail, ToastUtils.TYPE_ERROR);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFileReady(Uri.fromFile(target));
                    }
                });
            }
        });
    }

    /**
     * 文件存好时回调（主线程）。
     */
    public interface DownloadCallback {
        void onFileReady(Uri uri);
    }
}
