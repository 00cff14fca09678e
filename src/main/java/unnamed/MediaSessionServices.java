package unnamed;

/**
 * What a session core connects through: the platform session (legacyStub) and, in maskList, the
 * session holder and the tasks queued before connecting.
 */
public final class MediaSessionServices {
    public final SessionPlayerHolder legacyStub;
    public final MaskList maskList;

    public MediaSessionServices(SessionPlayerHolder legacyStub, MaskList maskList) {
        this.legacyStub = legacyStub;
        this.maskList = maskList;
    }
}
