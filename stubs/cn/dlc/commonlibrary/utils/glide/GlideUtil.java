// Stand-in for the GlideUtil of cn.dlc.commonlibrary (not served by any registry): hands on to Glide.
package cn.dlc.commonlibrary.utils.glide;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideUtil {
    public static RequestManager getRequestManager(Activity activity) {
        return Glide.with(activity);
    }
}
