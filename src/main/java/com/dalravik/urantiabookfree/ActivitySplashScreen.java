/*
 * Shows the splash layout, starts ad setup when a network is connected, and requests an
 * interstitial ad. A worker thread then waits five seconds, prepares the book database and posts a
 * TaskRunnable to the UI thread. Ad setup goes through a shared initializer whose lock decides one
 * of three things: this call joins a setup already running, finds setup already done, or becomes
 * the call that runs it. openMainActivity starts ActivityMain and closes the splash.
 */
package com.dalravik.urantiabookfree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.NoOpAdListener;
import app.dialog.TaskRunnable;
import app.dialog.SplashAdLoadCallback;

import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.j40;
import com.google.android.gms.internal.ads.r40;
import com.google.android.gms.internal.ads.rm;

import ads.AdRequest;
import ads.AdRequest.AdRequestBuilder;

import app.database.BookDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import initialization.AdsInitializer;
import initialization.AdsSettings;
import initialization.BackgroundInitTask;
import initialization.DeferredInitTask;
import initialization.InitCallback;

import interstitial.InterstitialAd;

public class ActivitySplashScreen extends AppCompatActivity {
    public SharedPreferences preferences;
    public Context context;
    public int startCount = 0;
    public InterstitialAd interstitialAd;
    public final SplashProgressTask splashTask = new SplashProgressTask();

    /**
     * Runs off the UI thread on the single-thread executor created in onCreate. It reads the outer
     * context field, which onCreate assigns before handing the task over.
     */
    public final class SplashProgressTask implements Runnable {
        public final ActivitySplashScreen owner = ActivitySplashScreen.this;

        SplashProgressTask() {
        }

        @Override
        public final void run() {
            // Any exception from the sleep or the database step is only printed, and the UI-thread
            // post below still happens, so the splash moves on even if preparation fails.
            try {
                Thread.sleep(5000L);
                new BookDatabase(context).prepareDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(new TaskRunnable(0, this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        if (NetworkCheck.isConnected(this)) {
            NoOpAdListener listener = new NoOpAdListener();
            AdsInitializer initializer = AdsInitializer.getInstance();
            boolean startInitialization = false;
            // There are three cases under the lock. If setup is under way, the listener joins the
            // queue. If setup is done, currentStatus() is called and the listener is not added.
            // Otherwise this call marks setup as running, queues the listener and does the work
            // below. Because initializing is set while the lock is held, only one caller can reach
            // that last case.
            synchronized (initializer.lock) {
                if (initializer.initializing) {
                    initializer.listeners.add(listener);
                } else if (initializer.initialized) {
                    initializer.currentStatus();
                } else {
                    initializer.initializing = true;
                    initializer.listeners.add(listener);
                    startInitialization = true;
                }
            }
            // the settings lock is taken only after the listener lock has been released
            if (startInitialization) {
                synchronized (initializer.settingsLock) {
                    // Only these three calls are covered; if one throws RemoteException, il.a and
                    // the choice of setup path below still run.
                    try {
                        initializer.prepare(this);
                        initializer.manager.setInitListener(new InitCallback(initializer));
                        initializer.manager.setFactory(new bv());
                    } catch (RemoteException e) {
                        r40.h("MobileAdsSettingManager initialization failed", e);
                    }
                    il.a(this);
                    // A branch needs both of its flags to be true. The first pair runs
                    // BackgroundInitTask on j40.a, the second runs DeferredInitTask on j40.b, and
                    // otherwise initialize runs here on the calling thread.
                    if (((Boolean) rm.a.d()).booleanValue() && ((Boolean) AdsSettings.instance.flags.a(il.N8)).booleanValue()) {
                        r40.b("Initializing on bg thread");
                        j40.a.execute(new BackgroundInitTask(initializer, this));
                    } else if (((Boolean) rm.b.d()).booleanValue() && ((Boolean) AdsSettings.instance.flags.a(il.N8)).booleanValue()) {
                        j40.b.execute(new DeferredInitTask(initializer, this));
                    } else {
                        r40.b("Initializing on calling thread");
                        initializer.initialize(this);
                    }
                }
            }
        }
        // Assigned before the splash task is submitted below, because the task reads it on its
        // worker thread.
        this.context = getApplicationContext();
        this.preferences = getSharedPreferences(getString(R.string.KEY_PREFERENCE), MODE_PRIVATE);
        AdRequestBuilder builder = new AdRequestBuilder();
        AdRequest request = new AdRequest(builder);
        // The interstitial request is made whether or not a network was found above; only the ad
        // setup is skipped offline.
        InterstitialAd.load(this.context, getString(R.string.interstitial_ad_unit_id), request, new SplashAdLoadCallback(this));
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(this.splashTask);
        // Its thread ends once the splash task is done.
        executor.shutdown();
    }

    public final void openMainActivity() {
        // finish() takes the splash off the back stack, so pressing Back on the main screen does
        // not return here.
        startActivity(new Intent(this.context, ActivityMain.class));
        finish();
    }
}
