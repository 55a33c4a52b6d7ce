/*
 * Checks that the app starts as its manifest says: the launcher opens the best users screen with
 * each view its layout declares, and the about screen shows its text.
 */
package com.gallatro.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidyar.rocket.R;
import com.gallatro.rocket.activities.AboutUsActivity;
import com.gallatro.rocket.base.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Both screens open from the manifest, each with its layout's views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensBestUsersScreen() throws Exception {
        // Nothing listens on this port, so the load can't succeed; the last check expects the
        // spinner still up, before any failure callback has run on the main looper.
        AppData.BaseUrl = "http://127.0.0.1:" + Screen.freePort() + "/";
        Activity activity = Screen.launch();
        assertEquals("BestUsersActivity", activity.getClass().getSimpleName());
        for (int id : new int[]{R.id.back_iv, R.id.follow_bt, R.id.like_bt, R.id.comment_bt, R.id.follow_card,
                R.id.like_card, R.id.comment_card, R.id.follow_tv, R.id.like_tv, R.id.comment_tv, R.id.viewpager}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aboutScreenShowsItsText() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about text is the content frame's first child view.
        TextView text = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.about_us_text), text.getText().toString());
    }
}
