/*
 * Rotates the layer's bitmap around its center by the angle the finger sweeps. onDown records the
 * start angle of the touch around center, redraws each tool into the layer and adds a circular
 * handle. Each onMove sets rotation to the current angle minus that start angle, and draw applies
 * it to the whole bitmap. onUp drops the tool list and recycles the bitmap.
 */
package com.example.ccpaintview.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.ccpaintview.interfaces.ToolInterface;

        public class RotateLayer extends ViewLayer {

                private String layerTag = "RotateViewLayer";

		private double rotation=0.0;        //current rotation in degrees, relative to startAngle.
		private double startAngle=0.0;      //angle of the touch-down point around the center.

		public RotateLayer(float x, float y, int width, int height, int canvasWidth, int canvasHeight) {
			super(x, y, width, height, canvasWidth, canvasHeight);
		}

                // returns the current rotation in degrees.
                public double createDashPath() {
			return rotation;
                }

                @Override
                public void onDown(float x, float y) {
                        touchPoint = new PathPoint(x, y);
			// atan2 takes dy first, and screen y grows downward, so angles increase clockwise: a
			// touch right of center gives 0 and one directly below gives 90.
			startAngle=Math.toDegrees(Math.atan2(y-center.y, x-center.x));

			drawHandle();
                }

                @Override
                public void draw(Canvas canvas) {
			canvas.save();
			canvas.rotate((float)rotation, center.x, center.y);
			canvas.drawBitmap(this.bitmap, 0f, 0f, paint);
			// restore undoes the rotate, so later drawing on the same canvas is not turned.
			canvas.restore();
                }
		public void drawHandle(){
			for (int i = 0, t = tools.size(); i < t; ++i) {
                                ToolInterface tool = (ToolInterface) tools.get(i);
                                super.drawTool(tool);
			}
			Paint p=new Paint(paint);
			p.setPathEffect(paint.getPathEffect());
			// The radius is a twelfth of the layer width, divided as integers: a width of 300
			// gives 25 and 310 gives 25 as well.
			canvas.drawCircle(center.x, center.y, width/12, p);
		}

                @Override
                public void onMove(float x, float y) {
			rotation=Math.toDegrees(Math.atan2(y-center.y, x-center.x));
			// Example: down at 90 degrees and now at 120 gives 30; going from 170 to -170 gives
			// -340, which draws the same as 20.
			rotation=rotation-startAngle;
                }

                @Override
                public void onUp(float x, float y) {
			finalize();
                }

                @Override
                public void finalize() {
                        tools = null;
                        super.recycleBitmap();
                }

        }
