package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * Keeps the last seen rotation in rotation, so updateFromViewRotation() runs only when the rotation
 * actually changes.
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingActionButtonImpl fab;

  public FabPreDrawListener(FloatingActionButtonImpl fab) {
    this.fab = fab;
  }

  @Override
  public boolean onPreDraw() {
    float rotation = fab.view.getRotation();
    if (fab.rotation != rotation) {
      fab.rotation = rotation;
      fab.updateFromViewRotation();
    }
    // Returning true lets the current draw pass go ahead.
    return true;
  }
}
