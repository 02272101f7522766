// Stand-in for the UMeng share SDK (not served by any registry), a share service that is not
// rebuilt here: share() hands the card on by printing it to the Android log (tag "ShareAction")
// and reports to the listener as the service would.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private String mText;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        mListener.onStart(mPlatform);
        Log.i("ShareAction", mPlatform + " " + mWeb.url + " | " + mWeb.title + " | " + mWeb.description + " | " + mText);
        // Success is reported at once; this stub never calls onError or onCancel, which the UMeng
        // SDK calls when a share fails or is cancelled.
        mListener.onResult(mPlatform);
    }
}
