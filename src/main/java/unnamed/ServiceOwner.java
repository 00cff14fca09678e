/*
 * Holds one ExoHolder, fixed at construction, to which the component's events are routed.
 */
package unnamed;

/**
 * A component whose events go to the player's internal listener, mainService.
 */
public final class ServiceOwner {
    public final ExoHolder mainService;

    public ServiceOwner(ExoHolder mainService) {
        this.mainService = mainService;
    }
}
