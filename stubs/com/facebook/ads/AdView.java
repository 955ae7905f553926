// Stand-in for Facebook's banner ad: a plain solid bar, full width and the
// size's height in dp, that shows once loadAd has run. It fetches nothing.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private final int heightPx;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        heightPx = Math.round(size.getHeight() * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(66, 103, 178));
        setVisibility(INVISIBLE);
    }

    public void loadAd() {
        setVisibility(VISIBLE);
    }

    public void destroy() {
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightPx);
    }
}
