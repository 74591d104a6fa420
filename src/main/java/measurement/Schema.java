/*
 * Empty schema type returned by MessageInfoFactory.schemaFor.
 */
package measurement;

public interface Schema {
}
