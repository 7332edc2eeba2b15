/*
 * Click listener that opens the game screen with an explicit intent to GameActivity, started from
 * the main activity it holds.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.intrinsics.NullChecks;

import com.galrelin.ludere.MainActivity;
import com.galrelin.ludere.views.GameActivity;

public final class OpenGameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public OpenGameClickListener(MainActivity $activity) {
        this.activity = $activity;
    }

    @Override public final void onClick(View v) {
        Activity activity = this.activity;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        NullChecks.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, GameActivity.class));
    }
}
