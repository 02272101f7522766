/*
 * ButterKnife binding for InvitationCodeActivity: the two-argument constructor finds ten views by
 * id in source and assigns them to the activity's fields, and unbind sets each back to null and
 * drops the activity. Every lookup is required, so a layout that lacks one of these ids, or holds
 * it as another view type, fails at bind time rather than leaving a null field.
 */
package cn.zalvatia.cranemachine.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.zalvatia.cranemachine.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
    this.target = target;

    target.mLy1 = Utils.findRequiredViewAsType(source, R.id.ly_1, "field 'mLy1'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEditExchange = Utils.findRequiredViewAsType(source, R.id.edit_exchange, "field 'mEditExchange'", EditText.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", TextView.class);
    target.mWeixinShare = Utils.findRequiredViewAsType(source, R.id.weixin_share, "field 'mWeixinShare'", TextView.class);
    target.mPengyouShare = Utils.findRequiredViewAsType(source, R.id.pengyou_share, "field 'mPengyouShare'", TextView.class);
    target.mIsCode = Utils.findRequiredViewAsType(source, R.id.isCode, "field 'mIsCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // Once target is cleared, a second unbind finds null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor must be cleared here too, or the activity keeps
    // holding that view after unbinding.
    target.mLy1 = null;
    target.mTitleBar = null;
    target.mImg = null;
    target.mTvCode = null;
    target.mEditExchange = null;
    target.mTvExchange = null;
    target.mMsg = null;
    target.mWeixinShare = null;
    target.mPengyouShare = null;
    target.mIsCode = null;
  }
}
