/*
 * An in-memory comment entry, not bound to JSON keys, whose id, text and custom flag are set in
 * the constructor in that argument order. The fields are public and mutable, so the setters and
 * direct writes do the same thing.
 */
package com.gallatro.rocket.models;

public class CommentText {
    public boolean custom;
    public int id;
    public String text;

    public CommentText(int id, String text, boolean custom) {
        this.custom = custom;
        this.id = id;
        this.text = text;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
