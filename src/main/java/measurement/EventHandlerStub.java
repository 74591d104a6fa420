/*
 * Binder stub that decodes incoming transactions and forwards them to the IEventHandler methods a
 * subclass implements, writing the reply parcel.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderStub implements IEventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 reads origin, name, a Bundle and the timestamp in that order, which must match
        // how the sender wrote them. It then checks that no data is left over before calling
        // onEvent.
        if (code == 1) {
            String origin = data.readString();
            String name = data.readString();
            Bundle bundle = ParcelHelper.readTypedParcelable(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelHelper.checkEndOfParcel(data);
            onEvent(origin, name, bundle, timestamp);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            int version = getVersion();
            reply.writeNoException();
            reply.writeInt(version);
        }
        return true;
    }
}
