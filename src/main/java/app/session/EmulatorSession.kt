package app.session

import androidx.lifecycle.MutableLiveData
import com.swordfish.libretrodroid.GLRetroView

/**
 * The running core; menuAvailable turns true once the retro view runs.
 */
class EmulatorSession(val retroView: GLRetroView) {
    val menuAvailable = MutableLiveData<Boolean>()
}
