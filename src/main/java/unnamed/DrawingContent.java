/*
 * addContents receives the contents before and after this one, getBounds writes into the given
 * RectF, and draw paints under a parent matrix and alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import java.util.List;

/**
 * Content that draws itself and reports its bounds under a parent matrix.
 */
public interface DrawingContent {
    void addContents(List contentsBefore, List contentsAfter);

    void getBounds(RectF bounds, Matrix parentMatrix, boolean applyParents);

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
