/*
 * On each draw, splits the full circle evenly among the configured colours and strokes one arc of
 * each colour.
 */
package rendanix.videoplayer.fbads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Draws the configured colours as arcs that together close the circle. */
public class SimpleArcLoader extends View {
    public enum STYLE {COMPLETE_ARC}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] colors;

    public SimpleArcLoader(Context context, ArcConfiguration configuration) {
        super(context);
        colors = configuration.colors;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // E.g. three colours give 120 degrees each, starting at 0, 120 and 240; an empty array
        // draws nothing, as the loop never runs.
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Inset by the 8-pixel stroke width, so the stroke, which straddles the oval's edge,
            // stays inside the view.
            canvas.drawArc(8, 8, getWidth() - 8, getHeight() - 8, i * sweep, sweep, false, paint);
        }
    }
}
