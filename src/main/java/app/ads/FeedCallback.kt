/*
 * Turns an OkHttp response body, parsed as a JSON array of ad entries, into a list of AdItem and
 * posts an AdsUpdateTask with that list to the activity's UI thread. Only entries whose show flag
 * is true enter the list. An element missing any field is dropped without stopping the loop. A
 * failed request only prints a line and posts nothing.
 */
package app.ads

import android.util.Log
import com.galrelin.ludere.MainActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONTokener
import java.io.IOException

class FeedCallback (private val activity: MainActivity): Callback {

    override fun onFailure(call: Call, e: IOException) {
        println("Load json onFailure")
    }

    /**
     * OkHttp invokes this off the main thread, so the UI work at the end is handed to
     * runOnUiThread.
     */
    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string()
        Log.i("jdoe", "body=${body}")

        var listdata = arrayListOf<AdItem>()

        // A body that is not a top-level JSON array, such as an error page, posts no update.
        val json = try { JSONTokener(body).nextValue() as JSONArray } catch (e: Exception) { return }
        val n = json.length()
        for (i in 0 until n) {
            // A missing or mistyped field throws inside this try, so only that element is skipped;
            // the rest still load.
            try {
                val name = json.getJSONObject(i).getString("name")
                Log.i("jdoe", name)

                val url = json.getJSONObject(i).getString("url")
                Log.i("jdoe", url)

                val count = json.getJSONObject(i).getLong("count")
                Log.i("jdoe", "count=${count}")

                val appid = json.getJSONObject(i).getString("appid")
                Log.i("jdoe", "appid=${appid}")

                val show = json.getJSONObject(i).getBoolean("show")
                Log.i("jdoe", "show=${show}")

                // Entries with show false are parsed and logged but never reach the adapter.
                if (show) listdata.add(AdItem(name, url, show, count, appid))
            } catch (e: Exception) {

            }
        }

        Log.i("jdoe", "homeFeed.listdata=${listdata.joinToString()}")

        // The list may be empty, for example an empty array or all entries hidden, and is still
        // posted.
        activity.runOnUiThread(AdsUpdateTask(listdata, activity))
    }

}
