package cn.renrador.views.view;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.views.utils.FrameSizeUtil;

/** What PenDrawView asks of the whiteboard that holds it. */
public interface IWhiteBoardView {
    boolean isWrite();

    boolean isTouchWrite();

    FrameSizeUtil getFrameSizeObject();

    /**
     * Adds a point to the open stroke; a point that ends the stroke closes it and returns it
     * (null while the stroke goes on).
     */
    TrailsEntity devicePointToTrails(DevicePoint devicePoint, int color, float width, float speed, int duration);

    void saveTrailsEntity(TrailsEntity trailsEntity);

    void reportPenRouteStatus(boolean isRoute, float x, float y);

    void reportPhotoChange();
}
