// Stand-in for JShare (cn.jiguang.share, not served by any registry): what a platform answered.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    protected String originData;

    public String getOriginData() {
        return originData;
    }
}
