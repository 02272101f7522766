/*
 * Fills each view field of GiftDetailsActivity by looking its id up under a root view and casting
 * it to the field's type, and clears those fields again in unbind. The one-argument constructor
 * uses the window's decor view as the root, so it needs the activity's layout to be in place
 * already. unbind may run once; a second call throws.
 */
package cn.zalvatia.cranemachine.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.zalvatia.cranemachine.R;

import com.licheedev.rateview.RateImageView;

public class GiftDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fields; setting it to null there marks the binding as spent.
   */
  private GiftDetailsActivity target;

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDetailsActivity_ViewBinding(GiftDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent under the root or the view is not of the given type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'mImgGift'", RateImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNumble = Utils.findRequiredViewAsType(source, R.id.numble, "field 'mNumble'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBtnNow = Utils.findRequiredViewAsType(source, R.id.btn_now, "field 'mBtnNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds these views after unbinding.
    target.mTitleBar = null;
    target.mImgGift = null;
    target.mName = null;
    target.mNumble = null;
    target.mDescribe = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRadioGroup = null;
    target.mContainer = null;
    target.mBtnNow = null;
  }
}
