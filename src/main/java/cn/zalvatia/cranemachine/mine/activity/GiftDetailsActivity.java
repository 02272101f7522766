/*
 * Shows one gift's details and lets the user open an exchange dialog for it. onCreate prepares a
 * shared Glide request and calls getData, which takes the gift id from the launching intent and
 * requests the details. Only when that reply succeeds are the views filled, the data kept for
 * getGiftBean, the details tab shown and the tab and button listeners attached, so until then the
 * tabs and the button do nothing. The two tab fragments are found by tag in the fragment manager,
 * and every switch hides both before adding or showing the chosen one. The button first asks the
 * server for body numbers and opens the dialog only if that request succeeds.
 */
package cn.zalvatia.cranemachine.mine.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.glide.GlideUtil;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.base.activity.BaseActivity;
import cn.zalvatia.cranemachine.mine.bean.BodyNumListBean;
import cn.zalvatia.cranemachine.mine.bean.GetGiftListBean;
import cn.zalvatia.cranemachine.mine.bean.GiftDetailsBean;
import cn.zalvatia.cranemachine.mine.fragment.ExchangeGiftFragment;
import cn.zalvatia.cranemachine.mine.fragment.GiftDetailsFragment;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;
import cn.zalvatia.cranemachine.mine.widget.DialogExchangeGift;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.licheedev.rateview.RateImageView;

public class GiftDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for a plain string gift id, used only when no parcelable gift item was
     * passed under "gift_deatile".
     */
    public static final String ID = "id";
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.img_gift)
    RateImageView mImgGift;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.numble)
    TextView mNumble;
    @BindView(R.id.describe)
    TextView mDescribe;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.btn_now)
    Button mBtnNow;
    GiftDetailsFragment mGiftDetailsFragment;
    ExchangeGiftFragment mExchangeGiftFragment;
    /**
     * Built once in onCreate and reused for every image load on this screen.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    private String mGiftId;
    private GetGiftListBean.DataBean mItem;
    /**
     * Stays null until the details request succeeds, so getGiftBean returns null before that.
     */
    private GiftDetailsBean.DataBean mGiftDetailsBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gift_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // default_cover is shown while loading, animation is off, and Glide's ALL strategy caches
        // both the source image and the resized result on disk.
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        getData();
    }

    private void getData() {

        mItem = getIntent().getParcelableExtra("gift_deatile");

        mGiftId = getIntent().getStringExtra(ID);
        // A parcelable item wins over the string extra; if neither is present, mGiftId stays null
        // and is sent as is.
        if (mItem != null) {
            mGiftId = mItem.id;
        }
        MineNetWorkHttp.get().getGiftDetails(mGiftId, new HttpProtocol.Callback<GiftDetailsBean>() {
            @Override
            public void onSuccess(GiftDetailsBean bean) {
                // Only the first image of the list is shown; an empty list skips loading, leaving
                // the view without a gift image.
                if(bean.data.gift_img.size() != 0){
                    mRequestBuilder.load(bean.data.gift_img.get(0)).into(mImgGift);
                }
                mName.setText(bean.data.name);
                mNumble.setText(bean.data.convert_num);
                // The text36 label is joined directly to body_name with no separator.
                mDescribe.setText(getResources().getString(R.string.text36)+bean.data.body_name);
                mGiftDetailsBean = bean.data;

                // Select 1 is the details tab; it is chosen here before the radio listener exists,
                // so this call does not go through onCheckedChanged.
                selectFragment(1);
                // Wired here rather than in onCreate so tab switches and the exchange button only
                // act once the details have loaded.
                initEvent();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure only a toast appears; the listeners are never attached and no tab
                // fragment is added.
                showToast(e.getMessage());
            }
        });

    }

    public void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // rb1 maps to select 1 (details) and rb2 to select 0 (exchange records); other ids
                // are ignored.
                switch (checkedId) {
                    case R.id.rb1:
                        selectFragment(1);
                        break;
                    case R.id.rb2:
                        selectFragment(0);
                        break;
                }
            }
        });

        mBtnNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

            }
        });
    }

    public GiftDetailsBean.DataBean getGiftBean() {

        return mGiftDetailsBean;
    }

    /**
     * Returns null both when no fragment has that tag and when its add is still in a transaction
     * that has not executed.
     */
    private Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Accepts 1 or 0; any other value hides both fragments and adds nothing.
     */
    private void selectFragment(int select) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        hideAllFragment(transaction);

        switch (select) {
            case 1:
                // 礼品详情
                if (getFragment("mGiftDetailsFragment") == null) {
                    mGiftDetailsFragment = new GiftDetailsFragment();
                    transaction.add(R.id.container, mGiftDetailsFragment, "mGiftDetailsFragment");
                } else {
                    transaction.show(getFragment("mGiftDetailsFragment"));
                }
                break;
            case 0:
                // 兑换记录
                if (getFragment("mExchangeGiftFragment") == null) {
                    mExchangeGiftFragment = new ExchangeGiftFragment();
                    transaction.add(R.id.container, mExchangeGiftFragment, "mExchangeGiftFragment");
                } else {
                    transaction.show(getFragment("mExchangeGiftFragment"));
                }
                break;
        }

        // commit is asynchronous, so a tag lookup made before it executes will not see a fragment
        // added here. State loss is allowed because the details reply may arrive after the screen
        // saved its state; a recreated screen requests them again in onCreate.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Hides whichever tab fragments exist so that, together with the show or add that follows in
     * the same transaction, only the chosen one is visible.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (getFragment("mExchangeGiftFragment") != null) {
            transaction.hide(getFragment("mExchangeGiftFragment"));
        }
        if (getFragment("mGiftDetailsFragment") != null) {
            transaction.hide(getFragment("mGiftDetailsFragment"));
        }
    }


    public void showDialog() {

        // A new dialog is made on every click, but it is shown only if the body-number request
        // succeeds.
        DialogExchangeGift dialogExchangeGift = new DialogExchangeGift(this);

        MineNetWorkHttp.get().getBodyNum(mGiftId, new HttpProtocol.Callback<BodyNumListBean>() {
            @Override
            public void onSuccess(BodyNumListBean bodyNumListBean) {
                // Shown first, then filled by updateView with the returned list.
                dialogExchangeGift.show();
                dialogExchangeGift.updateView(bodyNumListBean);

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });

    }


}
