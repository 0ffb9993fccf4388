/*
 * Declares an empty public class with no members or behavior.
 */
package com.milatec.newApp;

public class DataBindingInfo {
}
