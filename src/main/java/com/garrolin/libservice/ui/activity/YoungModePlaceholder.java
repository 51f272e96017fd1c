/*
 * Declares an empty public class, with no fields or methods.
 */
package com.garrolin.libservice.ui.activity;

public class YoungModePlaceholder {


}
