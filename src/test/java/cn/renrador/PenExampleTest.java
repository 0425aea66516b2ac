package cn.renrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.nornevan.testing.AppTesting;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.views.utils.PenDataUtil;
import cn.renrador.views.widget.PenDrawView;
import cn.renrador.views.widget.PenTrajectoryView;
import cn.renrador.views.widget.WhiteBoardView;

/**
 * The pen library's example (README): a host screen with a WhiteBoardView and a PenTrajectoryView
 * (its trails module set up with two pages). Strokes come as a pen board sends them, 8-byte records
 * decoded by PenDataUtil, and go to each board's drawDevicePoint (on the whiteboard one smoothed, one
 * drawn as lines between the pen's points); the trajectory board turns to its
 * second page for the second stroke; each board saves a snapshot (printed; under target/pen-example).
 * Run: mvn -B -q test -Dtest=PenExampleTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PenExampleTest {
    private static final DeviceType PEN = DeviceType.T9A;

    /** The host screen: its pen settings (an A5 board upright, blue ink, with pressure) and events. */
    public static class PenScreen extends Activity
            implements WhiteBoardView.WhiteBoardInterface, PenTrajectoryView.PenTrajectoryInterface {
        WhiteBoardView board;
        PenTrajectoryView pages;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout row = new LinearLayout(this);
            board = new WhiteBoardView(this);
            pages = new PenTrajectoryView(this);
            row.addView(board, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            row.addView(pages, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            setContentView(row);
        }

        public DeviceType getDeviceType() { return PEN; }
        public boolean getIsHorizontal() { return false; }
        public float getPenWeight() { return 120; }
        public int getPenColor() { return Color.BLUE; }
        public float getIsRubber() { return 0; }
        public float getIsPenRubber() { return 0; }
        public boolean getIsPressure() { return true; }
        public boolean onEvent(WhiteBoardView.BoardEvent event, Object object) { return true; }
        public void onTouchOutPoint(float x, float y, int pressure, byte actionState, int keyCode) { }
        public long getCurrUserId() { return 1; }
        public String getNoteKey() { return "example-note"; }
        public String getNewNoteName() { return "示例笔记"; }
        public boolean getUnlimitHorizontal() { return false; }
        public boolean onEvent(PenTrajectoryView.BoardEvent event, Object object) { return true; }
        public boolean onMessage(String msg, Object object) { return true; }
        public void onPageInfoUpdated(String pageInfo) { }
    }

    /** A stroke as the board sends it: 64 records on the board (state 0x11), then the pen lifts (0x10). */
    static byte[] strokeRecords(int fromX, int fromY, int dx, int dy) {
        byte[] data = new byte[65 * 8];
        for (int i = 0; i < 65; i++) {
            int x = fromX + i * dx, y = fromY + i * dy + (int) (600 * Math.sin(i / 10.0)), pressure = 600;
            byte[] r = {2, (byte) (i < 64 ? 0x11 : 0x10), (byte) x, (byte) (x >> 8), (byte) y, (byte) (y >> 8),
                    (byte) pressure, (byte) (pressure >> 8)};
            System.arraycopy(r, 0, data, i * 8, 8);
        }
        return data;
    }

    /** Feeds the records to the whiteboard's pen view: smoothed, or as lines between the pen's points. */
    private static void write(PenDrawView pen, byte[] records, boolean asLines) {
        for (DevicePoint p : PenDataUtil.getPointList(records)) {
            if (p != null) {
                pen.drawDevicePoint(PEN, p.getOriginalX(), p.getOriginalY(), p.getPressure(),
                        (byte) (p.isRoute() ? 0x11 : 0x10), false, asLines, 0);
            }
        }
    }

    private static void write(PenTrajectoryView pages, byte[] records) {
        for (DevicePoint p : PenDataUtil.getPointList(records)) {
            if (p != null) {
                pages.drawDevicePoint(PEN, p.getOriginalX(), p.getOriginalY(), p.getPressure(), (byte) (p.isRoute() ? 0x11 : 0x10));
            }
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pixels of the picture, from this row down, that are mostly blue (the ink). */
    private static int ink(String path, int fromRow) throws Exception {
        Bitmap picture;
        try (java.io.FileInputStream in = new java.io.FileInputStream(path)) {
            picture = BitmapFactory.decodeStream(in);
        }
        int n = 0;
        for (int y = fromRow; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int c = picture.getPixel(x, y);
                if (Color.blue(c) > 150 && Color.red(c) < 100 && Color.green(c) < 100) n++;
            }
        }
        return n;
    }

    @Test
    public void strokesFromPenRecordsShowInTheSnapshots() throws Exception {
        File dir = new File("target/pen-example");
        dir.mkdirs();
        PenScreen screen = Robolectric.buildActivity(PenScreen.class).setup().get();
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();   // the boards lay out their drawing windows

        // the whiteboard: a stroke smoothed, one drawn as lines (low on the board), then its snapshot
        PenDrawView pen = find(screen.board, PenDrawView.class);
        screen.board.setSaveSnapshotDir(dir.getAbsolutePath() + "/board-");
        write(pen, strokeRecords(2000, 3000, 160, 200), false);
        write(pen, strokeRecords(2000, 18000, 180, 0), true);
        shadowOf(Looper.getMainLooper()).idle();
        String boardSnapshot = screen.board.saveSnapshot();
        System.out.println("WhiteBoardView snapshot: " + boardSnapshot);

        // the trajectory board: its trails module with two pages; a stroke on each
        screen.pages.setBoardBackgroundColor(Color.WHITE);
        screen.pages.initDrawArea();
        screen.pages.initTrailsManage(new String[]{"page-1", "page-2"}, "page-1");
        write(screen.pages, strokeRecords(2000, 3000, 160, 200));
        screen.pages.nextBlock();
        write(screen.pages, strokeRecords(3000, 12000, 120, -40));
        shadowOf(Looper.getMainLooper()).idle();
        screen.pages.setSaveSnapshotDir(dir.getAbsolutePath() + "/pages-");
        String pagesSnapshot = screen.pages.saveSnapshot();
        System.out.println("PenTrajectoryView snapshot (" + screen.pages.mTrailBlock + "): " + pagesSnapshot);

        assertNotNull(boardSnapshot);
        assertTrue("ink in " + boardSnapshot, ink(boardSnapshot, 0) > 1000);
        assertTrue("the stroke drawn as lines", ink(boardSnapshot, 650) > 300);
        assertTrue("ink on page 2", ink(pagesSnapshot, 0) > 300);

        // on the last page, once page 2 has loaded, the next page is a new third page
        AppTesting.waitUntil("page 2 loaded", () -> !screen.pages.getIsTrailsLoading());
        String third = screen.pages.nextBlock();
        assertNotNull(third);
        assertEquals(third, screen.pages.mTrailBlock);
        assertEquals(3, screen.pages.getBlockCount());
    }
}
