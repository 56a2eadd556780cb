/*
 * An image view that holds one Matrix and changes it in response to pinch, drag and double-tap
 * gestures. fit resets the matrix to a centred whole-picture view whenever the drawable or the
 * view size changes, and it records fitScale. Every gesture then scales or translates the same
 * matrix and calls apply, which shifts the picture back so it is centred or touching the edges.
 * Pinch zoom is clamped between fitScale and MAX_ZOOM times fitScale.
 */
package com.cyrivel.muniu.logistics.customView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageView whose picture fits the view and can be zoomed with two fingers (up to 4 times),
 * moved with one finger while zoomed, and toggled between fit and double size by a double tap.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;

    /**
     * The only transform state. Gestures change it in place and setImageMatrix publishes it.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    // the scale that fits the picture into the view; zoom is measured against it
    private float fitScale = 1f;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is clamped so the resulting zoom stays between 1 and MAX_ZOOM. For
                // example, at zoom 3 a raw factor of 1.5 is cut to 4/3, which reaches zoom 4. At
                // zoom 1 a factor of 0.8 is raised to 1.
                float zoom = currentScale() / fitScale;
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin absorbs float error after fit. A picture only marginally above
                // fitScale still counts as fitted and gets doubled.
                if (currentScale() > fitScale * 1.01f) {
                    fit();
                } else {
                    matrix.postScale(2f, 2f, e.getX(), e.getY());
                    apply();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scrolling is skipped while a pinch is in progress, so two fingers zoom without also
        // dragging the picture.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the whole gesture stream coming to this view.
        return true;
    }

    /** Centres the whole picture in the view. */
    private void fit() {
        Drawable d = getDrawable();
        // Without a drawable, a measured size or a positive intrinsic size there is nothing to
        // fit, so the old matrix is kept.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Takes the smaller of the two ratios so the whole picture fits. For example, a 1000x500
        // view and a 2000x2000 picture give 0.25, which draws the picture at 500x500 offset by
        // (250, 0).
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2, (getHeight() - d.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only uniform scales and translations are applied, so MSCALE_X equals the scale on both
        // axes.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the picture centred where it is smaller than the view, and its edges at the view's edges elsewhere. */
    private void apply() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        // Maps the picture's bounds to view coordinates, then shifts each axis by the correction
        // that offset computes.
        matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * When the picture fits along an axis, the result moves its centre to size/2. For example,
     * start -100, end 900, size 1000 gives 100. When it is larger, the result closes any gap at an
     * edge. For example, start 50 gives -50, and start -600, end 900 gives 100. It returns 0 when
     * both edges are already outside the view.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }
}
