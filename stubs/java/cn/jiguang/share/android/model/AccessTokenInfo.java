// Stand-in for JShare (cn.jiguang.share, not served by any registry): a sign-in's token. The stand-in
// signs nobody in, so none is ever made.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    private String token;
    private long expiresIn;
    private String refeshToken;
    private String openid;

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefeshToken() {
        return refeshToken;
    }

    public String getOpenid() {
        return openid;
    }
}
