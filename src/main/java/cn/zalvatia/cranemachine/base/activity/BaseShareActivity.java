package cn.zalvatia.cranemachine.base.activity;

/**
 * The base of the screens that share to other apps.
 */
public abstract class BaseShareActivity extends BaseActivity {
}
