/*
 * Computes how large, and where, a scene of device coordinates is drawn inside a frame of
 * frameWidth × frameHeight pixels. The scene size comes from setSceneWidth/setSceneHeight or, when
 * those are not positive, from DevicePoint for the current device type and orientation. Callers
 * set the frame size, device type and orientation, then call initWindowSize, which fills the
 * public window fields and the scale returned by getWindowScale. The scene start coordinates are
 * only stored for callers and take no part in the sizing.
 */
package cn.renrador.views.utils;

import android.widget.ImageView;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;

public class FrameSizeUtil {
    private DeviceType deviceType;
    private boolean isHorizontal;

    /**
     * Frame size in pixels. It must be set before initWindowSize, which divides by it and compares
     * against it.
     */
    public int frameWidth;
    public int frameHeight;

    private int sceneWidth;
    private int sceneHeight;

    private int sceneStartX; //模块的左上x坐标
    private int sceneStartY; //模块的左上y坐标

    /**
     * Pixels per scene unit, chosen by initWindowSize.
     */
    private float mWindowScale;

    /**
     * Output of initWindowSize: the drawn size, rounded down to even values, and its offset inside
     * the frame. The offset is negative under CENTER_CROP when the scene overflows the frame.
     */
    public int windowWidth;
    public int windowHeight;
    public int windowLeft;
    public int windowTop;

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setIsHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public boolean getIsHorizontal() {
        return isHorizontal;
    }

    public float getSceneWidth() {
        // A positive explicit width wins; otherwise the device default for the orientation is
        // used, so setting 0 restores the default.
        return sceneWidth > 0 ? sceneWidth : DevicePoint.getWidth(deviceType, getIsHorizontal());
    }

    public float getSceneHeight() {
        return sceneHeight > 0 ? sceneHeight : DevicePoint.getHeight(deviceType, getIsHorizontal());
    }

    public void initWindowSize() {
        initWindowSize(ImageView.ScaleType.CENTER_CROP);
    }

    private ImageView.ScaleType mScaleType;

    /** 初始化画布的大小 **/
    public void initWindowSize(ImageView.ScaleType scaleType) {
        // Scale types other than FIT_CENTER and CENTER_CROP are only recorded. The window fields
        // keep their previous values, and only the even rounding at the end runs.
        mScaleType = scaleType;
        //fitCenter
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            // FIT_CENTER first fits the longer scene side to the matching frame side, then refits
            // the other side if it overflows. Example: a 1000×500 scene in an 800×600 frame gives
            // scale 0.8 and a window of 800×400, with left 0 and top 100. Adding 0.5 before the
            // int cast rounds to nearest.
            if (getSceneWidth() > getSceneHeight()) {
                mWindowScale = frameWidth / getSceneWidth();

                this.windowWidth = frameWidth;
                this.windowHeight = (int) (0.5 + mWindowScale * getSceneHeight());
                // Height overflow: rescale to the frame height and centre horizontally instead.
                if (this.windowHeight > this.frameHeight) {
                    mWindowScale = this.frameHeight / getSceneHeight();
                    this.windowWidth = (int) (0.5 + mWindowScale * getSceneWidth());
                    this.windowHeight = this.frameHeight;

                    this.windowTop = 0;
                    this.windowLeft = (this.frameWidth - this.windowWidth) / 2;
                } else {
                    this.windowLeft = 0;
                    this.windowTop = (this.frameHeight - this.windowHeight) / 2;
                }
            } else {
                mWindowScale = frameHeight / getSceneHeight();

                this.windowHeight = frameHeight;
                this.windowWidth = (int) (0.5 + mWindowScale * getSceneWidth());
                // Width overflow: rescale to the frame width and centre vertically instead.
                if (this.windowWidth > this.frameWidth) {
                    mWindowScale = frameWidth / getSceneWidth();
                    this.windowWidth = this.frameWidth;
                    this.windowHeight = (int) (0.5 + mWindowScale * getSceneHeight());

                    this.windowLeft = 0;
                    this.windowTop = (this.frameHeight - this.windowHeight) / 2;
                } else {
                    this.windowTop = 0;
                    this.windowLeft = (this.frameWidth - this.windowWidth) / 2;
                }
            }
        }else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (getSceneWidth() > getSceneHeight()) {
                // CENTER_CROP fixes the side whose fit leaves the other side at least as large as
                // the frame, so the frame is covered. Example: a 1000×500 scene in an 800×600
                // frame has 0.5, not above 0.75, so the scale is 600/500 = 1.2. That gives a
                // 1200×600 window at top 0 and left -200. The float cast keeps the frame ratio
                // from integer division.
                if (getSceneHeight() / getSceneWidth() > frameHeight / (float) frameWidth) {//固定宽度
                    mWindowScale = frameWidth / getSceneWidth();

                    this.windowWidth = frameWidth;
                    this.windowHeight = (int) (0.5 + mWindowScale * getSceneHeight());

                    this.windowLeft = 0;
                    this.windowTop = (this.frameHeight - this.windowHeight) / 2;
                } else {
                    mWindowScale = frameHeight / getSceneHeight();

                    this.windowHeight = frameHeight;
                    this.windowWidth = (int) (0.5 + mWindowScale * getSceneWidth());

                    this.windowTop = 0;
                    this.windowLeft = (this.frameWidth - this.windowWidth) / 2;
                }
            } else {
                // Mirror case for a scene at least as tall as it is wide, comparing
                // width-to-height ratios instead.
                if (getSceneWidth() / getSceneHeight() > frameWidth / (float) frameHeight) {//固定高度
                    mWindowScale = frameHeight / getSceneHeight();

                    this.windowHeight = frameHeight;
                    this.windowWidth = (int) (0.5 + mWindowScale * getSceneWidth());

                    this.windowTop = 0;
                    this.windowLeft = (this.frameWidth - this.windowWidth) / 2;
                } else {
                    mWindowScale = frameWidth / getSceneWidth();

                    this.windowWidth = frameWidth;
                    this.windowHeight = (int) (0.5 + mWindowScale * getSceneHeight());

                    this.windowLeft = 0;
                    this.windowTop = (this.frameHeight - this.windowHeight) / 2;
                }
            }
        }
        // Forces both sizes to be even; for example, 401 becomes 400. The offsets computed above
        // are left unchanged.
        if (this.windowWidth % 2 != 0) {
            --this.windowWidth;
        }
        if (this.windowHeight % 2 != 0) {
            --this.windowHeight;
        }
    }

    public ImageView.ScaleType getScaleType(){
        return mScaleType;
    }

    public float getWindowScale() {
        return mWindowScale;
    }

    public void setIsC6JH(boolean bl) {
        // Forwards to a static flag in DevicePoint, so it affects every user of DevicePoint, not
        // just this instance.
        DevicePoint.setIsC6JH(bl);
    }

    public int getSceneStartX() {
        return sceneStartX;
    }

    public void setSceneStartX(int pSceneStartX) {
        sceneStartX = pSceneStartX;
    }

    public int getSceneStartY() {
        return sceneStartY;
    }

    public void setSceneStartY(int pSceneStartY) {
        sceneStartY = pSceneStartY;
    }

    public void setSceneWidth(int pSceneWidth) {
        sceneWidth = pSceneWidth;
    }

    public void setSceneHeight(int pSceneHeight) {
        sceneHeight = pSceneHeight;
    }

}
