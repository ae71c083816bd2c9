/*
 * Holds one raw HashMap, created empty for each instance, in a final field.
 */
package app.cache;

import java.util.HashMap;

public final class MapHolder {

    public final HashMap map;

    public MapHolder() {
        this.map = new HashMap();
    }

}
