package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import app.shadow.ShadowDelegate;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public class ElevatingFabImpl extends d_2 {
  public ElevatingFabImpl(FloatingActionButton view, ShadowDelegate shadowDelegate) {
    super(view, shadowDelegate);
  }

  /**
   * When the owning button's j flag is unset, all four sides get the same inset. It is zero when
   * q() holds, otherwise minus half the size: a size of 56 gives -28.
   */
  @Override
  public void d(Rect rect) {
    if (((FloatingActionButton.b_2) this.t).this$0.j) {
      super.d(rect);
    } else {
      int margin = 0;
      if (!q()) {
        margin = (0 - s.getSizeDimension()) / 2;
      }
      rect.set(margin, margin, margin, margin);
    }
  }

  @Override
  public boolean o() {
    return ((FloatingActionButton.b_2) this.t).this$0.j || !q();
  }

  @Override
  public float c() {
    return s.getElevation();
  }

  @Override
  public void g() {
  }

  @Override
  public void h() {
    s();
  }

  @Override
  public void i(int[] states) {
    // On API 21 elevation and translation Z follow the current view state directly
    if (Build.VERSION.SDK_INT == 21) {
      float translation = 0f;
      if (s.isEnabled()) {
        // While enabled, pressed takes priority over focus or hover, and an idle button gets a
        // translation Z of zero.
        s.setElevation(d);
        if (s.isPressed()) {
          translation = f;
        } else if (s.isFocused() || s.isHovered()) {
          translation = e;
        }
      } else {
        // Disabled also ends with zero translation Z.
        s.setElevation(0f);
      }

      s.setTranslationZ(translation);
    }
  }

  @Override
  public void j(float zIncrease, float translationZDetached, float translationZPressed) {
    // On API 21, refreshing the drawable state makes i() reapply elevation from the current state.
    if (Build.VERSION.SDK_INT == 21) {
      s.refreshDrawableState();
    } else {
      // StateListAnimator uses the first state spec that matches, so the order of addState calls
      // sets the priority among states.
      StateListAnimator stateListAnimator = new StateListAnimator();
      stateListAnimator.addState(
          d_2.y, createElevationAnimator(zIncrease, translationZPressed));
      stateListAnimator.addState(
          d_2.z, createElevationAnimator(zIncrease, translationZDetached));
      stateListAnimator.addState(
          d_2.A, createElevationAnimator(zIncrease, translationZDetached));

      stateListAnimator.addState(
              d_2.B, createElevationAnimator(zIncrease, translationZDetached));

      AnimatorSet set = new AnimatorSet();
      ArrayList<Animator> animators = new ArrayList<>();
      // Elevation jumps at once, then translation Z eases over 100 ms on each step in sequence.
      animators.add(ObjectAnimator.ofFloat(s, "elevation", zIncrease).setDuration(0));

      // Hold the current translation Z before settling it to zero
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
              && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        animators.add(
                ObjectAnimator.ofFloat(
                                s, View.TRANSLATION_Z, s.getTranslationZ())
                        .setDuration(100));
      }
      animators.add(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, 0f).setDuration(100));

      set.playSequentially(animators.toArray(new Animator[0]));
      set.setInterpolator(d_2.x);
      stateListAnimator.addState(d_2.C, set);

      // The last state drops both elevation and translation Z to zero.
      stateListAnimator.addState(
              d_2.D, createElevationAnimator(0f, 0f));
      s.setStateListAnimator(stateListAnimator);
    }
    if (o()) {
      s();
    }
  }

  @Override
  public void r() {
    // Ignore rotation changes
  }

  @Override
  public void n(ColorStateList tint) {
    // Noop
  }

  /**
   * Elevation is set instantly while translation Z animates over 100 ms alongside it, both using
   * the shared interpolator.
   */
  public final Animator createElevationAnimator(float elevation, float translation) {
    AnimatorSet set = new AnimatorSet();
    set.play(  ObjectAnimator.ofFloat(s, "elevation", elevation).setDuration(0))
            .with(ObjectAnimator.ofFloat(s, View.TRANSLATION_Z, translation).setDuration(100));
    set.setInterpolator(d_2.x);
    return set;
  }
}
