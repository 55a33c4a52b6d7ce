/*
 * A Gson-mapped account record in which @SerializedName binds each field to a JSON key, with plain
 * getters and setters. Counts use mixed types: like, follow and comment counts and the coin
 * balances are ints, the follower, following and media counts are strings, and unfollow_check is a
 * long. do_orders holds a JSON array encoded as text, which getDo_ordersList parses on each call.
 * The fields are public, so they can also be read and written directly.
 */
package com.gallatro.rocket.models;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

public class Account {
    @SerializedName("pk")
    public String pk;
    @SerializedName("token")
    public String token;
    @SerializedName("username")
    public String username;
    @SerializedName("biography")
    public String biography;
    /**
     * Raw JSON text such as ["12","34"]; use getDo_ordersList for the parsed form.
     */
    @SerializedName("do_orders")
    public String do_orders;
    /**
     * A string rather than a boolean, so its format is whatever the JSON supplies.
     */
    @SerializedName("is_private")
    public String is_private;
    @SerializedName("like_count")
    public int like_count;
    @SerializedName("follow_count")
    public int follow_count;
    @SerializedName("comment_count")
    public int comment_count;
    @SerializedName("daily_general_coin")
    public int daily_general_coin;
    @SerializedName("daily_follow_coin")
    public int daily_follow_coin;
    @SerializedName("profile_pic_url")
    public String profile_pic_url;
    /**
     * These three counts are strings, so they must be parsed before any arithmetic, unlike the int
     * counts above.
     */
    @SerializedName("following_count")
    public String following_count;
    @SerializedName("follower_count")
    public String follower_count;
    @SerializedName("media_count")
    public String media_count;
    @SerializedName("general_coin")
    public int general_coin;
    @SerializedName("follow_coin")
    public int follow_coin;
    /**
     * A long, so values beyond the int range are kept intact.
     */
    @SerializedName("unfollow_check")
    public long unfollow_check;
    /**
     * The Java field name differs from the JSON key is_block; isBlock and setBlock read and write
     * it.
     */
    @SerializedName("is_block")
    public boolean block;
    @SerializedName("cookie")
    public String cookie;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getBiography() {
        return biography;
    }

    public String getDo_orders() {
        return do_orders;
    }

    /**
     * Parses do_orders as a JSON string array on every call, with no caching; for example,
     * ["12","34"] gives a two-element list.
     */
    public List<String> getDo_ordersList() {
        try {
            // A null or empty do_orders makes Gson return null rather than an empty list, so
            // callers still need a null check.
            return new Gson().fromJson(do_orders, new TypeToken<List<String>>() {}.getType());
        } catch (Exception e) {
            // Malformed text, such as a bare word, lands here and gives an empty list.
            return new ArrayList<>();
        }
    }

    public String getIs_private() {
        return is_private;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getDaily_general_coin() {
        return daily_general_coin;
    }

    public int getDaily_follow_coin() {
        return daily_follow_coin;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getMedia_count() {
        return media_count;
    }

    public int getGeneral_coin() {
        return general_coin;
    }

    public int getFollow_coin() {
        return follow_coin;
    }

    public long getUnfollow_check() {
        return unfollow_check;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public boolean isBlock() {
        return block;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setToken(String token) {

        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setDo_orders(String do_orders) {
        this.do_orders = do_orders;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setDaily_general_coin(int daily_general_coin) {
        this.daily_general_coin = daily_general_coin;
    }

    public void setDaily_follow_coin(int daily_follow_coin) {
        this.daily_follow_coin = daily_follow_coin;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setFollowing_count(String following_count) {
        this.following_count = following_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setMedia_count(String media_count) {
        this.media_count = media_count;
    }

    public void setGeneral_coin(int general_coin) {
        this.general_coin = general_coin;
    }

    public void setFollow_coin(int follow_coin) {
        this.follow_coin = follow_coin;
    }

    public void setUnfollow_check(long unfollow_check) {
        this.unfollow_check = unfollow_check;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

}
