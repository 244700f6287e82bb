/*
 * Declares an empty public class whose code defines no fields or methods.
 */
package com.tw.sylazo;

public class DataBindingTriggerClass {
}
