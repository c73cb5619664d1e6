/*
 * Turns one NV21 camera frame into a bitmap, counts the faces in it and, when exactly one is
 * found, uploads it for a face match against the given workmate. The result is reported to a
 * Handler. The constructor captures everything, and run() does the work on whatever thread
 * executes it. Results arrive as Messages whose arg1 is a COMPARE_ code and whose arg2 is the
 * frame index. A static counter on FaceCompareActivity allows only one match request to be pending
 * at a time.
 */
package com.ellerel.usinglabor.main.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.os.Handler;
import android.os.Message;

import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.camera.NV21ToBitmap;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;

public class FaceRunnable implements Runnable {
    private static final String mTag = "FaceThread";
    public static final int COMPARE_OK = 1001;
    public static final int COMPARE_ERROR = 1002;
    public static final int COMPARE_NET_ERROR = 1003;
    public static final int COMPARE_MORE = 1004;
    private final Activity activity;
    private final UserBean mWorkmate;
    private final Handler mHandler;
    private final int mWhat;
    private final int mIndex;
    private byte[] nv21Data;
    private int mWidth;
    private int mHeight;
    private int mDisplayOrientation;
    /**
     * Sized 2 to match the detector's limit of two faces, so a count of 2 means more than one
     * person is in the frame.
     */
    private FaceDetector.Face[] mFaces = new FaceDetector.Face[2];

    public FaceRunnable(Activity activity, UserBean workmate, Handler handler, int what, byte[] nv21Data, int width, int height, int disPlayOrientation, int index) {
        this.activity = activity;
        this.mWorkmate = workmate;
        this.mHandler = handler;
        this.mWhat = what;
        this.nv21Data = nv21Data;
        this.mWidth = width;
        this.mHeight = height;
        this.mDisplayOrientation = disPlayOrientation;
        this.mIndex = index;
    }

    /**
     * what is the caller's message id fixed at construction, arg1 is the result code passed here,
     * arg2 is the frame index and obj is the match bean the callback supplied.
     */
    private Message getMsg(int what, FaceMatchBean bean) {
        Message obtain = Message.obtain();
        obtain.what = mWhat;
        obtain.arg1 = what;
        obtain.arg2 = mIndex;
        obtain.obj = bean;
        return obtain;

    }

    @Override
    public void run() {
        // Any exception, such as one from a null bitmap when the frame data is empty, ends the run
        // after printing its stack trace, and no message is sent.
        try {
            MYLog.i("mTag", "createBitmap(FaceRunnable.java:102)   nv21 转 bitmap 开始");
            Bitmap bitmap = createBitmap();
            MYLog.i("mTag", "createBitmap(FaceRunnable.java:102)   nv21 转 bitmap 完毕（" + bitmap.getWidth() + "，" + bitmap.getHeight() + "）， 开始识别图中人脸");
            int count = detectorFaceCount(bitmap);
            MYLog.i("mTag", "detectorFaceCount(FaceRunnable.java:102)   识别完毕 " + count);
            MYLog.e(mTag, "检测到人脸 - " + count);
            // Zero faces and two faces both skip the match; only a frame with a single face is
            // uploaded.
            if (count == 1) {
                MYLog.i(mTag, "onNull(FaceThread.java:98)   开始比对  - " + mIndex);
                faceMatch(bitmap);
            } else {
                MYLog.i(mTag, "onNull(FaceThread.java:98)   识别非单个人脸");
                clearData(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap createBitmap() {
        if (nv21Data != null && nv21Data.length > 0) {
            return NV21ToBitmap.nv21ToBitmap565(nv21Data, mWidth, mHeight, mDisplayOrientation);
        }
        return null;
    }

    private int detectorFaceCount(Bitmap bitmap) {
        // A new detector is built for each frame at the bitmap's own size; FaceDetector works on
        // RGB_565 bitmaps, which is what the 565 converter produces.
        FaceDetector mFaceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), 2);
        return mFaceDetector.findFaces(bitmap, mFaces);
    }

    private void faceMatch(Bitmap bitmap) {
        // Acts as a gate: while a match is in flight the value is 1, and later frames return here
        // without sending anything. The callback resets it to 0 after posting the result, so the
        // next single-face frame can go through.
        if (FaceCompareActivity.UOLOAD_FACE_COUNT > 0) {
            return;
        }
        FaceCompareActivity.UOLOAD_FACE_COUNT = 1;
        // A null workmate sends id 0.
        SigninHelper.faceMatch(activity, bitmap, mWorkmate != null ? mWorkmate.id : 0, (myResponse, msg, bean) -> {
            MYLog.i(mTag, "onResultOk(FaceThread.java:58)   比对结果 - " + myResponse);
            if (myResponse) {
                mHandler.sendMessage(getMsg(COMPARE_OK, bean));
            } else {
                mHandler.sendMessage(getMsg(COMPARE_ERROR, bean));
            }
            FaceCompareActivity.UOLOAD_FACE_COUNT = 0;
        });
    }

    /**
     * Reached only on the non-match path: it drops the frame data and recycles the bitmap.
     */
    private void clearData(Bitmap bitmap) {
        nv21Data = null;
        NV21ToBitmap.recycle(bitmap);
    }
}
