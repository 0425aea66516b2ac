/*
 * Holds a paint view's drawn paths, the path currently being drawn, an undo/redo history, and
 * binary save and load. A stroke starts with startPath and gains points through addPoint or
 * addShapePath. addShapePath converts the points from view to stored coordinates and then appends
 * the path to the list. The move, rotate, scale, delete and deselect edits each pick paths by
 * their PathData status code, reset that code, zero the undo counter and empty the redo list.
 * Saving writes a PaintFileHeader, then a PaintFileRecord, then each PathData; loading reads them
 * back in that order, and restorePaths rebuilds each path's drawing tool. Several methods
 * dereference paintView, so setPaintView has to come first.
 */
package com.example.ccpaintview.view;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.Log;

import com.example.ccpaintview.interfaces.Shapable;
import com.example.ccpaintview.interfaces.ToolInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

public class PathInfo {
    /**
     * Header written at the start of every save; its count is set to the path total just before
     * writing, and its flags carry the user id.
     */
    protected PaintFileHeader header = new PaintFileHeader();
    /**
     * Record written after the header. On load its kind field gives how many PathData entries
     * follow. It also carries the view offsets and a level that writeData, savePaths and
     * removeDeleted set.
     */
    protected PaintFileRecord stats = new PaintFileRecord();
    /**
     * savePaths's startPath replaces this, and addPoint and addShapePath append to it, so calling
     * addPoint before any startPath dereferences null.
     */
    public PathData mCurPath;
    // 历史路径
    private ArrayList paths = new ArrayList();
    /**
     * Passed to the record on write; the private constructor takes it from the loaded record's
     * level.
     */
    int version = 1;
    private CcPaintView paintView = null;
    /**
     * Cap on consecutive undos checked by canUndo; with the default 20, a 21st undo in a row is
     * refused until an edit resets the counter.
     */
    private int undoStackSize = 20;
    /**
     * Count of undos since the last edit: undo raises it, redo lowers it, and resetIndex and clean
     * set it back to zero.
     */
    private int undoIndex = 0;
    /**
     * Static, so setDebug switches timing and size logging for every instance at once.
     */
    private static boolean debug = true;
    // 重操作路径
    protected ArrayList redoPaths = new ArrayList();

    public PathInfo() {
    }

    /**
     * Shares the other instance's header, record and path list by reference rather than copying
     * them, so list changes made through either instance show in both; the redo list and undo
     * counter start fresh.
     */
    public PathInfo(PathInfo other) {
        this(other.header, other.stats, other.paths);
    }

    private PathInfo(PaintFileHeader head, PaintFileRecord stats,
                     ArrayList paths) {
        this.header = head;
        this.stats = stats;
        this.paths = paths;
        this.version = stats.level;
    }

    /**
     * Stores the Style ordinal in mCurPath.mode. Android's enum order gives FILL 0, STROKE 1 and
     * FILL_AND_STROKE 2, the same numbers styleFromInt reads back. mCurPath must already exist,
     * and every branch returns 1.
     */
    private int applyStyle(Style style) {
        if (style.equals(Style.STROKE)) {
            mCurPath.mode = Style.STROKE.ordinal();
        } else if (style.equals(Paint.Style.FILL)) {
            mCurPath.mode = Style.FILL.ordinal();
        } else if (style.equals(Paint.Style.FILL_AND_STROKE)) {
            mCurPath.mode = Style.FILL_AND_STROKE.ordinal();

        } else {
            return 1;
        }
        return 1;
    }

    /**
     * Reverses applyStyle's numbering; any number other than 0, 1 or 2 falls back to STROKE.
     */
    private Style styleFromInt(int style) {
        Paint.Style result = Paint.Style.STROKE;
        if (style == 1) {
            result = Paint.Style.STROKE;
        } else if (style == 0) {
            result = Paint.Style.FILL;
        } else if (style == 2) {
            result = Paint.Style.FILL_AND_STROKE;
        }
        return result;
    }

    /**
     * Reads in save order: header, record, then as many PathData entries as the record's kind
     * field gives. A null header ends the read with null, which both public loaders turn into an
     * empty instance.
     */
    private static PathInfo readPathInfo(DataInputStream dis) throws IOException {

        PaintFileHeader head = new PaintFileHeader();
        PaintFileRecord stats = new PaintFileRecord();
        ArrayList paths = new ArrayList();

        head = PaintFileHeader.read(dis);
        if (head == null) {
            return null;
        }
        stats = PaintFileRecord.read(dis);

        for (int k = 0; k < stats.kind; k++) {
            paths.add(PathData.read(dis));
        }
        return new PathInfo(head, stats, paths);
    }

