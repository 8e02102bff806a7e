/*
 * An unchecked exception carrying only a message, so callers need no throws clause.
 */
package com.prinelio.base_code.base;

/** A layout that can't hold what the code lays into it. */
public class LayoutException extends RuntimeException {
    public LayoutException(String message) {
        super(message);
    }
}
