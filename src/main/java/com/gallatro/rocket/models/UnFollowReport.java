/*
 * Holds the result of an unfollow check: the number of accounts that unfollowed, the coins reduced
 * and added, and a message. has_unfollow is an int rather than a boolean, so its meaning depends
 * on the values the JSON carries. Any missing numeric key leaves its field at 0.
 */
package com.gallatro.rocket.models;

import com.google.gson.annotations.SerializedName;

public class UnFollowReport {
    @SerializedName("unfollowed")
    public int unfollowed;

    @SerializedName("reduced_coin")
    public int reduced_coin;

    @SerializedName("has_unfollow")
    public int has_unfollow;

    @SerializedName("added_coin")
    public int added_coin;

    @SerializedName("message")
    public String message;

    public int getUnfollowed() {
        return unfollowed;
    }

    public int getReduced_coin() {
        return reduced_coin;
    }

    public int getHas_unfollow() {
        return has_unfollow;
    }

    public int getAdded_coin() {
        return added_coin;
    }

    public String getMessage() {
        return message;
    }
}
