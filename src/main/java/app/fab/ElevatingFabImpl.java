/*
 * Floating action button behavior that drives elevation and Z translation from the view's own
 * state instead of a shadow drawable. On API 21 elevation is reapplied by hand on every
 * drawable-state change. Later versions get a state list animator, rebuilt each time the
 * elevations change. Padding follows the host button's compatPadding flag, and the rotation,
 * ripple and drawable-jump hooks do nothing.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class ElevatingFabImpl extends FloatingActionButtonImpl {
  public ElevatingFabImpl(FloatingActionButton view, ShadowViewDelegate shadowDelegate) {
    super(view, shadowDelegate);
  }

  /**
   * When the owning button's compatPadding flag is unset, all four sides get the same inset. It is
   * zero when shouldExpandBoundsForA11y() holds, otherwise minus half the size: a size of 56 gives
   * -28.
   */
  @Override
  public void getPadding(Rect rect) {
    if (((FloatingActionButton.ShadowDelegateImpl) this.shadowViewDelegate).this$0.compatPadding) {
      super.getPadding(rect);
    } else {
      int margin = 0;
      if (!shouldExpandBoundsForA11y()) {
        margin = (0 - view.getSizeDimension()) / 2;
      }
      rect.set(margin, margin, margin, margin);
    }
  }

  @Override
  public boolean shouldAddPadding() {
    // Padding is skipped only when compatPadding is off and the bounds are expanded for
    // accessibility.
    return ((FloatingActionButton.ShadowDelegateImpl) this.shadowViewDelegate).this$0.compatPadding || !shouldExpandBoundsForA11y();
  }

  @Override
  public float getElevation() {
    // The elevation reported is whatever the view currently holds, not a stored field.
    return view.getElevation();
  }

  @Override
  public void jumpDrawableToCurrentState() {
  }

  @Override
  public void onCompatShadowChanged() {
    // Padding is recomputed right away, so a toggle of compatPadding swaps between the inherited
    // padding and the equal insets.
    updatePadding();
  }

  @Override
  public void onDrawableStateChanged(int[] states) {
    // On API 21 elevation and translation Z follow the current view state directly
    if (Build.VERSION.SDK_INT == 21) {
      float translation = 0f;
      // A pressed state takes precedence over focus or hover. A disabled button ends with
      // elevation 0 and translation 0.
      if (view.isEnabled()) {
        view.setElevation(elevation);
        if (view.isPressed()) {
          translation = pressedTranslationZ;
        } else if (view.isFocused() || view.isHovered()) {
          translation = hoveredFocusedTranslationZ;
        }
      } else {
        view.setElevation(0f);
      }

      view.setTranslationZ(translation);
    }
  }

  @Override
  public void onElevationsChanged(float zIncrease, float translationZDetached, float translationZPressed) {
    // On API 21, refreshing the drawable state makes onDrawableStateChanged() reapply elevation from
    // the current state.
    if (Build.VERSION.SDK_INT == 21) {
      view.refreshDrawableState();
    } else {
      // The animator uses the first entry whose states match, so the order is pressed, hovered and
      // focused, focused, hovered, plain enabled, and finally the empty set as a catch-all.
      StateListAnimator stateListAnimator = new StateListAnimator();
      stateListAnimator.addState(
          FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, createElevationAnimator(zIncrease, translationZPressed));
      stateListAnimator.addState(
          FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(zIncrease, translationZDetached));
      stateListAnimator.addState(
          FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, createElevationAnimator(zIncrease, translationZDetached));

      stateListAnimator.addState(
              FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, createElevationAnimator(zIncrease, translationZDetached));

      AnimatorSet set = new AnimatorSet();
      ArrayList<Animator> animators = new ArrayList<>();
      // Elevation jumps at once (duration 0), and the translation steps that follow run one after
      // another.
      animators.add(ObjectAnimator.ofFloat(view, "elevation", zIncrease).setDuration(0));

      // Hold the current translation Z before settling it to zero
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
              && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
        animators.add(
                ObjectAnimator.ofFloat(
                                view, View.TRANSLATION_Z, view.getTranslationZ())
                        .setDuration(100));
      }
      // Every version ends this sequence with a 100 ms move of translation Z to 0.
      animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, 0f).setDuration(100));

      set.playSequentially(animators.toArray(new Animator[0]));
      set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
      stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);

      stateListAnimator.addState(
              FloatingActionButtonImpl.EMPTY_STATE_SET, createElevationAnimator(0f, 0f));
      view.setStateListAnimator(stateListAnimator);
    }
    // After new elevations, padding is refreshed only when shouldAddPadding() allows it.
    if (shouldAddPadding()) {
      updatePadding();
    }
  }

  @Override
  public void updateFromViewRotation() {
    // Ignore rotation changes
  }

  @Override
  public void setRippleColor(ColorStateList tint) {
    // Noop
  }

  /**
   * Builds an animator that sets elevation instantly while translation Z moves to the given value
   * over 100 ms, both through the shared elevation interpolator.
   */
  public final Animator createElevationAnimator(float elevation, float translation) {
    AnimatorSet set = new AnimatorSet();
    set.play(  ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
            .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translation).setDuration(100));
    set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
    return set;
  }
}
