package rendanix.videoplayer.fbads;

import android.content.Context;
import android.graphics.Color;

/** What a SimpleArcDialog shows: the arcs' colours and the text below them. */
public class ArcConfiguration {
    int[] colors = {Color.GRAY};
    String text = "";

    public ArcConfiguration(Context context) {
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setLoaderStyle(SimpleArcLoader.STYLE style) {
        // COMPLETE_ARC, the only style, is what SimpleArcLoader draws.
    }

    public void setText(String text) {
        this.text = text;
    }
}
