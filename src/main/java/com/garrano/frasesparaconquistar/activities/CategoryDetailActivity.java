/*
 * Shows one category's wallpapers in a two-column grid, with a banner ad and the navigation
 * drawer. The category_id extra selects a category from WallpaperStore. Its images are used here
 * only to title the toolbar, while the adapter receives just the activity and the id. Drawer picks
 * open MainActivity, AboutUsActivity or an AppLinks action and then close the drawer, and every
 * return to the foreground re-binds the whole grid.
 */
package com.garrano.frasesparaconquistar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import utils.AppLinks;
import app.ads.AdManager;
import app.media.WallpaperStore;

import model.Category;
import model.Image;

import com.google.android.material.navigation.NavigationView;
import com.garrano.frasesparaconquistar.R;

import base.BaseActivity;
import base.DrawerToggle;

import adsdk.BannerAdView;

import app.ui.CategoryAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryDetailActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    public CategoryAdapter adapter;
    public DrawerLayout drawerLayout;
    /**
     * Stays 0 when the intent has no category_id, and the adapter is built with this value either
     * way.
     */
    public int categoryId = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_category_detail);
        drawerLayout = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);

        ViewGroup adContainerView = findViewById(R.id.adView);
        BannerAdView adView = new BannerAdView(this);
        adContainerView.addView(adView);

        AdManager.maybeShowInterstitial(this, getApplicationContext());

        // Filled only when the extra is present; an empty list means no title is set on the
        // toolbar here.
        ArrayList<Image> images = new ArrayList<>();

        if (getIntent().hasExtra("category_id")) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            // The id is passed straight to get on the store's categories, so it has to name an
            // existing category.
            Category category = WallpaperStore.INSTANCE.wallpaperData.getCategories().get(categoryId);
            images.addAll(category.getImages());
        }

        adapter = new CategoryAdapter(this, categoryId);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(CategoryDetailActivity.this, 2);
        RecyclerView recyclerView = findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // DefaultItemAnimator is a SimpleItemAnimator, so the cast holds; with change animations
        // off, cells are not cross-faded when an item change is notified.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        Objects.requireNonNull(animator).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        AdManager.loadBanner(this, adView);

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Example: a category with 12 images takes its title from the category name of image 0;
        // with no images the toolbar gets no title here.
        if (images.size() > 0) {
            toolbar.setTitle(images.get(0).getCategory().getName());
        }

        setSupportActionBar(toolbar);

        final DrawerToggle toggle = new DrawerToggle(this, drawerLayout, toolbar);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes this screen, while favorites and about keep it on the back stack;
        // favorites sends fragment_id 4, as AboutUsActivity does.
        if (id == R.id.nav_home) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_share) {
            AppLinks.share(this);
        } else if (id == R.id.rate_app) {
            AppLinks.rateApp(this);
        } else if (id == R.id.more_apps) {
            AppLinks.moreApps(this);
        } else if (id == R.id.about_us) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_favorite) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_id", 4);
            startActivity(intent);
        }

        // Looked up again rather than read from the drawerLayout field, which onCreate set to the
        // same view.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawers();
        return true;
    }


    @Override
    public final void onBackPressed() {
        // finish follows the default Back handling, so this screen is ended explicitly.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adapter is assigned in onCreate, which runs before any onResume; notifyDataSetChanged
        // re-binds every cell, so data changed while another screen was in front shows on return.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
