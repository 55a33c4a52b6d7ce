package com.gallatro.rocket.models;

/**
 * The app's settings as AppData stores them, in JSON. No field of it is read yet.
 */
public class Settings {
}
