/*
 * Bridge task that, when executed, registers an event listener proxy with the owner's
 * MeasurementService.
 */
package measurement;

import java.util.Objects;

public final class RegisterListenerTask extends MeasurementBridge.BaseTask {
    public final MeasurementBridge owner;
    public final MeasurementBridge.EventHandlerProxy listener;

    public RegisterListenerTask(MeasurementBridge owner, MeasurementBridge.EventHandlerProxy listener) {
        owner.super(true);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        MeasurementService service = owner.service;
        // Fails with NullPointerException if the owner's service is still null when this runs,
        // which happens before any registration.
        Objects.requireNonNull(service, "null reference");
        service.registerOnMeasurementEventListener(this.listener);
    }
}
