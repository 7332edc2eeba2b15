/*
 * The kinds of gesture that an element's onTouch receives.
 */
package event;

public enum TouchType {
    FIRST_TOUCH,
    SINGLE_TAP,
    DOUBLE_TAP,
    TRIPLE_TAP,
    LONG_PRESS
}
