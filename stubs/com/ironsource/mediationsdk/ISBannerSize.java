/*
 * Stand-in for the ironSource ad SDK, which no registry here serves: only what the app calls.
 */
package com.ironsource.mediationsdk;

/** A banner's height in dp. */
public class ISBannerSize {

    public static final ISBannerSize RECTANGLE = new ISBannerSize(250);

    final int height;

    ISBannerSize(int height) {
        this.height = height;
    }
}
