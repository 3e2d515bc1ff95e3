package com.dalravik.urantiabookfree;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

/**
 * A screen with a banner: BannerSetupRunnable fills adContainer and sets adManager.
 */
public abstract class BannerActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public AdManager adManager;
}
