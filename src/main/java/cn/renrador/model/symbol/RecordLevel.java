package cn.renrador.model.symbol;

/**
 * Recording quality level as two digits: the tens digit picks the frame size (0: 480, 1: 720,
 * 2: 1080 pixels on the shorter side), the units digit the frame rate ((digit + 1) * 5 fps).
 * The default level 12 is 720 at 15 fps.
 */
public class RecordLevel {

    private static final int[] PROGRESSIVE = {480, 720, 1080};

    public static int getFrameRate(int level) {
        return (Math.abs(level) % 10 + 1) * 5;
    }

    public static int getFrameProgressive(int level) {
        int index = Math.abs(level) / 10 % 10;
        return PROGRESSIVE[Math.min(index, PROGRESSIVE.length - 1)];
    }
}
