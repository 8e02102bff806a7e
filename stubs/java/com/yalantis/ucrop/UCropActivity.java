// Stand-in for uCrop's screen (com.yalantis.ucrop, not served for this build): with no one to drag a
// frame, it crops the centre of the picture to the aspect ratio, scales it to the largest size and
// writes it to the output, as a user who confirms the first frame does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source = BitmapFactory.decodeFile(((Uri) request.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath());
        if (source == null) {
            // An unreadable input gives RESULT_CANCELED here; uCrop answers with its own error
            // result code and puts the error in the intent.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        float ratio = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        int width = Math.min(source.getWidth(), Math.round(source.getHeight() * ratio));
        int height = Math.round(width / ratio);
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int max = request.getIntExtra(UCrop.EXTRA_MAX_SIZE, Math.max(width, height));
        if (Math.max(width, height) > max) {
            float scale = max / (float) Math.max(width, height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            // The same holds for a failed write.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
