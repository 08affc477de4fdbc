/*
 * Stand-in for the ironSource ad SDK, which no registry here serves: only what the app calls.
 */
package com.ironsource.mediationsdk.logger;

/** An ad's load or show failure; the stand-in's blank ads never fail. */
public class IronSourceError {
}
