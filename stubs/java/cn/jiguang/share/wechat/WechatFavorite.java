// Stand-in for JShare's platform (cn.jiguang.share, not served by any registry): its name only.
package cn.jiguang.share.wechat;

public class WechatFavorite {
    public static final String Name = "WechatFavorite";
}
