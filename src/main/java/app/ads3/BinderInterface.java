/*
 * Marker interface that extends Android's IInterface and declares no methods of its own.
 */
package app.ads3;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
