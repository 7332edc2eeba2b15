/*
 * Runs both screens in Robolectric as a manual check, printing each window's view tree to standard
 * output and saving a PNG of it under target. start drives the whole path: it waits for the
 * catalogue grid, gives row images a fixed two seconds, then clicks start and builds the game
 * screen from the intent the click produced. print and save only read the views they are given.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galrelin.ludere.MainActivity;
import com.galrelin.ludere.views.GameActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the catalogue screen with the feed, then "start" and the game
 * screen. Run with: mvn -q test -Dtest=AppLauncher -Dstub.origin=http://127.0.0.1:8088
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 100 rounds of 100 ms, about ten seconds, for the feed. The loop ends without
        // failing if the adapter never appears, so output is printed either way.
        for (int i = 0; i < 100 && main.gridView.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rows load their images in the background.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + main.getTitle());
        print(main.getWindow().getDecorView(), "");
        save(main.getWindow().getDecorView(), "target/main_activity.png");

        main.startGameButton.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Built from the started intent rather than a fresh one, so the game screen gets whatever
        // the catalogue put in that intent.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + started.getComponent().getClassName() + " menu ready: "
                + game.viewModel.getSession().getMenuAvailable().getValue());
        print(game.getWindow().getDecorView(), "");
        save(game.getWindow().getDecorView(), "target/game_activity.png");
    }

    private static void print(View view, String indent) {
        // Prints one line per view: class name, resource entry name, quoted text for TextViews and
        // a (hidden) mark when the view is not VISIBLE. Children follow, indented by two more
        // spaces.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id have NO_ID (-1), so getResourceEntryName is only asked for positive
        // ids.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // Uses the laid-out size, and a view never laid out has size 0, which createBitmap
        // rejects. Native graphics mode on the class lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
