/*
 * Shows a full-width confirmation dialog for ending a connection. Cancel only dismisses it.
 * Disconnect dismisses it, tells the shared TVConnectController instance to disconnect, and then
 * notifies the optional listener. The listener is read at click time, so it may be set before or
 * after the dialog is shown.
 */
package all.universal.tv.remote.control.cast.dialog;

import all.universal.tv.remote.control.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.connectsdk.TVConnectController;

public class DisconnectDialog extends Dialog {

    public AppCompatTextView tv_cancel;
    public AppCompatTextView tv_disconnect;
    public TextView tv_title_disconnect;
    public DisconnectDialogListener disconnectDialogListener;
    /**
     * Device name for the title; null keeps the layout's own title text.
     */
    public final String textTV;

    public DisconnectDialog(Context context, String textTv) {
        super(context);
        this.textTV = textTv;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_disconnect);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        tv_title_disconnect = findViewById(R.id.tv_title_disconnect);
        // Selecting the title lets it scroll if the layout sets marquee ellipsizing, because a
        // marquee only runs on a selected TextView.
        tv_title_disconnect.setSelected(true);
        tv_cancel = findViewById(R.id.btnCancel);
        tv_disconnect = findViewById(R.id.btnDisconnect);
        if (textTV != null){
            tv_title_disconnect.setText("Disconnect with "+textTV);
        }

        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        tv_disconnect.setOnClickListener(v -> {
            dismiss();
            TVConnectController.getInstance().disconnect();
            // The listener is optional and runs only after the disconnect has already been
            // requested.
            if (disconnectDialogListener != null) {
                disconnectDialogListener.disconnect();
            }
        });
    }

    public void setDisconnectDialogListener(DisconnectDialogListener disconnectDialogListener) {
        this.disconnectDialogListener = disconnectDialogListener;
    }

    public interface DisconnectDialogListener {
        void disconnect();
    }
}
