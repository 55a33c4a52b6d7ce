/*
 * A single bonus entry whose coin amount arrives as a string.
 */
package com.gallatro.rocket.models;

import com.google.gson.annotations.SerializedName;

public class Bonus {
    @SerializedName("coin")
    public String coin;

    public String getCoin() {
        return coin;
    }

}
