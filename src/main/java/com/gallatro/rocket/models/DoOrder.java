/*
 * Holds only the pk value read from a JSON object.
 */
package com.gallatro.rocket.models;

import com.google.gson.annotations.SerializedName;

public class DoOrder {

    @SerializedName("pk")
    public String pk;

    public String getPk() {
        return pk;
    }
}
