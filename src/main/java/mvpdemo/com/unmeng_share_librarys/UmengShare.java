package mvpdemo.com.unmeng_share_librarys;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link (title, text, thumbnail) or a picture through the Umeng share SDK, either on a
 * panel of platforms (openShare) or to one platform (shareChannel). The outcome goes to the
 * listener. The context must be an Activity.
 */
public class UmengShare {

    /** Panel with WeChat, WeChat moments, QQ, QZone and Weibo. */
    public void openShare(Context context, String shareTitle, String shareContent, String shareLink, UMImage shareImg, UMShareListener listener) {
        new ShareAction((Activity) context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .withMedia(buildWeb(shareTitle, shareContent, shareLink, shareImg))
                .setCallback(listener)
                .open();
    }

    /** A link to one platform. */
    public void shareChannel(Context context, SHARE_MEDIA platform, String shareTitle, String shareContent, String shareLink, UMImage shareImg, UMShareListener listener) {
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(buildWeb(shareTitle, shareContent, shareLink, shareImg))
                .setCallback(listener)
                .share();
    }

    /** A picture (address or path) to one platform. */
    public void shareChannel(Context context, SHARE_MEDIA platform, String imagePath, UMShareListener listener) {
        new ShareAction((Activity) context)
                .setPlatform(platform)
                .withMedia(new UMImage(context, imagePath))
                .setCallback(listener)
                .share();
    }

    private UMWeb buildWeb(String shareTitle, String shareContent, String shareLink, UMImage shareImg) {
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);
        web.setDescription(shareContent);
        if (shareImg != null) {
            web.setThumb(shareImg);
        }
        return web;
    }
}