    /**
     * Inverse of scalePoint, taking a view point to stored coordinates: with scale 2 and transX
     * 10, view x 20 becomes 20/2 - 10/2 = 5. A scale of zero would divide by zero.
     */
    protected static void unscalePoint(PathPoint point, float transX,
                                       float transY, float scale) {
        float x = point.x;
        float y = point.y;
        point.x = x / scale - transX / scale;
        point.y = y / scale - transY / scale;
    }

    /**
     * Requires paintView, whose current offsets go into the record. The header count, the record
     * with level 1, and each path with its index are written in the order readPathInfo expects.
     */
    private void writeData(RandomAccessFile file) throws IOException {
        ArrayList tmpPaths = paths;
        int size = tmpPaths.size();
        // Static field, so this sets the version for every instance's later header writes.
        PaintFileHeader.defaultVersion = PaintFileHeader.version;
        header.count = size;
        header.write(file);

        stats.level = 1;
        stats.setOffsetX(paintView.offsetX);
        stats.setOffsetY(paintView.offsetY);
        stats.write(file, size, version);

        for (int i = 0; i < size; ++i) {
            PathData pd = (PathData) tmpPaths.get(i);
            pd.writeToFile(file, i);
        }
    }

    /**
     * Maps a stored point to view coordinates as x * scale + transX: stored x 5 with scale 2 and
     * transX 10 gives 20. Only the X scale is read, and it is applied to both axes.
     */
    protected static void scalePoint(PathPoint point, float transX, float transY,
                                     float scale) {
        float x = point.x;
        float y = point.y;
        point.x = x * scale + transX;
        point.y = y * scale + transY;
    }


    public static boolean isDebug() {
        return debug;
    }

