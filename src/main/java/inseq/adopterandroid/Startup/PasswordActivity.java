/*
 * Gates account creation behind a passcode that must exist as a key in the database. The
 * registration details arrive as intent extras and stay in fields until the check passes. A submit
 * click with a well-formed passcode disables the button and signs in anonymously. When sign-in
 * completes, getAnonValues reads anonymousLoginValues/passcodes/<passcode> once and deletes the
 * temporary anonymous user. It then re-enables the button and either creates the account through
 * Singleton or shows an error toast.
 */
package inseq.adopterandroid.Startup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;

public class PasswordActivity extends AppCompatActivity {
    EditText mPasscode;
    EditText emailMessage;
    EditText familyMessage;
    EditText womanMessage;
    Button submitButton;

    String email;
    String password;
    String name;
    String sex;

    FirebaseAuth mAuthAnonymous;
    private FirebaseAuth mAuth;
    DatabaseReference anonDb;

    /**
     * Passcodes confirmed to exist in the database; entries are added in getAnonValues and never
     * removed.
     */
    ArrayList<String> validPasswords = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        mPasscode = (EditText) findViewById(R.id.password);
        emailMessage = (EditText) findViewById(R.id.emailMessage);
        familyMessage = (EditText) findViewById(R.id.familyMessage);
        womanMessage = (EditText) findViewById(R.id.womanMessage);

        emailMessage.setFocusable(false);
        familyMessage.setFocusable(false);
        womanMessage.setFocusable(false);

        submitButton = (Button) findViewById(R.id.submit);

        // RegistrationActivity puts these four extras under the same keys; they are handed
        // unchanged to createUser, with its last flag true, once the passcode is confirmed.
        name = getIntent().getExtras().getString("name");
        password = getIntent().getExtras().getString("password");
        email = getIntent().getExtras().getString("email");
        sex = getIntent().getExtras().getString("sexText");

        mAuth = Singleton.getFirebaseAuth();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passcode = mPasscode.getText().toString();
                // A passcode is a key under passcodes, so one that is empty or holds / . # $ [ ] is
                // wrong as it is. Any other is looked up on its own under a temporary anonymous
                // sign-in; the list of valid passcodes is never read.
                if (passcode.matches("[^/.#$\\[\\]]+")) {
                    // Disabled so a second tap can't start a parallel lookup; both callbacks in
                    // getAnonValues turn it back on.
                    submitButton.setEnabled(false);
                    anonymousSignIn();
                } else {
                    Singleton.showToast(getBaseContext(), "Password is incorrect");
                }
            }
        });
    }


    void anonymousSignIn() {
        mAuthAnonymous = FirebaseAuth.getInstance();
        mAuthAnonymous.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                // The read is started on every completion of the anonymous sign-in; the task's
                // success is not checked here.
                anonDb = FirebaseDatabase.getInstance().getReference("anonymousLoginValues");
                getAnonValues();
            }
        });
    }

    void getAnonValues() {
        // Read again from the field when sign-in completes, rather than passed in from the click
        // handler.
        final String passcode = mPasscode.getText().toString();
        anonDb.child("passcodes").child(passcode).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // exists() is true only when a value is stored under that key: with
                // passcodes/abc123 present, typing abc123 matches, and any absent key gives a
                // snapshot that does not exist.
                if(dataSnapshot.exists()) {
                    validPasswords.add(passcode);
                }
                submitButton.setEnabled(true);
                //delete the temporary anonymous user
                FirebaseUser user = mAuthAnonymous.getCurrentUser();
                user.delete();
                if (validPasswords.contains(passcode)) {
                    Singleton.getInstance().createUser(PasswordActivity.this, name, email, password, sex, true);
                } else {
                    Singleton.showToast(getBaseContext(), "Password is incorrect");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled read the button comes back and the user is deleted only if one is
                // signed in. The database's own error text is shown instead of the fixed message.
                submitButton.setEnabled(true);
                FirebaseUser user = mAuthAnonymous.getCurrentUser();
                if (user != null) user.delete();
                Singleton.showToast(getBaseContext(), databaseError.getMessage());
            }
        });
    }


}
