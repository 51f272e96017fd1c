/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.garrolin.rb.appservice;

public class KeepLifeService {
}
