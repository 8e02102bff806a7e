// Stand-in for JShare's platform (cn.jiguang.share, not served by any registry): its name only.
package cn.jiguang.share.weibo;

public class SinaWeibo {
    public static final String Name = "SinaWeibo";
}
