package cn.renrador.model;

import cn.renrador.model.symbol.DeviceType;

/**
 * One point from a pen board (or the touch screen) and its mapping to the drawing window.
 * <p>
 * Original coordinates are the board's own units with the board upright (portrait). When the
 * board is used horizontally the scene is turned a quarter to the left: scene x = original y,
 * scene y = board width - original x, and scene width/height swap. Window coordinates are scene
 * coordinates scaled to the window size; with no window size set (0) they stay in scene units.
 * TOUCH points are never turned: their original coordinates are already on screen.
 * <p>
 * State bytes: high nibble 1 = pen, 2 = pen with button, 3 = eraser end; low nibble 1 = touching
 * the board (route), 0 = hovering; the byte 0 means the pen left the board.
 */
public class DevicePoint {

    public static final int MAX_PRESSURE = 1023;

    /** Board areas in board units, upright: A5 boards, A4 boards, the K7 C5 pad and the screen. */
    private static final float[] SIZE_A5 = {14800f, 21000f};
    private static final float[] SIZE_A4 = {21000f, 29700f};
    private static final float[] SIZE_C5 = {16200f, 22900f};
    private static final float[] SIZE_C6 = {11400f, 16200f};
    private static final float[] SIZE_TOUCH = {1200f, 1920f};

    /** Switches the K7_C5 pad to the smaller C6 area (set for every point, see FrameSizeUtil). */
    private static boolean isC6JH;

    private DeviceType deviceType = DeviceType.TOUCH;
    private boolean isHorizontal;
    private boolean isA4;
    private float originalX;
    private float originalY;
    private int windowWidth;
    private int windowHeight;
    private byte stateValue;
    private short pressureValue;

    public DevicePoint() {
    }

    /**
     * Reads one 5-byte offline (SYNC) record at offset: a header byte, then x and y as unsigned
     * 16-bit little-endian. Offline records carry no pressure; a record is a touching point at full
     * pressure. whiteboardNum only matters to PenDataUtil's header check.
     */
    public DevicePoint(DeviceType deviceType, byte[] data, int offset, String whiteboardNum) {
        this.deviceType = deviceType;
        this.originalX = (data[offset + 1] & 0xff) | ((data[offset + 2] & 0xff) << 8);
        this.originalY = (data[offset + 3] & 0xff) | ((data[offset + 4] & 0xff) << 8);
        this.stateValue = 0x11;
        this.pressureValue = MAX_PRESSURE;
    }

    private static float[] baseSize(DeviceType type, boolean isA4) {
        if (isA4) {
            return SIZE_A4;
        }
        if (type == null) {
            return SIZE_TOUCH;
        }
        switch (type) {
            case TOUCH:
                return SIZE_TOUCH;
            case J0_A4_P:
            case T8A:
            case T8B:
            case W7:
                return SIZE_A4;
            case K7_C5:
                return isC6JH ? SIZE_C6 : SIZE_C5;
            default:
                return SIZE_A5;
        }
    }

    /** Scene width of the board in board units (height when horizontal). */
    public static float getWidth(DeviceType type, boolean isHorizontal) {
        float[] size = baseSize(type, false);
        return isHorizontal && type != DeviceType.TOUCH ? size[1] : size[0];
    }

    public static float getHeight(DeviceType type, boolean isHorizontal) {
        float[] size = baseSize(type, false);
        return isHorizontal && type != DeviceType.TOUCH ? size[0] : size[1];
    }

    /** Default stroke width of the board in board units: 1/300 of its upright width. */
    public static float getPenWidth(DeviceType type) {
        return baseSize(type, false)[0] / 300f;
    }

    public static boolean isRoute(byte state) {
        int high = (state >> 4) & 0x0f;
        return (state & 0x0f) == 1 && high >= 1 && high <= 3;
    }

    public static boolean isLeave(byte state) {
        return state == 0;
    }

    public static boolean isErasePen(byte state) {
        return ((state >> 4) & 0x0f) == 3;
    }

    public static void setIsC6JH(boolean value) {
        isC6JH = value;
    }

    private float sceneWidth() {
        float[] size = baseSize(deviceType, isA4);
        return turned() ? size[1] : size[0];
    }

    private float sceneHeight() {
        float[] size = baseSize(deviceType, isA4);
        return turned() ? size[0] : size[1];
    }

    private boolean turned() {
        return isHorizontal && deviceType != DeviceType.TOUCH;
    }

    private float sceneX() {
        return turned() ? originalY : originalX;
    }

    private float sceneY() {
        return turned() ? baseSize(deviceType, isA4)[0] - originalX : originalY;
    }

    private float scaleX() {
        return windowWidth > 0 ? windowWidth / sceneWidth() : 1f;
    }

    private float scaleY() {
        return windowHeight > 0 ? windowHeight / sceneHeight() : 1f;
    }

    public float getWindowX() {
        return sceneX() * scaleX();
    }

    public float getWindowY() {
        return sceneY() * scaleY();
    }

    /** A width in board units as window pixels. */
    public float getWindowPenWidth(float width) {
        return width * scaleX();
    }

    /**
     * Sets the window size and the original coordinates of the window point (x, y), the inverse
     * of getWindowX/getWindowY.
     */
    public void init(float x, float y, int windowWidth, int windowHeight) {
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        float sx = x / scaleX();
        float sy = y / scaleY();
        if (turned()) {
            originalY = sx;
            originalX = baseSize(deviceType, isA4)[0] - sy;
        } else {
            originalX = sx;
            originalY = sy;
        }
    }

    /** Maps the point on an A4 scene instead of the board's own area. */
    public void changeToA4(boolean isA4) {
        this.isA4 = isA4;
    }

    public float getOriginalX() {
        return originalX;
    }

    public void setOriginalX(float originalX) {
        this.originalX = originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public void setOriginalY(float originalY) {
        this.originalY = originalY;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setStateValue(byte stateValue) {
        this.stateValue = stateValue;
    }

    public void setPressureValue(short pressureValue) {
        this.pressureValue = pressureValue;
    }

    public int getPressure() {
        return pressureValue;
    }

    public boolean isRoute() {
        return isRoute(stateValue);
    }

    public boolean isLeave() {
        return isLeave(stateValue);
    }
}
