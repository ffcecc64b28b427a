package mvpdemo.com.unmeng_share_librarys;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in through the Umeng SDK: asks the platform for the user's profile; the
 * outcome goes to the listener. The context must be an Activity.
 */
public class UmengUserInfo {

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        UMShareAPI.get(context).getPlatformInfo((Activity) context, platform, umAuthListener);
    }

    public void deleteOauth(Context context, SHARE_MEDIA platform, UMAuthListener umAuthListener) {
        UMShareAPI.get(context).deleteOauth((Activity) context, platform, umAuthListener);
    }
}
