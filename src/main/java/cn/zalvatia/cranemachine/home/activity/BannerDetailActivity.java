/*
 * Shows one carousel slide in a WebView. A caller builds the launch intent with newIntent, and
 * onCreate reads the slide back from that intent. It then renders the slide's inline HTML or loads
 * its link.
 */
package cn.zalvatia.cranemachine.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.base.activity.BaseActivity;
import cn.zalvatia.cranemachine.home.bean.HomeHotBean;

/*轮播图具体内容*/
public class BannerDetailActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    /**
     * The slide travels as a Serializable extra under the key "data", and onCreate reads that same
     * key, so both places must change together.
     */
    public static Intent newIntent(Context context, HomeHotBean.DataBean.SlideBean data){
        Intent intent = new Intent(context,BannerDetailActivity.class);
        intent.putExtra("data",data);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

        // The activity must be started with an intent from newIntent, because data is dereferenced
        // with no null check.
        HomeHotBean.DataBean.SlideBean data = (HomeHotBean.DataBean.SlideBean) getIntent().getSerializableExtra("data");

        // Only an exactly empty slide_url selects the inline content branch; any other value is
        // treated as a link to load.
        if ("".equals(data.slide_url)) {
            //显示文字
            mWebView.loadDataWithBaseURL(null,data.slide_content,"text/html","utf-8",null);
        } else {

            // JavaScript is enabled only for linked pages, never for inline slide content.
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.loadUrl(data.slide_url);

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Loading each clicked link in this same WebView and returning true keeps
                    // navigation inside this screen rather than handing it to another app.
                    view.loadUrl(url);

                    //表示我已经处理过了
                    return true;
                }
            });
        }

    }
}
