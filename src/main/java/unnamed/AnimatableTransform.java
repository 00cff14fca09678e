/*
 * Builds the 2D transform of one animated layer from optional animations for anchor, position,
 * scale, rotation, skew, skew axis and three opacities. The constructor creates an animation for
 * each part present in TransformData. addAnimationsTo and addUpdateListener attach them to a layer
 * and a listener, and setValueCallback later swaps in or creates callback-driven animations for
 * each property. getMatrix and getMatrixAtProgress both rebuild and return the one shared matrix
 * field, so a result held from either is overwritten by the next call. The skew helper matrices
 * and array are scratch space that getMatrix needs whenever skewAnimation is set.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public final class AnimatableTransform
{
	public KeyframeAnimation anchorPoint;
	public KeyframeAnimation positionAnimation;
	public KeyframeAnimation scaleAnimation;
	public KeyframeAnimation rotationAnimation;
	public FloatKeyframeAnimation skewAnimation;
	public FloatKeyframeAnimation skewAxis;

	public KeyframeAnimation opacity;
	public KeyframeAnimation opacityStart;
	public KeyframeAnimation opacityEnd;

	public final boolean autoOrient;

	/**
	 * Reset and refilled by both matrix getters, and never reallocated.
	 */
	public final Matrix matrix = new Matrix();
	public Matrix rotationMatrix;
	public Matrix skewXMatrix;
	public Matrix skewYMatrix;
	/**
	 * Scratch array of nine values in Matrix.setValues order, reused to fill the three skew
	 * matrices.
	 */
	public float[] skewValues;

	public AnimatableTransform(TransformData transform)
	{
		this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createAnimation();
		this.positionAnimation = transform.position == null ? null : transform.position.createAnimation();
		this.scaleAnimation = transform.scale == null ? null : transform.scale.createAnimation();
		this.rotationAnimation = transform.rotation == null ? null : transform.rotation.createAnimation();
		this.skewAnimation = transform.skew == null ? null : (FloatKeyframeAnimation) transform.skew.createAnimation();
		this.autoOrient = transform.autoOrient;

		// Skew helpers are allocated when skew exists at construction, or later with a skew
		// callback, and are reused on every getMatrix call.
		if (skewAnimation != null)
		{
			this.rotationMatrix = new Matrix();
			this.skewXMatrix = new Matrix();
			this.skewYMatrix = new Matrix();
			this.skewValues = new float[9];
		}
		else
		{
			this.rotationMatrix = null;
			this.skewXMatrix = null;
			this.skewYMatrix = null;
			this.skewValues = null;
		}

		this.skewAxis = transform.skewAngle == null ? null : (FloatKeyframeAnimation) transform.skewAngle.createAnimation();

		if (transform.opacity != null)
			this.opacity = transform.opacity.createAnimation();

		if (transform.startOpacity != null)
			this.opacityStart = transform.startOpacity.createAnimation();

		if (transform.endOpacity != null)
			this.opacityEnd = transform.endOpacity.createAnimation();
	}

	public final void addAnimationsTo(BaseLayer layer)
	{
		layer.addAnimation(this.opacity);
		layer.addAnimation(this.opacityStart);
		layer.addAnimation(this.opacityEnd);
		layer.addAnimation(this.anchorPoint);
		layer.addAnimation(this.positionAnimation);
		layer.addAnimation(this.scaleAnimation);
		layer.addAnimation(this.rotationAnimation);
		layer.addAnimation(this.skewAnimation);
		layer.addAnimation(this.skewAxis);
	}

	public final void addUpdateListener(ContentModel listener)
	{
		if (this.opacity != null)
			opacity.addUpdateListener(listener);

		if (this.opacityStart != null)
			opacityStart.addUpdateListener(listener);

		if (this.opacityEnd != null)
			opacityEnd.addUpdateListener(listener);

		if (this.anchorPoint != null)
			anchorPoint.addUpdateListener(listener);

		if (this.positionAnimation != null)
			positionAnimation.addUpdateListener(listener);

		if (this.scaleAnimation != null)
			scaleAnimation.addUpdateListener(listener);

		if (this.rotationAnimation != null)
			rotationAnimation.addUpdateListener(listener);

		if (this.skewAnimation != null)
			skewAnimation.addUpdateListener(listener);

		if (this.skewAxis != null)
			skewAxis.addUpdateListener(listener);
	}

	/**
	 * Returns true when the property is handled. A missing animation is created holding only the
	 * callback and a neutral start value: a new PointF for points, a new PointValue for scale, 0
	 * for rotation and 100 for opacities. An existing animation just gets the callback. POSITION_X
	 * and POSITION_Y apply only when position is a SplitPositionAnimation, and otherwise fall
	 * through to false.
	 */
	public final boolean setValueCallback(ValueCallbackInfo callback, Object property)
	{
		if (property == AnimationProperty.ANCHOR_POINT)
		{
			if (anchorPoint == null)
				anchorPoint = new ValueCallbackAnimation(callback, new PointF());
			else
				anchorPoint.setValueCallback(callback);
		}
		else if (property == AnimationProperty.POSITION)
		{
			if (positionAnimation == null)
				positionAnimation = new ValueCallbackAnimation(callback, new PointF());
			else
				positionAnimation.setValueCallback(callback);
		}
		else if (property == AnimationProperty.POSITION_X &&
				 positionAnimation instanceof SplitPositionAnimation)
		{
			((SplitPositionAnimation) positionAnimation).xCallback = callback;
		}
		else if (property == AnimationProperty.POSITION_Y &&
				 positionAnimation instanceof SplitPositionAnimation)
		{
			((SplitPositionAnimation) positionAnimation).yCallback = callback;
		}
		else if (property == AnimationProperty.SCALE)
		{
			if (scaleAnimation == null)
				scaleAnimation = new ValueCallbackAnimation(callback, new PointValue());
			else
				scaleAnimation.setValueCallback(callback);
		}
		else if (property == AnimationProperty.ROTATION)
		{
			if (rotationAnimation == null)
				rotationAnimation = new ValueCallbackAnimation(callback, 0f);
			else
				rotationAnimation.setValueCallback(callback);
		}
		else if (property == Integer.valueOf(3))
		{
			if (opacity == null)
				opacity = new ValueCallbackAnimation(callback, 100);
			else
				opacity.setValueCallback(callback);
		}
		else if (property == AnimationProperty.START_OPACITY)
		{
			if (opacityStart == null)
				opacityStart = new ValueCallbackAnimation(callback, 100f);
			else
				opacityStart.setValueCallback(callback);
		}
		else if (property == AnimationProperty.END_OPACITY)
		{
			if (opacityEnd == null)
				opacityEnd = new ValueCallbackAnimation(callback, 100f);
			else
				opacityEnd.setValueCallback(callback);
		}
		else if (property == AnimationProperty.SKEW)
		{
			// The helpers are allocated together with the skew animation because getMatrix uses
			// them whenever skewAnimation is non-null.
			if (skewAnimation == null)
			{
				skewAnimation = new FloatKeyframeAnimation(
					Collections.singletonList(new KeyframeValues(0f)));
				rotationMatrix = new Matrix();
				skewXMatrix = new Matrix();
				skewYMatrix = new Matrix();
				skewValues = new float[9];
			}
			skewAnimation.setValueCallback(callback);
		}
		else if (property == AnimationProperty.SKEW_ANGLE)
		{
			// The axis alone needs no helpers, because getMatrix reads it only inside the skew
			// branch.
			if (skewAxis == null)
				skewAxis = new FloatKeyframeAnimation(
					Collections.singletonList(new KeyframeValues(0f)));
			skewAxis.setValueCallback(callback);
		}
		else
			return false;

		return true;
	}

	/**
	 * Requires skewValues to be allocated, which holds whenever skewAnimation was set through the
	 * constructor or setValueCallback.
	 */
	public final void resetSkewValues()
	{
		for (int i = 0; i < 9; i++)
			skewValues[i] = 0;
	}

	/**
	 * Uses only pre-multiplication, so a point is mapped in reverse order of the calls: minus
	 * anchor, then scale, skew and rotation, and finally plus position. Zero translations, zero
	 * rotation and unit scale are skipped. With autoOrient set, rotationAnimation is ignored.
	 */
	public final Matrix getMatrix()
	{
		matrix.reset();

		PointF position = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
		if (position != null && (position.x != 0f || position.y != 0f))
			matrix.preTranslate(position.x, position.y);

		if (autoOrient)
		{
			// Auto orient: rotate along the direction from the current position to a slightly later one.
			if (positionAnimation != null)
			{
				// Samples the path a tiny step ahead and then restores the progress, so the stored
				// progress is unchanged afterwards; x and y are saved before progress moves.
				// Example: a step of (1, 1) gives atan2(1, 1), which is 45 degrees.
				float currentProgress = positionAnimation.progress;
				PointF startPosition = (PointF) positionAnimation.getValue();
				float startX = startPosition.x;
				float startY = startPosition.y;
				positionAnimation.setProgress(currentProgress + 0.0001f);
				PointF nextPosition = (PointF) positionAnimation.getValue();
				positionAnimation.setProgress(currentProgress);

				matrix.preRotate((float) Math.toDegrees(
					Math.atan2(nextPosition.y - startY, nextPosition.x - startX)));
			}
		}
		else if (rotationAnimation != null)
		{
			// Callback animations return a boxed Float from getValue, and keyframe ones are read
			// through getFloatValue.
			float rotation = rotationAnimation instanceof ValueCallbackAnimation ?
				(Float) rotationAnimation.getValue()
				: ((FloatKeyframeAnimation)rotationAnimation).getFloatValue();
			if (rotation != 0f)
				matrix.preRotate(rotation);
		}

		if (skewAnimation != null)
		{
			// The angle used is 90 minus the axis, so a missing axis gets cos 0 and sin 1, the
			// same as an axis of 0 degrees.
			float cos = skewAxis == null ?
				0f : (float) Math.cos(Math.toRadians(-skewAxis.getFloatValue() + 90));
			float sin = skewAxis == null ?
				1f : (float) Math.sin(Math.toRadians(-skewAxis.getFloatValue() + 90));
			float tan = (float) Math.tan(Math.toRadians(skewAnimation.getFloatValue()));
			resetSkewValues();
			// rotationMatrix turns by that angle, skewXMatrix puts tan in MSKEW_Y so that y gains
			// tan times x, and skewYMatrix is the opposite turn. Example: a skew of 45 degrees
			// gives tan 1.
			skewValues[Matrix.MSCALE_X] = cos;
			skewValues[Matrix.MSKEW_X] = sin;
			skewValues[Matrix.MSKEW_Y] = -sin;
			skewValues[Matrix.MSCALE_Y] = cos;
			skewValues[Matrix.MPERSP_2] = 1;
			rotationMatrix.setValues(skewValues);
			resetSkewValues();
			skewValues[Matrix.MSCALE_X] = 1;
			skewValues[Matrix.MSKEW_Y] = tan;
			skewValues[Matrix.MSCALE_Y] = 1;
			skewValues[Matrix.MPERSP_2] = 1;
			skewXMatrix.setValues(skewValues);
			resetSkewValues();
			skewValues[Matrix.MSCALE_X] = cos;
			skewValues[Matrix.MSKEW_X] = -sin;
			skewValues[Matrix.MSKEW_Y] = sin;
			skewValues[Matrix.MSCALE_Y] = cos;
			skewValues[Matrix.MPERSP_2] = 1;
			skewYMatrix.setValues(skewValues);
			// The concatenations yield skewY × skewX × rotation: turn into the axis, shear, turn
			// back. matrix then applies this after scaling.
			skewXMatrix.preConcat(rotationMatrix);
			skewYMatrix.preConcat(skewXMatrix);
			matrix.preConcat(skewYMatrix);
		}

		// A scale of exactly (1, 1) adds nothing and is skipped.
		PointValue scale = scaleAnimation == null ? null : (PointValue) scaleAnimation.getValue();
		if (scale != null && (scale.scaleX != 1 || scale.scaleY != 1))
			matrix.preScale(scale.scaleX, scale.scaleY);

		PointF anchorPoint = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
		if (anchorPoint != null && (anchorPoint.x != 0f || anchorPoint.y != 0f))
			matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);

		return matrix;
	}

	/**
	 * Interpolates from identity toward the current transform by percent: translation scales
	 * linearly, scale by power, and rotation by percent around the anchor point. Example: position
	 * (100, 0), scale 4 and percent 0.5 give a translation of 50 and a scale of 2. Skew and auto
	 * orient are not applied here.
	 */
	public final Matrix getMatrixAtProgress(float percent)
	{
		PointF position = positionAnimation == null ? null : (PointF) positionAnimation.getValue();
		PointValue scale = scaleAnimation == null ? null : (PointValue) scaleAnimation.getValue();
		this.matrix.reset();
		if (position != null)
			this.matrix.preTranslate(position.x * percent, position.y * percent);
		if (scale != null)
		{
			double scaleX = scale.scaleX;
			double scaleY = scale.scaleY;
			this.matrix.preScale((float) Math.pow(scaleX, percent), (float) Math.pow(scaleY, percent));
		}
		if (rotationAnimation != null)
		{
			float rotation = (Float) rotationAnimation.getValue();
			PointF anchorPoint = this.anchorPoint == null ? null : (PointF) this.anchorPoint.getValue();
			this.matrix.preRotate(rotation * percent,
				anchorPoint == null ? 0f : anchorPoint.x,
				anchorPoint == null ? 0f : anchorPoint.y);
		}
		return this.matrix;
	}
}
