/*
 * Wraps the single learn_text string read from JSON.
 */
package com.gallatro.rocket.models;

import com.google.gson.annotations.SerializedName;

public class LearnText {
    @SerializedName("learn_text")
    public String learn_text;

    public String getLearn_text() {
        return learn_text;
    }
}
