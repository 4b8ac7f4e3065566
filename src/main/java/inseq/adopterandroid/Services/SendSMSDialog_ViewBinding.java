/*
 * Keeps the target and both buttons in fields so that unbind, which may run only once, can detach
 * the listeners and null every reference it set.
 */
package inseq.adopterandroid.Services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inseq.adopterandroid.R;

/**
 * Binds the number and message fields and wires the send and cancel buttons to their handlers;
 * unbind clears them again.
 */
public class SendSMSDialog_ViewBinding implements Unbinder {
  private SendSMSDialog target;

  /**
   * Holds the send button so unbind can remove its listener; the field below does the same for the
   * cancel button.
   */
  private View view2131230773;

  private View view2131230772;

  @UiThread
  public SendSMSDialog_ViewBinding(SendSMSDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view is missing or is not an
    // EditText. The quoted text names the member in that message.
    target.mEtSMSNumber = Utils.findRequiredViewAsType(source, R.id.etSmsNumber, "field 'mEtSMSNumber'", EditText.class);
    target.mEtSMSMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'mEtSMSMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendSMS, "method 'sendBackResults'");
    view2131230773 = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the next frame, so
    // a quick double tap does not call sendBackResults twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendBackResults();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSMSDialog target = this.target;
    // A second call finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSMSNumber = null;
    target.mEtSMSMessage = null;

    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
