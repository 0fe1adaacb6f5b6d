/*
 * Gives each constant a number that does not depend on its ordinal.
 */
package unnamed;

/**
 * An enum whose constants carry a fixed numeric code.
 */
public interface CodedEnum {
    int getValue();
}
