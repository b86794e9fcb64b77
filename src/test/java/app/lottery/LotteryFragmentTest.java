/*
 * Robolectric tests drive LotteryFragment through the helpers in MainActivityTest: each builds a
 * fresh screen, chooses games by spinner position, clicks its buttons, then checks the saved game
 * file, which balls show, their numbers and colours, and the dialogs. Selecting a spinner item
 * only queues its listener, so every selection is followed by running the main looper before
 * anything is asserted.
 */
package app.lottery;

import static app.lottery.MainActivityTest.idle;
import static app.lottery.MainActivityTest.saved;
import static app.lottery.MainActivityTest.savedFile;
import static app.lottery.MainActivityTest.startScreen;
import static app.lottery.MainActivityTest.visibleBalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import xmaxsoft.pennsylvanialottery.R;

@RunWith(RobolectricTestRunner.class)
public class LotteryFragmentTest {

    /**
     * Running the looper makes the selection listener save the game and lay out its balls before
     * the caller checks them; the same screen is returned so a click can be chained.
     */
    private static LotteryFragment pick(LotteryFragment screen, int game) {
        screen.spinner1.setSelection(game);
        idle();
        return screen;
    }

    /** The numbers on the given balls (1 to 14). */
    private static List<Integer> numbers(LotteryFragment screen, Integer... balls) {
        List<Integer> values = new ArrayList<>();
        for (int ball : balls) {
            // Ball numbers are 1-based while myTXT is 0-based; a ball whose text is not a whole
            // number makes parseInt throw and the test error.
            values.add(Integer.parseInt(screen.myTXT[ball - 1].getText().toString()));
        }
        return values;
    }

    /**
     * Strict ascent also rules out repeats, so [3, 3] fails; an empty or single-value list passes
     * the order check.
     */
    private static void assertUniqueAscendingInRange(List<Integer> values, int min, int max) {
        assertInRange(values, min, max);
        for (int i = 1; i < values.size(); i++) {
            assertTrue(values + " strictly ascending", values.get(i - 1) < values.get(i));
        }
    }

    private static void assertInRange(List<Integer> values, int min, int max) {
        for (int value : values) {
            // Both bounds are inclusive.
            assertTrue(values + " in range", value >= min && value <= max);
        }
    }

