/*
 * Base for animated layers: it holds a layer's transform, mask, visibility and matte animations,
 * and setProgress moves them all to one progress value. draw multiplies the ancestors' transforms
 * into one matrix and scales alpha by opacity. With no matte and no masks it hands straight to the
 * subclass's drawLayer; otherwise it narrows a drawing rect and stacks offscreen layers whose
 * Porter-Duff paints apply masks and matte. Subclasses supply drawLayer and can override
 * resolveChildKeyPath for key path lookups. The Path, Matrix and RectF fields are scratch objects
 * that each draw or getBounds call overwrites rather than allocates.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class BaseLayer implements DrawingContent, ContentModel, KeyPathElement {
   /**
    * Scratch path that receives each mask path, transformed into layer space, during draw.
    */
   public final Path path;
   /**
    * Full draw matrix: parent matrix, then each ancestor's transform, then this layer's own
    * transform.
    */
   public final Matrix matrix;
   /**
    * Receives the inverse of the canvas matrix, so the canvas area can be mapped into the same
    * space as the layer bounds.
    */
   public final Matrix canvasMatrix;
   /**
    * Used both as the paint for the content's saveLayer and for drawing mask shapes; draw changes
    * its alpha and, for some masks, its color.
    */
   public final BlendPaint contentPaint;
   /**
    * DST_IN keeps existing pixels only where the new drawing covers them; DST_OUT (next field)
    * removes them there instead.
    */
   public final BlendPaint dstInPaint;
   public final BlendPaint dstOutPaint;
   /**
    * Composites the matte onto the content; the constructor sets its mode from the matte type.
    */
   public final BlendPaint mattePaint;
   /**
    * CLEAR paint that wipes leftover pixels from the area of a newly saved layer.
    */
   public final BlendPaint clearPaint;
   /**
    * Drawing bounds for the current frame: the layer bounds, narrowed by the matte, the masks and
    * the visible canvas area.
    */
   public final RectF rect;
   public final RectF canvasRect;
   /**
    * Union of the bounds of all mask paths, built in draw.
    */
   public final RectF maskBoundsRect;
   public final RectF matteBoundsRect;
   public final RectF tempMaskBoundsRect;
   /**
    * Combined matrix that getBounds builds from the parent matrix, the ancestors and this layer's
    * transform.
    */
   public final Matrix boundsMatrix;
   public final LottieDrawable lottieDrawable;
   public final AnimatableTransform transform;
   public BlurMaskFilter blurMaskFilter;
   public BlendPaint debugPaint;
   /**
    * Every animation in the final loop of setProgress; the constructor adds the mask opacity
    * animations and the visibility animation here.
    */
   public final ArrayList animations;
   /**
    * Discrete in/out animation; only a value of exactly 1.0 makes the layer visible.
    */
   public FloatKeyframeAnimation visibilityAnimation;
   public final LayerModel layerModel;
   public MaskList masks;
   public BaseLayer matteLayer;
   public BaseLayer parentLayer;
   /**
    * Ancestor chain, nearest parent first, built once by ensureParentLayers.
    */
   public List parentLayers;
   public boolean visible;
   public boolean debugEnabled;
   public float progress;

   public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
      super();
      this.path = new Path();
      this.matrix = new Matrix();
      this.canvasMatrix = new Matrix();
      this.contentPaint = new BlendPaint(Paint.ANTI_ALIAS_FLAG);
      this.dstInPaint = new BlendPaint(PorterDuff.Mode.DST_IN);
      this.dstOutPaint = new BlendPaint(PorterDuff.Mode.DST_OUT);
      this.mattePaint = new BlendPaint(Paint.ANTI_ALIAS_FLAG);
      BlendPaint clear = new BlendPaint();
      clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.clearPaint = clear;
      this.rect = new RectF();
      this.canvasRect = new RectF();
      this.maskBoundsRect = new RectF();
      this.matteBoundsRect = new RectF();
      this.tempMaskBoundsRect = new RectF();
      this.boundsMatrix = new Matrix();
      this.animations = new ArrayList();
      this.visible = true;
      this.progress = 0.0F;
      this.lottieDrawable = lottieDrawable;
      this.layerModel = layerModel;
      List maskModels = layerModel.masks;
      // Matte type 3 uses DST_OUT, so the matte cuts its shape out of the content; every other
      // type uses DST_IN and keeps content only under the matte.
      if (layerModel.matteType == 3) {
         this.mattePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      } else {
         this.mattePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
      }
      this.transform = new AnimatableTransform(layerModel.transform);
      this.transform.addUpdateListener(this);
      if (maskModels != null && !maskModels.isEmpty()) {
         this.masks = new MaskList(maskModels);
         // Mask path animations are only listened to, because setProgress advances them in its
         // mask loop; opacity animations are also added to animations, so the final loop advances
         // them.
         for (KeyframeAnimation animation : (ArrayList<KeyframeAnimation>) this.masks.maskAnimations) {
            animation.addUpdateListener(this);
         }

         for (KeyframeAnimation animation : (ArrayList<KeyframeAnimation>) this.masks.opacityAnimations) {
            this.addAnimation(animation);
            animation.addUpdateListener(this);
         }
      }

      if (!layerModel.inOutKeyframes.isEmpty()) {
         this.visibilityAnimation = new FloatKeyframeAnimation(layerModel.inOutKeyframes);
         // Discrete, so the value jumps from keyframe to keyframe instead of blending, giving a
         // clean on/off state.
         this.visibilityAnimation.discrete = true;
         this.visibilityAnimation.addUpdateListener(new AnimationListener(this));
         boolean visibleNow;
         // Only exactly 1.0 counts as visible: 0.0, or any value in between, hides the layer.
         if ((Float) this.visibilityAnimation.getValue() == 1.0F) {
            visibleNow = true;
         } else {
            visibleNow = false;
         }

         // Redraw is requested only when visibility actually changes.
         if (visibleNow != this.visible) {
            this.visible = visibleNow;
            this.lottieDrawable.invalidateSelf();
         }

         this.addAnimation(this.visibilityAnimation);
      } else {
         // A layer without in/out keyframes is visible for its whole life.
         if (true != this.visible) {
            this.visible = true;
            this.lottieDrawable.invalidateSelf();
         }
      }
   }

   @Override
   public final void invalidate() {
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public final void addContents(final List contentsBefore, List contentsAfter) {
   }

   @Override
   public void setValueCallback(final ValueCallbackInfo callback, Object property) {
      this.transform.setValueCallback(callback, property);
   }

   @Override
   public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
      // The matte is checked first: its name is added to a copy of the partial path, and a full
      // match records a resolved path that points at the matte layer.
      BaseLayer matte = this.matteLayer;
      LayerModel model = this.layerModel;
      if (matte != null) {
         String matteName = matte.layerModel.name;
         KeyPath matteKeyPath = new KeyPath(currentPartialKeyPath);
         matteKeyPath.keys.add(matteName);
         if (keyPath.fullyResolvesTo(depth, this.matteLayer.layerModel.name)) {
            KeyPath resolved = new KeyPath(matteKeyPath);
            resolved.resolvedElement = this.matteLayer;
            accumulator.add(resolved);
         }

         if (keyPath.propagateToChildren(depth, model.name)) {
            int newDepth = keyPath.incrementDepthBy(depth, this.matteLayer.layerModel.name) + depth;
            this.matteLayer.resolveChildKeyPath(keyPath, newDepth, accumulator, matteKeyPath);
         }
      }

      String name = model.name;
      if (keyPath.matches(depth, name)) {
         // The "__container" root adds no segment of its own to the key path, but matching and
         // descent into children still run for it.
         if (!"__container".equals(name)) {
            KeyPath layerKeyPath = new KeyPath(currentPartialKeyPath);
            layerKeyPath.keys.add(name);
            if (keyPath.fullyResolvesTo(depth, name)) {
               KeyPath resolved = new KeyPath(layerKeyPath);
               resolved.resolvedElement = this;
               accumulator.add(resolved);
            }

            currentPartialKeyPath = layerKeyPath;
         }

         if (keyPath.propagateToChildren(depth, name)) {
            // Depth moves forward by the amount incrementDepthBy reports for this name before the
            // children are searched.
            this.resolveChildKeyPath(keyPath, keyPath.incrementDepthBy(depth, name) + depth, accumulator, currentPartialKeyPath);
         }
      }

   }

   /**
    * Empty here, so a plain layer adds no child matches.
    */
   public void resolveChildKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
   }

   /**
    * Advances each transform animation that exists and skips null ones, then the mask paths, the
    * visibility animation, the matte layer, and last every entry in animations. The visibility
    * animation is also in animations, so it receives the same progress twice.
    */
   public void setProgress(float progress) {
      AnimatableTransform transform = this.transform;
      KeyframeAnimation opacity = transform.opacity;
      if (opacity != null) {
         opacity.setProgress(progress);
      }

      KeyframeAnimation startOpacity = transform.opacityStart;
      if (startOpacity != null) {
         startOpacity.setProgress(progress);
      }

      KeyframeAnimation endOpacity = transform.opacityEnd;
      if (endOpacity != null) {
         endOpacity.setProgress(progress);
      }

      KeyframeAnimation anchorPoint = transform.anchorPoint;
      if (anchorPoint != null) {
         anchorPoint.setProgress(progress);
      }

      KeyframeAnimation position = transform.positionAnimation;
      if (position != null) {
         position.setProgress(progress);
      }

      KeyframeAnimation scale = transform.scaleAnimation;
      if (scale != null) {
         scale.setProgress(progress);
      }

      KeyframeAnimation rotation = transform.rotationAnimation;
      if (rotation != null) {
         rotation.setProgress(progress);
      }

      KeyframeAnimation skew = transform.skewAnimation;
      if (skew != null) {
         skew.setProgress(progress);
      }

      KeyframeAnimation skewAngle = transform.skewAxis;
      if (skewAngle != null) {
         skewAngle.setProgress(progress);
      }

      int index = 0;
      MaskList masks = this.masks;
      if (masks != null) {
         ArrayList maskAnimations = masks.maskAnimations;
         for (int i = 0; i < maskAnimations.size(); ++i) {
            ((KeyframeAnimation) maskAnimations.get(i)).setProgress(progress);
         }
      }

      KeyframeAnimation visibility = this.visibilityAnimation;
      if (visibility != null) {
         visibility.setProgress(progress);
      }

      BaseLayer matte = this.matteLayer;
      if (matte != null) {
         // The matte layer follows the same progress, so it stays in sync with the layer it masks.
         matte.setProgress(progress);
      }

      ArrayList animations = this.animations;
      animations.size();
      for (; index < animations.size(); ++index) {
         ((KeyframeAnimation) animations.get(index)).setProgress(progress);
      }
      animations.size();
   }

   @Override
   public void getBounds(final RectF bounds, Matrix parentMatrix, boolean applyParents) {
      // Builds boundsMatrix as parent · farthest ancestor · … · nearest parent · own transform.
      // For example, if this layer's parent is B and B's parent is A, parentLayers is [B, A]; the
      // loop applies A, then B, giving parent·A·B·own. A point then passes through own, B, A and
      // parent, in that order.
      this.rect.set(0.0F, 0.0F, 0.0F, 0.0F);
      this.ensureParentLayers();
      Matrix boundsMatrix = this.boundsMatrix;
      boundsMatrix.set(parentMatrix);
      if (applyParents) {
         List parentLayers = this.parentLayers;
         if (parentLayers != null) {
            for (int i = parentLayers.size() - 1; i >= 0; --i) {
               boundsMatrix.preConcat(((BaseLayer) this.parentLayers.get(i)).transform.getMatrix());
            }
         } else {
            BaseLayer parent = this.parentLayer;
            if (parent != null) {
               boundsMatrix.preConcat(parent.transform.getMatrix());
            }
         }
      }

      boundsMatrix.preConcat(this.transform.getMatrix());
   }

   /**
    * Null is ignored. Duplicates are kept, and a duplicate would be advanced twice per
    * setProgress.
    */
   public final void addAnimation(final KeyframeAnimation animation) {
      if (animation == null) {
         return;
      } else {
         this.animations.add(animation);
      }
   }

   @Override
   public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // Invisible or hidden layers draw nothing and do not call recordFrame.
      if (this.visible) {
         LayerModel model = this.layerModel;
         if (!model.hidden) {
            this.ensureParentLayers();
            Matrix matrix = this.matrix;
            matrix.reset();
            matrix.set(parentMatrix);

            // Ancestors are applied farthest first, the same order getBounds uses.
            for (int i = this.parentLayers.size() - 1; i >= 0; --i) {
               matrix.preConcat(((BaseLayer) this.parentLayers.get(i)).transform.getMatrix());
            }

            AnimatableTransform transform = this.transform;
            KeyframeAnimation opacityAnimation = transform.opacity;
            Integer opacityValue;
            int opacity;
            // With no opacity animation, or a null value, full opacity (100) is used.
            if (opacityAnimation != null && (opacityValue = (Integer) opacityAnimation.getValue()) != null) {
               opacity = opacityValue;
            } else {
               opacity = 100;
            }

            // Scales the parent alpha by the opacity percentage and truncates. For example,
            // parentAlpha 255 and opacity 50 give 255/255 × 50/100 × 255 = 127.5, which becomes
            // 127.
            int alpha = (int) ((float) parentAlpha / 255.0F * (float) opacity / 100.0F * 255.0F);
            // Fast path: with no matte and no masks, the content is drawn straight onto the canvas
            // and no offscreen layer is needed.
            if (this.matteLayer == null && !this.hasMasks()) {
               matrix.preConcat(transform.getMatrix());
               this.drawLayer(canvas, matrix, alpha);
               this.recordFrame();
               return;
            }

            RectF rect = this.rect;
            // The matrix passed here does not yet include this layer's transform; getBounds adds
            // it.
            this.getBounds(rect, matrix, false);
            // For matte types other than 3, nothing outside the matte's bounds can show, so rect
            // shrinks to the overlap. A type 3 matte only cuts content away and cannot shrink the
            // area. The matte's bounds are computed from parentMatrix with its ancestors applied.
            if (this.matteLayer != null && model.matteType != 3) {
               RectF matteBounds = this.matteBoundsRect;
               matteBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
               this.matteLayer.getBounds(matteBounds, parentMatrix, true);
               // RectF.intersect leaves rect unchanged when the two rects do not overlap, so rect
               // is zeroed explicitly.
               if (!rect.intersect(matteBounds)) {
                  rect.set(0.0F, 0.0F, 0.0F, 0.0F);
               }
            }

            matrix.preConcat(transform.getMatrix());
            RectF maskBounds = this.maskBoundsRect;
            maskBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
            boolean hasMasks = this.hasMasks();
            MaskList masks = this.masks;
            Path path = this.path;
            // A mask that cannot narrow the drawn area leaves the layer bounds untouched.
            maskBoundsCheck:
            {
               if (hasMasks) {
                  int size = masks.masks.size();
                  // Mode indexes 0 and 2 on a non-inverted mask, and any index above 3, add their
                  // path bounds to the union. For example, masks spanning x 0–10 and 5–20 give
                  // 0–20.
                  for (int i = 0; i < size; ++i) {
                     MaskModel mask = (MaskModel) masks.masks.get(i);
                     Path maskPath = (Path) ((KeyframeAnimation) masks.maskAnimations.get(i)).getValue();
                     if (maskPath != null) {
                        path.set(maskPath);
                        path.transform(matrix);
                        int modeIndex = MaskModeCompat.ordinalOf(mask.mode);
                        modeCheck:
                        {
                           if (modeIndex != 0) {
                              if (modeIndex == 1) {
                                 break maskBoundsCheck;
                              }
                              if (modeIndex != 2) {
                                 if (modeIndex != 3) {
                                    break modeCheck;
                                 }
                                 break maskBoundsCheck;
                              }
                           }
                           if (mask.inverted) {
                              break maskBoundsCheck;
                           }
                        }

                        RectF tempMaskBounds = this.tempMaskBoundsRect;
                        path.computeBounds(tempMaskBounds, false);
                        if (i == 0) {
                           maskBounds.set(tempMaskBounds);
                        } else {
                           maskBounds.set(Math.min(maskBounds.left, tempMaskBounds.left), Math.min(maskBounds.top, tempMaskBounds.top),
                                   Math.max(maskBounds.right, tempMaskBounds.right), Math.max(maskBounds.bottom, tempMaskBounds.bottom));
                        }
                     }
                  }

                  if (!rect.intersect(maskBounds)) {
                     rect.set(0.0F, 0.0F, 0.0F, 0.0F);
                  }
               }
            }

            // Maps the device-sized canvas rect through the inverse canvas matrix. For example, a
            // 1000×800 canvas scaled by 2 maps to 0,0–500,400, so rect is clipped to what can
            // actually appear.
            float width = canvas.getWidth();
            float height = canvas.getHeight();
            RectF canvasRect = this.canvasRect;
            canvasRect.set(0.0F, 0.0F, width, height);
            Matrix canvasMatrix = this.canvasMatrix;
            canvas.getMatrix(canvasMatrix);
            if (!canvasMatrix.isIdentity()) {
               canvasMatrix.invert(canvasMatrix);
               canvasMatrix.mapRect(canvasRect);
            }

            if (!rect.intersect(canvasRect)) {
               rect.set(0.0F, 0.0F, 0.0F, 0.0F);
            }

            // Smaller than one pixel in either direction skips every offscreen step; the debug
            // overlay and recordFrame still run.
            if (rect.width() >= 1.0F && rect.height() >= 1.0F) {
               BlendPaint contentPaint = this.contentPaint;
               contentPaint.setAlpha(255);
               // The content layer is saved at full alpha, because the layer's own alpha is
               // already passed to drawLayer. The clear then wipes the saved area before drawing.
               canvas.saveLayer(rect, contentPaint);
               this.drawClearRect(canvas);
               this.drawLayer(canvas, matrix, alpha);
               if (this.hasMasks()) {
                  BlendPaint dstInPaint = this.dstInPaint;
                  // Masks are drawn into a DST_IN layer: when it is restored, content is kept only
                  // where the masks left coverage. Below API 28 this new layer is cleared
                  // explicitly first.
                  canvas.saveLayer(rect, dstInPaint);
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                     this.drawClearRect(canvas);
                  }

                  int i = 0;
                  while (true) {
                     List maskModels = masks.masks;
                     ArrayList maskAnimations = masks.maskAnimations;
                     if (i >= maskModels.size()) {
                        break;
                     }

                     // Each index pairs a mask model with its path animation and its opacity
                     // animation, so the three lists must stay the same length.
                     MaskModel mask = (MaskModel) maskModels.get(i);
                     KeyframeAnimation maskAnimation = (KeyframeAnimation) maskAnimations.get(i);
                     KeyframeAnimation maskOpacity = (KeyframeAnimation) masks.opacityAnimations.get(i);
                     boolean inverted = mask.inverted;
                     int modeIndex = MaskModeCompat.ordinalOf(mask.mode);
                     BlendPaint dstOutPaint = this.dstOutPaint;
                     // Index 0 paints the path into the mask, or with inverted, fills rect and
                     // cuts the path out in a nested layer. Index 1 removes the path from an area
                     // filled by the first mask. Index 2 narrows existing coverage to the path
                     // through a nested DST_IN layer. Index 3 fills all of rect only when every
                     // mask model's mode field equals 4.
                     if (modeIndex != 0) {
                        if (modeIndex != 1) {
                           if (modeIndex != 2) {
                              if (modeIndex == 3 && !maskAnimations.isEmpty()) {
                                 int j = 0;
                                 while (true) {
                                    if (j >= maskModels.size()) {
                                       contentPaint.setAlpha(255);
                                       canvas.drawRect(rect, contentPaint);
                                       break;
                                    }

                                    if (((MaskModel) maskModels.get(j)).mode != 4) {
                                       break;
                                    }

                                    ++j;
                                 }
                              }
                           } else if (inverted) {
                              canvas.saveLayer(rect, dstInPaint);
                              canvas.drawRect(rect, contentPaint);
                              // Opacity percent becomes alpha: for example, 50 × 2.55 = 127.5,
                              // truncated to 127.
                              dstOutPaint.setAlpha((int) ((Integer) maskOpacity.getValue() * 2.55F));
                              path.set((Path) maskAnimation.getValue());
                              path.transform(matrix);
                              canvas.drawPath(path, dstOutPaint);
                              canvas.restore();
                           } else {
                              canvas.saveLayer(rect, dstInPaint);
                              path.set((Path) maskAnimation.getValue());
                              path.transform(matrix);
                              contentPaint.setAlpha((int) ((Integer) maskOpacity.getValue() * 2.55F));
                              canvas.drawPath(path, contentPaint);
                              canvas.restore();
                           }
                        } else {
                           // The first mask at this index fills rect opaque black, so later paths
                           // have coverage to remove.
                           if (i == 0) {
                              contentPaint.setColor(Color.BLACK);
                              contentPaint.setAlpha(255);
                              canvas.drawRect(rect, contentPaint);
                           }

                           if (inverted) {
                              canvas.saveLayer(rect, dstOutPaint);
                              canvas.drawRect(rect, contentPaint);
                              dstOutPaint.setAlpha((int) ((Integer) maskOpacity.getValue() * 2.55F));
                              path.set((Path) maskAnimation.getValue());
                              path.transform(matrix);
                              canvas.drawPath(path, dstOutPaint);
                              canvas.restore();
                           } else {
                              path.set((Path) maskAnimation.getValue());
                              path.transform(matrix);
                              canvas.drawPath(path, dstOutPaint);
                           }
                        }
                     } else if (inverted) {
                        canvas.saveLayer(rect, contentPaint);
                        canvas.drawRect(rect, contentPaint);
                        path.set((Path) maskAnimation.getValue());
                        path.transform(matrix);
                        contentPaint.setAlpha((int) ((Integer) maskOpacity.getValue() * 2.55F));
                        canvas.drawPath(path, dstOutPaint);
                        canvas.restore();
                     } else {
                        path.set((Path) maskAnimation.getValue());
                        path.transform(matrix);
                        contentPaint.setAlpha((int) ((Integer) maskOpacity.getValue() * 2.55F));
                        canvas.drawPath(path, contentPaint);
                     }

                     ++i;
                  }

                  // This restore combines the mask layer with the content through DST_IN.
                  canvas.restore();
               }

               // The matte is drawn into its own layer, composited through mattePaint. It receives
               // parentMatrix and works out its own ancestor chain, and it uses this layer's
               // alpha.
               if (this.matteLayer != null) {
                  canvas.saveLayer(rect, this.mattePaint);
                  this.drawClearRect(canvas);
                  this.matteLayer.draw(canvas, parentMatrix, alpha);
                  canvas.restore();
               }

               // This final restore composites the finished content layer onto the canvas.
               canvas.restore();
            }

            // The overlay draws only when debugging is on and a paint has been created; it
            // outlines rect, then fills it.
            if (this.debugEnabled) {
               Paint debugPaint = this.debugPaint;
               if (debugPaint != null) {
                  debugPaint.setStyle(Paint.Style.STROKE);
                  this.debugPaint.setColor(-251901);
                  this.debugPaint.setStrokeWidth(4.0F);
                  canvas.drawRect(rect, this.debugPaint);
                  this.debugPaint.setStyle(Paint.Style.FILL);
                  this.debugPaint.setColor(1357638635);
                  canvas.drawRect(rect, this.debugPaint);
               }
            }

            // Counts the frame only after the layer has drawn.
            this.recordFrame();
         }
      }

   }

   /**
    * Built once and cached; if parentLayer is assigned after the first call, the old chain stays.
    * With no parent, an empty list is stored.
    */
   public final void ensureParentLayers() {
      if (this.parentLayers == null) {
         if (this.parentLayer == null) {
            this.parentLayers = Collections.emptyList();
            return;
         }

         this.parentLayers = new ArrayList();

         for (BaseLayer layer = this.parentLayer; layer != null; layer = layer.parentLayer) {
            this.parentLayers.add(layer);
         }
      }

   }

   /**
    * Clears one pixel past rect on every side, which covers partly touched pixels at the edges of
    * rect.
    */
   public final void drawClearRect(final Canvas canvas) {
      RectF rect = this.rect;
      canvas.drawRect(rect.left - 1.0F, rect.top - 1.0F, rect.right + 1.0F, rect.bottom + 1.0F, this.clearPaint);
   }

   public BlurEffect getBlurEffect() {
      return this.layerModel.blurEffect;
   }

   public DropShadowEffect getDropShadowEffect() {
      return this.layerModel.dropShadowEffect;
   }

   /**
    * A mask list whose path animation list is empty counts as no masks.
    */
   public final boolean hasMasks() {
      MaskList masks = this.masks;
      return masks != null && !masks.maskAnimations.isEmpty();
   }

   /**
    * While counting is enabled, keeps a draw counter per layer name, created on the layer's first
    * draw. When a counter reaches Integer.MAX_VALUE it is halved to 1073741823, so it never
    * overflows. Only the "__container" layer notifies a listener, and only the first one the
    * iterator returns.
    */
   public final void recordFrame() {
      CountingState state = this.lottieDrawable.composition.countingState;
      String name = this.layerModel.name;
      HashMap counters = state.counters;
      if (state.enabled) {
         FrameCounter counter = (FrameCounter) counters.get(name);
         if (counter == null) {
            counter = new FrameCounter();
            counters.put(name, counter);
         }

         int count = counter.count + 1;
         counter.count = count;
         if (count == Integer.MAX_VALUE) {
            counter.count = count / 2;
         }

         if (name.equals("__container")) {
            ListenerIterator iterator = new ListenerIterator(state.listeners);
            if (iterator.hasNext()) {
               iterator.next().notifyFrame();
            }
         }
      }

   }

   public final void removeAnimation(final KeyframeAnimation animation) {
      this.animations.remove(animation);
   }

   /**
    * The debug paint is created lazily the first time debugging is turned on; turning debugging
    * off keeps it.
    */
   public void setDebugEnabled(boolean enabled) {
      if (enabled && this.debugPaint == null) {
         this.debugPaint = new BlendPaint();
      }

      this.debugEnabled = enabled;
   }

   /**
    * Receives the full matrix, including this layer's transform, and an alpha already scaled by
    * opacity.
    */
   public abstract void drawLayer(Canvas canvas, Matrix matrix, int alpha);
}
