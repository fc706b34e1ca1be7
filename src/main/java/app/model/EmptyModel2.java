/*
 * Declares no fields or methods, so instances carry no data at all.
 */
package app.model;

public final class EmptyModel2 {
}
