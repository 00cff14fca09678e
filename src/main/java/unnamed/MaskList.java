/*
 * The constructor walks masks once, casting each item to MaskModel and creating its path and
 * opacity animations. Index i of each animation list therefore belongs to masks.get(i). An item
 * that is not a MaskModel fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer's masks with one path animation and one opacity animation per mask, in mask order.
 */
public final class MaskList {
    public final List masks;
    public final ArrayList maskAnimations = new ArrayList();
    public final ArrayList opacityAnimations = new ArrayList();

    public MaskList(List masks) {
        this.masks = masks;
        for (Object item : masks) {
            MaskModel mask = (MaskModel) item;
            maskAnimations.add(mask.maskPath.createAnimation());
            opacityAnimations.add(mask.opacity.createAnimation());
        }
    }

    /** As a media session's services: the session holder and the tasks queued before connecting. */
    public Object holder;
    public final ArrayList pendingTasks = new ArrayList();
}
