/*
 * Lists room sizes in bed-count order; Room takes the constant at index capacity minus one, so
 * capacity 2 gives TWIN.
 */
package be.telnetro.domain;

public enum RoomPreference {
SINGLE,TWIN,TRIPLET,QUADRUPLET,QUINTUPLET,SEXTUPLET;
}
