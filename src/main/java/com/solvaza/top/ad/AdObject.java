package com.solvaza.top.ad;

/**
 * An ad a loader produced, whichever network it came from.
 */
public interface AdObject {
}
