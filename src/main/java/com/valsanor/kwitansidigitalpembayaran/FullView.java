/*
 * Shows a single image full-screen: the activity reads the string extra "img_id" from its
 * launching intent and has Glide load it into the img_full view of activity_full_view.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class FullView extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        ImageView iv = findViewById(R.id.img_full);
        String imgId = getIntent().getStringExtra("img_id");

        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(imgId).into(iv);
    }
}
