/*
 * Runs the best users screen against a local HTTP backend serving stubs/best_users.json, started
 * before each test and stopped after, with AppData.BaseUrl pointed at it. Most tests launch the
 * screen, wait with Screen.awaitLoad until the spinner goes or a toast appears, then read what
 * shows: each tab's rows, the chosen tab's colours, the error toast, the empty pager, the applied
 * language or the back button. A test that needs another answer changes BaseUrl or restarts the
 * backend on another data file.
 */
package com.gallatro.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.androidyar.rocket.R;
import com.gallatro.rocket.activities.BestUsersActivity;
import com.gallatro.rocket.base.AppData;

import backend.BestUsersBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * The best users screen against the backend stand-in started on the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class BestUsersActivityTest {
    private BestUsersBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = BestUsersBackend.start(Path.of("stubs/best_users.json"));
        // BaseUrl is static and read on each request, so setting it here routes every load in the
        // test to this server.
        AppData.BaseUrl = backend.baseUrl();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void loadShowsRankedUsersInThreeTabs() throws Exception {
        Activity activity = Screen.launch();
        Screen.awaitLoad(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Each tab ranks by its own count, highest first, and the gift goes by rank: the first row
        // gets 50 coins, the second 30 and the third 10, whoever the user is.
        assertEquals(List.of("reza_m | 30 follows today | 50 coins gift", "sara.k | 12 follows today | 30 coins gift",
                "nina | 7 follows today | 10 coins gift"), Screen.rows(activity, 0));
        assertEquals(List.of("sara.k | 40 likes | 50 coins gift", "nina | 22 likes | 30 coins gift",
                "reza_m | 5 likes | 10 coins gift"), Screen.rows(activity, 1));
        assertEquals(List.of("nina | 15 comments | 50 coins gift", "reza_m | 9 comments | 30 coins gift",
                "sara.k | 3 comments | 10 coins gift"), Screen.rows(activity, 2));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        ImageView photo = pager.getChildAt(0).findViewById(R.id.profile_iv);
        assertNotNull(photo.getDrawable());
        // No toast means no error was reported along the way.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void recreatedScreenShowsItsPagesAgain() throws Exception {
        ActivityController<BestUsersActivity> controller = Robolectric.buildActivity(BestUsersActivity.class).setup();
        Screen.awaitLoad(controller.get());
        List<String> likers = Screen.rows(controller.get(), 1);

        // Recreation builds the screen again and loads again, and the likes tab must show the same
        // rows.
        controller.recreate();
        Screen.awaitLoad(controller.get());
        assertEquals(likers, Screen.rows(controller.get(), 1));
    }

    @Test
    public void tabsSwitchPageAndShowWhichIsChosen() throws Exception {
        Activity activity = Screen.launch();
        Screen.awaitLoad(activity);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        int[] buttons = {R.id.follow_bt, R.id.like_bt, R.id.comment_bt};
        int[] texts = {R.id.follow_tv, R.id.like_tv, R.id.comment_tv};
        int[] cards = {R.id.follow_card, R.id.like_card, R.id.comment_card};
        // The chosen tab gets white text on a primary card; the others get the reverse.
        int white = activity.getColor(R.color.white), primary = activity.getColor(R.color.colorPrimary);

        // Choosing 1, 2 and then 0 moves off a different tab each time and ends back on the first.
        for (int chosen : new int[]{1, 2, 0}) {
            activity.findViewById(buttons[chosen]).performClick();
            assertEquals(chosen, pager.getCurrentItem());
            for (int tab = 0; tab < 3; tab++) {
                assertEquals(tab == chosen ? white : primary, ((TextView) activity.findViewById(texts[tab])).getCurrentTextColor());
                assertEquals(tab == chosen ? primary : white,
                        ((CardView) activity.findViewById(cards[tab])).getCardBackgroundColor().getDefaultColor());
            }
        }
    }

    @Test
    public void errorAnswerAndFailedConnectionShowServerErrorToast() throws Exception {
        // With missing/ in front, the request path is /missing/best_users, which the backend
        // answers with 404.
        AppData.BaseUrl = backend.baseUrl() + "missing/";
        Activity activity = Screen.launch();
        Screen.awaitLoad(activity);
        assertServerErrorToast(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        ShadowToast.reset();
        // Nothing listens here, so the connection fails instead of answering.
        AppData.BaseUrl = "http://127.0.0.1:" + Screen.freePort() + "/";
        activity = Screen.launch();
        Screen.awaitLoad(activity);
        assertServerErrorToast(activity);
    }

    private static void assertServerErrorToast(Activity activity) {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(activity.getString(R.string.server_error), text.getText().toString());
    }

    @Test
    public void answerWithoutFollowersBuildsNothing() throws Exception {
        Path data = Files.createTempFile("no_accounts", ".json");
        // A bonus list but no accounts: the answer then has no followers, likers or commenters
        // lists.
        Files.writeString(data, "{\"bonus\": [{\"coin\": \"50\"}]}");
        backend.stop();
        backend = BestUsersBackend.start(data);
        AppData.BaseUrl = backend.baseUrl();

        Activity activity = Screen.launch();
        Screen.awaitLoad(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // No adapter means the screen built no pages, and no toast means it didn't treat the
        // answer as an error.
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void savedLanguageAppliesToTheInflatedScreen() throws Exception {
        // The language is saved before launch, and the check reads the locale from an inflated
        // view's context, not just from the activity.
        new AppData().setLanguage("fa");
        Activity activity = Screen.launch();
        View tab = activity.findViewById(R.id.follow_tv);
        assertEquals("fa", tab.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        Activity activity = Screen.launch();
        // The back image must finish the screen.
        activity.findViewById(R.id.back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
