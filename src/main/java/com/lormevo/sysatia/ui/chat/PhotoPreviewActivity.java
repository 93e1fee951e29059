/*
 * All setup happens in initViews, which wires the close tap and starts the image load; initData is
 * left empty.
 */
package com.lormevo.sysatia.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.util.ImageLoader;

/**
 * A chat picture full screen: the file whose path the "photoUrl" extra holds; a tap closes it.
 */
public class PhotoPreviewActivity extends BaseActivity {

    private ImageView photo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initViews() {
        photo = (ImageView) findViewById(R.id.photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The path is read once, when the views are set up; getStringExtra gives null if the extra
        // is absent.
        ImageLoader.loadImage(this, getIntent().getStringExtra("photoUrl"), 0, photo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