    private static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no dialog has been shown.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** How many of this process's open files are the saved selection file. */
    private static int openHandlesOnSavedFile() throws Exception {
        // Entries in /proc/self/fd are links, so both sides are resolved to canonical paths before
        // comparing; the scan relies on that Linux directory existing.
        File saved = savedFile().getCanonicalFile();
        int handles = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalFile().equals(saved)) {
                handles++;
            }
        }
        return handles;
    }

    @Test
    public void savedGameIsSelectedAtStart() throws Exception {
        // The file holds a spinner position as text; "12" selects the item "Pick 4 Day", which
        // shows four balls, and the read must leave no handle open.
        Files.write(savedFile().toPath(), "12".getBytes());
        LotteryFragment screen = startScreen();

        assertEquals("Pick 4 Day", screen.spinner1.getSelectedItem());
        assertEquals(Arrays.asList(1, 2, 3, 4), visibleBalls(screen));
        assertEquals(0, openHandlesOnSavedFile());
    }

    @Test
    public void unreadableSavedFileShowsAnErrorAndTheScreenStillWorks() throws Exception {
        // Both an empty file and non-numeric text must raise the same error dialog; each round
        // rewrites the file and starts a new screen.
        for (String content : new String[]{"", "not a number"}) {
            Files.write(savedFile().toPath(), content.getBytes());
            LotteryFragment screen = startScreen();

            assertEquals("File Reading Error", latestDialogMessage());
            assertEquals(0, openHandlesOnSavedFile());
            // After the failed read, play must still fill the first five balls with parseable
            // numbers.
            screen.ibtnOyna.performClick();
            assertEquals(5, numbers(screen, 1, 2, 3, 4, 5).size());
        }
    }

    @Test
    public void choosingAGameSavesItAndShowsItsBalls() throws Exception {
        // Position 8 shows two balls and hides the count spinner, while position 3 (Keno) shows
        // it; each choice is written to the file as its position.
        LotteryFragment screen = pick(startScreen(), 8);
        assertEquals("8", saved());
        assertEquals(Arrays.asList(1, 2), visibleBalls(screen));
        assertEquals(View.INVISIBLE, screen.spinner2.getVisibility());

        pick(screen, 3);
        assertEquals("3", saved());
        assertEquals(View.VISIBLE, screen.spinner2.getVisibility());
    }

    @Test
    public void bonusBallTakesItsGameColourUntilAnotherGameIsChosen() {
        LotteryFragment screen = startScreen();
        // Pairs of game position and the drawable expected behind the sixth ball (tv6); position 0
        // must then reset it to the gray ball with black text.
        int[][] bonusGames = {{1, R.drawable.ball_green_192_opt}, {5, R.drawable.ball_orange_192_opt},
                {16, R.drawable.ball_red_192_opt}};
        for (int[] game : bonusGames) {
            pick(screen, game[0]);
            assertEquals(game[1], shadowOf(screen.tv6.getBackground()).getCreatedFromResId());
            assertEquals(Color.WHITE, screen.tv6.getCurrentTextColor());
        }

        pick(screen, 0);
        assertEquals(R.drawable.ball_gray_192_opt, shadowOf(screen.tv6.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, screen.tv6.getCurrentTextColor());
    }

    @Test
    public void openButtonsAndLogoOpenTheirLists() {
        // A fresh screen each round keeps an open popup from the previous round from passing the
        // check.
        for (int id : new int[]{R.id.ibtnOpenSpn1, R.id.ivGame}) {
            LotteryFragment screen = startScreen();
            assertFalse(screen.spinner1.isPopupShowing());

            screen.getView().findViewById(id).performClick();
            assertTrue(screen.spinner1.isPopupShowing());
        }

        LotteryFragment screen = pick(startScreen(), 3); // Keno
        // On Keno the second button opens only the count spinner.
        screen.ibtnOpenSpn2.performClick();
        assertTrue(screen.spinner2.isPopupShowing());
        assertFalse(screen.spinner1.isPopupShowing());
    }

    @Test
    public void playFillsTheVisibleBallsByTheGameRule() {
        LotteryFragment screen = startScreen();

        // Lotto-style games draw unique numbers in ascending order, so order and range are both
        // checked; digit games may repeat, so only the range is checked.
        pick(screen, 0).ibtnOyna.performClick(); // Cash 5
        assertUniqueAscendingInRange(numbers(screen, 1, 2, 3, 4, 5), 1, 43);

        pick(screen, 16).ibtnOyna.performClick(); // Powerball: five and a bonus
        assertUniqueAscendingInRange(numbers(screen, 1, 2, 3, 4, 5), 1, 69);
        assertInRange(numbers(screen, 6), 1, 26);

        pick(screen, 10).ibtnOyna.performClick(); // Pick 3 Day
        assertInRange(numbers(screen, 1, 2, 3), 0, 9);

        pick(screen, 6).ibtnOyna.performClick(); // Millionaire Raffle
        assertInRange(numbers(screen, 1, 2, 3, 4, 5, 6), 0, 9);

        // Count spinner positions are 0-based, so position 6 means seven balls, shown as 1 to 4
        // and 8 to 10.
        pick(screen, 3).spinner2.setSelection(6); // Keno at a count of 7
        idle();
        screen.ibtnOyna.performClick();
        assertUniqueAscendingInRange(numbers(screen, 1, 2, 3, 4, 8, 9, 10), 1, 80);
    }

    @Test
    public void ballCountShapesTheRowsOfKenoGamesOnly() {
        LotteryFragment screen = pick(startScreen(), 7);
        screen.spinner2.setSelection(6);
        idle();
        assertEquals(Arrays.asList(1, 2, 3, 4, 8, 9, 10), visibleBalls(screen));

        // For a non-Keno game the count spinner has no effect: Cash 5 keeps its five balls at any
        // count.
        pick(screen, 0).spinner2.setSelection(9);
        idle();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), visibleBalls(screen));
    }

    @Test
    public void helpShowsTheHelpText() {
        LotteryFragment screen = startScreen();
        screen.ibtnHelp.performClick();

        assertTrue(latestDialogMessage().startsWith("1. Please tap the game icon"));
    }

    @Test
    public void tappingABallBouncesIt() {
        LotteryFragment screen = startScreen();
        screen.tv1.performClick();

        Animation bounce = screen.tv1.getAnimation();
        assertTrue(bounce.getInterpolator() instanceof BounceInterpolator);
        // The bounce must start at 0 and end within 0.001 of 1.
        assertEquals(0f, bounce.getInterpolator().getInterpolation(0f), 1e-6f);
        assertEquals(1f, bounce.getInterpolator().getInterpolation(1f), 1e-3f);
    }

    @Test
    public void drawRulesStayInRange() {
        LotteryFragment screen = startScreen();
        // Two hundred rounds give random out-of-range or repeated values a chance to appear.
        for (int i = 0; i < 200; i++) {
            List<Integer> five = screen.pickUniqueSorted(1, 43, 5);
            assertEquals(5, five.size());
            assertUniqueAscendingInRange(five, 1, 43);
            List<Integer> digits = screen.pickRandomNumbers(0, 9, 3);
            assertEquals(3, digits.size());
            assertInRange(digits, 0, 9);
        }
        // Drawing five from a pool of exactly five must return the whole range in order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), screen.pickUniqueSorted(1, 5, 5));
    }
}
