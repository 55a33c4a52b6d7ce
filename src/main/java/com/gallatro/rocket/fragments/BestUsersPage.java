/*
 * Shows a list of accounts with their bonus entries in a RecyclerView, handing both lists and a
 * type string to BestUserAdapter when the view is built. The lists come in through the
 * three-argument constructor. When the page's state is saved they are written to the Bundle as
 * Gson JSON strings and read back in onCreate, so onCreateView gets the same data after a rebuild.
 */
package com.gallatro.rocket.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.rocket.adapter.BestUserAdapter;
import com.gallatro.rocket.base.BaseFragment;
import com.gallatro.rocket.models.Account;
import com.gallatro.rocket.models.Bonus;
import com.androidyar.rocket.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BestUsersPage extends BaseFragment {
    public List<Account> users;
    public List<Bonus> bonus;
    public String type;

    /**
     * Used when the system rebuilds the page; onCreate then takes the lists from the saved state.
     */
    public BestUsersPage() {
    }

    /**
     * Stores the given lists by reference; later changes by the caller show up here until the
     * state is restored.
     */
    public BestUsersPage(List<Account> users, List<Bonus> bonus, String type) {
        this.users = users;
        this.bonus = bonus;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null on first creation, so the fields set by the constructor are kept.
        if (savedInstanceState != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Account objects instead of untyped elements.
            users = new Gson().fromJson(savedInstanceState.getString("users"), new TypeToken<List<Account>>() {}.getType());
            bonus = new Gson().fromJson(savedInstanceState.getString("bonus"), new TypeToken<List<Bonus>>() {}.getType());
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("users", new Gson().toJson(users));
        outState.putString("bonus", new Gson().toJson(bonus));
        outState.putString("type", type);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view unattached, because the fragment system adds the
        // returned view to the container itself.
        final View v = inflater.inflate(R.layout.best_users_page, container, false);
        RecyclerView listView = v.findViewById(R.id.recyclerView);
        BestUserAdapter adapter = new BestUserAdapter(users, bonus, type);
        listView.setAdapter(adapter);
        return v;
    }
}
