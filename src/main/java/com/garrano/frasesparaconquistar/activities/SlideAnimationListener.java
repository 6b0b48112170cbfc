/*
 * An animation listener whose three callbacks only pass their argument to NullCheck and take no
 * other action; rotateArrow attaches it to the arrow's animation set.
 */
package com.garrano.frasesparaconquistar.activities;

import android.view.animation.Animation;

import checks.NullCheck;

public final class SlideAnimationListener implements Animation.AnimationListener {
  @Override
  public void onAnimationRepeat(Animation animation) {
    NullCheck.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationStart(Animation animation) {
    NullCheck.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    NullCheck.checkNotNullParameter(animation, "animation");
  }
}
