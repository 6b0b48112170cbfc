/*
 * Shows a category's wallpapers full screen in a ViewPager2, with a details panel that holds the
 * category name, a like button and set-as, save and share buttons. onCreate reads a data bundle
 * and copies the store's list for that category into images. It adds one SlideItem per image to
 * SliderAdapter and opens the pager at the chosen position. The image field follows the shown
 * page: it is set in onCreate, on each page change and after a state restore, and refreshUi then
 * reads it. Button clicks go to listener classes built around this activity, and expandLayout and
 * rotateArrow animate the panel and its arrow.
 */
package com.garrano.frasesparaconquistar.activities;

import app.slider.SlideItem;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import app.media.PreferenceHelper;
import app.media.WallpaperStore;

import model.Image;

import app.ui.listeners.LikeStateListener;
import app.ui.listeners.NavigateBackClickListener;
import app.ui.listeners.SetWallpaperClickListener;
import app.ui.listeners.ShareImageClickListener;
import app.ui.listeners.StoragePermissionClickListener;
import app.ui.listeners.ToggleArrowClickListener;

import com.like.LikeButton;
import com.garrano.frasesparaconquistar.R;

import base.BaseActivity;

import adsdk.BannerAdView;

import app.ui.SliderAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import checks.NullCheck;

public final class ImageFullSliderActivity extends BaseActivity {
  public static final int DEFAULT_INDEX = 0;

  public SliderAdapter adapter;
  public LikeButton likeButton;

  /**
   * Index-aligned with the pager's pages: page i shows images.get(i), and onPageSelected and
   * onRestoreInstanceState both rely on this.
   */
  public ArrayList<Image> images;
  public ViewPager2 viewPager2;
  /**
   * Starting page taken from the bundle; Bundle.getInt gives 0 when the key is absent.
   */
  public int selectedPosition;
  /**
   * Image on the current page; refreshUi needs it to be set, so without the data extra the final
   * refreshUi call in onCreate hits the uninitialized-property check.
   */
  public Image image;

  public RelativeLayout save;
  public RelativeLayout share;

