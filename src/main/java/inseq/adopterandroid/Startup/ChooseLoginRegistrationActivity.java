/*
 * Decides at launch whether a session already exists. Both an existing session and a successful
 * email/password sign-in end in goToMain, which starts MainActivity and finishes this screen.
 * Without a session, the activity shows the form and wires its two buttons. Registration opens
 * RegistrationActivity on top without finishing, so Back returns to this form.
 */
package inseq.adopterandroid.Startup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import inseq.adopterandroid.MainActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

/**
 * The launcher, and where sign-out returns to. A signed-in user goes straight to MainActivity.
 * Otherwise the user signs in with email and password, or opens the registration screen.
 */
public class ChooseLoginRegistrationActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;
    private EditText mEmail, mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuth = Singleton.getFirebaseAuth();
        // The check runs before setContentView, so a signed-in user never gets the layout, the
        // fields or the listeners. login is reachable only through the button, so the null fields
        // are never read.
        if (mAuth.getCurrentUser() != null) {
            goToMain();
            return;
        }
        setContentView(R.layout.activity_choose_login_registration);

        mEmail = (EditText) findViewById(R.id.email);
        mPassword = (EditText) findViewById(R.id.password);

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChooseLoginRegistrationActivity.this, RegistrationActivity.class));
            }
        });
    }

    private void login() {
        String email = mEmail.getText().toString();
        String password = mPassword.getText().toString();
        // Only empty strings are rejected here. Input made only of spaces is not trimmed and goes
        // on to the sign-in call, which decides.
        if (email.isEmpty() || password.isEmpty()) {
            Singleton.showToast(getBaseContext(), "Enter your email and password");
            return;
        }
        // Passing the activity scopes the listener to it. The Task API drops such listeners when
        // the activity stops, so a result arriving afterwards is not delivered here.
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    goToMain();
                } else {
                    // On an unsuccessful task the exception is expected to be set, and its message
                    // is shown to the user as it is.
                    Singleton.showToast(getBaseContext(), "Sign in failed: " + task.getException().getMessage());
                }
            }
        });
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so Back from MainActivity does not come
        // back to the login form.
        finish();
    }
}
