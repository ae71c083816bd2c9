// Stand-in for an unidentified library class (R8 name) that app/cache/RegistryHolder constructs; nothing else is known.
package registry;

public final class Registry {
}
