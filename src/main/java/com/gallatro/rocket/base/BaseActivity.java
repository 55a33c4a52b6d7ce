/*
 * Base activity giving subclasses shared UI helpers: confirmation dialogs built from
 * AlertDialogFragment, a full-screen blocking progress dialog, and a custom toast shown at the top
 * of the screen, plus an AppData instance for preferences. The progress dialog lives in one field,
 * so ShowProgress cancels any earlier dialog before creating the next one, and HideProgress closes
 * whichever is current. The dialog overloads differ only in whether an icon and a cancellable flag
 * are passed.
 */
package com.gallatro.rocket.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.gallatro.rocket.fragments.AlertDialogFragment;

import com.androidyar.rocket.R;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds only the latest progress dialog. The reference is kept after cancel, so repeated
     * HideProgress calls act on the same dialog.
     */
    private Dialog dialog;
    public AppData appData =new AppData();

    public void BaseDialog(String Title, String Description, String BtnYesText, String BtnNoText, View.OnClickListener YesListener, View.OnClickListener NoListener, boolean IsCancellable, int Icon) {
      DialogFragment f= new AlertDialogFragment(Title, Description, BtnYesText, BtnNoText, YesListener, NoListener,Icon);
      f.setCancelable(IsCancellable);
      // getDialog() stays null until the fragment builds its dialog during show, so setCancelable
      // on the fragment itself is what carries the flag.
      if(f.getDialog()!=null)
          f.getDialog().setCancelable(IsCancellable);
      f.show(getSupportFragmentManager(), "");
    }

    public void BaseDialog(String Title, String Description, String BtnYesText, String BtnNoText, View.OnClickListener YesListener, View.OnClickListener NoListener, boolean IsCancellable) {
       DialogFragment f= AlertDialogFragment.create(Title, Description, BtnYesText, BtnNoText, YesListener, NoListener);
        f.setCancelable(IsCancellable);
       if(f.getDialog()!=null)
        f.getDialog().setCancelable(IsCancellable);
        f.show(getSupportFragmentManager(), "");
    }

    /**
     * setCancelable is not called, so the fragment keeps its default cancellable behaviour.
     */
    public void BaseDialog(String Title, String Description, String BtnYesText, String BtnNoText, View.OnClickListener YesListener, View.OnClickListener NoListener) {
        AlertDialogFragment.create(Title, Description, BtnYesText, BtnNoText, YesListener, NoListener).show(getSupportFragmentManager(), "");
    }


    public void HideProgress(){
        if(dialog!=null)
            dialog.cancel();
    }
    public void ShowProgress() {
       HideProgress();
        dialog = new Dialog(this);
        // Back presses and outside taps leave it open; it stays until HideProgress or another
        // ShowProgress cancels it.
        dialog.setCancelable(false);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        Window  window = dialog.getWindow();
        // A full-screen transparent window lets the layout alone decide what is visible, and the
        // modal window takes the touches meant for the screen behind it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void Toast(String Message) {
        LayoutInflater inflater = getLayoutInflater();
        // If the current layout has no view with this id, the root is null and the toast layout is
        // inflated on its own.
        View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_lyt));
        AppCompatTextView text = layout.findViewById(R.id.toast_text);
        text.setText(Message);

        Toast toast = new Toast(this);
        // Top gravity with zero offsets pins the toast to the top edge.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
