/*
 * Holds three account lists (likers, followers and commenters) plus a list of bonuses. Each list
 * maps to its JSON key and stays null when that key is absent.
 */
package com.gallatro.rocket.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BestUserModel {
@SerializedName("likers")
    public List<Account> likers;

@SerializedName("followers")
    public List<Account> followers;

@SerializedName("commenters")
    public List<Account> commenters;

@SerializedName("bonus")
    public List<Bonus> bonus;

    public List<Account> getLikers() {
        return likers;
    }

    public List<Account> getFollowers() {
        return followers;
    }

    public List<Account> getCommenters() {
        return commenters;
    }

    public List<Bonus> getBonus() {
        return bonus;
    }
}
