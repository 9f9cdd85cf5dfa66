/*
 * Defines two status constants, PREADMITTED and ADMITTED.
 */
package be.telnetro.domain;

public enum Status {PREADMITTED, ADMITTED};
