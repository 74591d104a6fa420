/*
 * Each public call builds a task bound to this bridge and passes it to run, which decides whether
 * a RuntimeException escapes. Listeners are wrapped in EventHandlerProxy before registration, so
 * that events arriving over Binder reach the plain OnEventListener.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

// Runs calls against the measurement service as tasks; a task that fails reports it to onFailure.
public class MeasurementBridge {
    public MeasurementService service;

    public MeasurementBridge(MeasurementService service) {
        this.service = service;
    }

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        run(new RegisterListenerTask(this, new EventHandlerProxy(listener)));
    }

    public void getMaxUserProperties(String appId, ResultCallback callback) {
        run(new MaxUserPropertiesTask(this, appId, callback));
    }

    /**
     * A RuntimeException is always logged. Tasks built with reportsFailure false rethrow it to the
     * caller; those built with true swallow it and call onFailure, which does nothing unless
     * overridden.
     */
    public void run(BaseTask task) {
        try {
            task.execute();
        } catch (RuntimeException e) {
            Log.w("MeasurementBridge", "task failed", e);
            if (!task.reportsFailure) {
                throw e;
            }
            task.onFailure();
        }
    }

    /**
     * An inner class, so each task is tied to the bridge instance that created it and must be
     * constructed with one.
     */
    public abstract class BaseTask {
        public final boolean reportsFailure;

        public BaseTask(boolean reportsFailure) {
            this.reportsFailure = reportsFailure;
        }

        public abstract void execute();

        public void onFailure() {
        }
    }

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestamp);
    }

    // Carries the events that the service sends over Binder to a registered listener.
    public static class EventHandlerProxy extends EventHandlerStub {
        public static final int VERSION = 1;
        public final OnEventListener listener;

        public EventHandlerProxy(OnEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void onEvent(String origin, String name, Bundle params, long timestamp) {
            listener.onEvent(origin, name, params, timestamp);
        }

        @Override
        public int getVersion() {
            return VERSION;
        }
    }
}
