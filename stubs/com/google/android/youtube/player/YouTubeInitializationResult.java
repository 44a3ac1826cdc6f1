/*
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API (not served by the
 * registry). It holds only what the app's callers need: the reason a player could not start.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
