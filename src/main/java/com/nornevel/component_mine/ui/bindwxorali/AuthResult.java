/*
 * Turns the map from Alipay's SDK into four fields in a single pass of the constructor. Keys it
 * doesn't know are skipped, so any field whose key is absent stays null.
 */
package com.nornevel.component_mine.ui.bindwxorali;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's authorisation answer: resultStatus and memo, and the result string of key=value pairs
 * joined by "&" (result_code, auth_code, user_id). With removeBrackets, values lose their quotes
 * or braces.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> raw, boolean removeBrackets) {
        // A null map leaves every field null instead of failing.
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        String result = raw.get("result");
        // Without a result string, only resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A piece with no '=' is skipped. Splitting at the first '=' keeps any later '='
            // inside the value.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips one leading quote or brace and one trailing quote or brace, so
                // auth_code="abc" gives abc; inner ones stay.
                value = value.replaceAll("^[\"{]|[\"}]$", "");
            }
            // If a key repeats, its last value wins.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
