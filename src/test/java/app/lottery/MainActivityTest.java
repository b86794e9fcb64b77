/*
 * Helpers shared by both test classes start the launcher activity, run queued main-thread work,
 * read the saved game file and list the visible balls. The test checks the first start: twenty
 * games, position 5 chosen, written and shown with six balls.
 */
package app.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xmaxsoft.pennsylvanialottery.R;

/** Starts the app as its host does, at the launcher activity, and checks the game screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static LotteryFragment startScreen() {
        // setup runs the activity through create, start and resume; idle then runs queued work,
        // such as the selection listener, before the fragment is looked up by its container id.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return (LotteryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File savedFile() {
        // The saved game sits in the app's files directory under the name db.palt.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "db.palt");
    }

    static String saved() throws Exception {
        // The whole file is read as text in the default charset, so "5" comes back as "5".
        return new String(Files.readAllBytes(savedFile().toPath()));
    }

    /** The numbers of the balls (1 to 14) that are visible. */
    static List<Integer> visibleBalls(LotteryFragment screen) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < screen.myTXT.length; i++) {
            // Index i in myTXT is reported as ball i + 1.
            if (screen.myTXT[i].getVisibility() == View.VISIBLE) {
                shown.add(i + 1);
            }
        }
        return shown;
    }

    @Test
    public void startOpensTheGameScreenAtTheDefaultGame() throws Exception {
        LotteryFragment screen = startScreen();

        assertNotNull(screen.getView().findViewById(R.id.adView));
        assertEquals(20, screen.spinner1.getCount());
        assertEquals(5, screen.spinner1.getSelectedItemPosition());
        // A first start with no saved file writes the default position.
        assertEquals("5", saved());
        assertNotNull(screen.ivGame.getDrawable());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), visibleBalls(screen));
        assertEquals(View.INVISIBLE, screen.spinner2.getVisibility());
    }
}
