/*
 * Runnable that fills the main screen's ad grid from a list of ad items. When the list has
 * entries, it makes the activity's text view visible and sorts the list by count, highest first.
 * It then binds that list to the grid through a new adapter and installs a click listener holding
 * the same list. An empty list leaves every view untouched.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.collections.CollectionUtils;
import app.intrinsics.NullChecks;

import com.galrelin.ludere.MainActivity;

import java.util.ArrayList;

public final class AdsUpdateTask implements Runnable {
    public final ArrayList items;
    public final MainActivity activity;

    public AdsUpdateTask(ArrayList $listdata, MainActivity $activity) {
        this.items = $listdata;
        this.activity = $activity;
    }

    @Override public final void run() {
        ArrayList $listdata = this.items;
        MainActivity $activity = this.activity;

        NullChecks.checkNotNullParameter($listdata, "$listdata");
        NullChecks.checkNotNullParameter($activity, "this$0");
        // With no items the method does nothing, so the grid keeps whatever adapter it had before.
        if ($listdata.size() != 0) {
            TextView textView = $activity.noTextView;
            if (textView == null) {
                NullChecks.throwUninitializedPropertyAccessException("textView_no");
                throw null;
            }
            textView.setVisibility(View.VISIBLE);
            // Sorting happens before the adapter and listener are built, so both see the ranked
            // order. For counts 3, 10 and 7 the grid shows 10, 7, 3.
            CollectionUtils.sort($listdata, new CountComparator<>());
            Log.i("jsmith", NullChecks.concat("data2=", Integer.valueOf($listdata.size())));
            GameListAdapter adapter = new GameListAdapter($activity, $listdata);
            GridView gridView = $activity.gridView;
            if (gridView == null) {
                NullChecks.throwUninitializedPropertyAccessException("gridView");
                throw null;
            }
            gridView.setAdapter(adapter);
            // The field is read again, and null-checked again, before the listener is attached.
            gridView = $activity.gridView;
            if (gridView == null) {
                NullChecks.throwUninitializedPropertyAccessException("gridView");
                throw null;
            }
            // The listener gets the same list object as the adapter, so a tapped grid position
            // indexes the matching item.
            gridView.setOnItemClickListener(new AppItemClickListener($listdata, $activity));
        }
    }
}
