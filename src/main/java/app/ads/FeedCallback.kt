package app.ads

import android.util.Log
import com.galrelin.ludere.MainActivity
import g5.d0_2
import g5.f_2
import g5.g_2
import org.json.JSONArray
import org.json.JSONTokener
import java.io.IOException

class FeedCallback (private val activity: MainActivity): g_2 {

    /**
     * A failed request only prints a message; no update is posted.
     */
    override fun a(call: f_2, e: IOException) {
        println("Load json onFailure")
    }

    override fun b(call: f_2, response: d0_2) {
        val body = response.g?.let { responseBody ->
            responseBody.p().use { source ->
                source.z(h5.c_2.q(source, responseBody.e()))
            }
        }
        Log.i("jdoe", "body=${body}")

        var listdata = arrayListOf<AdItem>()

        // A body that is not a top-level JSON array, such as an error page, posts no update.
        val json = try { JSONTokener(body).nextValue() as JSONArray } catch (e: Exception) { return }
        val n = json.length()
        for (i in 0 until n) {
            // An entry missing a field or holding a wrong type throws and is skipped; only entries
            // with show true are kept.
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

                if (show) listdata.add(AdItem(name, url, show, count, appid))
            } catch (e: Exception) {

            }
        }

        Log.i("jdoe", "homeFeed.listdata=${listdata.joinToString()}")

        // The list is handed to AdsUpdateTask on the UI thread.
        activity.runOnUiThread(AdsUpdateTask(listdata, activity))
    }

}
