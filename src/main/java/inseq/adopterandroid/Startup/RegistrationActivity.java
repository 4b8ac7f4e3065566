/*
 * Collects name and sex choice, plus email and password for email sign-up, then hands them to
 * Singleton to create or update the account. onCreate reads the registeringWithFacebook extra,
 * which picks one of two click handlers for the register button. The radio buttons are relabelled
 * per Constants.type unless the get-all-users flavor hides them. An auth-state listener, attached
 * in onStart and detached in onStop, sends an already signed-in user straight to MainActivity. In
 * the Facebook flow it does not, because the signed-in user still has to finish the profile here.
 * Male HUMAN email sign-ups go through PasswordActivity first.
 */
package inseq.adopterandroid.Startup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import inseq.adopterandroid.Constants;
import inseq.adopterandroid.MainActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

public class RegistrationActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;
    private EditText mEmail,mPassword, mName, mPasswordConfirm;
    private Button mRegister;
    private RadioGroup mRadioGroup;
    /**
     * Added in onStart and removed in onStop, so it only reacts while the activity is visible.
     */
    private FirebaseAuth.AuthStateListener firebaseAuthStateListener;

    /**
     * Radio labels; setMaleFemaleStrings replaces them. The click handlers compare the checked
     * button's text with femaleString to decide the sex.
     */
    String maleString = "male string placeholder";
    String femaleString = "female string placeholder";

    /**
     * When true, the listener won't redirect a signed-in user and the Facebook click handler is
     * installed.
     */
    boolean registeringWithFacebook = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Defaults to false, so a launch without this extra takes the email flow.
        registeringWithFacebook = getIntent().getBooleanExtra("registeringWithFacebook", false);

        mAuth = Singleton.getFirebaseAuth();

        firebaseAuthStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
            // Firebase calls the listener once right after it is added and again on each sign-in
            // or sign-out. A user already signed in in the email flow therefore leaves as soon as
            // onStart runs.
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                //already logged in
                if(!registeringWithFacebook) {
                    //normal flows. Getting info directly into MainActivity
                    Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so Back from MainActivity doesn't return to
                    // registration.
                    finish();
                    return;
                }
            }
            }
            };

        mRegister = (Button) findViewById(R.id.register);
        mEmail = (EditText) findViewById(R.id.email);
        mPassword = (EditText) findViewById(R.id.password);
        mPasswordConfirm = (EditText) findViewById(R.id.passwordConfirm);
        mName = (EditText) findViewById(R.id.name);
        mRadioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        // With the group GONE, the click handlers never read it and decide the sex from the type
        // alone.
        if (Singleton.isGetAllUsersFlavor()) {
            mRadioGroup.setVisibility(View.GONE);
        } else {
            setRadioText();
        }

        if(registeringWithFacebook) {
            onCreateForRegisterWithFacebook();
        } else {
            //normal flow for all
            onCreateForRegisterWithEmail();
        }

    }


    /**
     * Assumes child 0 is the male button and child 1 the female one. For SUPPORT the group is
     * hidden but keeps its space, and the female button is pre-checked, so every click in that
     * type resolves to Female without the user choosing.
     */
    private void setRadioText() {
        setMaleFemaleStrings();
        ((RadioButton)mRadioGroup.getChildAt(0)).setText(maleString);
        ((RadioButton)mRadioGroup.getChildAt(1)).setText(femaleString);
        if(Constants.type == Singleton.Type.SUPPORT) {
            mRadioGroup.setVisibility(View.INVISIBLE);
            // check() takes a view id, not a child index, hence the id lookup.
            int femaleButtonId = ((RadioButton) mRadioGroup.getChildAt(1)).getId();
            mRadioGroup.check(femaleButtonId);
        }
    }

    /**
     * Picks the label pair by comparing Constants.type with each Singleton.Type in turn. Any type
     * not listed falls back to the plain labels male and female.
     */
    void setMaleFemaleStrings() {

        if(Constants.type == Singleton.Type.ROOM) {
            maleString = Singleton.getInstance().maleStringRoom;
            femaleString = Singleton.getInstance().femaleStringRoom;
        } else if (Constants.type == Singleton.Type.SUPPORT) {
            maleString = Singleton.getInstance().maleStringSupport;
            femaleString = Singleton.getInstance().femaleStringSupport;
        } else if (Constants.type == Singleton.Type.PET) {
            maleString = Singleton.getInstance().maleStringPet;
            femaleString = Singleton.getInstance().femaleStringPet;
        } else if (Constants.type == Singleton.Type.PETHOTEL) {
            maleString = Singleton.getInstance().maleStringPetHotel;
            femaleString = Singleton.getInstance().femaleStringPetHotel;
        } else if (Constants.type == Singleton.Type.HUMAN) {
            maleString = Singleton.getInstance().maleStringAdopter;
            femaleString = Singleton.getInstance().femaleStringAdopter;
        } else if (Constants.type == Singleton.Type.BABYSITTER) {
            maleString = Singleton.getInstance().maleStringBabysitter;
            femaleString = Singleton.getInstance().femaleStringBabysitter;
        } else if (Constants.type == Singleton.Type.BRIDE) {
            maleString = Singleton.getInstance().maleStringBride;
            femaleString = Singleton.getInstance().femaleStringBride;
        } else if (Constants.type == Singleton.Type.CARETAKER) {
            maleString = Singleton.getInstance().maleStringCaretaker;
            femaleString = Singleton.getInstance().femaleStringCaretaker;
        } else if (Constants.type == Singleton.Type.CODETUTOR) {
            maleString = Singleton.getInstance().maleStringCodeTutor;
            femaleString = Singleton.getInstance().femaleStringCodeTutor;
        } else if (Constants.type == Singleton.Type.TUTOR) {
            maleString = Singleton.getInstance().maleStringTutor;
            femaleString = Singleton.getInstance().femaleStringTutor;
        } else if (Constants.type == Singleton.Type.WEDDINGPLANNER) {
            maleString = Singleton.getInstance().maleStringWeddingPlanner;
            femaleString = Singleton.getInstance().femaleStringWeddingPlanner;
        } else if (Constants.type == Singleton.Type.TENNISCOACH) {
            maleString = Singleton.getInstance().maleStringTennisCoach;
            femaleString = Singleton.getInstance().femaleStringTennisCoach;
        } else if (Constants.type == Singleton.Type.TENNISPARTNER) {
            maleString = Singleton.getInstance().maleStringTennisPartner;
            femaleString = Singleton.getInstance().femaleStringTennisPartner;
        } else if (Constants.type == Singleton.Type.FOOTBALLCOACH) {
            maleString = Singleton.getInstance().maleStringFootballCoach;
            femaleString = Singleton.getInstance().femaleStringFootballCoach;
        } else if (Constants.type == Singleton.Type.BASEBALLCOACH) {
            maleString = Singleton.getInstance().maleStringBaseballCoach;
            femaleString = Singleton.getInstance().femaleStringBaseballCoach;
        } else if (Constants.type == Singleton.Type.DATINGCOACH) {
            maleString = Singleton.getInstance().maleStringDatingCoach;
            femaleString = Singleton.getInstance().femaleStringDatingCoach;
        } else if (Constants.type == Singleton.Type.PIANOTEACHER) {
            maleString = Singleton.getInstance().maleStringPianoTeacher;
            femaleString = Singleton.getInstance().femaleStringPianoTeacher;
        } else if (Constants.type == Singleton.Type.GUITARTEACHER) {
            maleString = Singleton.getInstance().maleStringGuitarTeacher;
            femaleString = Singleton.getInstance().femaleStringGuitarTeacher;
        } else if (Constants.type == Singleton.Type.DANCECOACH) {
            maleString = Singleton.getInstance().maleStringDanceCoach;
            femaleString = Singleton.getInstance().femaleStringDanceCoach;
        } else if (Constants.type == Singleton.Type.DANCEPARTNER) {
            maleString = Singleton.getInstance().maleStringDancePartner;
            femaleString = Singleton.getInstance().femaleStringDancePartner;
        } else {
            maleString = "male";
            femaleString = "female";
        }
    }


    /**
     * Finishes the profile of a user already signed in through Facebook; only the name and the
     * radio choice are read.
     */
    public void onCreateForRegisterWithFacebook() {
        //email and password fields are not used here, but keep their space in the layout
        mEmail.setVisibility(View.INVISIBLE);
        mPassword.setVisibility(View.INVISIBLE);
        mPasswordConfirm.setVisibility(View.INVISIBLE);

        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String name = mName.getText().toString();

                // Defaults to Male. Only a checked button whose text equals femaleString, or
                // SUPPORT in the get-all-users flavor, turns it to Female.
                String sexText = "Male";
                if (!Singleton.isGetAllUsersFlavor()) {
                    int selectId = mRadioGroup.getCheckedRadioButtonId();
                    final RadioButton radioButton = (RadioButton) findViewById(selectId);
                    // With no button checked, getCheckedRadioButtonId returns -1 and the click is
                    // dropped silently, unlike the email flow, which shows a toast.
                    if (selectId == -1 || radioButton.getText() == null) {
                        return;
                    }
                    String radioText = radioButton.getText().toString();
                    if (radioText.equals(femaleString)) {
                        sexText = "Female";
                    }
                }
                if (Singleton.isGetAllUsersFlavor()) {
                    if (Constants.type == Singleton.Type.SUPPORT) {
                        sexText = "Female";
                    }
                }

                // If nobody is signed in, the click does nothing. Otherwise the profile is written
                // under the user's uid with a fixed email string and the last flag true, and
                // MainActivity replaces this screen.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    Singleton.getInstance().updateUserInfo( user.getUid(), sexText, "useFacebookEmail@111.com", name, true);
                    Intent intent = new Intent(RegistrationActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Checks run in order: matching passwords, then a length of at least 6, then a user type
     * choice. For example, abc typed twice fails as too short, while abcdef against abcdeg fails
     * as not matching before the length is looked at.
     */
    public void onCreateForRegisterWithEmail() {

        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String email = mEmail.getText().toString();
                final String password = mPassword.getText().toString();
                final String passwordConfirm = mPasswordConfirm.getText().toString();

                final String name = mName.getText().toString();
                // Any failed check returns after its toast, so nothing is created and the user can
                // correct the form and click again.
                if (!password.equals(passwordConfirm)) {
                    Singleton.showToast(getBaseContext(), "Passwords don't match");
                    return;
                } else if (password.length() < 6) {
                    Singleton.showToast(getBaseContext(), "Password is too short");
                    return;
                } else {

                    String sexText = "Male";
                    if (!Singleton.isGetAllUsersFlavor()) {
                       //if it's not getAllUsersFlavor, we've got this radio group and we need to make some checks
                        int selectId = mRadioGroup.getCheckedRadioButtonId();
                        final RadioButton radioButton = (RadioButton) findViewById(selectId);
                        if (selectId == -1 || radioButton.getText() == null) {
                            Singleton.showToast(getBaseContext(), "Choose a user type");
                            return;
                        }
                        String radioText = radioButton.getText().toString();
                        // compareTo == 0 is an exact, case-sensitive match, the same test as
                        // equals in the Facebook flow.
                        if (radioText.compareTo(femaleString) == 0) {
                            sexText = "Female";
                        }
                     }
                    if(Singleton.isGetAllUsersFlavor()) {
                    //at this point. If it is getAllUsersFlavor, we'll have the radioGroup invisible. Need to determine sex based on
                    //Type. For some, we hardcode to female
                        if (Constants.type == Singleton.Type.SUPPORT) {
                            sexText = "Female";
                        }
                    }

                        //male users of the HUMAN type must enter a passcode before the account is created
                        if(Constants.type == Singleton.Type.HUMAN && sexText.equals("Male")) {
                        // The extra keys must match those PasswordActivity reads in onCreate; this
                        // activity stays on the back stack beneath it.
                        Intent intent = new Intent(RegistrationActivity.this, PasswordActivity.class);
                        intent.putExtra("email", email);
                        intent.putExtra("password", password);
                        intent.putExtra("name", name);
                        intent.putExtra("sexText", sexText);
                        startActivity(intent);
                    } else {
                            // Everyone else is created directly; the last flag is false here,
                            // while PasswordActivity passes true after a passcode check.
                            Singleton.getInstance().createUser(RegistrationActivity.this, name, email, password, sexText, false);
                        }
                }
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here pairs with the removal in onStop, so the listener doesn't run for a
        // stopped activity and isn't added twice on restart.
        mAuth.addAuthStateListener(firebaseAuthStateListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(firebaseAuthStateListener);
    }
}
