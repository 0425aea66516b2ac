/*
 * Builds share links to pages of the discussion web front end and opens the shared link-share
 * dialog for them. Each public method builds a query string on Api.INSTANCE.getH5_DOMAIN() with
 * the group id as releaseId, a numeric type, and the file server base (AppConfig file server URL
 * plus "/nor/") as FileServerUrl. It then puts a Chinese label for the kind of content before the
 * title. The title, description and url go into a ShareContentEntity that ShareHelper shows as
 * ShareType.LINK. The methods share no state and can be called in any order.
 */
package com.fenbedor.taolun.utils;

import android.content.Context;

import com.common.res.api.Api;
import com.common.res.config.AppConfig;
import com.common.share.entity.ShareContentEntity;
import com.common.share.utils.ShareHelper;
import com.common.share.utils.ShareType;

/**
 * 分享帮助类
 */
public class ShareUtil {
    /**
     * shareTypeCode goes straight into the type parameter and also picks the title prefix: 1 gives
     * 主题, 2 gives 写作, and any other value, such as 3, leaves the title as given.
     */
    public static void shareTopic(Context context, String groupId, String topicId, int shareTypeCode, String title, String des) {
        String imgUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/";
        String url = Api.INSTANCE.getH5_DOMAIN() + "/discuss-frontend/index.html?page=shareTopic&releaseId=" + groupId +
                "&opusId=null&topicId=" + topicId + "&type=" + shareTypeCode + "&FileServerUrl=" + imgUrl;
        String shareTitle = title;
        if (shareTypeCode == 1) {
            // For example, a title of 讨论 with code 1 becomes 主题“讨论”.
            shareTitle = "主题“" + title + "”";
        } else if (shareTypeCode == 2) {
            shareTitle = "写作“" + title + "”";
        }

        ShareContentEntity contentEntity = new ShareContentEntity();
        contentEntity.setTitle(shareTitle);
        contentEntity.setDes(des);
        contentEntity.setUrl(url);
        ShareHelper.getInstance().showShareDialog(context, ShareType.LINK, contentEntity);

    }

    /**
     * Reuses the shareTopic page with type fixed at 1 and adds a repliesId parameter next to the
     * topic id; the title marks the link as a reply under that topic.
     */
    public static void shareTopicReply(Context context, String groupId, String topicId,
                                       String replyId, String title, String des) {
        String imgUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/";

        String url = Api.INSTANCE.getH5_DOMAIN() + "/discuss-frontend/index.html?page=shareTopic&releaseId=" + groupId +
                "&repliesId=" + replyId + "&opusId=null&topicId=" + topicId + "&type=" + 1 + "&FileServerUrl=" + imgUrl;
        String shareTitle = "主题“" + title + "”的回帖";

        ShareContentEntity contentEntity = new ShareContentEntity();
        contentEntity.setTitle(shareTitle);
        contentEntity.setDes(des);
        contentEntity.setUrl(url);
        ShareHelper.getInstance().showShareDialog(context, ShareType.LINK, contentEntity);
    }

    /**
     * Opens the shareWritingDetail page instead. Unlike the other methods, it passes a real opusId
     * rather than the literal text null; type is fixed at 2.
     */
    public static void shareWritingOpus(Context context, String groupId, String topicId, String opusId,
                                        String title, String des) {
        String imgUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/";
        String url = Api.INSTANCE.getH5_DOMAIN() + "/discuss-frontend/index.html?page=shareWritingDetail&releaseId=" + groupId +
                "&opusId=" + opusId + "&topicId=" + topicId + "&type=" + 2 + "&FileServerUrl=" + imgUrl;
        String shareTitle = "学生作品“" + title + "”";

        ShareContentEntity contentEntity = new ShareContentEntity();
        contentEntity.setTitle(shareTitle);
        contentEntity.setDes(des);
        contentEntity.setUrl(url);
        ShareHelper.getInstance().showShareDialog(context, ShareType.LINK, contentEntity);
    }

    /**
     * Uses the shareGroup page with type fixed at 3; the topic id is still sent along.
     */
    public static void shareGroup(Context context, String groupId, String topicId, String title,
                                  String des) {
        String imgUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/";
        String url = Api.INSTANCE.getH5_DOMAIN() + "/discuss-frontend/index.html?page=shareGroup&releaseId=" + groupId +
                "&opusId=null&topicId=" + topicId + "&type=" + 3 + "&FileServerUrl=" + imgUrl;
        String shareTitle = "小组讨论“" + title + "”";

        ShareContentEntity contentEntity = new ShareContentEntity();
        contentEntity.setTitle(shareTitle);
        contentEntity.setDes(des);
        contentEntity.setUrl(url);
        ShareHelper.getInstance().showShareDialog(context, ShareType.LINK, contentEntity);
    }
    /**
     * The vote link carries no topicId parameter, only releaseId, opusId=null, type 4 and
     * FileServerUrl.
     */
    public static void shareVote(Context context, String groupId, String title, String des) {
        String imgUrl = AppConfig.INSTANCE.getFileServerUrl() + "/nor/";
        String url = Api.INSTANCE.getH5_DOMAIN() + "/discuss-frontend/index.html?page=shareVote&releaseId=" + groupId +
                "&opusId=null" + "&type=" + 4 + "&FileServerUrl=" + imgUrl;
        String shareTitle = "投票“" + title + "”";

        ShareContentEntity contentEntity = new ShareContentEntity();
        contentEntity.setTitle(shareTitle);
        contentEntity.setDes(des);
        contentEntity.setUrl(url);
        ShareHelper.getInstance().showShareDialog(context, ShareType.LINK, contentEntity);

    }
}
