/*
 * Selects the checker window; the example maps each constant to one checker type.
 */
package io.kalp.athang.durg.kirtimukh.throttling.enums;

public enum ThrottlingWindowUnit {
    MILLISECOND,
    SECOND
}
