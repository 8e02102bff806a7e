// Stand-in for Matisse (com.zhihu.matisse, not served by any registry): the gallery picker is a
// device, so its screen (MatisseActivity) is a plain stand-in; the result intent carries the picked
// items as the real library's does, under EXTRA_RESULT_SELECTION and EXTRA_RESULT_SELECTION_PATH.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;
import java.util.Set;

public class Matisse {
    private final Activity activity;

    Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(activity, types);
    }

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
    }

    public static class SelectionCreator {
        final Activity activity;
        final Set<MimeType> types;
        int maxSelectable = 1;

        SelectionCreator(Activity activity, Set<MimeType> types) {
            this.activity = activity;
            this.types = types;
        }

        /**
         * This and the setters below it, except maxSelectable, do nothing here; Matisse applies
         * each one to its picker screen.
         */
        public SelectionCreator capture(boolean enable) {
            return this;
        }

        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator captureStrategy(CaptureStrategy strategy) {
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine engine) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        /** Opens the picker; the picked items come back to the activity's onActivityResult. */
        public void forResult(int requestCode) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxSelectable);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
