/*
 * Holds one Registry, built by its no-argument constructor, in a final field.
 */
package app.cache;

import registry.Registry;

public final class RegistryHolder {

    public final Registry registry;

    public RegistryHolder() {
        this.registry = new Registry();
    }

}
