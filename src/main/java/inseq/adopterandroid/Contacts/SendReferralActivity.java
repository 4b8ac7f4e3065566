package inseq.adopterandroid.Contacts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

public class SendReferralActivity extends AppCompatActivity {

    TextView contactNames;
    EditText referralText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_referral);

        contactNames = (TextView) findViewById(R.id.contactNames);
        referralText = (EditText) findViewById(R.id.referralText);

        // Builds the recipient line with a trailing separator. For example, contacts Ann and Bo
        // give "Send to: Ann, Bo, ".
        String contactsSelectedStr = "Send to: ";
        for (ContactObject c : Singleton.contactsSelected) {
            Log.d("d", "send text to: " + c.contactName);
            contactsSelectedStr += c.contactName + ", ";
        }

        // The flag is reset each time this screen opens and set true only after sending. Leaving
        // any other way keeps it false.
        Singleton.referralTextsSent = false;
        contactNames.setText(contactsSelectedStr);
        // This is only an editable default. The body that gets sent is read from the field at send
        // time.
        referralText.setText("this is an app that lets pregnant women support each other, called Peer Pregnancy:" +
                " \n https://play.google.com/store/apps/details?id=inseq.adopterandroid.support");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_with_post_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.post:
                Log.d("d", "text to numUsers");
                // SEND_SMS is granted at run time; until it is, Post asks for it and sends nothing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED)
                    sendSMS_toSelectedContacts();
                else
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 3);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the same body to each selected contact, in as many SMS parts as its length needs. The
     * null sent and delivery intents mean no per-message result comes back. Post calls it only
     * once SEND_SMS is granted.
     */
    void sendSMS_toSelectedContacts() {
        SmsManager smsManager = SmsManager.getDefault();

        for (ContactObject c : Singleton.contactsSelected) {
            Log.d("d", "send text to: " + c.contactName);
            smsManager.sendMultipartTextMessage(c.contactNumber, null, smsManager.divideMessage(referralText.getText().toString()), null, null);

        }
        // This is set after the loop no matter how each send went. It is also set when nothing was
        // selected, and then the screen closes.
        Singleton.referralTextsSent = true;
        finish();
    }

}
