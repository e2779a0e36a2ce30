/*
 * Inflates its own layout and wires a single button whose anonymous listener dismisses the dialog;
 * closing has no other effect.
 */
package sixbit.ir.game.childsetdot;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shows the app's name and a line on the game; its button closes it.
 */
public class InfoDialogClass extends Dialog {

    public InfoDialogClass(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the close button lookup finds nothing to
        // bind.
        setContentView(R.layout.info_dialog);
        Button close = findViewById(R.id.btn_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
