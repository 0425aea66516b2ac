/*
 * Holds shared compile-time constants: application and terminal identifiers, numeric role codes,
 * request codes for scanning, camera, picking, annotation and compression, string keys for passing
 * parameters, and storage path segments.
 */
package com.common.res.constant

object BaseConstant {
    /** 所属应用 */
    const val APP_ID = 2
    const val TERMINAL_TYPE = 3
    /** 二维码 */
    const val REQUEST_SCAN_QRCODE = 1000

    /** 学生 */
    const val ROLE_STUDENT = 1
    /** 家长 */
    const val ROLE_PARENT = 3
    /**
     * The teacher role code sits beside the others; every role value is distinct, so comparisons
     * against a single code stay unambiguous.
     */
    const val ROLE_TEACHER = 2
    /** 学校管理员 */
    const val ROLE_SCHOOL_MANAGER = 5
    /** 区县管理员*/
    const val ROLE_AREA_MANAGER = 6
    /**相机拍照*/
    const val REQUEST_CAMERA_IMAGE=1002
    /**相机拍摄视频*/
    const val REQUEST_CAMERA_VIDEO=1004
    /**选择图片*/
    const val REQUEST_CHOOSE_IMAGE=1001
    /**选择视频*/
    const val REQUEST_CHOOSE_VIDEO=1003
    /**图片编辑*/
    const val REQUEST_ANNOTATION_IMAGE=1006
    /**视频压缩*/
    const val REQUEST_VIDEO_COMPRESS=1005

    /**
     * These are string keys under which parameters or a video path are stored and later read back,
     * so both sides must use the same constant.
     */
    const val ANNOTATION_IMAGE_PARAMS="annotation_image_params"
    const val PICTURE_SELECTOR_PARAMS="picture_selector_params"
    const val TAKE_VIDEO_PARAMS="take_video_params"
    const val VIDEO_SELECTOR_PARAMS="video_selector_params"
    const val VIDEO_PATH="video_path"
    /**资源保存 为nas */
    const val NAS="/nas/"
    /**资源保存 为nor */
    const val NOR="/nor/"
    /**摄像头id */
    const val CAMERAID ="cameraId"
    /**请求码 */
    const val REQUESTCODE ="requestcode"


}
