/*
 * Subclass of Base that adds no members and overrides nothing.
 */
package app.handlers;

import app.base.Base;

public final class EmptyBase extends Base {
}
