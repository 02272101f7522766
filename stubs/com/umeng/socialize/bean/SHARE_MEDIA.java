// Stand-in for the UMeng share SDK (not served by any registry): the platforms a card is shared to.
package com.umeng.socialize.bean;

/**
 * Only two platforms here; UMeng's enum also lists others, such as QQ and SINA.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
