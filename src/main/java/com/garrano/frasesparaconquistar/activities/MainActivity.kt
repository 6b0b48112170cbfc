/*
 * Hosts the app's main screen: a three-page ViewPager (home, categories, favorites) tied to a
 * TabLayout, a navigation drawer, a banner ad and interstitial ad attempts. onCreate builds the
 * layout, fills the pager adapter, styles the tabs, and registers a tab listener that restyles
 * tabs and may show an interstitial on each selection. The back button does not close the screen;
 * it shows an in-layout confirmation panel and fills it with a native ad taken from AdManager's
 * shared queue, requesting a replacement each time. Drawer items either move the pager or open
 * links and another activity, then close the drawer.
 */
package com.garrano.frasesparaconquistar.activities

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import app.ads.AdManager
import app.slider.CategoryFragment
import app.slider.FavoritesFragment
import app.slider.HomeFragment
import app.ui.listeners.FinishTaskClickListener
import utils.AppLinks
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.garrano.frasesparaconquistar.R
import com.google.android.gms.ads.nativead.NativeAd
import adsdk.BannerAdView
import app.ui.TabPagerAdapter
import base.DrawerToggle

/**
 * The activity is its own drawer item listener, registered in onCreate through
 * setNavigationItemSelectedListener(this).
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate; onNavigationItemSelected reads it, so that handler relies on onCreate
     * having run first.
     */
    lateinit var viewPager: ViewPager
    /**
     * Holds the native ad shown in the exit panel; it is replaced on every back press and is null
     * when the queue had nothing ready.
     */
    private var exitNativeAd: NativeAd? = null

    companion object {
        /**
         * Index of the home tab: it is styled as selected at startup, the styling loop starts
         * right after it, and it is the fallback for the fragment_id extra.
         */
        private const val START_TAB = 0


    }

    /**
     * super.onBackPressed is never called, so back only shows the confirmation panel; each press
     * shows it again and sets the button listeners again.
     */
    override fun onBackPressed() {

        val confirmExit = findViewById<RelativeLayout>(R.id.confirmExitLayout)
        confirmExit.visibility = View.VISIBLE
            val exitButton = findViewById<Button>(R.id.btnExit)
            exitButton.setOnClickListener(FinishTaskClickListener(this))
            val CancelExitDialogButton = findViewById<Button>(R.id.btnCancelExit)
            // Cancel only hides the panel; the ad frame inside it keeps whatever it last showed.
            CancelExitDialogButton.setOnClickListener {
                confirmExit.visibility = View.GONE
            }

            //Native ad
            val adM1 = AdManager.instance
            // With native ads disabled, the panel is still shown, but the ad frame is left
            // untouched.
            if (!AdManager.nativeEnabled)
                return

            //Take the next preloaded Ad, if any, and request a new one
            exitNativeAd = AdManager.nativeAds.poll() as NativeAd?
            adM1.loadNativeAd()

            // Inflated with no parent; it is attached to the frame only when an ad was available.
            val nativeAdView = layoutInflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
            val fr = findViewById<FrameLayout>(R.id.frame_exit_native_ad)
            var showFrame = true
            if (exitNativeAd == null) {
                //no Ad available
                showFrame = false
            } else {
                // Registering each asset view with the NativeAdView lets the SDK know which views
                // belong to the ad.
                nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media)
                nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
                nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
                nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
                nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
                nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
                nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
                nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
                nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)

                (nativeAdView.headlineView as TextView).text = exitNativeAd!!.headline

                // Missing optional assets become INVISIBLE so they keep their space in the layout;
                // only the icon is set to GONE, which collapses it.
                if (exitNativeAd!!.body == null) {
                    nativeAdView.bodyView?.visibility = View.INVISIBLE
                } else {
                    nativeAdView.bodyView?.visibility = View.VISIBLE
                    (nativeAdView.bodyView as TextView).text = exitNativeAd!!.body
                }

                if (exitNativeAd!!.callToAction == null) {
                    nativeAdView.callToActionView?.visibility = View.INVISIBLE
                } else {
                    nativeAdView.callToActionView?.visibility = View.VISIBLE
                    (nativeAdView.callToActionView as Button).text = exitNativeAd!!.callToAction
                }

                // The icon drawable is set before the view is shown, so it never appears empty.
                if (exitNativeAd!!.icon == null) {
                    nativeAdView.iconView?.visibility = View.GONE
                } else {
                    (nativeAdView.iconView as ImageView).setImageDrawable(
                        exitNativeAd!!.icon?.drawable
                    )
                    nativeAdView.iconView?.visibility = View.VISIBLE
                }

                if (exitNativeAd!!.price == null) {
                    nativeAdView.priceView?.visibility = View.INVISIBLE
                } else {
                    nativeAdView.priceView?.visibility = View.VISIBLE
                    (nativeAdView.priceView as TextView).text = exitNativeAd!!.price
                }

                if (exitNativeAd!!.store == null) {
                    nativeAdView.storeView?.visibility = View.INVISIBLE
                } else {
                    nativeAdView.storeView?.visibility = View.VISIBLE
                    (nativeAdView.storeView as TextView).text = exitNativeAd!!.store
                }

                // starRating is a Double in the SDK, while RatingBar takes a Float, hence the
                // conversion.
                if (exitNativeAd!!.starRating == null) {
                    nativeAdView.starRatingView?.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.starRatingView as RatingBar).rating =
                        exitNativeAd!!.starRating!!.toFloat()
                    nativeAdView.starRatingView?.visibility = View.VISIBLE
                }

                if (exitNativeAd!!.advertiser == null) {
                    nativeAdView.advertiserView?.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.advertiserView as TextView).text = exitNativeAd!!.advertiser
                    nativeAdView.advertiserView?.visibility = View.VISIBLE
                }


                // This method tells the Google Mobile Ads SDK that you have finished populating your
                // native ad view with this native ad.
                nativeAdView.setNativeAd(exitNativeAd)
            }

            // removeAllViews keeps only one ad view in the frame, so repeated back presses replace
            // the previous ad instead of stacking ads.
            if (showFrame) {
                fr.removeAllViews()
                fr.addView(nativeAdView)
                fr.visibility = View.VISIBLE
            } else
                fr.visibility = View.INVISIBLE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main)

        val adManager = AdManager.instance
        val context = applicationContext

        // First time only: set the flag, reset the show counter if ads are valid,
        // and try to present an interstitial
        if (!AdManager.adsPaused) {
            AdManager.adsPaused = true
            if (AdManager.interstitialAllowed) {
                AdManager.interstitialCounter = 3
            }

            AdManager.maybeShowInterstitial(this, context)
        }

        // The banner view is added to its container before loadBanner is called on it.
        val adView = findViewById<RelativeLayout>(R.id.adView)
        val bav = BannerAdView(this)
        adView.addView(bav)

        /// Tool Bar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        /// Tab Layout
        var tabLayout = findViewById<TabLayout>(R.id.tabLayout)

        /// For Navigation Drawer
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)

        viewPager = findViewById(R.id.viewPager)

        AdManager.loadBanner(this, bav)

        toolbar.title = getString(R.string.tabbar_home)
        setSupportActionBar(toolbar)

        // The toggle is registered as a drawer listener, and syncState is called once the action
        // bar has been set from the toolbar.
        val actionBarDrawerToggle = DrawerToggle(
            this@MainActivity, drawer, toolbar
        )

        drawer.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        // The order of the addFragment calls sets the page indexes 0, 1 and 2, which the tab icon,
        // tag and drawer code below depend on.
        val sectionsPagerAdapter = TabPagerAdapter(supportFragmentManager)

        sectionsPagerAdapter.addFragment(HomeFragment(), getString(R.string.tabbar_home))
        sectionsPagerAdapter.addFragment(CategoryFragment(), getString(R.string.tabbar_category))
        sectionsPagerAdapter.addFragment(FavoritesFragment(), getString(R.string.tabbar_fav))

        viewPager.adapter = sectionsPagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        //set an icons to tabs
        tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_action_home)
        tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_action_category)
        tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_action_favorite)

        // keep each tab's title in its tag, to restore it when the tab gets selected
        tabLayout.getTabAt(0)!!.tag = getString(R.string.tabbar_home)
        tabLayout.getTabAt(1)!!.tag = getString(R.string.tabbar_category)
        tabLayout.getTabAt(2)!!.tag = getString(R.string.tabbar_fav)

        // Subclasses the pager-syncing listener but overrides onTabSelected without calling super,
        // so the page is set explicitly inside it.
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(
            viewPager
        ) {

            // Unselected tabs show only a white icon with no title.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val iconColor = ContextCompat.getColor(this@MainActivity, R.color.white)
                tab.icon!!.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                tab.text = ""
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Fires on tab taps and on swipes alike, so every page change may show an
            // interstitial.
            override fun onTabSelected(tab: TabLayout.Tab) {


                viewPager.currentItem = tab.position

                ////////////// Interstitial ////////////////
                AdManager.maybeShowInterstitial(this@MainActivity, context)
                ////////////////////////////////////////////

                val iconColor = ContextCompat.getColor(this@MainActivity, R.color.tabIconColor)
                tab.icon!!.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

                // The title comes back from the tag set in onCreate; a tab without a tag would
                // throw here.
                var text = tab.tag!!
                tab.text = text.toString()

            }

        })

        //change the tab image color
        val selectedIconColor = ContextCompat.getColor(this, R.color.tabIconColor)

        // The listener reacts only to changes, so the starting look is applied by hand: START_TAB
        // gets the selected color and keeps its title, and every later tab gets white with empty
        // text.
        val unselectedIconColor = ContextCompat.getColor(this, R.color.white)

        tabLayout.getTabAt(START_TAB)!!.icon!!.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN)

        //edit the title
        for (i in (START_TAB + 1) until tabLayout.tabCount) {

            tabLayout.getTabAt(i)!!.icon!!.setColorFilter(unselectedIconColor, PorterDuff.Mode.SRC_IN)
            tabLayout.getTabAt(i)!!.text = ""

        }


        // Opens on the page named by fragment_id; if that extra is not an Int, getIntExtra falls
        // back to START_TAB.
        if(intent.hasExtra("fragment_id")){
            viewPager.arrowScroll(View.FOCUS_RIGHT)
            viewPager.currentItem=intent.getIntExtra("fragment_id",START_TAB)
        }
    }


    /**
     * Always returns true, so the tapped item is shown as selected, and closes the drawer for
     * every item.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        val id = menuItem.itemId

        when (id) {
            R.id.nav_home -> {
                viewPager.arrowScroll(View.FOCUS_LEFT)
                viewPager.currentItem=START_TAB
            }

            // With the three pages added in onCreate, the value 4 below ends up at index 2, the
            // favorites page.
            R.id.nav_favorite -> {

                viewPager.arrowScroll(View.FOCUS_RIGHT)
                // past the last page; ViewPager clamps it to the last one
                viewPager.currentItem=4
            }

            R.id.rate_app -> {
                AppLinks.rateApp(this)
            }

            R.id.more_apps -> {
                AppLinks.moreApps(this)
            }

            R.id.nav_share -> {
                AppLinks.share(this)
            }
            R.id.about_us -> {

                // Starts the about screen on top of this one; this activity is not finished.
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
            }

        }

        // Also runs after items that open another activity, so the drawer is closed when the user
        // returns.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()

        return true
    }



}
