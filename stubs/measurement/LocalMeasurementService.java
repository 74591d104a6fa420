// Stand-in for the measurement service of Google Play services, which these machines lack.
package measurement;

import java.util.ArrayList;
import java.util.List;

public final class LocalMeasurementService implements MeasurementService {
    public final List<MeasurementBridge.EventHandlerProxy> listeners = new ArrayList<>();
    public final int maxUserProperties;

    public LocalMeasurementService(int maxUserProperties) {
        this.maxUserProperties = maxUserProperties;
    }

    @Override
    public void getMaxUserProperties(String appId, ResultCallback callback) {
        callback.onResult(maxUserProperties);
    }

    @Override
    public void registerOnMeasurementEventListener(MeasurementBridge.EventHandlerProxy listener) {
        listeners.add(listener);
    }
}
