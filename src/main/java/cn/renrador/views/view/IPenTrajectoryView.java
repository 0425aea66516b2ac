/*
 * Lists what a drawing view reads from its holder (write and touch flags, smoothing, trail block,
 * frame size) and calls back on it to build and save trails and to report pen and photo changes.
 */
package cn.renrador.views.view;

import cn.renrador.model.DevicePoint;
import cn.renrador.model.entity.note.TrailsEntity;
import cn.renrador.views.utils.FrameSizeUtil;

/** What PenDrawSimplifyView asks of the PenTrajectoryView that holds it. */
public interface IPenTrajectoryView {
    boolean isWrite();

    boolean isTouchWrite();

    boolean isTouchSmooth();

    String getTrailBlock();

    FrameSizeUtil getFrameSizeObject();

    TrailsEntity devicePointToTrails(DevicePoint devicePoint, int density, float weight, float isRubber, int penColor);

    void saveTrailsEntity(TrailsEntity trailsEntity);

    void reportPenRouteStatus(boolean isRoute, float mX, float mY);

    void reportPhotoChange();
}
