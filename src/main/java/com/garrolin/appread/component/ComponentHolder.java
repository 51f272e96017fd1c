/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.garrolin.appread.component;

public class ComponentHolder {
}
