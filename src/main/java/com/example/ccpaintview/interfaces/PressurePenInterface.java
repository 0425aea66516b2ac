package com.example.ccpaintview.interfaces;

/**
 * A pressure pen that stamps an image along its stroke: the image is given as a drawable id or as
 * a class-path resource ("/assets/...png").
 */
public interface PressurePenInterface {

    void setFilterBitmapRes(int filterBitmapRes);

    void setFilterBitmapRes(String filterBitmapRes);
}
