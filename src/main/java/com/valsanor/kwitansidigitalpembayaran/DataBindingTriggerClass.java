/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.valsanor.kwitansidigitalpembayaran;

public class DataBindingTriggerClass {
}
