/*
 * One listener class serves every support-screen button, chosen by kind at construction. Any kind
 * above 2 takes the report branch. That branch reads the activity's two input fields and stops if
 * either is blank. Otherwise it builds a plain-text share intent, opens a chooser and resets the
 * form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zaltatix.mobile.devcode.R;
import com.zaltatix.mobile.devcode.SupportActivity;

/**
 * The support screen's buttons: 0 toolbar back closes it, 1 Telegram and 2 WhatsApp open their
 * links, 3 hands a filled broken-channel report to a mail or messaging app the user picks.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final SupportActivity activity;
    public final int kind;

    public SupportClickListener(SupportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            // Kinds 1 and 2 differ only in which string resource supplies the link passed to
            // openUrl.
            activity.openUrl(activity.getString(R.string.support_telegram_url));
        } else if (kind == 2) {
            activity.openUrl(activity.getString(R.string.support_whatsapp_url));
        } else {
            String channel = activity.brokenChannelInput.getText().toString().trim();
            String description = activity.brokenDescriptionInput.getText().toString().trim();
            // Trimming first makes whitespace-only input count as empty. The warning toast then
            // shows and leaves both fields as they are.
            if (channel.isEmpty() || description.isEmpty()) {
                ToastUtil.showToast(activity, "Please enter the channel name and describe the problem", R.drawable.ic_report, "#F59E0B", "#F59E0B", Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Broken channel report: " + channel);
            intent.putExtra(Intent.EXTRA_TEXT, "Channel: " + channel + "\nProblem: " + description);
            // The chooser lets the user pick any app that accepts plain text. The report is only
            // handed over here, not sent by this code.
            activity.startActivity(Intent.createChooser(intent, "Send report via"));
            // The inputs are cleared as soon as the chooser starts, whether or not the user goes
            // on to send.
            activity.brokenChannelInput.setText("");
            activity.brokenDescriptionInput.setText("");
            ToastUtil.showToast(activity, "Thank you! Your report is ready to send.", R.drawable.ic_check, "#10B981", "#10B981", Toast.LENGTH_SHORT);
        }
    }
}
