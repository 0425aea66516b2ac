/*
 * Refreshes the owning paint view for every message it receives, whatever the message holds.
 */
package com.example.ccpaintview.view;

import android.os.Handler;
import android.os.Message;

class PaintViewHandler extends Handler{
	final CcPaintView paintView;
	PaintViewHandler(CcPaintView _view){
		super();
		paintView=_view;
	}
	@Override
	public void handleMessage(Message msg) {
		paintView.refresh();
	}

}
