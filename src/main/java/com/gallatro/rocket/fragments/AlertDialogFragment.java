package com.gallatro.rocket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.androidyar.rocket.R;

/**
 * The app's alert: an optional icon, a title, a description and a yes and a no button. A button
 * calls its listener, when it has one, and closes the dialog.
 */
public class AlertDialogFragment extends DialogFragment {
    private final String title, description, yesText, noText;
    private final View.OnClickListener yesListener, noListener;
    private final int icon;

    /**
     * Used when the system rebuilds a shown dialog. Its texts and listeners are gone then, so
     * onCreate closes it.
     */
    public AlertDialogFragment() {
        this(null, null, null, null, null, null, 0);
    }

    /**
     * An icon of 0 shows no icon.
     */
    public AlertDialogFragment(String title, String description, String yesText, String noText, View.OnClickListener yesListener, View.OnClickListener noListener, int icon) {
        this.title = title;
        this.description = description;
        this.yesText = yesText;
        this.noText = noText;
        this.yesListener = yesListener;
        this.noListener = noListener;
        this.icon = icon;
    }

    public static AlertDialogFragment create(String title, String description, String yesText, String noText, View.OnClickListener yesListener, View.OnClickListener noListener) {
        return new AlertDialogFragment(title, description, yesText, noText, yesListener, noListener, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.alert_dialog, container, false);
        AppCompatImageView icon_iv = v.findViewById(R.id.icon_iv);
        if (icon != 0) {
            icon_iv.setImageResource(icon);
        } else {
            icon_iv.setVisibility(View.GONE);
        }
        ((TextView) v.findViewById(R.id.title_tv)).setText(title);
        ((TextView) v.findViewById(R.id.description_tv)).setText(description);
        bindButton(v.findViewById(R.id.yes_bt), yesText, yesListener);
        bindButton(v.findViewById(R.id.no_bt), noText, noListener);
        return v;
    }

    private void bindButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(view -> {
            if (listener != null)
                listener.onClick(view);
            dismiss();
        });
    }
}
