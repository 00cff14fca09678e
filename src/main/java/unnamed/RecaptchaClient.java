package unnamed;

/**
 * A connected client of the reCAPTCHA service; h() is the service binder's proxy.
 */
public final class RecaptchaClient {
    public final ServiceProxy service;

    public RecaptchaClient(ServiceProxy service) {
        this.service = service;
    }

    public final Object h() {
        return service;
    }
}
