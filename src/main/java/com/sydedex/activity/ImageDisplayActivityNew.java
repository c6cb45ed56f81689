/*
 * Builds a black, fit-centre ImageView in code as the whole screen and loads the "image" extra's
 * full URL into it with Glide. The thumbnail URL loads alongside as a quicker preview, and a
 * placeholder shows until one arrives. With no extra, the screen stays black.
 */
package com.sydedex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydedex.R;
import com.sydedex.model.Image;

/**
 * Shows one image of a conversation full screen (extra "image").
 */
public class ImageDisplayActivityNew extends FuguBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        Image image = (Image) getIntent().getSerializableExtra("image");
        if (image != null)
            Glide.with(this)
                    .load(image.getUrl())
                    .thumbnail(Glide.with(this).load(image.getThumbnailUrl()))
                    .placeholder(R.drawable.hippo_placeholder)
                    .into(imageView);
    }
}
