/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.garrolin.rb.jd_core.ui.readers;

public class OnDownloadBackUpChangeEvent {
}
