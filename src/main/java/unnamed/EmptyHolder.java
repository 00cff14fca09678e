/*
 * Provides one shared instance that owns an EntryBuffer created at class load.
 */
package unnamed;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
    public final EntryBuffer buffer = new EntryBuffer();
}
