package unnamed;

import android.content.ServiceConnection;

/**
 * The connection to one bound service component.
 */
public interface ServiceConnectionHandle extends ServiceConnection {
}
