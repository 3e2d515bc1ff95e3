/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and a banner area. showFragment
 * turns each drawer entry into a content fragment, a Play Store search or an exit dialog. onCreate
 * loads the drawer labels, wires the drawer fragment to the layout and toolbar, shows the first
 * entry, and sets up the banner only when a network is connected. Every fragment switch also
 * starts loading an interstitial ad. The ad manager follows resume, pause and destroy, and the
 * search item opens ActivitySearch.
 */
package com.dalravik.urantiabookfree;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.AdLoadCallback;
import app.dialog.BannerSetupRunnable;
import app.dialog.FinishClickListener;
import app.dialog.RetryClickListener;

import com.dalravik.urantiabookfree.fragments.FragmentDrawer;

import screens.AboutFragment;
import screens.BooksFragment;
import screens.DrawerOpenRunnable;
import screens.DrawerToggleListener;
import screens.FeedbackFragment;
import screens.HelpFragment;
import screens.LicenseFragment;
import screens.SettingsFragment;

import ads.AdRequest;

import interstitial.InterstitialAd;

public class ActivityMain extends BannerActivity implements FragmentDrawer.DrawerCallbacks {

    /**
     * Replaced in onCreate by nav_drawer_labels. showFragment reads positions 0 to 5, so that
     * array needs at least six entries.
     */
    public static String[] navDrawerLabels = new String[8];
    public SharedPreferences preferences;

    public InterstitialAd interstitialAd;
    public int selectedIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        preferences = getSharedPreferences(getString(R.string.KEY_PREFERENCE),MODE_PRIVATE);


        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        // Setup navigation drawer
        navDrawerLabels = this.getResources().getStringArray(
                R.array.nav_drawer_labels);
        FragmentDrawer drawerFragment = ((FragmentDrawer) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer));
        // Wires the drawer by setting its fields directly: container, layout, a toggle built on
        // the toolbar, and this activity as callbacks. DrawerOpenRunnable is posted so it runs
        // later on the UI thread.
        if (drawerFragment != null) {
            DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerFragment.containerView = drawerFragment.getActivity().findViewById(R.id.fragment_navigation_drawer);
            drawerFragment.drawerLayout = drawerLayout;
            DrawerToggleListener drawerToggle = drawerFragment.drawerToggle = new DrawerToggleListener(drawerFragment, drawerFragment.getActivity(), drawerLayout, toolbar, toolbar);
            drawerFragment.drawerLayout.setDrawerListener(drawerToggle);
            drawerFragment.drawerLayout.post(new DrawerOpenRunnable(drawerFragment));
            drawerFragment.drawerCallbacks = this;
        }
        showFragment(0);
        // Ad
        adContainer = (FrameLayout) findViewById(R.id.container_ads);

        // Ads are set up only when a network is connected; otherwise the ad container is hidden.
        if (NetworkCheck.isConnected(ActivityMain.this)) {
            adContainer.post(new BannerSetupRunnable(this));
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // adManager is checked in every lifecycle hook because it may not be set.
        if (adManager != null) {
            adManager.resume();
        }

    }

    @Override
    public void onDestroy() {
        // Ads are destroyed and paused before the superclass call, and resumed after it.
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setTitle(CharSequence title) {
        // Sets only the framework action bar's title, and only when one exists; super.setTitle is
        // not called.
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    /**
     * Positions 0 to 5 replace the content fragment, set the title and load an interstitial.
     * Position 6 sends an ACTION_VIEW intent for a Play Store search, and 7 opens the exit dialog.
     * Any other position does nothing.
     */
    public void showFragment(int position) {
        Fragment fragment = null;
        String tagFragemnt = getString(R.string.app_name);
        switch (position) {
            case 0:
                fragment = new BooksFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 1:
                fragment = new AboutFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 2:
                fragment = new SettingsFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 3:
                fragment = new HelpFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 4:
                fragment = new FeedbackFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 5:
                fragment = new LicenseFragment();
                tagFragemnt = navDrawerLabels[position];
                break;
            case 6:
                Intent intentPlayStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=%22Example%20Publisher%22"));
                startActivity(intentPlayStore);
                break;
            case 7:
                showExitDialog();
                break;
            default:
                break;
        }
        // Positions 6, 7 and unknown ones create no fragment, so they take the logging branch.
        if (fragment != null) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_body, fragment, null);
            transaction.commit();

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(tagFragemnt);
            }

            // Load an interstitial ad
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
            InterstitialAd.load(getApplicationContext(), getString(R.string.interstitial_ad_unit_id), adRequest, new AdLoadCallback(
                    ActivityMain.this));
        } else {
            // error in creating fragment
            Log.e("ActivityMain", "Error in creating fragment");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_title).
                setPositiveButton(R.string.yes, new FinishClickListener(ActivityMain.this)).
                setNegativeButton(R.string.no, new RetryClickListener(ActivityMain.this));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so every Back press opens the exit dialog instead of leaving.
        showExitDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search starts ActivitySearch from the application context; other items go to the
        // superclass.
        if (id == R.id.action_search) {
            Intent i = new Intent(getApplicationContext(), ActivitySearch.class);
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


}
