package inseq.adopterandroid.Services;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inseq.adopterandroid.R;

/**
 * Wires the send and cancel buttons to their handlers, and unbind detaches them again.
 */
public class SendSMSDialog_ViewBinding implements Unbinder {
  private SendSMSDialog target;

  private View view2131230773;

  private View view2131230772;

  @UiThread
  public SendSMSDialog_ViewBinding(SendSMSDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSendSMS, "method 'sendBackResults'");
    view2131230773 = view;
    // The debouncing listener drops further clicks until the next main-loop pass, so a quick
    // double tap triggers one send.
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
    // Allowed once. A second call throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
