/*
 * A parser fills this mutable holder field by field; inOutKeyframes starts empty and is never
 * replaced, while other fields stay null, zero or false until set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer as parsed: name, transform, masks, matte type, in/out keyframes and effects.
 */
public final class LayerModel {
    public String name;
    public TransformData transform;
    public List masks;
    public int matteType;
    public final ArrayList inOutKeyframes = new ArrayList();
    public boolean hidden;
    public BlurEffect blurEffect;
    public DropShadowEffect dropShadowEffect;
}
