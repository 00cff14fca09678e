package unnamed;

import java.util.List;

/**
 * An adaptation set of a DASH period: a id, b track type, c representations (xt2), d
 * accessibility, e essential and f supplemental properties.
 */
public final class z4 {
    public final long a;
    public final int b;
    public final List c;
    public final List d;
    public final List e;
    public final List f;

    public z4(long id, int type, List representations, List accessibility, List essential, List supplemental) {
        this.a = id;
        this.b = type;
        this.c = representations;
        this.d = accessibility;
        this.e = essential;
        this.f = supplemental;
    }
}
