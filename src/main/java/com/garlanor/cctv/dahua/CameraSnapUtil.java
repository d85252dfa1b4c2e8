/*
 * Captures camera snapshots and stores them as images in the app's private "imageDir" directory.
 * It also creates timestamped picture and video files on external storage. snapPhoto records the
 * context, serial and channel, stamps the static capture time and asks a new capture module for a
 * remote picture. The callback registered in the constructor copies the delivered bytes and posts
 * them to a Handler. The handler then scales and re-encodes the image and writes it under the
 * serial, channel and capture-time name, which getCameraSnapFilePath rebuilds.
 */
package com.garlanor.cctv.dahua;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import biz.ixmedex.hyyp.cctv.PlayBackModule;
import biz.ixmedex.hyyp.cctv.common.ToolKits;
import biz.ixmedex.hyyp.cctv.module.CapturePictureModule;

import com.company.NetSDK.CB_fSnapRev;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class CameraSnapUtil {

    /**
     * Static, so it is shared by every instance: a path from getCameraSnapFilePath names whichever
     * snapPhoto call ran last.
     */
    private static long mLastCapture;
    /**
     * These fields are read later by saveToInternalStorage on the handler, so snapPhoto must set
     * them before a snapshot arrives.
     */
    private Context mContext;
    private long mCameraId;
    CapturePictureModule mCapturePictureModule;
    private String mSerial;
    private int mChannel;

    public CameraSnapUtil() {

        captureRevCallback =new fCapturePictureRev();
        CapturePictureModule.setSnapRevCallBack(captureRevCallback);
    }

    private CB_fSnapRev captureRevCallback;

    /**
     * The completion listener does nothing, so the caller is never told when the file is indexed.
     */
    public void updateMediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[] {file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * Deletes only "<cameraId>.jpg", the name localCapturePicture writes, not the serial-based
     * names saved from remote snapshots.
     */
    public void deleteImage(Context context, long cameraId) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        String pngFilePath = directory.getAbsolutePath() + "/" + cameraId + ".jpg";
        File myPath = new File(pngFilePath);
        if (myPath.exists()) {
            myPath.delete();
        }
    }

    /**
     * Builds the path only; the file may not exist yet.
     */
    public synchronized static String getCameraSnapUrl(Context context, long cameraId) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        String pngFilePath = directory.getAbsolutePath() + "/" + cameraId + ".jpg";

        File myPath = new File(pngFilePath);

        return pngFilePath;
    }

    public synchronized static File getCameraSnapFile(Context context, long cameraId) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        String pngFilePath = directory.getAbsolutePath() + "/" + cameraId + ".jpg";

        return new File(pngFilePath);
    }

    /**
     * The capture time is stamped before the request, so the saved file name reflects when the
     * picture was asked for, not when it arrived.
     */
    public void snapPhoto(Context context, long cameraId, int channel, String serial) {
        mCapturePictureModule = new CapturePictureModule(context);
        this.mCameraId = cameraId;
        this.mContext = context;
        this.mChannel = channel;
        this.mSerial = serial;
        mLastCapture = Calendar.getInstance().getTimeInMillis();
        mCapturePictureModule.remoteCapturePicture(channel);
    }

    /**
     * Stops future callbacks from posting; a message already sent is still handled because the
     * Handler object itself survives.
     */
    public void killHandler() {
        mSnapHandler = null;
    }


    public class fCapturePictureRev implements CB_fSnapRev {

        private fCapturePictureRev() {
        }

        public void invoke(long lLoginID, byte[] pBuf, int RevLen,
                           int EncodeType, int CmdSerial) {
            // After killHandler the snapshot is dropped.
            Handler handler = mSnapHandler;
            if (handler == null) {
                return;
            }
            // The message gets its own array, independent of pBuf once invoke returns; a RevLen
            // larger than pBuf makes the copy throw.
            byte[] tempByte = new byte [RevLen];
            System.arraycopy(pBuf, 0, tempByte, 0, RevLen);
            // The message code is the ordinal of currentSelectType, which this class never
            // changes from CAPTURE_UNKNOWN, so every snapshot takes the save branch in
            // PicSnapHandler.
            Message msg = handler.obtainMessage(currentSelectType.ordinal());
            msg.obj = tempByte;
            // EncodeType rides along in arg1, but PicSnapHandler does not read it.
            msg.arg1 = EncodeType;
            handler.sendMessage(msg);
        }
    }

    private class PicSnapHandler extends Handler {

        @Override

        public void handleMessage(Message msg) {
            // msg.what is an enum ordinal, so it indexes values() directly.
            switch (CapturePictureType.values()[msg.what]) {
                case CAPTURE_REMOTE:
                    break;
                case CAPTURE_TIMER_START:
                    break;
                case CAPTURE_TIMER_STOP:
                    break;
                case CAPTURE_UNKNOWN: {
                    byte[] tempByte = (byte[]) msg.obj;
                    savePicture(tempByte);
                    break;
                }
            }
        }
    }

    private CapturePictureType currentSelectType = CapturePictureType.CAPTURE_UNKNOWN;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * object, and handleMessage runs on that thread.
     */
    private Handler mSnapHandler = new PicSnapHandler();

    private enum CapturePictureType {
        CAPTURE_UNKNOWN, CAPTURE_REMOTE, CAPTURE_TIMER_START, CAPTURE_TIMER_STOP;
    }

    /**
     * Only one directory level is created; null comes back if the Pictures folder is still missing
     * or createNewFile throws. Two calls in the same millisecond return the same file, because
     * createNewFile returning false is not checked.
     */
    public File getPicFile() {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/" + Environment.DIRECTORY_PICTURES);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        if (mediaStorageDir.exists()) {


            // Create a media file name
            Calendar cal = Calendar.getInstance();

            File mediaFile = new File(mediaStorageDir + "/"
                    + "hyyp-" + cal.getTimeInMillis() + ".jpg");
            try {
                mediaFile.createNewFile();
                return mediaFile;
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("error 1 " + e);
            }



        } else {
            System.out.println("error 2");

        }


        return null;
    }

    public File getVidFile(Context context) {
      return getVidFile(context, "");
    }

    /**
     * The prefix goes before the fixed name, e.g. "rec_" gives "Download/rec_hyyp-<millis>.dav";
     * any exception is swallowed and yields null.
     */
    public File getVidFile(Context context, String prefix) {



        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/" + Environment.DIRECTORY_DOWNLOADS);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        if (mediaStorageDir.exists()) {


            // Create a media file name
            Calendar cal = Calendar.getInstance();

            File mediaFile = new File(mediaStorageDir + "/"
                    + prefix + "hyyp-" + cal.getTimeInMillis() + ".dav");
            try {
                mediaFile.createNewFile();

                return mediaFile;

            } catch (Exception e) {
            }



        }
        return null;
    }

    /**
     * Pre-creates "<cameraId>.jpg" and asks the module to write the current frame of the playback
     * port into it; if the empty file cannot be created, it returns without a message.
     */
    public void localCapturePicture(Context context, long cameraId, PlayBackModule playBackModule) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, cameraId + ".jpg");
        if (!mypath.exists()) {
            try {
                mypath.createNewFile();
            } catch (Exception e) {
                return;
            }
        }
        boolean captured = CapturePictureModule.localCapturePicture(playBackModule.getPort(), mypath.getAbsolutePath());
        if (captured) {
            ToolKits.showMessage(context, "YAY");
        } else {
            ToolKits.showMessage(context, "FAILEd");
        }
    }

    /**
     * Decode, shrink, JPEG at quality 60, then decode again, so the PNG written afterwards carries
     * the JPEG compression loss. A failed decode returns null and writes nothing.
     */
    private String savePicture(byte[] tempByte) {

        Bitmap bit = BitmapUtils.convertCompressedByteArrayToBitmap(tempByte);
        bit = resizeImage(bit, 250);

        if (bit == null) {
            return null;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bit.compress(Bitmap.CompressFormat.JPEG, 60, bos);


            ByteArrayInputStream in = new ByteArrayInputStream(bos.toByteArray());
            Bitmap resizedBitmap = BitmapFactory.decodeStream(in);
            return saveToInternalStorage(resizedBitmap);


        }
    }

    /**
     * The longer side becomes maxImageSize and the other keeps the ratio with integer division.
     * Example: 1920x1080 gives 250 and 250*1080/1920 = 140. Smaller images are scaled up the same
     * way.
     */
    private Bitmap resizeImage(Bitmap realImage, int maxImageSize) {
        if (realImage == null) return null;
        int w = realImage.getWidth();
        int h = realImage.getHeight();
        int wTmp = 0;
        int hTmp = 0;
        //Determine what to resize
        if (w>h) {
            //resize width
            hTmp = maxImageSize*h/w;
            wTmp = maxImageSize;
        } else
        if (w<h) {
            //resize height
            wTmp = maxImageSize*w/h;
            hTmp = maxImageSize;
        } else
        if (w==h) {
            //square
            wTmp = maxImageSize;
            hTmp = maxImageSize;
        }

        //Then resize
        float scaleWidth = ((float) wTmp) / w;
        float scaleHeight = ((float) hTmp) / h;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
// resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
        // recreate the new Bitmap
        return Bitmap.createBitmap(realImage, 0, 0,
                w, h, matrix, true);
    }

    public synchronized static String getCameraSnapFilePath(Context context, long cameraId, String serial, int channel) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // Matches the name saveToInternalStorage writes, as long as no other snapPhoto has changed
        // mLastCapture since.
        return directory.getAbsolutePath() + "/" + serial + "_" + channel + "_" +mLastCapture + ".jpg";
    }

    /**
     * Depends on mContext, mSerial and mChannel from the latest snapPhoto. The content is PNG
     * despite the ".jpg" name, and the bitmap is recycled here, so callers must not reuse it.
     */
    private String saveToInternalStorage(Bitmap bit) {
        ContextWrapper cw = new ContextWrapper(mContext);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, mSerial + "_" + mChannel + "_" +mLastCapture + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bit.recycle();
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The path is returned even when the write failed.
        return mypath.getAbsolutePath();
    }

    /**
     * Copies the image by decoding the source and re-encoding it as PNG at quality 100; the target
     * path is returned whether or not the copy succeeded.
     */
    public String saveBitmapToGalleryFile(File from, File to) {
        FileOutputStream fos = null;
        Bitmap bit = BitmapFactory.decodeFile(from.getAbsolutePath());
        try {
            fos = new FileOutputStream(to);
            // Use the compress method on the BitMap object to write image to
            // the OutputStream
            bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            // No file is left behind, so a caller that checks for it sees the failure.
            to.delete();
        } finally {
            try {
                // bit is null when the source is missing or undecodable, fos when the target
                // cannot be opened; the catch above has printed either failure.
                if (bit != null) {
                    bit.recycle();
                }
                if (fos != null) {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return to.getAbsolutePath();
    }

}
