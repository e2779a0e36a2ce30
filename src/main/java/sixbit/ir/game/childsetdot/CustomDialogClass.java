/*
 * Asks the player to confirm leaving. Both buttons share one click handler, which always closes
 * the dialog and finishes the stored activity only for the yes button.
 */
package sixbit.ir.game.childsetdot;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Asks whether to leave the game. Yes finishes the activity that opened it; no only closes the
 * dialog.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {

    /**
     * Set once in the constructor so onClick can finish the activity that opened the dialog.
     */
    private Activity activity;

    public CustomDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        Button yes = findViewById(R.id.btn_yes);
        Button no = findViewById(R.id.btn_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the id check means both buttons close the dialog; only yes goes on to
        // end the activity.
        dismiss();
        if (v.getId() == R.id.btn_yes) {
            activity.finish();
        }
    }
}
