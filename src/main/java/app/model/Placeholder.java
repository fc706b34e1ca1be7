/*
 * Declares an empty final class with no fields or methods; it cannot be subclassed.
 */
package app.model;

public final class Placeholder {}
