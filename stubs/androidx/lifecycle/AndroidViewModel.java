// Stand-in for AndroidX's AndroidViewModel: a view model that knows its application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
