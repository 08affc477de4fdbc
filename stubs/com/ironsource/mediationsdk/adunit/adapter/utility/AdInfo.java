/*
 * Stand-in for the ironSource ad SDK, which no registry here serves: only what the app calls.
 */
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** What an ad callback is told of the ad; a blank ad has nothing to tell. */
public class AdInfo {
}
