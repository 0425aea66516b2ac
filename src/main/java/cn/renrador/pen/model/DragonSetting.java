/*
 * Holds nine float and two boolean stroke-smoothing parameters as plain mutable fields with
 * matching getters and setters. No setter checks a range or updates any other field, so each value
 * is handed on exactly as it was last set.
 */
package cn.renrador.pen.model;

/**
 * Stroke-smoothing settings handed to ScenePointAdaptor by PenTrajectoryView.setBezierSetting.
 * Defaults are the ones PenDrawView starts its adaptor with.
 */
public class DragonSetting {
    private float pointRate = 1f;
    private float pointDelay = 0.15f;
    /**
     * At the defaults this is 16 / 40 = 0.4 of penWidth. The two are set independently, so
     * changing only penWidth changes that ratio.
     */
    private float endWidth = 16f;
    private float widthDecrease = 0.96f;
    private float pointDamping = 0.1f;
    private float penWidth = 40f;
    private float startGain = 0.46f;
    private float pointSpeedLow = 0.56f;
    /**
     * Defaults to 0, the only float here that starts at zero.
     */
    private float pointFilterGap = 0f;
    /**
     * Both filters start on, so turning either off takes an explicit setter call.
     */
    private boolean filterFly = true;
    private boolean filterStart = true;

    public float getPointRate() {
        return pointRate;
    }

    public void setPointRate(float pointRate) {
        this.pointRate = pointRate;
    }

    public float getPointDelay() {
        return pointDelay;
    }

    public void setPointDelay(float pointDelay) {
        this.pointDelay = pointDelay;
    }

    public float getEndWidth() {
        return endWidth;
    }

    public void setEndWidth(float endWidth) {
        this.endWidth = endWidth;
    }

    public float getWidthDecrease() {
        return widthDecrease;
    }

    public void setWidthDecrease(float widthDecrease) {
        this.widthDecrease = widthDecrease;
    }

    public float getPointDamping() {
        return pointDamping;
    }

    public void setPointDamping(float pointDamping) {
        this.pointDamping = pointDamping;
    }

    public float getPenWidth() {
        return penWidth;
    }

    /**
     * Stores any value as given, including zero or a negative width, and leaves endWidth
     * unchanged.
     */
    public void setPenWidth(float penWidth) {
        this.penWidth = penWidth;
    }

    public float getStartGain() {
        return startGain;
    }

    public void setStartGain(float startGain) {
        this.startGain = startGain;
    }

    public float getPointSpeedLow() {
        return pointSpeedLow;
    }

    public void setPointSpeedLow(float pointSpeedLow) {
        this.pointSpeedLow = pointSpeedLow;
    }

    public float getPointFilterGap() {
        return pointFilterGap;
    }

    public void setPointFilterGap(float pointFilterGap) {
        this.pointFilterGap = pointFilterGap;
    }

    public boolean isFilterFly() {
        return filterFly;
    }

    public void setFilterFly(boolean filterFly) {
        this.filterFly = filterFly;
    }

    public boolean isFilterStart() {
        return filterStart;
    }

    public void setFilterStart(boolean filterStart) {
        this.filterStart = filterStart;
    }
}
