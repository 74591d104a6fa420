/*
 * Bridge task that asks the owner's MeasurementService for an app's maximum user properties and
 * passes the callback straight through; on failure, the callback receives null instead.
 */
package measurement;

import java.util.Objects;

public final class MaxUserPropertiesTask extends MeasurementBridge.BaseTask {
    public final ResultCallback callback;
    public final MeasurementBridge owner;
    public final String appId;

    public MaxUserPropertiesTask(MeasurementBridge owner, String appId, ResultCallback callback) {
        // owner.super(true) runs BaseTask's constructor as an inner class bound to owner.
        owner.super(true);
        this.owner = owner;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public final void onFailure() {
        this.callback.onResult(null);
    }

    @Override
    public final void execute() {
        MeasurementService service = owner.service;
        // Throws NullPointerException with the message "null reference" if the owner has no
        // service when the task runs.
        Objects.requireNonNull(service, "null reference");
        service.getMaxUserProperties(this.appId, this.callback);
    }
}
