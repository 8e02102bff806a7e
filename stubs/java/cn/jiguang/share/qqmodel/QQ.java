// Stand-in for JShare's platform (cn.jiguang.share, not served by any registry): its name only.
package cn.jiguang.share.qqmodel;

public class QQ {
    public static final String Name = "QQ";
}
