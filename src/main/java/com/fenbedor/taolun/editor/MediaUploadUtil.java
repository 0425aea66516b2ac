/*
 * Uploads an editor's local image, audio or video file and builds the markup that references the
 * uploaded files. getUploadUrl fetches the upload endpoint and stores it in shared preferences,
 * and uploadMediaFile later reads it back, so that endpoint must be saved before an upload can
 * reach the right server. After a successful upload, packageData copies the server's first result
 * into the EditorDataEntity, and then the caller's listener runs. dealEditData then turns a list
 * of such entities into an HTML-like string of text, audio, video and img tags built from those
 * stored fields.
 */
package com.fenbedor.taolun.editor;

import com.fenbedor.taolun.api.MainApi;
import com.fenbedor.taolun.base.BaseActivity;
import com.fenbedor.taolun.entity.EditorDataEntity;
import com.fenbedor.taolun.entity.ResultEntity;
import com.common.res.entity.ServerUploadResultEntity;
import com.fenbedor.taolun.entity.UploadEntity;
import com.fenbedor.taolun.network.http.HttpManager;
import com.fenbedor.taolun.network.listener.HttpOnNextListener;
import com.fenbedor.taolun.network.part.HttpPart;
import com.fenbedor.taolun.utils.FileUtil;
import com.fenbedor.taolun.utils.SharePreUtil;
import com.fenbedor.taolun.utils.TextUtil;
import com.fenbedor.taolun.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

public class MediaUploadUtil {
  /**
   * These codes select how packageData names the uploaded file, and they are passed back unchanged
   * to the listener.
   */
  public static final int MEDIA_TYPE_IMAGE = 1001;
  public static final int MEDIA_TYPE_AUDIO = 1002;
  public static final int MEDIA_TYPE_VIDEO = 1003;

  public static void uploadMediaFile(final EditorDataEntity editorDataEntity,
                              final int mediaType,
                              final BaseActivity activity,
                              final UploadSuccessListener uploadSuccessListener) {
    MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
    // The local file at the entity's url is sent as the multipart part named "file" to the stored
    // upload URL.
    Observable<List<ServerUploadResultEntity>> observable = api.uploadMediaFile(
        SharePreUtil.getInstance().loadUploadUrl(),
        HttpPart.getImagePart(editorDataEntity.getUrl(), "file"));
    HttpManager.getInstance().doHttpUpload(activity, observable, new HttpOnNextListener<List<ServerUploadResultEntity>>() {
      @Override
      public void onNext(List<ServerUploadResultEntity> resultEntities) {
        packageData(activity, resultEntities, editorDataEntity, mediaType);
        // Runs after packageData so the listener sees the server fields. It is skipped when the
        // result was empty and only a toast was shown.
        if (resultEntities != null && resultEntities.size() > 0) {
          uploadSuccessListener.onUploadSuccess(mediaType, editorDataEntity);
        }
      }
    });
  }

  /**
   * Called only after a non-empty upload result has been written into the entity.
   */
  public interface UploadSuccessListener{
    void onUploadSuccess(int type, EditorDataEntity entity);
  }

  /**
   * Returns the file extension including its dot, for example ".png" for "scan.final.png", because
   * it takes the last dot. The name must contain a dot, or substring gets an index of -1.
   */
  private static String getImageSuffix(String fileName) {
    return fileName.substring(fileName.lastIndexOf('.'), fileName.length());
  }

