/*
 * Exercises BaseActivity's helpers on an about screen opened fresh before each test, checking what
 * the user sees: dialog texts and icon, which listener a button calls, whether back closes a
 * dialog, the progress overlay and the toast. The static helpers read the dialog back out of a
 * fragment manager, the overlay through Robolectric's latest dialog and the toast through its
 * latest toast; BaseFragmentTest imports them so both base classes are held to the same checks.
 */
package com.gallatro.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.androidyar.rocket.R;
import com.gallatro.rocket.activities.AboutUsActivity;
import com.gallatro.rocket.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity's dialog, progress and toast helpers, in a real activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private BaseActivity activity;
    /**
     * Listeners append their button's name here, so a check can tell which listener ran and that
     * only one did.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    /** The dialog shown last in the manager, once its transaction has run. */
    static Dialog shownDialog(FragmentManager manager) {
        // Showing and dismissing a dialog fragment are queued transactions; idling the main looper
        // runs them, so after a dismiss the fragment is gone and null comes back.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag("");
        return fragment == null ? null : fragment.getDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * show opens the overlay (progress_dialog: a spinner) that back can't close; a second show
     * closes the first; hide closes the last.
     */
    static void assertProgressOverlay(Runnable show, Runnable hide) {
        show.run();
        Dialog first = ShadowDialog.getLatestDialog();
        // The overlay's own layout is the content frame's first child, and its first child must be
        // the spinner.
        ViewGroup layout = (ViewGroup) ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof ProgressBar);
        // Back is pressed directly on the dialog; if the dialog is still showing afterwards, it is
        // not cancelable.
        first.onBackPressed();
        assertTrue(first.isShowing());

        show.run();
        Dialog second = ShadowDialog.getLatestDialog();
        // Showing again while one overlay is up must close it, so overlays don't stack.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        hide.run();
        assertFalse(second.isShowing());
    }

    /** The latest toast shows the message at the top. */
    static void assertTopToast(String message) {
        assertEquals(message, ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void dialogWithIconShowsAllAndYesCallsItsListenerAndCloses() {
        // false makes the dialog not cancelable, and the last argument is a drawable, so the icon
        // view must show it.
        activity.BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"), false, R.drawable.empty_user);
        Dialog dialog = shownDialog(activity.getSupportFragmentManager());

        assertEquals("Title", text(dialog, R.id.title_tv));
        assertEquals("Description", text(dialog, R.id.description_tv));
        assertEquals("Yes", text(dialog, R.id.yes_bt));
        assertEquals("No", text(dialog, R.id.no_bt));
        ImageView icon = dialog.findViewById(R.id.icon_iv);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // Yes must run its own listener once, not no's, and then close the dialog.
        dialog.findViewById(R.id.yes_bt).performClick();
        assertEquals(List.of("yes"), clicks);
        assertNull(shownDialog(activity.getSupportFragmentManager()));
    }

    @Test
    public void cancelableDialogWithoutIconClosesOnBackAndNoCallsItsListener() {
        // Without an icon argument the icon view is gone rather than left empty.
        activity.BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"), true);
        Dialog dialog = shownDialog(activity.getSupportFragmentManager());
        assertEquals(View.GONE, dialog.findViewById(R.id.icon_iv).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        // The overload without the flag is checked here for its texts and the no button; its back
        // behaviour is checked in BaseFragmentTest.
        activity.BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"));
        dialog = shownDialog(activity.getSupportFragmentManager());
        assertEquals("Title", text(dialog, R.id.title_tv));
        dialog.findViewById(R.id.no_bt).performClick();
        assertEquals(List.of("no"), clicks);
        assertNull(shownDialog(activity.getSupportFragmentManager()));
    }

    @Test
    public void dialogShownWhenTheScreenIsRecreatedCloses() {
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).setup();
        controller.get().BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"));
        assertNotNull(shownDialog(controller.get().getSupportFragmentManager()));

        // Recreation rebuilds the dialog fragment from saved state without its texts or listeners,
        // and AlertDialogFragment closes itself when it sees that state.
        controller.recreate();
        assertNull(shownDialog(controller.get().getSupportFragmentManager()));
    }

    @Test
    public void progressOverlayIgnoresBackAndOnlyOneStaysOpen() {
        // Method references let the shared check drive this activity's own show and hide.
        assertProgressOverlay(activity::ShowProgress, activity::HideProgress);
    }

    @Test
    public void toastShowsTheMessageAtTheTop() {
        activity.Toast("Saved");
        assertTopToast("Saved");
    }
}
