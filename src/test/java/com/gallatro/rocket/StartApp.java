package com.gallatro.rocket;

import android.app.Activity;

import com.gallatro.rocket.base.AppData;

import backend.BestUsersBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

/**
 * Starts the app in its host: mvn -q test -Dtest=StartApp -Ddata=stubs/best_users.json
 * (runs only when named). Prints each tab's rows as the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BestUsersBackend backend = BestUsersBackend.start(Path.of(System.getProperty("data", "stubs/best_users.json")));
        try {
            AppData.BaseUrl = backend.baseUrl();
            Activity activity = Screen.launch();
            Screen.awaitLoad(activity);
            String[] tabs = {"followers", "likers", "commenters"};
            for (int page = 0; page < tabs.length; page++) {
                System.out.println("== " + tabs[page] + " ==");
                Screen.rows(activity, page).forEach(System.out::println);
            }
        } finally {
            backend.stop();
        }
    }
}
