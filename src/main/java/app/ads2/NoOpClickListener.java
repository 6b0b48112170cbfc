/*
 * Shared stateless dialog click listener whose onClick does nothing, so one instance serves every
 * caller.
 */
package app.ads2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
