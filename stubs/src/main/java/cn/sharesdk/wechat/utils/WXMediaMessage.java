// Stand-in for ShareSDK's WXMediaMessage, the message WeChat hands back when a shared card is opened.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public String messageExt;
}
