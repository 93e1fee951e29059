/*
 * Opens a local video file in an external app. The MIME type comes from the text after the last
 * dot, with a generic binary type as the fallback. An ACTION_VIEW intent carrying a file URI is
 * then started, and the method reports success as a boolean.
 */
package com.lormevo.sysatia.ui.chat.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;

public class VideoUtils {
    private static final String TAG = "yzxVideoUtils";

    /**
     * 打开视频文件
     * @return true 打开成功
     */
    public static boolean openVideo(Context context,String fileUrl){
        Log.i(TAG, "openVideo: " + fileUrl);
        String type = getMimeType(fileUrl);

        File videoFile = new File(fileUrl);
        Intent intent = new Intent();
        // NEW_TASK lets callers pass a non-Activity context, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(videoFile), type);
        // Any exception, including when no app can handle the intent, is logged and turned into
        // false.
        try {
            context.startActivity(intent);
            Log.i(TAG, "openVideo: 成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "openVideo: 失败"+e.toString());
            return false;
        }
    }

    /**
     * 获取文件mimetype
     */
    public static String getMimeType(String filePath) {
        String type = "application/octet-stream";
        // For example, "/sdcard/a.mp4" gives "mp4", which maps to "video/mp4". "/data/v.1/clip"
        // gives "1/clip", which is expected to find no mapping, so the fallback type is kept.
        int dotPosition=filePath.lastIndexOf(".");
        if(dotPosition!=-1){
            String end = filePath.substring(dotPosition + 1);
            MimeTypeMap mimeTypeMap=MimeTypeMap.getSingleton();
            String mimeType=mimeTypeMap.getMimeTypeFromExtension(end);
            if(mimeType!=null){
                type=mimeType;
            }
        }
        return type;
    }

}
