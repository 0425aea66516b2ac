/*
 * Drags a snapshot of the layer's tools. onDown records the touch point and redraws each tool into
 * the layer through drawTool, so it must come before any onMove. onUp drops the tool list and
 * recycles the bitmap, which ends the layer's use.
 */
package com.example.ccpaintview.view;

import android.graphics.Canvas;
import android.util.Log;

import com.example.ccpaintview.interfaces.ToolInterface;

	public class MoveLayer extends ViewLayer {

		private String layerTag = "MoveViewLayer";
		public MoveLayer(float x, float y, int width, int height, int canvasWidth, int canvasHeight) {
			super(x, y, width, height, canvasWidth, canvasHeight);
		}
		public void createDashPath() {
			for (int i = 0, t = tools.size(); i < t; ++i) {
				ToolInterface tool = (ToolInterface) tools.get(i);
				super.drawTool(tool);
			}
		}

		@Override
		public void onDown(float x, float y) {
			touchPoint = new PathPoint(x, y);
			createDashPath();
		}

		@Override
		public void draw(Canvas canvas) {
			canvas.drawBitmap(bitmap, origin.x, origin.y, paint);
		}

		@Override
		public void onMove(float x, float y) {
			// The origin is the offset from the down point: touching at (100,50) and moving to
			// (130,40) draws the bitmap at (30,-10).
			origin.x = x - touchPoint.x;
			origin.y = y - touchPoint.y;
		}

		@Override
		public void onUp(float x, float y) {
			finalize();
		}

		@Override
	        public void finalize() {
			tools = null;
			super.recycleBitmap();
	        	Log.i(layerTag, "finalize");
		}

	}
