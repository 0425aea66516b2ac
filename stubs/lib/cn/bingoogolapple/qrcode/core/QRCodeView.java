/* Stand-in for the BGAQRCode library (not served here): a QR scanner view. A scanner is a camera
 * device that is not part of this build: the view shows a dark frame with a note, and
 * startCamera tells the delegate that the camera could not be opened. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    private final TextView mNote;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mNote = new TextView(context);
        mNote.setTextColor(Color.WHITE);
        mNote.setGravity(Gravity.CENTER);
        mNote.setText("扫码不可用：没有摄像头");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mNote, params);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        startCamera(0);
    }

    public void startCamera(int cameraFacing) {
        post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        });
    }

    public void stopCamera() {
        stopSpot();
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
