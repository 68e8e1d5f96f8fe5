package com.example.cchuangjiang.a3thParty;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.PhotoBrowserActivityBinding;

/**
 * 图片浏览，点击关闭
 */
public class PhotoBrowerActivity extends AppBaseFragmentActivity {

    PhotoBrowserActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PhotoBrowserActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getIntent().getStringExtra("tupian");
        if (url != null && !url.equals("")) {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.image_default)
                    .error(R.drawable.image_nothing)
                    .into(binding.photoView);
        } else {
            binding.photoView.setImageResource(R.drawable.image_nothing);
        }

        binding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
