package com.hb.share;

/**
 * 分享平台
 */
public enum SharePlatform {

    /** 微信好友 */
    WECHAT,

    /** 微信朋友圈 */
    CIRCLE,

    /** QQ 好友 */
    QQ,

    /** QQ 空间 */
    QZONE,

    /** 新浪微博 */
    WEIBO,

    /** 钉钉 */
    DINGTALK,

    /** 企业微信 */
    WXWORK
}
