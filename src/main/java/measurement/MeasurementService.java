/*
 * Service operations that MeasurementBridge tasks call; results return through callbacks.
 */
package measurement;

public interface MeasurementService {
    void getMaxUserProperties(String appId, ResultCallback callback);

    void registerOnMeasurementEventListener(MeasurementBridge.EventHandlerProxy listener);
}
