// Stand-in for JShare's platform (cn.jiguang.share, not served by any registry): its name only.
package cn.jiguang.share.weibo;

public class SinaWeiboMessage {
    public static final String Name = "SinaWeiboMessage";
}