  private static void packageData(BaseActivity activity, List<ServerUploadResultEntity> serverUploadResultEntity, EditorDataEntity editorDataEntity,
                                  int mediaType) {
    // Only the first result is used, even when the server returns several.
    if (serverUploadResultEntity!=null && serverUploadResultEntity.size()>0){
      editorDataEntity.setPath(serverUploadResultEntity.get(0).getSave_path());
      switch (mediaType) {
        case MEDIA_TYPE_IMAGE:
          // An image keeps the extension of the saved file, so a uuid "abc" with save_file "x.png"
          // gives "abc.png".
          editorDataEntity.setMediaPath(serverUploadResultEntity.get(0).getUuid() + getImageSuffix(serverUploadResultEntity.get(0).getSave_file()));
          break;
        case MEDIA_TYPE_AUDIO:
          // Audio is always named with ".mp3" whatever its source format, and the server's saved
          // file name becomes the alias.
          editorDataEntity.setMediaPath(serverUploadResultEntity.get(0).getUuid() + ".mp3");
          editorDataEntity.setAliasname(serverUploadResultEntity.get(0).getSave_file());
          break;
        case MEDIA_TYPE_VIDEO:
          editorDataEntity.setMediaPath(serverUploadResultEntity.get(0).getUuid() + ".mp4");
          // The poster name is built from the same uuid, so a uuid "abc" gives the video "abc.mp4"
          // and the poster "abc_icon.jpg".
          editorDataEntity.setPoster(serverUploadResultEntity.get(0).getUuid() + "_icon.jpg");
          editorDataEntity.setAliasname(serverUploadResultEntity.get(0).getSave_file());
          break;
      }
    }else {
      // The entity is left unchanged here, so it has no server path or media name.
      ToastUtil.show(activity, "服务器返回的数据为空");
    }
  }

  public static void getUploadUrl(final BaseActivity activity) {
    MainApi api = (MainApi) activity.obtainMainApi(MainApi.class);
    Observable<ResultEntity<UploadEntity>> observable = api.getUploadUrl(FileUtil.getUploadUrlPath());
    HttpManager.getInstance().doHttpRequest(activity, observable, new HttpOnNextListener<UploadEntity>() {
      @Override
      public void onNext(UploadEntity uploadEntity) {
        String path = uploadEntity.getUploadPath();
        // An empty path keeps whatever upload URL was saved before.
        if (!TextUtil.isEmpty(path)) {
          SharePreUtil.getInstance().saveUploadUrl(path);
        }
      }
    });
  }



  /**
   * The entities are processed in list order, and text takes priority over url. An entity with
   * neither, or with a url but a type other than the three tags, adds nothing.
   */
  public static String dealEditData(List<EditorDataEntity> dataList) {
    StringBuilder content = new StringBuilder();
    for (EditorDataEntity obj : dataList) {
      if (obj.getText() != null) {
        content.append(obj.getText());
      } else if (obj.getUrl() != null) {
        //音频
        if (obj.getType().equals("audioTag")){
          // The attributes are separated by two spaces, and each value comes from the fields set
          // by packageData.
          content.append("<audio src=\"");
          content.append(obj.getMediaPath() + "\"");
          content.append("  ");

          content.append("name=\"");
          content.append(obj.getName() + "\"");
          content.append("  ");

          content.append("aliasname=\"");
          content.append(obj.getAliasname() + "\"");
          content.append("  ");

          content.append("path=\"");
          content.append(obj.getPath() + "\"");
          content.append("  ");

          // Audio is marked type="music", while its alias and path come from the server result.
          content.append("type=\"music\">");

          content.append("</audio>");
          content.append("");
        }
        //视频
        else if(obj.getType().equals("videoTag")){
          content.append("<video src=\"");
          content.append(obj.getMediaPath() + "\"");
          content.append("  ");

          content.append("name=\"");
          content.append(obj.getName() + "\"");
          content.append("  ");

          content.append("aliasname=\"");
          content.append(obj.getAliasname() + "\"");
          content.append("  ");

          content.append("path=\"");
          content.append(obj.getPath() + "\"");
          content.append("  ");

          // Only video carries a poster attribute, which uses the name set by packageData.
          content.append("poster=\"");
          content.append(obj.getPoster() + "\"");
          content.append("  ");

          content.append("type=\"video\">");

          content.append("</video>");
          content.append("");
        }
        //图片
        else if(obj.getType().equals("imageTag")){
          // Image tags have no name or alias, only the media file name and the server path.
          content.append("<img src=\"");
          content.append(obj.getMediaPath() + "\"");
          content.append("  ");

          content.append("path=\"");
          content.append(obj.getPath() + "\"");
          content.append("  ");

          // Image tags close themselves, unlike the paired audio and video tags.
          content.append("type=\"uploadImg\"/>");

          content.append("");
        }
      }
    }
    return content.toString();
  }
}
