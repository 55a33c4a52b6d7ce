/*
 * Fetches ranked users from the server and shows them as three swipeable pages of followers,
 * likers and commenters, each page given the same bonus list. onCreate binds the tab views and
 * starts the request. The Retrofit callback then builds the pager and wires the three tab buttons,
 * so the tabs do nothing until a usable response arrives. Before all of that, attachBaseContext
 * swaps the base context for one whose resources use the language stored in appData. A tab click
 * restyles all six tab views and moves the pager to a fixed page index.
 */
package com.gallatro.rocket.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.gallatro.rocket.base.BaseActivity;
import com.gallatro.rocket.fragments.BestUsersPage;
import com.gallatro.rocket.adapter.ViewPagerAdapter;
import com.gallatro.rocket.models.BestUserModel;
import com.gallatro.rocket.models.Bonus;
import com.gallatro.rocket.network.RetrofitApi;
import com.gallatro.rocket.network.RetrofitService;
import com.androidyar.rocket.R;

import java.util.List;
import java.util.Locale;

import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import request.RequestParams;

public class BestUsersActivity extends BaseActivity {

    /**
     * The tab labels and cards are bound in onCreate and restyled on every tab click: the active
     * tab gets white text on a colorPrimary card, and the other two get the reverse.
     */
    private AppCompatTextView follow_tv, like_tv, comment_tv;
    private CardView like_card, follow_card, comment_card;

    /**
     * Holds the bonus list from the last usable response; it stays null until then, and also when
     * the followers list comes back null.
     */
    public List<Bonus> bonus;

    /**
     * Sends the user's token with the params from RequestParams.create() asynchronously; on
     * Android, Retrofit delivers the callback on the main thread, so it can touch views directly.
     */
    private void getBestUsers() {
        JsonObject params = RequestParams.create();
        RetrofitApi api = RetrofitService.getRetrofit().create(RetrofitApi.class);
        Call<BestUserModel> call = api.getBestUsers(appData.getToken(), params);
        call.enqueue(new Callback<BestUserModel>() {
            @Override
            public void onResponse(Call<BestUserModel> call, Response<BestUserModel> response) {
                // The spinner is hidden before the body is checked, so it also disappears on an
                // unsuccessful response.
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (response.body() != null & response.isSuccessful()) {
                    // A null followers list is treated as no data: no pages are built and no error
                    // toast is shown.
                    if (response.body().getFollowers() != null) {
                        bonus = response.body().getBonus();
                        ViewPager viewPager = findViewById(R.id.viewpager);
                        // Pages are added in the order follow, like, comment; the tab handlers
                        // rely on this by selecting items 0, 1 and 2.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        adapter.addFrag(new BestUsersPage(response.body().getFollowers(), response.body().getBonus(), "follow"), getString(R.string.best_followers_st));
                        adapter.addFrag(new BestUsersPage(response.body().getLikers(), response.body().getBonus(), "like"), getString(R.string.best_likers));
                        adapter.addFrag(new BestUsersPage(response.body().getCommenters(), response.body().getBonus(), "comment"), getString(R.string.best_commenters));
                        viewPager.setAdapter(adapter);
                        // With three pages the limit is 3 - 1 = 2, so every page stays attached
                        // while swiping; the floor of 1 only applies to a pager with one page or
                        // none.
                        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);
                        // The listeners are set here because they need the pager that now has an
                        // adapter; before a usable response the tab buttons have no click
                        // handling.
                        findViewById(R.id.follow_bt).setOnClickListener(v -> onFollowTabClick(viewPager, v));
                        findViewById(R.id.like_bt).setOnClickListener(v -> onLikeTabClick(viewPager, v));
                        findViewById(R.id.comment_bt).setOnClickListener(v -> onCommentTabClick(viewPager, v));
                    }
                } else {
                    Toast(getString(R.string.server_error));
                }
            }

            // Highlights the followers tab with white text on a colorPrimary card, turns the other
            // two tabs to colorPrimary text on white, and shows page 0.
            private void onFollowTabClick(ViewPager viewPager, View view) {
                follow_tv.setTextColor(getResources().getColor(R.color.white));
                like_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                comment_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                follow_card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                like_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                comment_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(0);
            }

            // Uses the same colour scheme as the followers tab, with the likes tab highlighted and
            // page 1 shown.
            private void onLikeTabClick(ViewPager viewPager, View view) {
                follow_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                like_tv.setTextColor(getResources().getColor(R.color.white));
                comment_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                follow_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                like_card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                comment_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                viewPager.setCurrentItem(1);
            }

            // Uses the same colour scheme, with the comments tab highlighted and page 2 shown.
            private void onCommentTabClick(ViewPager viewPager, View view) {
                follow_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                like_tv.setTextColor(getResources().getColor(R.color.colorPrimary));
                comment_tv.setTextColor(getResources().getColor(R.color.white));
                follow_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                like_card.setCardBackgroundColor(getResources().getColor(R.color.white));
                comment_card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                viewPager.setCurrentItem(2);
            }

            @Override
            public void onFailure(Call<BestUserModel> call, Throwable t) {
                Toast(getString(R.string.server_error));
            }
        });

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Builds a context whose resources use the language code stored in appData. Locale.setDefault
     * also changes the default locale for the whole process, not only for this activity.
     */
    private Context updateBaseContextLocale(Context context) {
        String language = appData.getLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        // From API 24 (N) the locale is applied through a new context; older releases fall back to
        // updating the existing resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        }

        return updateResourcesLocaleLegacy(context, locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * On releases before N, this sets the deprecated locale field and pushes the configuration
     * into the existing Resources, so the same context object is returned with updated resources.
     */
    private Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(updateBaseContextLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_users);

        findViewById(R.id.back_iv).setOnClickListener(this::onBackClick);

        follow_card = findViewById(R.id.follow_card);
        like_card = findViewById(R.id.like_card);
        comment_card = findViewById(R.id.comment_card);

        follow_tv = findViewById(R.id.follow_tv);
        like_tv = findViewById(R.id.like_tv);
        comment_tv = findViewById(R.id.comment_tv);


        // The request starts after the tab views are bound, because the handlers wired in the
        // response restyle those fields when a tab is clicked.
        getBestUsers();

    }
}
