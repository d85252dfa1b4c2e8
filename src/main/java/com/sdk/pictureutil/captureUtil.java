/*
 * Converts an image file to a full-quality JPEG under the app's external Pictures folder in
 * "capture/jpg". The source is decoded to a bitmap, the target path is built from the source name,
 * and the needed folders are created one level at a time. A helper deletes a single file.
 */
package com.sdk.pictureutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class captureUtil {

    /**
     将源文件解码为bitmap再存为jpeg
     */
    public static boolean bytesToImageFile(Context context,String SrcPath) {
        boolean result = false;
        try {
            FileInputStream inputStream = new FileInputStream(SrcPath);
            Bitmap srcBitmap  = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // null when the source is not a decodable image; nothing is written then.
            if (srcBitmap == null)
                return false;
            String DescPath=SavejpegPath(context,SrcPath);
            File file=new File(DescPath);
            FileOutputStream outputStream = new FileOutputStream(file);
            // Quality 100 is maximum; compress reports whether encoding succeeded.
            result = srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            if(result){
                // Flushing is only done after a successful encode, though the stream is closed
                // either way.
                outputStream.flush();
            }
            outputStream.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 删除指定文件
     * @param filePath
     * @return
     */
    public static boolean deleteSingleFile(String filePath){
        File file = new File(filePath);
        if(file.exists()&&file.isFile()){
            return file.delete();
        }
        return false;
    }

    /**
     * 获取JPEG保存路径
     * @param context
     * @param SrcPath
     * @return
     */
    public static String SavejpegPath(Context context,String SrcPath){
        // The substring starts at the last "/", so the name keeps its leading slash:
        // "/dir/img.raw" gives "/img".
        String fileName = SrcPath.substring(SrcPath.lastIndexOf("/"),SrcPath.lastIndexOf("."));
        String parentPath = context.getExternalFilesDir
                (Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
        String capturePath = parentPath + "capture";
        // Each level is created separately because creatDirectory makes only one folder; a failure
        // at either level returns null.
        if (!creatDirectory(capturePath))
            return null;
        capturePath += "/";
        String convertPath = capturePath + "jpg";
        if (!creatDirectory(convertPath))
            return null;
        convertPath += "/";
        return convertPath + fileName + ".jpg";
    }

    /**
     * 创建文件夹
     *
     * @param filePath
     * @return
     */
    public static boolean creatDirectory(String filePath) {
        File file = new File(filePath);
        if (file.exists())
            return true;
        // mkdir creates only the last folder and returns false if its parent is missing.
        return file.mkdir();
    }
}
