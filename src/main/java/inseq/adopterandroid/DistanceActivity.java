/*
 * Loads both settings, fills the switch and the radius field, and on save checks the radius before
 * writing anything. When neither value changed, nothing is written and the flag is left as it was.
 */
package inseq.adopterandroid;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

/**
 * Edits useGeoFire and geoFireRadius (km) in MyPrefsFile, the settings MainActivity.getNewMatches
 * reads. A change sets Singleton.useGeoFireDidToggle, so MainActivity reloads on resume.
 */
public class DistanceActivity extends AppCompatActivity {

    private Switch mUseDistanceSwitch;
    private EditText mRadius;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance);

        final SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        final boolean useGeoFire = settings.getBoolean("useGeoFire", false);
        // Without a stored radius, the field shows Singleton.defaultRadius.
        final float radius = settings.getFloat("geoFireRadius", Singleton.defaultRadius);

        mUseDistanceSwitch = (Switch) findViewById(R.id.useDistanceSwitch);
        mRadius = (EditText) findViewById(R.id.etRadius);
        mUseDistanceSwitch.setChecked(useGeoFire);
        mRadius.setText(String.valueOf(radius));

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is not a number leaves newRadius at 0, which the check below rejects.
                float newRadius = 0;
                try {
                    newRadius = Float.parseFloat(mRadius.getText().toString());
                } catch (NumberFormatException e) {
                }
                // Written as !(x > 0) so that NaN fails as well as 0 and negatives. Typing "NaN"
                // parses, but NaN > 0 is false.
                if (!(newRadius > 0)) {
                    Singleton.showToast(getBaseContext(), "The radius must be a positive number of km");
                    return;
                }
                boolean newUseGeoFire = mUseDistanceSwitch.isChecked();
                // Compares against the values read in onCreate. For example, an unchanged switch
                // with 5 typed over 5.0 counts as no change.
                if (newUseGeoFire != useGeoFire || newRadius != radius) {
                    // commit() writes synchronously, so the new values are stored before the flag
                    // is set and the screen closes.
                    settings.edit().putBoolean("useGeoFire", newUseGeoFire).putFloat("geoFireRadius", newRadius).commit();
                    Singleton.useGeoFireDidToggle = true;
                }
                finish();
            }
        });
    }
}
