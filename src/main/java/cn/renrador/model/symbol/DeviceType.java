package cn.renrador.model.symbol;

/**
 * Pen and board models the pen views know. TOUCH is the tablet's own touch screen; every other
 * value is a smart-pen board. The value travels in MotionEvent.getSource() and in
 * NoteEntity.deviceType, so unknown values map back to TOUCH.
 */
public enum DeviceType {
    TOUCH(0),
    T9A(1),
    T9A_EN(2),
    T9W(3),
    T9W_H(4),
    T9W_B(5),
    T9E(6),
    X9(7),
    X9_TAL(8),
    Y9W_A_XF(9),
    W9_XF(10),
    T9W_B_KZ(11),
    T9W_TW(12),
    T9W_TY(13),
    T9W_H_TAL(14),
    T9W_ZHL(15),
    T9W_TAL(16),
    T9W_A_TY(17),
    T9W_QX(18),
    T9B_ZXB(19),
    T9W_YJ(20),
    T9B_YD(21),
    T9B_YD2(22),
    T8B(23),
    J0_T9(24),
    J0_A4_P(25),
    T9W_WX(26),
    T8A(27),
    W7(28),
    K7_C5(29);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Key under which per-device last points and trail ext info are kept: the model name.
     */
    public String getDeviceIdent() {
        return name();
    }

    public static DeviceType toDeviceType(int value) {
        for (DeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return TOUCH;
    }
}
