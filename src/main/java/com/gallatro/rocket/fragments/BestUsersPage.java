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

import java.util.List;

public class BestUsersPage extends BaseFragment {
    public List<Account> users;
    public List<Bonus> bonus;
    public String type;


    /**
     * The lists are kept as given, not copied, so the adapter sees the caller's later changes to
     * them.
     */
    public BestUsersPage(List<Account> users, List<Bonus> bonus, String type) {
        this.users = users;
        this.bonus = bonus;
        this.type = type;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False leaves attaching to the fragment host; attaching here as well would add the view
        // twice.
        final View v = inflater.inflate(R.layout.best_users_page, container, false);
        RecyclerView listView = v.findViewById(R.id.recyclerView);
        // A new adapter is built from the fields every time the view is recreated.
        BestUserAdapter adapter = new BestUserAdapter(users, bonus, type);
        listView.setAdapter(adapter);
        return v;
    }
}