  public TextView categoryName;
  public ImageView upArrow;
  public ImageView backArrow;
  public RelativeLayout setWallpaper;
  /**
   * Details panel that expandLayout grows from 1 pixel to its measured height.
   */
  public RelativeLayout slideView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_image_full_slider);

    final View viewById = findViewById(R.id.viewPagerImageFullSlider);
    // Each view lookup is passed to NullCheck with its source text before it is cast to its widget
    // type.
    NullCheck.checkNotNullExpressionValue(viewById, "findViewById(R.id.viewPagerImageFullSlider)");
    viewPager2 = (ViewPager2) viewById;

    final View viewById2 = findViewById(R.id.up_arrow);
    NullCheck.checkNotNullExpressionValue(viewById2, "findViewById(R.id.up_arrow)");
    upArrow = (ImageView) viewById2;

    final View viewById3 = findViewById(R.id.back_arrow);
    NullCheck.checkNotNullExpressionValue(viewById3, "findViewById(R.id.back_arrow)");
    backArrow = (ImageView) viewById3;

    final View viewById4 = findViewById(R.id.slide_view);
    NullCheck.checkNotNullExpressionValue(viewById4, "findViewById(R.id.slide_view)");
    slideView = (RelativeLayout) viewById4;

    final View viewById5 = findViewById(R.id.btn_set_as);
    NullCheck.checkNotNullExpressionValue(viewById5, "findViewById(R.id.btn_set_as)");
    setWallpaper = (RelativeLayout) viewById5;

    final View viewById6 = findViewById(R.id.btn_save);
    NullCheck.checkNotNullExpressionValue(viewById6, "findViewById(R.id.btn_save)");
    save = (RelativeLayout) viewById6;

    final View viewById7 = findViewById(R.id.btn_share);
    NullCheck.checkNotNullExpressionValue(viewById7, "findViewById(R.id.btn_share)");
    share = (RelativeLayout) viewById7;

    final View viewById8 = findViewById(R.id.tv_category_name);
    NullCheck.checkNotNullExpressionValue(viewById8, "findViewById(R.id.tv_category_name)");
    categoryName = (TextView) viewById8;

    final View viewById9 = findViewById(R.id.like_button);
    NullCheck.checkNotNullExpressionValue(viewById9, "findViewById(R.id.like_button)");
    likeButton = (LikeButton) viewById9;

    final ViewGroup adContainerView = findViewById(R.id.adView);
    final BannerAdView adView = new BannerAdView(this);
    adContainerView.addView(adView);
    AdManager.loadBanner(this, adView);

    final Context applicationContext =
      getApplicationContext();
    NullCheck.checkNotNullExpressionValue(applicationContext, "applicationContext");
    // maybeShowInterstitial runs here when the screen opens and again in onPageSelected on each
    // page change.
    AdManager.maybeShowInterstitial(this, applicationContext);

    adapter = new SliderAdapter(this);

    // Without the data extra, or with a null bundle, the adapter stays empty and images and image
    // stay unset.
    if (getIntent().hasExtra("data")) {
      final Bundle bundle = getIntent().getBundleExtra("data");
      if (bundle != null) {
        final ArrayList<Image> wallpapers = WallpaperStore.INSTANCE
          .getWallpapers(bundle.getInt("category"));
        NullCheck.checkNotNullExpressionValue(
          wallpapers,
          "getInstance().getImages(bundle.getInt(\"category\"))"
        );
        images = new ArrayList<>(wallpapers); // a copy: list -1 is refilled as likes change
        // Must lie in 0..size-1: with 5 images, 0 to 4 work and 5 makes list.get below throw
        // IndexOutOfBoundsException.
        selectedPosition = bundle.getInt("selectedPositionImage");

        List<Image> list = images;
        if (list == null) {
          NullCheck.throwUninitializedPropertyAccessException("images");
        }
        // Adds one SlideItem per image in list order, so adapter position i and images index i
        // name the same image.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
          final Image image = (Image) iterator.next();
          SliderAdapter sliderAdapter = adapter;
          if (sliderAdapter == null) {
            NullCheck.throwUninitializedPropertyAccessException("adapter");
          }
          final SlideItem slideItem = new SlideItem(image);
          sliderAdapter.fragments.add(slideItem);
        }

        list = images;
        if (list == null) {
          NullCheck.throwUninitializedPropertyAccessException("images");
        }
        // Seeds image for the opening page, so refreshUi at the end of onCreate has a value to
        // read.
        image = (Image) list.get(selectedPosition);
      }
    }

    ViewPager2 viewPager2 = ImageFullSliderActivity.this.viewPager2;
    if (viewPager2 == null) {
      NullCheck.throwUninitializedPropertyAccessException("viewPager");
    }
    SliderAdapter sliderAdapter = adapter;
    if (sliderAdapter == null) {
      NullCheck.throwUninitializedPropertyAccessException("adapter");
    }
    // The adapter's fragments list is filled before the adapter is attached here.
    viewPager2.setAdapter(sliderAdapter);

    ViewPager2 viewPager3 = ImageFullSliderActivity.this.viewPager2;
    if (viewPager3 == null) {
      NullCheck.throwUninitializedPropertyAccessException("viewPager");
    }
    viewPager3.setCurrentItem(selectedPosition);

    ViewPager2 viewPager4 = ImageFullSliderActivity.this.viewPager2;
    if (viewPager4 == null) {
      NullCheck.throwUninitializedPropertyAccessException("viewPager");
    }
    // Keeps the shown image and its details in step with the current page
    ViewPager2.OnPageChangeCallback positionCallback = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        ImageFullSliderActivity activity = ImageFullSliderActivity.this;
        List list = activity.images;
        if (list == null) {
          NullCheck.throwUninitializedPropertyAccessException("images");
        }
        // position is a pager index and is valid in images because of the one-to-one fill above;
        // example: swiping from page 2 to page 3 sets image to images.get(3) and refreshes the
        // name and like state.
        activity.image = (Image) list.get(position);
        ImageFullSliderActivity.this.refreshUi();
        ImageFullSliderActivity activity1 = ImageFullSliderActivity.this;
        Context applicationContext = activity1.getApplicationContext();
        NullCheck.checkNotNullExpressionValue(applicationContext, "applicationContext");
        AdManager.maybeShowInterstitial(activity1, applicationContext);
      }
    };
    viewPager4.registerOnPageChangeCallback(positionCallback);

    ImageView upArrow = ImageFullSliderActivity.this.upArrow;
    if (upArrow == null) {
      NullCheck.throwUninitializedPropertyAccessException("upArrow");
    }
    // expandLayout, called next, starts the same 0-to-180 turn on this arrow; a view keeps only
    // the animation from its latest startAnimation call.
    rotateArrow(upArrow, true);

    // The details panel opens as soon as the screen is created.
    expandLayout();

    upArrow = ImageFullSliderActivity.this.upArrow;
    if (upArrow == null) {
      NullCheck.throwUninitializedPropertyAccessException("upArrow");
    }
    // Each click is handled by a listener class that is given this activity, whose views and data
    // are public fields.
    upArrow.setOnClickListener(new ToggleArrowClickListener(this));

    final LikeButton likeButton = ImageFullSliderActivity.this.likeButton;
    if (likeButton == null) {
      NullCheck.throwUninitializedPropertyAccessException("likeButton");
    }
    likeButton.setOnLikeListener(new LikeStateListener(this));

    final ImageView backArrow = ImageFullSliderActivity.this.backArrow;
    if (backArrow == null) {
      NullCheck.throwUninitializedPropertyAccessException("backArrow");
    }
    backArrow.setOnClickListener(new NavigateBackClickListener(this));

    final RelativeLayout setWallpaper = ImageFullSliderActivity.this.setWallpaper;
    if (setWallpaper == null) {
      NullCheck.throwUninitializedPropertyAccessException("setWallpaper");
    }
    setWallpaper.setOnClickListener(new SetWallpaperClickListener(this));

    final RelativeLayout save = ImageFullSliderActivity.this.save;
    if (save == null) {
      NullCheck.throwUninitializedPropertyAccessException("save");
    }
    save.setOnClickListener(new StoragePermissionClickListener(this));

    final RelativeLayout share = ImageFullSliderActivity.this.share;
    if (share == null) {
      NullCheck.throwUninitializedPropertyAccessException("share");
    }
    share.setOnClickListener(new ShareImageClickListener(this));

    // Shows the category name and like state for the opening image.
    refreshUi();
  }

  /**
   * After a rotation the pager comes back on the page it showed, not always the intent's one, so the
   * shown image and its details follow that page.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Uses the same index alignment as onPageSelected, and expects images to have been filled in
    // onCreate.
    image = images.get(viewPager2.getCurrentItem());
    refreshUi();
  }

  /**
   * Opens the details panel: it turns the arrow, measures the panel's full height, shrinks it to 1
   * pixel, makes it visible and animates its height back up over 500 ms.
   */
  public void expandLayout() {
    ImageView upArrow = ImageFullSliderActivity.this.upArrow;
    if (upArrow == null) {
      NullCheck.throwUninitializedPropertyAccessException("upArrow");
    }
    rotateArrow(upArrow, true);

    final RelativeLayout slideView = ImageFullSliderActivity.this.slideView;
    if (slideView == null) {
      NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
    }
    // Measuring before the collapse gives measuredHeight, the height the panel takes with its
    // content.
    slideView.measure(-1, -2);

    final RelativeLayout slideView2 = ImageFullSliderActivity.this.slideView;
    if (slideView2 == null) {
      NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
    }
    final int measuredHeight = slideView2.getMeasuredHeight();

    final RelativeLayout slideView3 = ImageFullSliderActivity.this.slideView;
    if (slideView3 == null) {
      NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
    }
    // The height is cut to 1 before the view is made visible, so its first visible frame is
    // already collapsed.
    slideView3.getLayoutParams().height = 1;

    final RelativeLayout slideView4 = ImageFullSliderActivity.this.slideView;
    if (slideView4 == null) {
      NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
    }
    slideView4.setVisibility(View.VISIBLE);

    final Animation animation =
      new Animation() {
        // Tells the framework that this animation changes layout bounds, not just drawing.
        public boolean willChangeBounds() {
          return true;
        }

        public void applyTransformation(float interpolatedTime, Transformation t) {
          NullCheck.checkNotNullParameter(t, "t");
          final RelativeLayout slideView = ImageFullSliderActivity.this.slideView;
          if (slideView == null) {
            NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
          }
          // Example: with measuredHeight 400, interpolatedTime 0.25 gives 100 pixels and 0.5 gives
          // 200; only the exact final 1.0 switches to WRAP_CONTENT.
          boolean isCloseToOne = interpolatedTime == 1.0f;

          // Grows towards the measured height, then wraps its content when done
          slideView.getLayoutParams().height = isCloseToOne ? ViewGroup.LayoutParams.WRAP_CONTENT :
            (int) (measuredHeight * interpolatedTime);
          final RelativeLayout slideView2 = ImageFullSliderActivity.this.slideView;
          if (slideView2 == null) {
            NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
          }
          // requestLayout on every frame makes the new height take effect.
          slideView2.requestLayout();
        }
      };

    animation.setDuration(500L);

    final RelativeLayout slideView5 = ImageFullSliderActivity.this.slideView;
    if (slideView5 == null) {
      NullCheck.throwUninitializedPropertyAccessException("relativeLayout");
    }
    slideView5.startAnimation(animation);
  }

  /**
   * Spins the arrow half a turn: forward goes from 0 to 180 degrees, otherwise from 180 back to 0,
   * over 500 ms with deceleration.
   */
  public void rotateArrow(final ImageView upArrow, boolean forward) {
    // true makes the set's DecelerateInterpolator apply to its child rotation.
    final AnimationSet animationSet = new AnimationSet(true);
    animationSet.setInterpolator(new DecelerateInterpolator());
    // Fill-after on both the set and the rotation keeps the arrow at its end angle when the
    // animation stops, instead of snapping back.
    animationSet.setFillAfter(true);
    animationSet.setFillEnabled(true);

    Animation animatedView = null;
    if (forward) {
      // The pivot is the arrow's own center.
      animatedView = new RotateAnimation(0.0f, 180.0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    } else {
      animatedView = new RotateAnimation(180.0f, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    animatedView.setDuration(500L);
    animatedView.setFillAfter(true);
    animationSet.addAnimation(animatedView);

    // SlideAnimationListener only checks its arguments, so nothing else runs when the animation
    // starts, repeats or ends.
    animationSet.setAnimationListener(new SlideAnimationListener());

    upArrow.startAnimation(animationSet);
  }

  /**
   * Copies the current image's category name into the header and sets the like button from stored
   * preferences; callers must set image first.
   */
  public void refreshUi() {
    TextView categoryName = ImageFullSliderActivity.this.categoryName;
    if (categoryName == null) {
      NullCheck.throwUninitializedPropertyAccessException("categoryName");
    }
    Image image = ImageFullSliderActivity.this.image;
    if (image == null) {
      NullCheck.throwUninitializedPropertyAccessException("image");
    }
    categoryName.setText(image.getCategory().getName());

    LikeButton likeButton = ImageFullSliderActivity.this.likeButton;
    if (likeButton == null) {
      NullCheck.throwUninitializedPropertyAccessException("likeButton");
    }
    image = ImageFullSliderActivity.this.image;
    if (image == null) {
      NullCheck.throwUninitializedPropertyAccessException("image");
    }
    StringBuilder sb = new StringBuilder();
    sb.append(image.getImageName());
    sb.append("_boolean");
    // The like state is stored per image under the key "<image_name>_boolean".
    likeButton.setLiked(Boolean.valueOf(PreferenceHelper.getBoolean(sb.toString())));
  }
}
