/*
 * Starts the app the way a home screen would, by resolving the manifest's launcher activity
 * through the package manager and running it under Robolectric. A signed-out start must land on
 * the sign-in screen. A start after sign-up must finish at once and forward to MainActivity. When
 * the show system property is true, the test also prints the sign-in screen's view tree.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inseq.adopterandroid.Startup.ChooseLoginRegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from the manifest's launcher. With -Dshow=true it prints what the screen holds.
 */
public class StartTest extends AppTest {

    private Activity launch() throws Exception {
        // Matching MAIN plus LAUNCHER within the app's own package finds the entries a home screen
        // would start; get(0) throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<?> launcher = Class.forName(info.activityInfo.name);
        // The same intent is handed to the activity, and setup runs it through create, start and
        // resume, so any start-up redirect has already happened when it is returned.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
    }

    @Test
    public void launcherShowsSignInAndOpensSwipeScreenWhenSignedIn() throws Exception {
        Activity screen = launch();
        assertEquals(ChooseLoginRegistrationActivity.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.login));
        if (Boolean.getBoolean("show")) {
            System.out.println("Launcher: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
            print(screen.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        }

        signUp("Ann", "Female");
        Activity again = launch();
        // Once signed up, the launcher does not stay: it finishes, and the activity it started
        // names MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Prints the tree depth-first, two more spaces of indent per level, adding a TextView's text
     * and any non-null hint.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hint = view instanceof TextView && ((TextView) view).getHint() != null ? " hint \"" + ((TextView) view).getHint() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + hint);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
