/*
 * Marker type for message layout data; RawMessageInfo implements it.
 */
package measurement;

public interface MessageInfo {
}
