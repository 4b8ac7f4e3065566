/*
 * A bottom-sheet form that sends one text message through the platform SMS service and has
 * DeliveryNotify report the result. ButterKnife binds the two text fields and routes the send and
 * cancel buttons to their handlers when the view is inflated. A number passed under the "phone"
 * argument prefills the number field.
 */
package inseq.adopterandroid.Services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inseq.adopterandroid.R;

public class SendSMSDialog extends BottomSheetDialogFragment {
    private static final String TAG = SendSMSDialog.class.getSimpleName();
    @BindView(R.id.etSmsNumber) EditText mEtSMSNumber;
    @BindView(R.id.etMessage) EditText mEtSMSMessage;

    public static SendSMSDialog newInstance(Bundle bundle) {
        SendSMSDialog sendSMSDialog = new SendSMSDialog();
        sendSMSDialog.setArguments(bundle);
        return sendSMSDialog;
    }

    public static String phone = null;

    /**
     * The parameter shadows the static phone field, so this writes only to the text box; a null
     * value leaves the current text unchanged. The view must already be bound.
     */
    public void setPhone(String phone) {
        if (phone != null)
            mEtSMSNumber.setText(phone);
    }

    @SuppressLint("PrivateResource")
    @Override
    public void onStart() {
        super.onStart();
        // getWindow can return null before the dialog is attached. When a window exists, the sheet
        // spans the full width and is as tall as its content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.send_sms, container, false);
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            String number = getArguments().getString("phone");
            if (number != null)
                mEtSMSNumber.setText(number);
        }

        // Back presses and outside taps no longer close the sheet, so the user can leave it only
        // through the send or cancel button.
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.btnSendSMS)
    public void sendBackResults() {

        Intent intent = new Intent(getActivity(), DeliveryNotify.class);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent for
        // DeliveryNotify and makes a fresh one on every send.
        PendingIntent sentIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        try {
            SmsManager sms = SmsManager.getDefault();
            // The one pending intent serves as both the sent and the delivery callback, so
            // DeliveryNotify can fire twice per message. Passing null as the service center uses
            // the default one.
            sms.sendTextMessage(mEtSMSNumber.getText().toString(), null, mEtSMSMessage.getText().toString(), sentIntent, sentIntent );

            Log.d(TAG, "Success to send sms message: " + mEtSMSMessage.getText().toString());
        } catch (Exception e) {
            // SmsManager throws IllegalArgumentException for an empty number or message, and that
            // exception lands here.
            Log.e(TAG, "Failed to send sms message", e);
            Toast.makeText(getActivity(), "Failed to send sms message", Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the sheet whether sending succeeded or threw; a failure is shown in a toast.
            dismiss();
        }
    }

    @OnClick(R.id.btnCancel)
    public void cancel() {
        mEtSMSNumber.setText("");
        mEtSMSMessage.setText("");
        dismiss();
    }
}
