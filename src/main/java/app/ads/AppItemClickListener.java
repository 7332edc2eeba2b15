/*
 * Click handler for the ad grid that opens a store page for the tapped item. It looks up the item
 * by its grid position, builds a view link by appending the item's app id to a fixed URL prefix,
 * and starts an activity for it.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.intrinsics.NullChecks;

import com.galrelin.ludere.MainActivity;

import java.util.List;

public final class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;
    public final MainActivity activity;
    public AppItemClickListener(List items, MainActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override public final void onItemClick(AdapterView adapter, View view, int i, long id) {
        List $data2 = items;
        Activity activity = this.activity;

        NullChecks.checkNotNullParameter($data2, "$data2");
        NullChecks.checkNotNullParameter(activity, "this$0");
        // The position is used as a direct index, so the list must be in the same order the
        // adapter displays.
        String info = ((AdItem) $data2.get(i)).appId;

        String url = NullChecks.concat("https://appgallery.huawei.com/app/C", info);
        Intent intentref = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // The new intent replaces the activity's own intent, and the launch then reads it back
        // through getIntent().
        activity.setIntent(intentref);
        activity.startActivity(activity.getIntent());
    }
}
