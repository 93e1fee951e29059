/*
 * Finds the app's picture and cache folders, prepares target files for camera or crop output, and
 * converts between Files, Uris and filesystem paths. getUriForFile hands out FileProvider content
 * Uris on API 24 and above, and file Uris below that. getPathFromUri goes the other way: it sorts
 * document Uris by provider authority and sends media-store lookups through queryImagePath, which
 * reads the DATA column.
 */
package com.lormevo.sysatia.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 图片目录、临时文件、Uri 与路径的转换。
 */
public class FileUtils {

    /** 与清单中 FileProvider 的 authority 相同。 */
    private static final String AUTHORITY = "com.lormevo.sysatia.fileprovider";

    /**
     * 图片目录（外部存储的应用私有 Pictures 目录，不可用时为内部 files/images），已创建。
     */
    public static String getImageDir(Context context) {
        // This returns null when shared storage is unavailable, hence the internal fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        // mkdirs returns false for a folder that already exists; the result is ignored because
        // only existence matters.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 缓存目录（外部缓存，不可用时为内部缓存）。
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * dir 下名为 name 的文件：目录不存在时创建，旧文件删除，返回的文件尚不存在（由相机或裁剪写入）。
     */
    public static File createFile(File dir, String name) {
        dir.mkdirs();
        File file = new File(dir, name);
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    /**
     * 文件的 content Uri（7.0 及以上经 FileProvider），低版本为 file Uri。
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 图库返回的 Uri 对应的文件路径（处理 4.4 起的 document Uri、content Uri 和 file Uri）；取不到时返回 null。
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris from the system picker (API 19+) carry an id whose meaning depends on the
        // provider authority.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like "image:42": the part after the colon, 42, becomes the
                // selection "_id=42" against the external images table.
                String id = docId.substring(docId.indexOf(':') + 1);
                return queryImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=" + id);
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download ids are normally numeric, e.g. "17", which is appended to the
                    // public downloads Uri.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryImagePath(context, contentUri, null);
                } catch (NumberFormatException e) {
                    // A non-numeric id such as "raw:/storage/emulated/0/a.jpg" already holds the
                    // path after its 4-character prefix.
                    return docId.startsWith("raw:") ? docId.substring(4) : null;
                }
            } else if ("com.android.externalstorage.documents".equals(authority)) {
                // The limit of 2 keeps colons inside the relative path, e.g.
                // "primary:DCIM/a:b.jpg" splits into "primary" and "DCIM/a:b.jpg". Only the
                // primary volume is mapped; other volumes end in null.
                String[] parts = docId.split(":", 2);
                if ("primary".equalsIgnoreCase(parts[0]) && parts.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            }
            return null;
        }
        // A plain content Uri is queried directly, with no selection.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryImagePath(context, uri, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 查询 content Uri 的 MediaStore 路径列；selection 为 null 时直接查询该 Uri。
     */
    public static String queryImagePath(Context context, Uri uri, String selection) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Only the DATA column is requested, and the first row, if there is one, supplies the
            // path.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            path = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
