package unnamed;

/**
 * Parcel layout constants for service calls.
 */
public final class BinderParcels {
    public static final int initMarker = 1;
}
