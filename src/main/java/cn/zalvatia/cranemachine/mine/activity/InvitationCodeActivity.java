/*
 * Shows the user's own invitation code as text and as a QR image, loads a message to go with it,
 * lets the user redeem another code and shares an invite link to WeChat chat or Moments. onCreate
 * calls initTwo, which starts two independent requests and builds the share URL and QR image from
 * the code in UserHelper. initEvent then routes the redeem view and both share views to onClick.
 * The redeem area is visible only when the server reports is_code "0", and a successful redemption
 * closes the screen.
 */
package cn.zalvatia.cranemachine.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.LogPlus;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.base.BaseBean;
import cn.zalvatia.cranemachine.base.activity.BaseShareActivity;
import cn.zalvatia.cranemachine.mine.bean.GetInfoBean;
import cn.zalvatia.cranemachine.mine.bean.UserCodeBean;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;
import cn.zalvatia.cranemachine.mine.widget.QRCode;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请码二维码界面
 */
public class InvitationCodeActivity extends BaseShareActivity implements View.OnClickListener {

    @BindView(R.id.ly_1)
    LinearLayout mLy1;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.edit_exchange)
    EditText mEditExchange;
    @BindView(R.id.tv_exchange)
    TextView mTvExchange;
    @BindView(R.id.msg)
    TextView mMsg;
    @BindView(R.id.weixin_share)
    TextView mWeixinShare;
    @BindView(R.id.pengyou_share)
    TextView mPengyouShare;
    @BindView(R.id.isCode)
    LinearLayout mIsCode;
    /**
     * Set in initTwo before the share listeners are attached, so share clicks always have a link.
     */
    private String url;
    /**
     * Title, description and text used for both share targets.
     */
    private String titleString = "IDolls";
    private String contentString = "一款好玩懂你的游戏";
    private String textString = "一款好玩懂你的游戏";
    /**
     * Only logs the share outcome; no view reacts to it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogPlus.e("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogPlus.e("分享失败啦", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogPlus.e("分享取消了");
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        initTwo();
        initEvent();
    }

    private void initTwo() {
        // Reply order relative to the message request is not fixed; each callback touches only its
        // own view.
        MineNetWorkHttp.get().getInfo(UserHelper.get().getId(), new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean getInfoBean) {
                // "0" reveals the redeem area; any other value uses INVISIBLE, which keeps its
                // space in the layout.
                if (getInfoBean.data.is_code.equals("0")) {
                    mIsCode.setVisibility(View.VISIBLE);
                } else {
                    mIsCode.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
        String twoNumber = UserHelper.get().getTwoNumber();
        // The user's code is appended as the code query parameter of the share page.
        url = "http://203.0.113.10/share/html/qr_code.html?code=" + twoNumber;

        // The QR image encodes the bare code, not the share URL.
        Bitmap qrCode = QRCode.createQRCode(twoNumber);
        mImg.setImageBitmap(qrCode);
        mTvCode.setText(twoNumber);

        MineNetWorkHttp.get().getTwoNumberMsg(new HttpProtocol.Callback<UserCodeBean>() {
            @Override
            public void onSuccess(UserCodeBean userCodeBean) {
                // The message shown with the code comes from the server.
                mMsg.setText(userCodeBean.data.str);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange:
                String code = mEditExchange.getText().toString();
                // Only an empty field is rejected here; spaces are sent to the server.
                if (code.isEmpty()) {
                    showToast("请输入邀请码");
                    return;
                }
                MineNetWorkHttp.get().exchangeTwoNumber(code, new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Success closes this screen; no local flag is saved here.
                        showToast("兑换成功");
                        finish();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        showToast(e.getMessage());
                    }
                });
                break;
            case R.id.weixin_share:
                // Link card with title, app logo thumbnail and description; the same card is built
                // again for Moments below.
                UMWeb web = new UMWeb(url);
                web.setTitle(titleString);//标题
                web.setThumb(new UMImage(this, R.mipmap.logo_icon));  //缩略图
                web.setDescription(contentString);//描述

                // WEIXIN targets a chat, while WEIXIN_CIRCLE below targets Moments; both report to
                // umShareListener.
                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(textString)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();

                break;
            case R.id.pengyou_share:

                UMWeb weixin = new UMWeb(url);
                weixin.setTitle(titleString);//标题
                weixin.setThumb(new UMImage(this, R.mipmap.logo_icon));  //缩略图
                weixin.setDescription(contentString);//描述


                new ShareAction(getActivity())
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText(textString)
                        .withMedia(weixin)
                        .setCallback(umShareListener)
                        .share();
                break;

        }
    }

    public void initEvent() {
        mTvExchange.setOnClickListener(this);
        mWeixinShare.setOnClickListener(this);
        mPengyouShare.setOnClickListener(this);
    }
}
