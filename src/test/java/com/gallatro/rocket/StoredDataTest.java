/*
 * Checks that AppData gives back settings whether or not any are stored, and that Account turns
 * its do_orders JSON text into a list.
 */
package com.gallatro.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;

import com.gallatro.rocket.base.AppData;
import com.gallatro.rocket.models.Account;
import com.gallatro.rocket.models.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * AppData's stored settings and Account's do_orders parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {

    @Test
    public void settingsComeBackWithNothingStoredAndAsStored() {
        AppData appData = new AppData();
        // With nothing stored yet, a settings object still comes back rather than null.
        assertNotNull(appData.getSettings());

        appData.setSettings(new Settings());
        // Settings is saved as JSON under the key Setting; with no fields it serialises to {}.
        assertEquals("{}", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("Setting", null));
        assertNotNull(new AppData().getSettings());
    }

    @Test
    public void doOrdersParseToAListAndMalformedJsonToAnEmptyOne() {
        Account account = new Account();
        account.setDo_orders("[\"12\",\"34\"]");
        assertEquals(List.of("12", "34"), account.getDo_ordersList());

        // Truncated JSON must give an empty list rather than throw.
        account.setDo_orders("[\"12\",");
        assertEquals(List.of(), account.getDo_ordersList());
    }
}
