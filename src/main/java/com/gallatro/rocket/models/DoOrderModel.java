/*
 * Holds a message string and a list of report strings from JSON. Each stays null when its key is
 * missing.
 */
package com.gallatro.rocket.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoOrderModel {


    @SerializedName("reports")
    public List<String> reports;

    @SerializedName("message")
    public String message;

    public String getMessage() {
        return message;
    }

    public List<String> getReports() {
        return reports;
    }
}
