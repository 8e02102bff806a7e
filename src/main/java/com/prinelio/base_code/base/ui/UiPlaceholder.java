/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prinelio.base_code.base.ui;

class UiPlaceholder {
}
