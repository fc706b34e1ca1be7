/*
 * Strategy for a puzzle piece's outline, paints and placement. Subclasses must supply the path,
 * the base and shadow paints and pickPosition, while drawShape draws nothing and choosePosition
 * calls pickPosition unless overridden.
 */
package e.k.a.i.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public abstract class PuzzleStyle {

    public Context context;

    public PuzzleStyle(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Path createPiecePath(int side);

    public void drawShape(Canvas canvas, Path path) {
    }

    public abstract Paint createBasePaint();

    public Point choosePosition(int w, int h, int pieceLength) {
        return pickPosition(w, h, pieceLength);
    }

    public abstract Point pickPosition(int w, int h, int pieceLength);

    public abstract Paint createShadowPaint();
}
