/*
 * Declares an empty public class with no fields or methods; Java gives it a default public
 * no-argument constructor.
 */
package app.holder;

public class EmptyMarker {}
