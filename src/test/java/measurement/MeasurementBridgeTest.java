/*
 * Exercises MeasurementBridge in both directions: calls go out to a MeasurementService, and Binder
 * transactions come in to EventHandlerProxy, which decodes them into listener callbacks. Config
 * and flag helpers are also checked.
 */
package measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bundle and Parcel need Robolectric's Android runtime; on a plain JVM their android.jar methods
 * throw.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementBridgeTest {

    @Test
    public void callsReachTheServiceAndAFailedTaskAnswersNull() {
        LocalMeasurementService service = new LocalMeasurementService(25);
        MeasurementBridge bridge = new MeasurementBridge(service);
        List<Integer> results = new ArrayList<>();
        bridge.getMaxUserProperties("app", results::add);
        MeasurementBridge.OnEventListener listener = (origin, name, params, timestamp) -> { };
        bridge.registerOnMeasurementEventListener(listener);
        // The service keeps an EventHandlerProxy wrapper whose listener field must be the exact
        // object registered.
        assertSame(listener, service.listeners.get(0).listener);

        // A bridge with no service still answers the callback, with null instead of a count.
        new MeasurementBridge(null).getMaxUserProperties("app", results::add);
        // Both answers must already be here, in call order.
        assertEquals(Arrays.asList(25, null), results);
    }

    @Test
    public void handlerDeliversTransactedEventsAndVersion() throws Exception {
        List<Object> events = new ArrayList<>();
        MeasurementBridge.EventHandlerProxy handler = new MeasurementBridge.EventHandlerProxy(
                (origin, name, params, timestamp) -> events.addAll(Arrays.asList(origin, name, params.getString("k"), timestamp)));
        Bundle params = new Bundle();
        params.putString("k", "v");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(handler.getInterfaceDescriptor());
        data.writeString("app");
        data.writeString("purchase");
        // The 1 marks a non-null Bundle as following, as AIDL does for present parcelables.
        data.writeInt(1);
        params.writeToParcel(data, 0);
        data.writeLong(42L);
        Parcel reply = Parcel.obtain();
        // Code 1 delivers one event, with the fields in the order written above.
        assertTrue(handler.transact(1, data, reply, 0));
        assertEquals(Arrays.asList("app", "purchase", "v", 42L), events);

        data = Parcel.obtain();
        data.writeInterfaceToken(handler.getInterfaceDescriptor());
        reply = Parcel.obtain();
        assertTrue(handler.transact(2, data, reply, 0));
        // Writing leaves the position at the end, so the reply is rewound before reading.
        reply.setDataPosition(0);
        // Consumes the no-exception header written ahead of the version; an error header would be
        // rethrown here.
        reply.readException();
        assertEquals(MeasurementBridge.EventHandlerProxy.VERSION, reply.readInt());

        data = Parcel.obtain();
        data.writeInterfaceToken(handler.getInterfaceDescriptor());
        // Code 3 is not handled, so transact reports false.
        assertFalse(handler.transact(3, data, Parcel.obtain(), 0));
    }

    @Test
    public void configAndFlags() {
        assertSame(ConfigSupplier.instance.get(), ConfigSupplier.instance.get());
        StringFlag flag = new StringFlag(new FlagFactory(), "name", "default");
        assertEquals("on", flag.coerce("on"));
        // A non-String value, such as the Integer 1, coerces to null.
        assertNull(flag.coerce(1));
        assertArrayEquals(new int[] {1, 2, 3}, LogicOperatorSwitchMap.ordinals);
    }
}
