/*
 * Builds its content in code from a configuration: a horizontal row, centred vertically, of a 120
 * by 120 pixel arc loader and the configured text.
 */
package rendanix.videoplayer.fbads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog with a SimpleArcLoader and the configured text. */
public class SimpleArcDialog extends Dialog {
    public SimpleArcDialog(Context context) {
        super(context);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new SimpleArcLoader(getContext(), configuration), 120, 120);
        TextView text = new TextView(getContext());
        text.setText(configuration.text);
        // Left padding only, to leave a gap between the loader and the text.
        text.setPadding(32, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
    }
}
