/*
 * The constructor splits the raw text on semicolons. It keeps a part only if there is a key before
 * "={" and the part ends with "}", and the text between them goes to the field named by the key.
 */
package com.prinelio.lib_pay.bean;

/** Alipay's answer, "resultStatus={..};memo={..};result={..}", split into its parts. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            // Example: "memo={ok}" gives open 4, so the key is "memo" and the value is "ok".
            // Unknown keys are skipped, and a key that never appears leaves its field null.
            int open = part.indexOf("={");
            if (open > 0 && part.endsWith("}")) {
                String value = part.substring(open + 2, part.length() - 1);
                switch (part.substring(0, open)) {
                    case "resultStatus":
                        resultStatus = value;
                        break;
                    case "result":
                        result = value;
                        break;
                    case "memo":
                        memo = value;
                        break;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
