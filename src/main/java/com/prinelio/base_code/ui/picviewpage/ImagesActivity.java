/*
 * Shows a full-screen, swipeable gallery of remote images. Callers open it through start, which
 * packs the image list and the starting index into the intent. onCreate reads them back, hands the
 * list to ImagesAdapter for the ViewPager and jumps to the starting page. PageChangeListener then
 * updates currentPosition and the tip text through the package-private fields below, and the
 * adapter finishes the activity on any tap.
 */
package com.prinelio.base_code.ui.picviewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinelio.base_code.R;
import com.prinelio.base_code.utils.StatusBarUtil;

import java.util.ArrayList;

public class ImagesActivity extends Activity {

    private ViewPager viewPager;
    private RelativeLayout rootView;
    /**
     * tipView, images and currentPosition are package-private because PageChangeListener reads and
     * writes them directly on each page change.
     */
    TextView tipView;

    ArrayList<String> images;
    int currentPosition;

    public static void start(Activity activity, ArrayList<String> images, int position) {

        Intent intent = new Intent(activity, ImagesActivity.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_attr", images);
        bundle.putInt("cur_position", position);
        intent.putExtras(bundle);

        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private ImagesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);
        StatusBarUtil.setStatusBar(this,false);
        viewPager = findViewById(R.id.viewPager);
        tipView = findViewById(R.id.tv_tip);
        rootView = findViewById(R.id.rootView);

        Intent intent = getIntent();
        // Relies on the extras written by start; without "image_attr" images stays null and the
        // size lookup below throws.
        images = (ArrayList<String>)intent.getSerializableExtra("image_attr");
        currentPosition = intent.getIntExtra("cur_position",0);
        // The counter is one-based: starting at position 2 of 5 images shows 3 and 5.
        tipView.setText(String.format(getString(R.string.image_index),currentPosition+1,images.size()));

        adapter = new ImagesAdapter(this,images);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

    }

    @Override
    public void onBackPressed(){
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


}
