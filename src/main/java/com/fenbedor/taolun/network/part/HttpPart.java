/*
 * Builds multipart form parts from local file paths. Each part carries a caller-given field name,
 * the file's own name and a fixed media type: JPEG image, MP4 video or WAV audio. Variants taking
 * an UploadProgressListener wrap the file body in a ProgressRequestBody so progress can be
 * reported while it is written. The plain image and audio variants send the file body directly.
 */
package com.fenbedor.taolun.network.part;

import com.fenbedor.taolun.network.listener.UploadProgressListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description : 文件上传
 */

public class HttpPart {
    public static final String IMAGETYPE = "image/jpeg";
    public static final String VIDEOTYPE = "video/mp4";
    public static final String AUDIOTYPE = "audio/wav";

    /**
     * 挂件式图片类型参数
     *
     * @param url
     * @param partName
     * @return
     */
    public static MultipartBody.Part getImagePart(String url, String partName) {
        // The path is used as is; OkHttp reads the file only when the request body is written, not
        // here.
        File file = new File(url);
        MediaType type = MediaType.parse(IMAGETYPE);
        RequestBody requestFile = RequestBody.create(type, file);
        // Example: path "/sdcard/a.jpg" with partName "avatar" gives form field avatar with
        // filename a.jpg and type image/jpeg.
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * 挂件式图片类型参数
     *
     * @param url
     * @param partName
     * @param uploadProgressListener
     * @return
     */
    public static MultipartBody.Part getImagePart(String url, String partName, UploadProgressListener
            uploadProgressListener) {
        return getPart(IMAGETYPE, url, partName, uploadProgressListener);
    }

    /**
     * 挂件式视频类型参数
     *
     * @param url
     * @param partName
     * @param uploadProgressListener
     * @return
     */
    public static MultipartBody.Part getVideoPart(String url, String partName, UploadProgressListener
            uploadProgressListener) {
        return getPart(VIDEOTYPE, url, partName, uploadProgressListener);
    }

    /**
     * 挂件式录音类型参数
     *
     * @param url
     * @param partName
     * @return
     */
    public static MultipartBody.Part getAudioPart(String url, String partName) {
        File file = new File(url);
        MediaType type = MediaType.parse(AUDIOTYPE);
        RequestBody requestFile = RequestBody.create(type, file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * 挂件式文件类型参数
     *
     * @param type
     * @param url
     * @param partName
     * @param uploadProgressListener
     * @return
     */
    private static MultipartBody.Part getPart(String type, String url, String partName, UploadProgressListener
            uploadProgressListener) {
        // Shared by the image and video overloads that take a listener; only the media type
        // differs between them.
        File file = new File(url);
        MediaType mType = MediaType.parse(type);
        RequestBody requestFile = RequestBody.create(mType, file);
        // The plain file body is wrapped so the listener can be given progress as it is sent.
        ProgressRequestBody body = new ProgressRequestBody(requestFile, uploadProgressListener);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
