/*
 * Receives one Integer result from a MeasurementService call.
 */
package measurement;

public interface ResultCallback {
    void onResult(Integer result);
}
