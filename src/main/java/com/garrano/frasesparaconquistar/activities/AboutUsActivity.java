/*
 * Builds the about screen: it loads its layout, lets AdManager consider an interstitial, puts a
 * banner built in code into the ad container and wires the toolbar to the navigation drawer.
 * Drawer picks either open MainActivity or call an AppLinks action, and the drawer closes after
 * each one. The website, terms and consent titles get click listener objects. The consent card is
 * removed when AdManager reports that ads are not initialized.
 */
package com.garrano.frasesparaconquistar.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import utils.AppLinks;
import app.ads.AdManager;
import app.ui.listeners.AboutUsClickListener;
import app.ui.listeners.PrivacyPolicyClickListener;

import com.google.ads.consent.ConsentForm;
import com.google.android.material.navigation.NavigationView;
import com.garrano.frasesparaconquistar.R;

import base.BaseActivity;
import base.DrawerToggle;

import adsdk.BannerAdView;

import clicks.ActivityClickListener;

import checks.NullCheck;

public final class AboutUsActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
  public static final int DEFAULT_INDEX = 0;

  public ConsentForm consentForm;

  @Override
  public boolean onNavigationItemSelected(MenuItem menuItem) {
    NullCheck.checkNotNullParameter(menuItem, "menuItem");
    int id = menuItem.getItemId();
    // Favorites opens MainActivity with fragment_id 4, the same extra and value that
    // CategoryDetailActivity sends, and this screen stays on the back stack.
    if (id == R.id.nav_favorite) {
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("fragment_id", 4);
      startActivity(intent);
    } else if (id == R.id.more_apps) {
      AppLinks.moreApps(this);
    } else if (id == R.id.rate_app) {
      AppLinks.rateApp(this);
    } else if (id == R.id.nav_home) {
      // Home, unlike favorites, also finishes this screen, so Back from MainActivity does not
      // return here.
      Intent intent = new Intent(this, MainActivity.class);
      startActivity(intent);
      finish();
    } else if (id == R.id.nav_share) {
      AppLinks.share(this);
    }

    // Every branch, including an unmatched id, ends here; returning true marks the item as handled
    // and selected.
    DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
    drawerLayout.closeDrawers();
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_about_us);

    final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
    final NavigationView navigationView = findViewById(R.id.nav_view);
    final TextView textViewWebsite = findViewById(R.id.website);
    final TextView tosBtn = findViewById(R.id.tos_title);
    final CardView cvConsent = findViewById(R.id.cv_consent);
    final TextView consentBtn = findViewById(R.id.consent_title);

    final Context context =
      getApplicationContext();
    AdManager.maybeShowInterstitial(this, context);

    final ViewGroup adContainerView = findViewById(R.id.adView);
    final BannerAdView adView = new BannerAdView(this);
    adContainerView.addView(adView);
    AdManager.loadBanner(this, adView);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.about_title));
    setSupportActionBar(toolbar);

    final DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);

    // The toggle is registered as a drawer listener before syncState is called on it, so it hears
    // later open and close events.
    drawerLayout.addDrawerListener(toggle);
    toggle.syncState();

    navigationView.setNavigationItemSelectedListener(this);

    textViewWebsite.setOnClickListener(new AboutUsClickListener(this));

    tosBtn.setOnClickListener(
      new ActivityClickListener(
        this,
        1
      )
    );

    // The consent title gets a listener only when AdManager's flag is set; otherwise the whole
    // card is set to GONE, so it takes no space in the layout.
    if (AdManager.isAdsInitialized) {
      consentBtn.setOnClickListener(new PrivacyPolicyClickListener(this));
    } else {
      cvConsent.setVisibility(View.GONE);
    }
  }
}
