/*
 * Fragment version of BaseActivity's helpers: AlertDialogFragment dialogs, the full-screen
 * progress dialog and the custom toast, all tied to the host activity. The progress dialog field
 * is public, so subclasses can reach it directly, and ShowProgress cancels any earlier dialog
 * before replacing it. There is no icon overload here, and the toast swallows every exception.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gallatro.rocket.fragments.AlertDialogFragment;

import com.androidyar.rocket.R;

public class BaseFragment extends Fragment {
    public AppData appData =new AppData();
    public Dialog dialog;

    public void BaseDialog(String Title, String Description, String BtnYesText, String BtnNoText, View.OnClickListener YesListener, View.OnClickListener NoListener, boolean IsCancellable) {
        DialogFragment f=AlertDialogFragment.create(Title, Description, BtnYesText, BtnNoText, YesListener, NoListener);
        f.setCancelable(IsCancellable);
        if(f.getDialog()!=null)
            f.getDialog().setCancelable(IsCancellable);
        // getFragmentManager() returns null when the fragment is not attached, so call the dialog
        // helpers only while it is attached.
        f.show(getFragmentManager(), "");
    }

    public void BaseDialog(String Title, String Description, String BtnYesText, String BtnNoText, View.OnClickListener YesListener, View.OnClickListener NoListener) {
        AlertDialogFragment.create(Title, Description, BtnYesText, BtnNoText, YesListener, NoListener).show(getFragmentManager(), "");
    }


    public void HideProgress() {
        if (dialog != null)
            dialog.cancel();
    }

    public void ShowProgress() {
        HideProgress();
        // getActivity() is null when the fragment is detached, so ShowProgress also needs an
        // attached fragment.
        dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_dialog);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void Toast(String Message) {
        // Any failure here, such as getActivity() returning null after detach, is caught and the
        // toast is skipped.
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_layout, getActivity().findViewById(R.id.toast_lyt));
            AppCompatTextView text = layout.findViewById(R.id.toast_text);
            text.setText(Message);
            Toast toast = new Toast(getActivity());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception ignored) {
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
