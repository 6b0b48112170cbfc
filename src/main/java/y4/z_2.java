package y4;

import android.os.IInterface;

/**
 * Callback type taken by LightweightAdService.w1, which never calls it.
 */
public interface z_2 extends IInterface {
    
    void c();
    void p2(l2_2 data);
}