    /**
     * Never returns null: a failed read yields an empty instance, and read errors are only
     * printed. Tools are not rebuilt here; restorePaths does that once a paint view is set.
     */
    public static PathInfo loadBlob(byte[] blob) {

        long start = 0;
        if (debug) {
            start = System.currentTimeMillis();
        }

        PathInfo pathInfo = null;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;

        try {
            bais = new ByteArrayInputStream(blob);
            dis = new DataInputStream(bais);
            pathInfo = readPathInfo(dis);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (bais != null) {
                    bais.close();
                }
            } catch (Exception e) {
                System.out.println("Error while closing streams" + e);
            }
        }
        if (pathInfo == null) {
            pathInfo = new PathInfo();
        }
        return pathInfo;
    }

    /**
     * Same contract as loadBlob but reads a file; a missing file prints the error and yields an
     * empty instance.
     */
    public static PathInfo loadPaths(String fileName) {

        long start = 0;
        if (debug) {
            start = System.currentTimeMillis();
        }

        PathInfo pathInfo = null;
        FileInputStream fis = null;
        DataInputStream dis = null;

        try {
            fis = new FileInputStream(fileName);
            dis = new DataInputStream(fis);
            pathInfo = readPathInfo(dis);
        } catch (FileNotFoundException fex) {
            System.out.println("File not found" + fex);
        } catch (IOException ex) {
            System.out.println("Error while writing to file" + ex);
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
                System.out.println("Error while closing streams" + e);
            }
        }
        if (pathInfo == null) {
            pathInfo = new PathInfo();
        }
        if (debug) {
            Log.i("PathInfo", "paths size: " + pathInfo.paths.size());
            Log.i("PathInfo", "deserialize time: " + (System.currentTimeMillis() - start));
        }
        return pathInfo;
    }

    public static void setDebug(boolean debug) {
        PathInfo.debug = debug;
    }

    /**
     * Moves every point of the path from stored to view coordinates in place, using only the
     * matrix's translation and X scale; any rotation or skew in the matrix is ignored. With scale
     * 1 and no translation, the method returns without looping.
     */
    public static void transformPointsOfPath(PathData pathData, Matrix m) {

        float[] mv = new float[9];
        m.getValues(mv);

        float transX = mv[Matrix.MTRANS_X];
        float transY = mv[Matrix.MTRANS_Y];
        float scale = mv[Matrix.MSCALE_X];
        if (1.0f == scale && transX == 0.0f && transY == 0.0f) {
            return;
        }

        for (PathPoint point : (ArrayList<PathPoint>) pathData.points) {
            scalePoint(point, transX, transY, scale);
        }
    }

    // Smooths the points with quadratic curves through their midpoints
    protected Path buildPath(PathData pd) {
        Path path = new Path();
        int count = pd.points.size();
        // Fewer than three points give an empty Path, so a short stroke draws nothing.
        if (count < 3) {
            return path;
        }

        PathPoint pt = (PathPoint) pd.points.get(0);
        float lastX = pt.x;
        float lastY = pt.y;
        path.moveTo(pt.x, pt.y);

        // Each point acts as the control point for the curve that ends at the midpoint between it
        // and the next point. With points A, B, C the result is moveTo A, then quadTo with control
        // A ending at the midpoint of A and B, then lineTo C.
        for (int k = 1; k < count - 1; k++) {
            pt = (PathPoint) pd.points.get(k);
            float endX = (lastX + pt.x) / 2;
            float endY = (lastY + pt.y) / 2;
            path.quadTo(lastX, lastY, endX, endY);

            lastX = pt.x;
            lastY = pt.y;
        }

        // The last point is joined by a straight line, so the stroke ends exactly on it.
        pt = (PathPoint) pd.points.get(count - 1);
        path.lineTo(pt.x, pt.y);
        return path;
    }

    /**
     * Moves the newest path to the redo list, raises the undo counter and asks the view to redraw;
     * it does nothing when canUndo fails or no view is attached.
     */
    protected void undo() {
        if (!canUndo()) {
            return;
        }
        if (paintView == null) {
            return;
        }
        PathData pathData = (PathData) paths.get(paths.size() - 1);
        redoPaths.add(pathData);
        paths.remove(paths.size() - 1);
        undoIndex++;
        paintView.redrawPaths();
        paintView.invalidate();
    }

    /**
     * Offsets are in view pixels: stored points move by offset / scale, while the tool's path
     * moves by the raw offset. At scale 2, an offset of 10 shifts stored points by 5 and the tool
     * path by 10. Every path marked 8 returns to status 2, even when nothing moves.
     */
    protected void moveSelected(float offsetX, float offsetY) {

        float[] matrix = new float[9];
        paintView.getMatrixValues(matrix);

        float scale = matrix[Matrix.MSCALE_X];
        float dx = offsetX / scale;
        float dy = offsetY / scale;

        for (PathData pd : (ArrayList<PathData>) paths) {
            // 8: marked for moving
            if (pd.status == 8) {
                pd.status = 2;
                if (0.0f == dx && 0.0f == dy) {
                    continue;
                }

                for (PathPoint point : (ArrayList<PathPoint>) pd.points) {
                    point.x += dx;
                    point.y += dy;
                }

                // pd.tool has to implement Shapable, or this cast throws ClassCastException.
                Shapable tool = (Shapable) pd.tool;
                Path path = tool.getPath();
                path.offset(offsetX, offsetY);
                pd.tool = (ToolInterface) tool;
            }
        }
        resetIndex();
        clearRedo();
        if (debug) {
            Log.i("PathInfo", "updateMove");
        }
    }

    /**
     * Rotates each path marked 16 about (px, py), a pivot given in view coordinates. Points are
     * mapped to view space, rotated by the negated angle in degrees, and mapped back, and the tool
     * path is then rebuilt from them with buildPath. A zero angle only resets the mark to 2.
     */
    protected void rotateSelected(float px, float py, double angles) {
        angles = -angles;

        float[] mv = new float[9];
        paintView.getMatrixValues(mv);

        float transX = mv[Matrix.MTRANS_X];
        float transY = mv[Matrix.MTRANS_Y];
        float scale = mv[Matrix.MSCALE_X];

        for (PathData pd : (ArrayList<PathData>) paths) {
            // 16: marked for rotating
            if (pd.status == 16) {
                pd.status = 2;
                if (0.0 == angles) {
                    continue;
                }

                for (PathPoint point : (ArrayList<PathPoint>) pd.points) {
                    scalePoint(point, transX, transY, scale);

                    // rotate around (px, py) in view coordinates
                    float x = point.x;
                    float y = point.y;
                    double radians = (float) Math.toRadians(angles);

                    // Rotation about the pivot: x' = dx cos a + dy sin a and y' = -dx sin a + dy
                    // cos a, where a is the negated angle. With a = 90 degrees, a point 1 right of
                    // the pivot ends with y' = -1, one unit above it on screen.
                    double tmpx = (double) ((double) (x - px)
                            * Math.cos(radians) + (double) ((y - py) * Math
                            .sin(radians)));
                    double tmpy = (float) (-(x - px) * Math.sin(radians)
                            + ((y - py) * Math.cos(radians)) + py);
                    point.x = (float) (tmpx + px);
                    point.y = (float) tmpy;

                    unscalePoint(point, transX, transY, scale);
                }
                Path path = buildPath(pd);
                Shapable tool = (Shapable) pd.tool;
                tool.setPath(path);
                pd.tool = (ToolInterface) tool;
            }
        }
        resetIndex();
        clearRedo();
        if (debug) {
            Log.i("PathInfo", "updateRoate");
        }
    }

    protected void addPoint(float x, float y, float pressure) {
        mCurPath.points.add(new PathPoint(x, y, pressure));
    }

    /**
     * Scales each path marked 32 about (px, py) in view coordinates, with separate X and Y
     * factors; scaleX 2 turns a point 10 right of the pivot into one 20 right of it. Points pass
     * through scalePoint and unscalePoint as in rotateSelected, and the tool path is rebuilt.
     * Points are skipped only when both factors are zero; a single zero factor collapses that axis
     * onto the pivot.
     */
    protected void scaleSelected(float px, float py, float scaleX, float scaleY) {

        float[] mv = new float[9];
        paintView.getMatrixValues(mv);

        float transX = mv[Matrix.MTRANS_X];
        float transY = mv[Matrix.MTRANS_Y];
        float scale = mv[Matrix.MSCALE_X];

        for (PathData pd : (ArrayList<PathData>) paths) {
            // 32: marked for scaling
            if (pd.status == 32) {
                pd.status = 2;
                if (0.0f == scaleX && 0.0f == scaleY) {
                    continue;
                }

                for (PathPoint point : (ArrayList<PathPoint>) pd.points) {
                    scalePoint(point, transX, transY, scale);

                    float x = point.x;
                    float y = point.y;

                    point.x = (x - px) * scaleX + px;
                    point.y = (y - py) * scaleY + py;

                    unscalePoint(point, transX, transY, scale);
                }

                Path path = buildPath(pd);
                Shapable tool = (Shapable) pd.tool;
                tool.setPath(path);
                pd.tool = (ToolInterface) tool;
            }
        }

        resetIndex();
        clearRedo();
        if (debug) {
            Log.i("PathInfo", "updateRoate");
        }
    }

    /**
     * Starts a fresh PathData with status 2 holding the first point. penStyle, penColor and
     * penWidth go into width, style and color in that order, the same order in which restorePaths
     * passes them back to createTool. The mode is stored through applyStyle.
     */
    protected void startPath(float x, float y, float pressure,
                             int penStyle, int penColor, int penWidth, int shape,
                             Style mode) {
        mCurPath = new PathData();
        mCurPath.status = 2;
        mCurPath.points.add(new PathPoint(x, y, pressure));
        mCurPath.width = penStyle;
        mCurPath.style = penColor;
        mCurPath.color = penWidth;
        mCurPath.cap = shape;
        applyStyle(mode);
    }

    /**
     * Finishes a shape: attaches the tool, appends the final point, converts every point from view
     * to stored coordinates with the matrix, and appends the path to the list. The undo counter
     * and redo list are left unchanged.
     */
    protected void addShapePath(float x, float y, float pressure,
                                ToolInterface tool, Matrix matrix) {
        mCurPath.tool = tool;
        mCurPath.points.add(new PathPoint(x, y, pressure));
        transformPath(mCurPath, matrix);
        paths.add(mCurPath);
    }


    /**
     * Also copies the view's current offsets into the record, so the argument must be non-null.
     */
    protected void setPaintView(CcPaintView paintView) {
        this.paintView = paintView;
        this.stats.setOffsetX(paintView.offsetX);
        this.stats.setOffsetY(paintView.offsetY);

    }

    /**
     * Goes the opposite way to transformPointsOfPath, unscaling each point from view to stored
     * coordinates; scale 1 with no translation leaves the path as it is.
     */
    protected void transformPath(PathData pathData, Matrix matrix) {
        float[] mv = new float[9];
        matrix.getValues(mv);
        float transX = mv[Matrix.MTRANS_X];
        float transY = mv[Matrix.MTRANS_Y];
        float scale = mv[Matrix.MSCALE_X];

        if (1.0f == scale && transX == 0.0f && transY == 0.0f) {
            return;
        }

        for (PathPoint point : (ArrayList<PathPoint>) pathData.points) {
            unscalePoint(point, transX, transY, scale);
        }
    }

    /**
     * Puts the most recently undone path back at the end of the list, lowers the undo counter and
     * redraws; it does nothing when the redo list is empty or no view is attached.
     */
    protected void redo() {
        if (!canRedo()) {
            return;
        }
        if (paintView == null) {
            return;
        }
        PathData pathData = (PathData) redoPaths.get(redoPaths.size() - 1);
        paths.add(pathData);
        redoPaths.remove(redoPaths.size() - 1);
        undoIndex--;
        paintView.redrawPaths();
        paintView.invalidate();
    }

    /**
     * True when there is a path to remove and fewer than undoStackSize undos have run since the
     * last edit.
     */
    protected boolean canUndo() {
        return (paths.size() > 0 && undoIndex < undoStackSize) ? true : false;
    }

    /**
     * Replaces the list rather than clearing it, so a list obtained earlier from getmSerPaths, or
     * shared through the copy constructor, keeps its paths.
     */
    public void clean() {
        paths = new ArrayList();
        redoPaths.clear();
        undoIndex = 0;
    }

    /**
     * Deletes the file if it exists, without checking whether the delete succeeded, then clears
     * the in-memory state.
     */
    public void clean(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        clean();
    }

    protected boolean canRedo() {
        return redoPaths.size() > 0 ? true : false;
    }

    protected void resetIndex() {
        undoIndex = 0;
    }

    protected void clearRedo() {
        redoPaths.clear();
    }

    /**
     * Rebuilds each stored path's tool through the view's createTool and requires paintView. Cap 1
     * gets the smoothed curve from buildPath; any other cap gets only the first and last points,
     * so every path needs at least one point or get(0) throws.
     */
    protected void restorePaths() {

        long time = System.currentTimeMillis();

        if (debug) {
            Log.i("PathInfo", "mSerPaths.size() = " + paths.size() + "");
        }
        for (PathData pathData : (ArrayList<PathData>) paths) {

            Shapable tool = (Shapable) paintView.createTool(pathData.width,
                    pathData.style, pathData.color,
                    styleFromInt(pathData.mode), pathData.cap);
            if (1 == pathData.cap) {
                tool.setPath(buildPath(pathData));
            } else {
                float x = ((PathPoint) pathData.points.get(0)).x;
                float y = ((PathPoint) pathData.points.get(0)).y;
                float endX = ((PathPoint) pathData.points.get(pathData.points
                        .size() - 1)).x;
                float endY = ((PathPoint) pathData.points.get(pathData.points
                        .size() - 1)).y;
                tool.setFirstLastPoint(x, y, endX, endY);
            }

            pathData.tool = (ToolInterface) tool;
        }

        if (debug) {
            Log.i("PathInfo", "transfer time = " + (System.currentTimeMillis() - time));
        }
    }

    public int getPathsSize() {
        return paths.size();
    }

    public int getUserId() {
        return header.getFlags();
    }

    /**
     * @return the mSerPaths
     */
    public ArrayList getmSerPaths() {
        // Returns the live list, not a copy; it stays in use until clean or removeDeleted replaces
        // it.
        return paths;
    }

    /**
     * Copies every path not marked 4 into a new list, resetting each kept one to status 2. It then
     * sets the record level to 4 and ends the undo/redo history.
     */
    protected synchronized void removeDeleted() {

        ArrayList tpList = new ArrayList();
        for (PathData pd : (ArrayList<PathData>) paths) {
            // 4: marked for deletion
            if (pd.status == 4) {
                continue;
            }
            pd.status = 2;
            tpList.add(pd);
        }
        paths = tpList;
        stats.level = 4;
        if (debug) {
            Log.i("PathInfo", "updateDelete");
        }
        resetIndex();
        clearRedo();
    }

    @Override
    public int hashCode() {
        // Sums the paths' hashes, so order does not matter and an empty list gives 0.
        int h = 0;
        for (PathData pd : (ArrayList<PathData>) paths) {
            h += pd.hashCode();
        }
        return h;
    }

    /**
     * Turns every selected path (128) back to status 1, then ends the undo/redo history even when
     * nothing was selected.
     */
    protected synchronized void clearSelection() {
        for (PathData pd : (ArrayList<PathData>) paths) {
            // 128: selected
            if (pd.status == 128) {
                pd.status = 1;
            }
        }
        if (debug) {
            Log.i("PathInfo", "updateSelect");
        }
        resetIndex();
        clearRedo();
    }

    // Commits the move, rotation or scaling still pending in the paint view
    protected void applyPendingTransform() {
        if (null == paintView) {
            return;
        }
        switch (paintView.editMode) {
            case 3:
                moveSelected(0.0f, 0.0f);
                break;
            case 4:
                rotateSelected(0f, 0f, 0.0);
                break;
            case 5:
                scaleSelected(0.0f, 0.0f, 0.0f, 0.0f);
                break;
        }
    }

    /**
     * Writes the header, the record and every path into a byte array in the order loadBlob reads.
     * Pending marks for the view's edit mode are cleared first. paintView must be set, since its
     * offsets go into the record. Unlike savePaths, path statuses and the record level are left as
     * they are.
     */
    public byte[] saveBlob() throws IOException {
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        ArrayList tmpPaths = paths;
        int size = tmpPaths.size();

        applyPendingTransform();

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        PaintFileHeader.defaultVersion = PaintFileHeader.version;
        header.count = size;
        header.write(dos);

        stats.setOffsetX(paintView.offsetX);
        stats.setOffsetY(paintView.offsetY);
        stats.write(dos, size, version);
        for (int i = 0; i < size; ++i) {
            PathData pd = (PathData) tmpPaths.get(i);
            pd.write(dos, i);
        }
        return baos.toByteArray();
    }

    /**
     * Serializes only the selected paths (status 128), shifted so that (x, y) becomes their
     * origin: a point at (120, 80) with x 100 and y 50 is written as (20, 30). The shifts are
     * applied to clones made by PathData.clone, and a path whose clone fails is left out. The
     * record gets 1 where saveBlob passes version, and the view offsets are not refreshed.
     */
    public byte[] saveBlobSelect(float x, float y) throws IOException {
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;

        ArrayList<PathData> lpd = new ArrayList<PathData>();
        for (PathData pd : (ArrayList<PathData>) paths) {
            if (pd.status != 128) {
                continue;
            }
            try {
                lpd.add((PathData) pd.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        int size = lpd.size();
        applyPendingTransform();

        baos = new ByteArrayOutputStream();
        dos = new DataOutputStream(baos);

        PaintFileHeader.defaultVersion = PaintFileHeader.version;
        header.count = size;
        header.write(dos);
        stats.write(dos, size, 1);

        for (int i = 0; i < size; ++i) {
            PathData pd = lpd.get(i);
            for (int j = 0; j < pd.points.size(); j++) {
                ((PathPoint) pd.points.get(j)).x -= x;
                ((PathPoint) pd.points.get(j)).y -= y;
            }
            pd.write(dos, i);
        }
        return baos.toByteArray();
    }

    /**
     * Clears pending marks, deletes any existing file and writes a new one. The delete matters
     * because a RandomAccessFile opened with "rw" does not truncate, so a shorter save would leave
     * old bytes past its end. Every path is reset to status 2 before writing, and errors are
     * printed rather than thrown.
     */
    public void savePaths(String fileName) {
        long start = 0;
        if (debug) {
            start = System.currentTimeMillis();

        }

        RandomAccessFile randomAccessFile = null;

        applyPendingTransform();

        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        stats.level = 2;
        for (PathData pd : (ArrayList<PathData>) paths) {
            pd.status = 2;
        }

        try {
            randomAccessFile = new RandomAccessFile(fileName, "rw");
            writeData(randomAccessFile);
        } catch (FileNotFoundException fex) {
            System.out.println("File not found" + fex);
        } catch (IOException ex) {
            System.out.println("Error while writing to file" + ex);
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (debug) {
            Log.i("PathInfo", "paths size: " + paths.size());
            Log.i("PathInfo", "serialize time: " + (System.currentTimeMillis() - start));
        }
    }

    /**
     * @param undoStackSize the undoStackSize to set
     */
    public void setUndoStackSize(int undoStackSize) {
        // Read at the next canUndo; setting it at or below the current counter blocks further
        // undos until an edit resets the counter.
        this.undoStackSize = undoStackSize;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(int userId) {
        // The user id lives in the header's flags and is written with the next save.
        header.setFlags(userId);
    }

    @Override
    public String toString() {
        return "canUndo" + canUndo();
    }

}
