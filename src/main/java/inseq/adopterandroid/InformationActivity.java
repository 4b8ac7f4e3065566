/*
 * A message extra wins over all the keys. Otherwise the keys are tried in array order, and the
 * first one present picks the string resource at the same index. With no recognised extra, the
 * view keeps its layout text.
 */
package inseq.adopterandroid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the "message" extra, or the text picked by which boolean extra the caller put in (its
 * key, not its value). OK closes it.
 */
public class InformationActivity extends AppCompatActivity {

    /**
     * KEYS and TEXTS are parallel arrays: entry i of one goes with entry i of the other. Both must
     * be edited together and keep the same length.
     */
    private static final String[] KEYS = {"familyInstructions", "petAdopterInstructions",
            "ownerInstructions", "userInstructions", "showPrivacyPolicyAdopter",
            "showPrivacyPolicyForum", "showPrivacyPolicyGeneral", "showUserAgreementAdopter",
            "showUserAgreementForum", "showUserAgreementGeneral"};
    private static final int[] TEXTS = {R.string.family_instructions, R.string.pet_adopter_instructions,
            R.string.owner_instructions, R.string.user_instructions, R.string.privacy_policy_adopter,
            R.string.privacy_policy_forum, R.string.privacy_policy_general, R.string.user_agreement_adopter,
            R.string.user_agreement_forum, R.string.user_agreement_general};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        TextView information = (TextView) findViewById(R.id.information);
        Intent intent = getIntent();
        if (intent.hasExtra("message")) {
            information.setText(intent.getStringExtra("message"));
        } else {
            for (int i = 0; i < KEYS.length; i++) {
                if (intent.hasExtra(KEYS[i])) {
                    // For example, an intent carrying "ownerInstructions" shows
                    // R.string.owner_instructions even when its value is false.
                    information.setText(TEXTS[i]);
                    break;
                }
            }
        }

        findViewById(R.id.infoOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
