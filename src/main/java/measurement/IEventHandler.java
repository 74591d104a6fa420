/*
 * Binder interface for an event handler that receives events and reports its version.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;

public interface IEventHandler extends IInterface {
    void onEvent(String origin, String name, Bundle params, long timestamp);

    int getVersion();
}
