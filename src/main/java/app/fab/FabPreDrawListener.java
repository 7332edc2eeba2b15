package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/**
 * Keeps the last seen rotation in m, so r() runs only when the rotation actually changes.
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final d_2 fab;

  public FabPreDrawListener(d_2 fab) {
    this.fab = fab;
  }

  @Override
  public boolean onPreDraw() {
    d_2 fabImpl = fab;
    float rotation = fabImpl.s.getRotation();
    if (fabImpl.m != rotation) {
      fabImpl.m = rotation;
      fabImpl.r();
    }
    // Returning true lets the current draw pass go ahead.
    return true;
  }
}
