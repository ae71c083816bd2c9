/*
 * Binder subclass with no members of its own; it inherits everything.
 */
package app.volume2;

import android.os.Binder;

public final class VolumeBinder extends Binder {}
