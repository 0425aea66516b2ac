/* Stand-in for the BGAQRCode library (not served here): a QR scanner view. The camera is a device
 * that is not here: startCamera opens a plain stand-in camera that "sees" the newest picture (PNG or
 * JPEG) in the camera folder, the system property qrcode.camera.dir (default: the folder "camera"
 * in the working directory). While spotting, it hands that picture to processBitmapData (ZXingView
 * decodes it with ZXing, as the library does with a preview frame) every 300 ms, and gives a
 * decoded text to the delegate's onScanQRCodeSuccess on the main thread. With no camera folder
 * there is no camera: the delegate gets onScanQRCodeOpenCameraError. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class QRCodeView extends RelativeLayout {
    /** The system property naming the folder the stand-in camera looks at. */
    public static final String CAMERA_DIR_PROPERTY = "qrcode.camera.dir";
    private static final long FRAME_MILLIS = 300;

    protected Delegate mDelegate;
    private final TextView mNote;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mSpotting;
    private volatile Thread mCamera;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mNote = new TextView(context);
        mNote.setTextColor(Color.WHITE);
        mNote.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mNote, params);
    }

    /** Decodes a camera frame; null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        startCamera(0);
    }

    public void startCamera(int cameraFacing) {
        if (mCamera != null) {
            return;
        }
        final File folder = new File(System.getProperty(CAMERA_DIR_PROPERTY, "camera"));
        if (!folder.isDirectory()) {
            mMainHandler.post(() -> {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeOpenCameraError();
                }
            });
            return;
        }
        mNote.setText("相机画面：" + folder.getAbsolutePath());
        Thread camera = new Thread(() -> {
            while (mCamera == Thread.currentThread()) {
                File picture = mSpotting ? newestPicture(folder) : null;
                final String result = picture == null ? null : processPicture(picture);
                if (result != null) {
                    mMainHandler.post(() -> {
                        if (mSpotting && mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(result);
                        }
                    });
                }
                try {
                    Thread.sleep(FRAME_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "qrcode-camera");
        camera.setDaemon(true);
        mCamera = camera;
        camera.start();
    }

    private String processPicture(File picture) {
        try (FileInputStream in = new FileInputStream(picture)) {
            Bitmap frame = BitmapFactory.decodeStream(in);
            return frame == null ? null : processBitmapData(frame);
        } catch (IOException e) {
            return null;
        }
    }

    private static File newestPicture(File folder) {
        File newest = null;
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))
                    && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    public void stopCamera() {
        stopSpot();
        Thread camera = mCamera;
        mCamera = null;
        if (camera != null) {
            camera.interrupt();
        }
    }

    public void startSpot() {
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startCamera();
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
    }

    public void showScanRect() {
    }

    public void hiddenScanRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public boolean isSpotting() {
        return mSpotting;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
