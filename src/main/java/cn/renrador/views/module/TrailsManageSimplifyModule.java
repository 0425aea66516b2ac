/*
 * Builds and tracks one note in memory. The setters store the title, user, orientation, device
 * type and creation time, and setup copies them into a new NoteEntity. Block keys are held in
 * order in mBlockIndex. initBlock(String[]) builds that list from existing keys, appendBlocks
 * extends it with random UUIDs, and the lookup methods navigate it by position. Pen points collect
 * into one TrailsEntity through putTrail until endTrails closes it and hands it to the listener.
 * Photos, background and commands each produce a standalone TrailsEntity. Setters must run before
 * setup, and setup before initBlock, putTrail, putPhoto or exeCommand, because those return early
 * or fall back while the note is null.
 */
package cn.renrador.views.module;

import android.content.Context;
import android.text.TextUtils;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.db.DaoSession;
import cn.renrador.model.entity.note.BlockEntity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.entity.note.PhotoEntity;
import cn.renrador.model.entity.note.PointEntity;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.model.symbol.DeviceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrailsManageSimplifyModule {
    public static final String TAG = "TrailsManageSimplifyModule";
    public ArrayList<Long> mPageIndex;
    /**
     * Created by asyncSave(true) and shut down and cleared by asyncSave(false), which dispose also
     * calls.
     */
    private ExecutorService mCacheThreadExecutor;
    private NoteEntity mNoteEntity;
    /**
     * Ordered block keys, where a key's position is the address used by getBlock and the neighbour
     * lookups; it stays null until initBlock receives keys, and dispose sets it back to null.
     */
    private List<String> mBlockIndex;
    /**
     * The stroke being built between the first putTrail call and endTrails.
     */
    private TrailsEntity mTrailsEntity;
    private long mUserId;
    private String mTitle;
    private int mCreateTime;
    private boolean mIsHorizontal;
    /**
     * TOUCH is the default, and dispose restores it.
     */
    private DeviceType mDeviceType = DeviceType.TOUCH;
    private OnReportTrailsListener mOnReportTrailsListener;
    private HashMap<Long,String> pageKeyMap;
    private int pagerNumber;
    private int loadFristblocks;
    private boolean loadFrist = false;

    public void setOnReportTrailsListener(OnReportTrailsListener onReportTrailsListener) {
        mOnReportTrailsListener = onReportTrailsListener;
    }

    public TrailsManageSimplifyModule(Context context) {
        initModule(context, null);
    }

    private void initModule(Context context, DaoSession session) {
    }

    /**
     * Creates the note only when none exists, so a later call with a different noteKey keeps the
     * old note until dispose clears it; setter values are copied only at this moment.
     */
    public TrailsManageSimplifyModule setup(String noteKey) {

        if (mNoteEntity == null) {
            mNoteEntity = new NoteEntity();
            mNoteEntity.setTitle(mTitle);
            mNoteEntity.setNoteKey(noteKey);
            mNoteEntity.setDeviceType(mDeviceType.getValue());
            mNoteEntity.setIsHorizontal(mIsHorizontal ? 1 : 0);
            // A zero or negative time leaves the entity's own create and update times untouched.
            if (mCreateTime > 0) {
                mNoteEntity.setCreateTime(mCreateTime);
                mNoteEntity.setUpdateTime(mCreateTime);
            }
        }

        return this;
    }

    public TrailsManageSimplifyModule setTitle(String title) {
        mTitle = title;
        return this;
    }

    public TrailsManageSimplifyModule setUserId(long userId) {
        mUserId = userId;
        return this;
    }

    public TrailsManageSimplifyModule setIsHorizontal(boolean isHorizontal) {
        mIsHorizontal = isHorizontal;
        return this;
    }

    public TrailsManageSimplifyModule setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
        return this;
    }

    public TrailsManageSimplifyModule setCreateTime(int time) {
        mCreateTime = time;
        return this;
    }
    public TrailsManageSimplifyModule setPageNumber(int time) {
        pagerNumber = time;
        return this;
    }


    /**
     * Falls back to initBlock() when setup has not run or the array is null or empty; otherwise it
     * replaces the index with the keys in the given order, e.g. ["a","b","c"] gives a at 0, b at 1
     * and c at 2.
     */
    public TrailsManageSimplifyModule initBlock(String[] oldBlockIndex) {

        if (mNoteEntity == null || oldBlockIndex == null || oldBlockIndex.length <= 0) {
            return initBlock();
        }

        mBlockIndex = new ArrayList<>();

        for (int i = 0; i < oldBlockIndex.length; i++) {
            BlockEntity ent = new BlockEntity();
            ent.setNoteKey(mNoteEntity.getNoteKey());
            ent.setBlockKey(oldBlockIndex[i]);
            // Each entity points to the following key, and the last key has no successor.
            if (i < oldBlockIndex.length - 1) {
                ent.setNextBlock(oldBlockIndex[i + 1]);
            }

            mBlockIndex.add(ent.getBlockKey());
        }

        return this;
    }


    /**
     * 添加新块
     *
     * @param size 新增块总数
     * @return 最后一个块编号
     */
    public String appendBlocks(int size) {
        // Returns null until a block index exists, so initBlock with keys must run first; the new
        // keys are appended after the existing ones.
        if (mBlockIndex == null || mBlockIndex.size() == 0) {
            return null;
        }

        List<String> newBlocks = new ArrayList<>();

        // size must be at least 1, because with 0 newBlocks stays empty and get(-1) at the end
        // throws IndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            newBlocks.add(UUID.randomUUID().toString());
        }

        for (int i = 0; i < size; i++) {
            BlockEntity ent = new BlockEntity();
            ent.setNoteKey(mNoteEntity.getNoteKey());
            ent.setBlockKey(newBlocks.get(i));
            if (i < size - 1) {
                ent.setNextBlock(newBlocks.get(i + 1));
            }

            mBlockIndex.add(ent.getBlockKey());
        }

        // For example, an index [a] with size 2 becomes [a, u1, u2] and u2 is returned.
        return newBlocks.get(newBlocks.size() - 1);
    }

    /**
     * 获取已存在的Block
     *
     * @param address 块在编号块队列中的位置
     */
    public String getBlock(int address) {
        if (mBlockIndex == null || mBlockIndex.size() == 0) {
            return null;
        }

        // The address is not range-checked here, so anything outside 0 to count-1 throws
        // IndexOutOfBoundsException; getBlockForIndex returns null instead.
        return mBlockIndex.get(address);
    }

    /**
     * Counts the entities whose page number is 0, e.g. page numbers 2, 0, 0 give 2; an empty list
     * gives 0.
     */
    public int getNullPagerNumber(List<BlockEntity> blockList) {
        int number =0;
        for (BlockEntity blockEntity : blockList) {
            if(blockEntity.getPageNumber()==0){
                number++;
            }
        }

        return number;
    }

    public void setLoadFristblocks(int loadFristblocks) {
        this.loadFristblocks = loadFristblocks;
    }

    public BlockEntity getBlockEntity(String blockKey) {
        return null;
    }


    /**
     * 初始化第一块
     */
    public TrailsManageSimplifyModule initBlock() {

        return this;
    }


    /**
     * Clears the note, the pending stroke and the block index, resets the setter values to their
     * defaults, and stops the executor; the listener and page number are kept.
     */
    public TrailsManageSimplifyModule dispose() {

        if (mNoteEntity != null) {
            mNoteEntity = null;
        }

        if (mTrailsEntity != null) {
            mTrailsEntity = null;
        }

        if (mBlockIndex != null) {
            // Clearing before dropping the reference also empties any list a caller obtained from
            // getBlockList, since that method returns the live list.
            mBlockIndex.clear();
            mBlockIndex = null;
        }

        mUserId = 0;
        mTitle = null;
        mCreateTime = 0;
        mIsHorizontal = false;
        mDeviceType = DeviceType.TOUCH;

        asyncSave(false);

        return this;
    }

    /**
     * 获取块编号队列
     */

    public List<String> getBlockList() {
        // Returns the internal list itself, so changes made by the caller alter the module's block
        // order; it is null before initBlock receives keys and after dispose.
        return mBlockIndex;
    }

    /**
     * 获取块数量
     */

    public int getBlockCount() {
        return mBlockIndex != null ? mBlockIndex.size() : 0;
    }

    /**
     * 获取指定块在队列位置
     *
     * @param blockKey 块编号
     */
    public int getBlockIndex(String blockKey) {
        if (mBlockIndex == null || TextUtils.isEmpty(blockKey)) {
            return -1;
        }

        // Gives -1 for an unknown key and the first position if a key occurs twice.
        return mBlockIndex.indexOf(blockKey);
    }

    public String getBlockForIndex(int index) {
        if (mBlockIndex == null || index < 0 || index >= mBlockIndex.size()) {
            return null;
        }

        return mBlockIndex.get(index);
    }


    public String getFrontBlock(String blockKey) {
        int index = getBlockIndex(blockKey);
        // index > 0 rules out both the first block, which has no predecessor, and -1 for an
        // unknown key; getBlockIndex returns -1 when the list is null, so get is never reached on
        // null.
        return index > 0 ? mBlockIndex.get(index - 1) : null;
    }

    public String getNextBlock(String blockKey) {
        int index = getBlockIndex(blockKey);
        // With [a,b,c], b gives c, c gives null as the last block, and an unknown key gives -1 and
        // so null.
        return index >= 0 && index < mBlockIndex.size() - 1 ? mBlockIndex.get(index + 1) : null;
    }

    public String getStartBlock() {
        if (mBlockIndex != null && mBlockIndex.size() > 0) {
            return mBlockIndex.get(0);
        }
        return null;
    }

    public String getEndBlock() {
        if (mBlockIndex != null) {
            int size = mBlockIndex.size();
            if (size > 0) {
                return mBlockIndex.get(size - 1);
            }
        }

        return null;
    }

    /**
     * A note stored as TOUCH is switched once to the current non-touch type and orientation; after
     * that the result reports whether the stored type equals the current one, e.g. stored
     * non-touch with current TOUCH gives false, and no note gives false.
     */
    public boolean checkNoteDeviceType() {
        boolean check = false;
        if (mNoteEntity != null) {
            if (mNoteEntity.getDeviceType() == DeviceType.TOUCH.getValue()
                    && mDeviceType != DeviceType.TOUCH) {
                mNoteEntity.setDeviceType(mDeviceType.getValue());
                mNoteEntity.setIsHorizontal(mIsHorizontal ? 1 : 0);

                updateNoteEntity();
            }

            check = DeviceType.toDeviceType(mNoteEntity.getDeviceType()) == mDeviceType;
        }

        return check;
    }


    public boolean checkNoteDirection() {
        // Any stored value above 0 counts as horizontal, and 0 counts as vertical; the result is
        // true only when this matches the current orientation.
        return mNoteEntity != null && ((mNoteEntity.getIsHorizontal() > 0 && mIsHorizontal)
                || (mNoteEntity.getIsHorizontal() == 0 && !mIsHorizontal));
    }

    public String getNoteKey() {
        if (mNoteEntity != null) {
            return mNoteEntity.getNoteKey();
        }

        return null;
    }


    public void updateNoteEntity() {

    }


    public NoteEntity getNoteEntity() {
        return mNoteEntity;
    }

    public void updateNoteTitle(String title) {
        if (mNoteEntity != null) {
            mNoteEntity.setTitle(title);
            updateNoteEntity();
        }
    }

    public void updateNoteIsHorizontal(boolean isHorizontal) {
        if (mNoteEntity != null) {
            mNoteEntity.setIsHorizontal(isHorizontal ? 1 : 0);
            updateNoteEntity();
        }
    }


    /**
     * Keeps the device's original coordinates; width1 is stored as the speed and pressure as the
     * time, and extInfo is the device ident, "_", then the user id.
     */
    public void putTrail(DevicePoint p, String block, int color, float width, float width1, int pressure) {

        PointEntity trail = new PointEntity();
        trail.setX(p.getOriginalX());
        trail.setY(p.getOriginalY());
        trail.setWidth(width);
        trail.setSpeed(width1);
        trail.setTime(pressure);

        putTrail(trail, block, color, p.getDeviceType().getDeviceIdent() + "_" + mUserId);

    }

    /**
     * Ignored until setup has created the note; only the first point of a stroke sets block, color
     * and extInfo, and later calls just add their point.
     */
    public void putTrail(PointEntity p, String block, int color, String extInfo) {
        if (mNoteEntity == null) {
            return;
        }

        if (mTrailsEntity == null) {
            mTrailsEntity = new TrailsEntity();
            mTrailsEntity.setUserId(mUserId);
            mTrailsEntity.setBlock(block);
            mTrailsEntity.setColor(color);
            mTrailsEntity.setTrailType(0);
            mTrailsEntity.setStartTime(System.currentTimeMillis());
            mTrailsEntity.setExtInfo(extInfo);
        }

        mTrailsEntity.addTrail(p);

    }

    /**
     * Returns null when no stroke is open, so a second call in a row returns null; the listener's
     * return value is not used.
     */
    public TrailsEntity endTrails() {
        TrailsEntity temp = null;
        if (mTrailsEntity != null) {
            mTrailsEntity.setEndTime(System.currentTimeMillis());

            if (mOnReportTrailsListener != null) {
                mOnReportTrailsListener.sendTrails(mTrailsEntity);
            }

            temp = mTrailsEntity;
            mTrailsEntity = null;
        }

        return temp;
    }

    public TrailsEntity putPhoto(String block, float x, float y, float w, float h, int direction, String extInfo) {
        // Trail type 1 with the given geometry.
        return putPhoto(1, block, x, y, w, h, direction, extInfo);
    }

    public TrailsEntity putBgPhoto(String block, String extInfo) {
        // Trail type 3 with zero geometry, the same type putBgColor uses.
        return putPhoto(3, block, 0, 0, 0, 0, 0, extInfo);
    }

    /**
     * Unlike the other builders, this does not need setup and sets no block or times.
     */
    public TrailsEntity putBgColor(int color) {
        TrailsEntity trail = new TrailsEntity();
        trail.setUserId(mUserId);
        trail.setColor(color);
        trail.setTrailType(3);

        return trail;
    }

    /**
     * Returns null without a note; start and end time are equal, and the single PhotoEntity is
     * stored as the trail's only point.
     */
    public TrailsEntity putPhoto(int trailType, String block, float x, float y, float w, float h, int direction, String extInfo) {
        TrailsEntity trail = null;

        if (mNoteEntity != null) {
            trail = new TrailsEntity();
            trail.setUserId(mUserId);
            trail.setBlock(block);
            trail.setTrailType(trailType);
            trail.setStartTime(System.currentTimeMillis());
            trail.setEndTime(trail.getStartTime());
            trail.setExtInfo(extInfo);

            PhotoEntity image = new PhotoEntity();
            image.setWidth(w);
            image.setHeight(h);
            image.setX(x);
            image.setY(y);
            image.setRotate(direction);

            // Arrays.asList gives a fixed-size list, so this trail's point list cannot grow.
            trail.setTrails(Arrays.asList(new PointEntity[]{image}));

        }

        return trail;
    }


    /**
     * Stores the command as the trail type, with color 0 and no points; returns null without a
     * note.
     */
    public TrailsEntity exeCommand(String block, int command) {
        TrailsEntity trail = null;
        if (mNoteEntity != null) {
            trail = new TrailsEntity();
            trail.setUserId(mUserId);
            trail.setBlock(block);
            trail.setTrailType(command);
            trail.setColor(0);
            trail.setStartTime(System.currentTimeMillis());
            trail.setEndTime(trail.getStartTime());
        }
        return trail;
    }

    /**
     * true makes a single-thread executor when none exists or the old one is shut down, so tasks
     * run in submission order; false calls shutdownNow, which interrupts the running task and
     * drops queued ones, then clears the field so the next start builds a new executor.
     */
    public void asyncSave(boolean isStart) {
        if (isStart) {
            if (mCacheThreadExecutor == null || mCacheThreadExecutor.isShutdown()) {
                mCacheThreadExecutor = Executors.newSingleThreadExecutor();
            }
        } else if (mCacheThreadExecutor != null) {
            mCacheThreadExecutor.shutdownNow();
            mCacheThreadExecutor = null;
        }
    }

    /**
     * Called by endTrails with each finished stroke.
     */
    public interface OnReportTrailsListener {
        TrailsEntity sendTrails(TrailsEntity trails);
    }
}
