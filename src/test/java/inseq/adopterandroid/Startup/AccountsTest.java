/*
 * Drives the sign-in, registration and family passcode screens through their real views. It checks
 * the toasts, the records written under users and allVecSmall, and which screen opens next.
 * Helpers fill fields by id, click and then idle, so the asynchronous auth and database work has
 * finished before anything is asserted. register builds a fresh RegistrationActivity for each call
 * and returns its controller, letting a caller move the form through its lifecycle. Every account
 * uses an address from newEmail, so accounts made earlier never collide.
 */
package inseq.adopterandroid.Startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.firebase.auth.FirebaseAuth;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Constants;
import inseq.adopterandroid.MainActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration and the families' passcode. */
public class AccountsTest extends AppTest {
    /**
     * Counter shared by every test in the class; together with the nanosecond clock it keeps each
     * generated address distinct.
     */
    private static int emails;

    private static String newEmail() {
        return "acct" + (++emails) + "-" + System.nanoTime() + "@mail.example";
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets any work the click posted run before the caller asserts.
        idle();
    }

    private static Intent next(Activity a) {
        // Null when the activity started nothing; each call takes the intent it returns off
        // Robolectric's list.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static FirebaseAuth auth() {
        return FirebaseAuth.getInstance();
    }

    /** Fills the form; radio is the user type's button (0 family, 1 mom) or -1 for none. */
    public static ActivityController<RegistrationActivity> register(int radio, String email, String password, String confirm) {
        ActivityController<RegistrationActivity> screen = Robolectric.buildActivity(RegistrationActivity.class).setup();
        RegistrationActivity a = screen.get();
        // Idling before filling the form lets anything the screen loads on start arrive first.
        idle();
        RadioGroup types = a.findViewById(R.id.radioGroup);
        // A negative index leaves the user type unchosen, which reaches the missing-type refusal.
        if (radio >= 0) {
            types.getChildAt(radio).performClick();
        }
        type(a, R.id.name, "Ann");
        type(a, R.id.email, email);
        type(a, R.id.password, password);
        type(a, R.id.passwordConfirm, confirm);
        click(a, R.id.register);
        return screen;
    }

    @Test
    public void rightPasswordSignsInAndOpensSwipeScreen_emptyFieldOrWrongPasswordToastsAndStays() {
        String email = newEmail();
        // The account is made and then signed out, so the screen starts signed out with an
        // existing account to sign in to.
        auth().createUserWithEmailAndPassword(email, "secret1");
        auth().signOut();
        idle();
        ChooseLoginRegistrationActivity a = Robolectric.buildActivity(ChooseLoginRegistrationActivity.class).setup().get();

        type(a, R.id.email, email);
        click(a, R.id.login);
        // A blank password is refused with the prompt toast.
        assertEquals("Enter your email and password", ShadowToast.getTextOfLatestToast());

        type(a, R.id.password, "wrong1");
        click(a, R.id.login);
        // A wrong password toasts, leaves no current user, starts nothing and keeps the screen
        // open.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in failed"));
        assertNull(auth().getCurrentUser());
        assertNull(next(a));
        assertFalse(a.isFinishing());

        type(a, R.id.password, "secret1");
        click(a, R.id.login);
        assertOpened(MainActivity.class, next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void momOrAnotherFlavorsFamilyRegistersAndTheSignInOpensSwipeScreenWithRecordsWritten() {
        // Each row gives the flavor, the radio index, that button's label in the flavor and the
        // userType stored: the mom button is index 1 under HUMAN, and the family button is index 0
        // under PET.
        Object[][] cases = {{Singleton.Type.HUMAN, 1, "Birth mother", "mom"}, {Singleton.Type.PET, 0, "Pet adopter", "family"}};
        for (Object[] c : cases) {
            Constants.type = (Singleton.Type) c[0];
            // Signing out between rows makes each registration start without the previous row's
            // account.
            auth().signOut();
            idle();
            RegistrationActivity a = register((Integer) c[1], newEmail(), "secret1", "secret1").get();
            RadioGroup types = a.findViewById(R.id.radioGroup);
            assertEquals(c[2], ((RadioButton) types.getChildAt((Integer) c[1])).getText().toString());

            // Registration leaves the new account signed in, so its uid locates the records it
            // wrote.
            String uid = auth().getCurrentUser().getUid();
            assertEquals(c[3], value("users/" + uid + "/userType"));
            assertEquals("Ann", value("users/" + uid + "/displayedName1"));
            assertEquals(c[3], value("allVecSmall/" + uid + "/userType"));
            assertOpened(MainActivity.class, next(a));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void registrationRefusesDifferentOrShortPasswordsAndMissingUserType() {
        // Rows give the radio index as text, the password, the confirmation and the expected
        // toast; "-1" picks no user type.
        String[][] cases = {
                {"1", "secret1", "secret2", "Passwords don't match"},
                {"1", "abc", "abc", "Password is too short"},
                {"-1", "secret1", "secret1", "Choose a user type"}};
        for (String[] c : cases) {
            RegistrationActivity a = register(Integer.parseInt(c[0]), newEmail(), c[1], c[2]).get();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertNull(auth().getCurrentUser());
            assertNull(next(a));
            assertFalse(a.isFinishing());
        }
        // No refused attempt wrote any users record.
        assertNull(value("users"));
    }

    @Test
    public void familyIsSentToPasscodeScreen_onlyTheStoredPasscodeCreatesTheAccount() {
        // Seeds one valid passcode as a key under passcodes, with true as its value.
        db("anonymousLoginValues/passcodes/family-2024").setValue(true);
        idle();
        String email = newEmail();
        ActivityController<RegistrationActivity> form = register(0, email, "secret1", "secret1");
        // Choosing family under the default flavor creates no account yet; the form hands over to
        // the passcode screen instead.
        assertNull(auth().getCurrentUser());
        Intent toPasscode = next(form.get());
        assertOpened(PasswordActivity.class, toPasscode);
        form.pause().stop(); // covered by the passcode screen

        // Built from the intent the form started and only created, since nothing further in the
        // lifecycle is needed.
        PasswordActivity a = Robolectric.buildActivity(PasswordActivity.class, toPasscode).create().get();
        idle();
        assertTrue(a.findViewById(R.id.submit).isEnabled());
        assertNull(auth().getCurrentUser());

        // The wrong tries are blank, a prefix of the passcode, the parent key and the stored
        // value. Each must be refused with no account, no record, no next screen and the button
        // still enabled.
        for (String wrong : new String[]{"", "family", "passcodes", "true"}) {
            type(a, R.id.password, wrong);
            click(a, R.id.submit);
            assertEquals("Password is incorrect", ShadowToast.getTextOfLatestToast());
            assertNull(auth().getCurrentUser());
            assertNull(value("users"));
            assertNull(next(a));
            assertTrue(a.findViewById(R.id.submit).isEnabled());
        }
        // Only the typed passcode is looked up: the screen never holds the valid ones.
        assertTrue(a.validPasswords.isEmpty());

        // Only the exact stored passcode creates the family account, with the form's email, and
        // opens MainActivity.
        type(a, R.id.password, "family-2024");
        click(a, R.id.submit);
        String uid = auth().getCurrentUser().getUid();
        assertEquals("family", value("users/" + uid + "/userType"));
        assertEquals(email, value("users/" + uid + "/email"));
        assertEquals("family", value("allVecSmall/" + uid + "/userType"));
        assertOpened(MainActivity.class, next(a));
        assertTrue(a.isFinishing());
    }
}
