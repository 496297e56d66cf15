// Stand-in for PhotoView 2.x (com.github.chrisbanes, not served here).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * x and y are where the tap fell, as fractions of the view's width and height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
