package com.gallatro.rocket.models;

import k3.SerializedName;

/**
 * Only the pk key is read from the response.
 */
public class DoOrder {

    @SerializedName("pk")
    public String pk;

    public String getPk() {
        return pk;
    }
}
