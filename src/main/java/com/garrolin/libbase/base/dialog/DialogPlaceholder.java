/*
 * Declares an empty public class with no fields or methods.
 */
package com.garrolin.libbase.base.dialog;

public class DialogPlaceholder {
}
