/*
 * A final class with no members, so an instance holds nothing.
 */
package app.model;

public final class PlaceholderModel {
}
