/*
 * Wraps the ServiceProxy given at construction; getService returns that same proxy each time,
 * never a new one.
 */
package unnamed;

/**
 * A connected client of the reCAPTCHA service; getService() is the service binder's proxy.
 */
public final class RecaptchaClient {
    public final ServiceProxy service;

    public RecaptchaClient(ServiceProxy service) {
        this.service = service;
    }

    public final ServiceProxy getService() {
        return service;
    }
}
