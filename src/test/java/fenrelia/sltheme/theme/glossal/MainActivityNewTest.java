/*
 * Robolectric tests that start the app's launcher activity, click views found by their on-screen
 * text, and check the intents it starts, its help hand-off and its back-press dialog. launch()
 * keeps the controller in a field so a test can drive later lifecycle steps, and click() drains
 * the main looper before reading the next started intent, so work posted by a click has run. Each
 * test launches a fresh activity.
 */
package fenrelia.sltheme.theme.glossal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {

    private ActivityController<? extends Activity> controller;

    /** Starts the activity that the manifest declares for the launcher intent. */
    private MainActivityNew launch() throws Exception {
        // The class is read from the launcher intent, so if the manifest's launcher entry is not
        // MainActivityNew, the cast below throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("fenrelia.sltheme.theme.glossal");
        // setup() takes the activity through create, start and resume and makes it visible, so
        // views can be found and clicked.
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
        return (MainActivityNew) controller.get();
    }

    private static ArrayList<View> find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window's view tree and collects every view whose text contains the
        // given string.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static Intent click(Activity activity, String text) {
        // get(0) throws when no view has the text, and performClick returns true only when a click
        // listener ran.
        assertTrue(find(activity, text).get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the oldest intent the activity started that no earlier call has taken, or null
        // if there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsFromLauncherWithBannerAndRunsLifecycle() throws Exception {
        MainActivityNew activity = launch();
        assertTrue(activity.findViewById(R.id.adView).isShown());
        // Pauses and resumes again before teardown, so each lifecycle callback runs at least once
        // without throwing.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void themeAndPublisherButtonsOpenMarket() throws Exception {
        MainActivityNew activity = launch();
        assertEquals("market://details?id=fenrelia.sltheme.example.holoredal",
                click(activity, "Holo Red").getDataString());
        assertEquals("market://search?q=pub: ExamplePublisher", click(activity, "All themes").getDataString());
    }

    @Test
    public void shareStartsChooserWithStoreLink() throws Exception {
        Intent chooser = click(launch(), "Share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Glossal Theme https://play.google.com/store/apps/details?id=fenrelia.sltheme.theme.glossal",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpOpensHelp2AndFinishes() throws Exception {
        MainActivityNew activity = launch();
        Intent intent = click(activity, "Help");
        assertTrue(activity.isFinishing());
        // A non-null result shows that the help intent targets an activity declared in the
        // manifest.
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        help2 help = Robolectric.buildActivity(help2.class, intent).setup().get();
        assertEquals(1, find(help, help.getString(R.string.help_text)).size());
    }

    @Test
    public void firstBackShowsDialogSecondExits() throws Exception {
        MainActivityNew activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Google Plus", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.google_plus_podrobno), shadowOf(dialog).getMessage());
        assertFalse(activity.isFinishing());
        // A full back-key press sent to the dialog, not to the activity, must finish the activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFlagClearsAfterTwoSeconds() throws Exception {
        MainActivityNew activity = launch();
        activity.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Advances the main looper clock by 2000 ms so work delayed by two seconds runs. After
        // that, the next back press shows a new dialog instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dialogButtonsOpenPageAndClose() throws Exception {
        MainActivityNew activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start a view intent for this page. The negative button below
        // must finish the activity.
        assertEquals("https://plus.google.com/u/0/000000000000000000000/posts",
                shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
