// Stand-in for the yzq zxing scanner's CaptureActivity (com.yzq.zxinglibrary, not served by any
// registry): this device has no camera, so the screen returns the code a test hands it (EXTRA_HANDED)
// as the scanned content ("codedContent"), or nothing.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_HANDED = "extra_handed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = getIntent().getStringExtra(EXTRA_HANDED);
        if (code == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        }
        finish();
    }
}
