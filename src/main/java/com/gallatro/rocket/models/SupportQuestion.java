/*
 * A support entry with a title and a description, both read from JSON and exposed through getters
 * with no setters.
 */
package com.gallatro.rocket.models;

import com.google.gson.annotations.SerializedName;

public class SupportQuestion {
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
