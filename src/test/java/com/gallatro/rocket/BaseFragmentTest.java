/*
 * Repeats BaseActivityTest's checks on BaseFragment, using its shared helpers, with one fragment
 * added without a view to a fresh about screen. Dialogs are looked up in the activity's fragment
 * manager, so a fragment's dialog lands beside it there. The toast test also checks that a
 * fragment that was never attached shows no toast.
 */
package com.gallatro.rocket;

import static com.gallatro.rocket.BaseActivityTest.assertProgressOverlay;
import static com.gallatro.rocket.BaseActivityTest.assertTopToast;
import static com.gallatro.rocket.BaseActivityTest.shownDialog;
import static com.gallatro.rocket.BaseActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.androidyar.rocket.R;
import com.gallatro.rocket.activities.AboutUsActivity;
import com.gallatro.rocket.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseFragment's dialog, progress and toast helpers, in a fragment attached to a real activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    private final BaseFragment fragment = new BaseFragment();
    private FragmentManager manager;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void attach() {
        manager = Robolectric.buildActivity(AboutUsActivity.class).setup().get().getSupportFragmentManager();
        // commitNow attaches the fragment before the test body runs, rather than on a later pass
        // of the looper.
        manager.beginTransaction().add(fragment, "page").commitNow();
    }

    @Test
    public void dialogsShowBesideTheFragmentAndHonourTheCancelableFlag() {
        fragment.BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"), false);
        Dialog dialog = shownDialog(manager);
        assertEquals("Description", text(dialog, R.id.description_tv));
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_bt).performClick();
        assertEquals(List.of("yes"), clicks);
        assertNull(shownDialog(manager));

        // The overload without the flag gives a cancelable dialog: back closes it below.
        fragment.BaseDialog("Title", "Description", "Yes", "No", v -> clicks.add("yes"), v -> clicks.add("no"));
        dialog = shownDialog(manager);
        assertEquals("No", text(dialog, R.id.no_bt));
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressOverlayIgnoresBackAndOnlyOneStaysOpen() {
        assertProgressOverlay(fragment::ShowProgress, fragment::HideProgress);
    }

    @Test
    public void toastShowsWhileAttachedAndNothingOnceDetached() {
        fragment.Toast("Saved");
        assertTopToast("Saved");

        // Clears the first toast so the count below only sees what the detached fragment shows.
        ShadowToast.reset();
        // A new fragment has no host, so its Toast is expected to show nothing and to throw
        // nothing.
        new BaseFragment().Toast("Lost");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
