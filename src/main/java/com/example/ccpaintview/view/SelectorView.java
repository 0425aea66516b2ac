/*
 * An overlay view in which a stylus, or a finger in select mode, drags out a dashed rectangle; a
 * popup bar of image buttons then appears above or below it. onTouchEvent clamps each point to the
 * view's bounds and grows selectionRect from the down point. On release it shows the popup only if
 * the drag went more than 20 pixels on both axes. Tapping a button sends the normalized rectangle
 * and the button id to OnOzSelectorListener and dismisses the popup; the dismiss listener hides
 * the rectangle. The buttons come from the construction style or from addCustomizeButton, and with
 * no buttons every touch is declined.
 */
package com.example.ccpaintview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SelectorView extends View {
	/**
	 * Style bits. Only STYLE_RSDMS and STYLE_RSDM add buttons in SelectorFuncBar. The group with
	 * DM in its name decides whether a tap outside the popup but inside the selection sends
	 * BT_MOVE.
	 */
	public static final int STYLE_DM 		= 1 << 0;
	public static final int STYLE_SJS 		= 1 << 1;
	public static final int STYLE_RSDM 		= 1 << 2;
	public static final int STYLE_SJDM 		= 1 << 3;
	public static final int STYLE_SJNW 		= 1 << 4;
	public static final int STYLE_DMNW 		= 1 << 5;
	public static final int STYLE_NONE 		= 1 << 6;
	public static final int STYLE_RSDMS 	= 1 << 7;
	public static final int STYLE_CUSTOMIZE = 1 << 8;
	
	/**
	 * Button ids, passed back as the id argument of OnOzSelectorListener.onSelected.
	 */
	public static final int BT_DELETE		= 0;
	public static final int BT_MOVE 		= 1;
	public static final int BT_SOUND 		= 2;
	public static final int BT_JUMPSEARCH 	= 3;
	public static final int BT_WRONGBOOK 	= 4;
	public static final int BT_NOTEBOOK 	= 5;
	public static final int BT_SPEECH 		= 6;
	
	public static final int BT_ROTATE 		= 7;
	public static final int BT_STRETCH 		= 8;
	public static final int BT_SAVE_RECT 		= 9;
	public static final int BT_CUSTOMIZE_00 		= 100;
	public static final int BT_CUSTOMIZE_01 		= 101;
	public static final int BT_CUSTOMIZE_02 		= 102;
	public static final int BT_CUSTOMIZE_03 		= 103;
	public static final int BT_CUSTOMIZE_04 		= 104;

	private Context context;

	/**
	 * loadBitmap looks these paths up with Class.getResourceAsStream, so they name classpath
	 * resources.
	 */
	private static final String OZRES_IMG_FUNC_DELETE	= "/assets/delete.png";
	private static final String OZRES_IMG_FUNC_MOVE	 	= "/assets/move_tail.png";
	
	private static final String OZRES_IMG_FUNC_ROTATE	 	= "/assets/rotate.png";
	private static final String OZRES_IMG_FUNC_STRETCH	 	= "/assets/stretch.png";
	private static final String OZRES_IMG_FUNC_SAVE_RECT	= "/assets/save_rect.png";
	
	private static final String OZRES_IMG_FUNC_ROTATE_DOWN	 	= "/assets/rotate_down.png";
	private static final String OZRES_IMG_FUNC_STRETCH_DOWN	 	= "/assets/stretch_down.png";
	private static final String OZRES_IMG_FUNC_SAVE_RECT_DOWN	 	= "/assets/save_rect_down.png";
	private static final String OZRES_IMG_FUNC_DELETE_DOWN	= "/assets/delete_down.png";
	private static final String OZRES_IMG_FUNC_MOVE_DOWN	 	= "/assets/move_tail_down.png";
	
	private LinearLayout buttonBar;
	private SelectorFuncBar funcBar;

	private LinearLayout.LayoutParams barLayoutParams;

	/**
	 * When true, a finger may select and a drag needs no secondary button.
	 */
	private boolean selectMode = false;
	private Boolean selectFlag = false;
	/**
	 * Set on a valid down; ACTION_UP acts only while it is true.
	 */
	private boolean touching = false;

	int style;
	/**
	 * onDraw draws the outline only while this is false.
	 */
	boolean selectionHidden = true;
	/**
	 * Refreshed on every clampPosition call; showPopup and the touch interceptor use the last
	 * values stored.
	 */
	Rect screenBounds = new Rect();

	Rect selectionRect = new Rect(0, 0, 0, 0);
	/**
	 * Copy of the down point, compared with the dragged corner on release to measure the drag.
	 */
	private Rect downRect = new Rect(0, 0, 0, 0);
	private Paint paint;
	private PathEffect dashEffect;

	public class Position{
		public int x;
		public int y;
	}
	/**
	 * Refreshes screenBounds from the view's position and size in its parent, then pins the point
	 * inside it. For a view at (0,0) sized 800x600, (-5,700) becomes (0,600).
	 */
	private Position clampPosition(int x, int y){
		Position p = new Position();
		screenBounds.left=(int)view.getX();
		screenBounds.top=(int)view.getY();
		screenBounds.right=screenBounds.left+view.getWidth();
		screenBounds.bottom=screenBounds.top+view.getHeight();
		if (x < screenBounds.left) x = screenBounds.left;
		if (x > screenBounds.right) x = screenBounds.right;
		if (y < screenBounds.top) y = screenBounds.top;
		if (y > screenBounds.bottom) y = screenBounds.bottom;
		p.x=x;
		p.y=y;
		return p;
	}

	/**
	 * Always this view; set in init so inner classes can pass it to listeners.
	 */
	SelectorView view;
	private OnOzSelectorTouchCallBack touchCallback;
	OnOzSelectorListener selectorListener;

	PopupWindow popupWindow;

	/**
	 * Wraps an ImageView that shows the down image while pressed and the normal image after
	 * release, then calls its listener with nameId. The int constructor takes drawable resource
	 * ids; the String constructor loads classpath images through loadBitmap.
	 */
	public class SelectorButton {
		private Context mContext; 
		private int resId;    
		private int resDownId;
		private String resPath;
		private String resPathDown;
		int nameId;		
		OnClickSelectorButtonListener mCallback; 
		
		private ImageView mImageView; 

		public SelectorButton(Context ctx, int resId, int resDownId,  int nameId) { 
			this.resId  = resId;
			this.resDownId = resDownId;
			this.nameId = nameId;
			mContext  = ctx; 
			mImageView = new ImageView(mContext); 
			setNormalIcon();
			mImageView.setOnTouchListener(new OnTouchListener(){
				@Override 
				public boolean onTouch(View v, MotionEvent event) { 
					switch(event.getAction()){ 
					case MotionEvent.ACTION_DOWN: 
						setDownIcon();
						break; 
					case MotionEvent.ACTION_UP: 
						setNormalIcon();

						if (mCallback != null) { 
							mCallback.onClick(nameId);
						}

						break; 
					} 
					// Returning true claims the gesture, so this listener also receives the
					// matching ACTION_UP.
					return true; 
				} 
			}); 
		}
		public SelectorButton(Context ctx, String resPath, String resPathDown,  int nameId) {
			this.resPath  		= resPath;
			this.resPathDown 	= resPathDown;
			this.nameId 		= nameId;
			mContext  			= ctx; 
			mImageView 			= new ImageView(mContext); 
			setNormalIconPath();
			mImageView.setOnTouchListener(new OnTouchListener(){
				@Override 
				public boolean onTouch(View v, MotionEvent event) { 
					switch(event.getAction()){ 
					case MotionEvent.ACTION_DOWN: 
						setDownIconPath();
						break; 
					case MotionEvent.ACTION_UP: 
						setNormalIconPath();

						if (mCallback != null) { 
							mCallback.onClick(nameId);
						}

						break; 
					} 
					return true; 
				} 
			}); 
		} 

		public void setDownIcon() {
			mImageView.setImageResource(resDownId);
		}
		public void setDownIconPath() {
			mImageView.setImageBitmap(loadBitmap(resPathDown));
		}

		public void setNormalIcon() {
			mImageView.setImageResource(resId);
		}
		public void setNormalIconPath() {
			mImageView.setImageBitmap(loadBitmap(resPath));
		}
		public void setOnClickSelectorButtonListener(OnClickSelectorButtonListener listener) { 
			mCallback = listener; }
	}

	/**
	 * Fills the outer buttons list for the given style and, if the bar is active, builds the
	 * popup. Styles other than the four in the switch leave it inactive, so no popup is ever
	 * shown. STYLE_NONE and STYLE_CUSTOMIZE use whatever buttons are already in the list.
	 */
	class SelectorFuncBar {
		public boolean active = true;
		public SelectorFuncBar(Context ctx, int styles) {
			switch (styles) {
				case STYLE_RSDMS:
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_ROTATE, OZRES_IMG_FUNC_ROTATE_DOWN, BT_ROTATE));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_STRETCH, OZRES_IMG_FUNC_STRETCH_DOWN, BT_STRETCH));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_DELETE, OZRES_IMG_FUNC_DELETE_DOWN, BT_DELETE));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_SAVE_RECT, OZRES_IMG_FUNC_SAVE_RECT_DOWN, BT_SAVE_RECT));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_MOVE, OZRES_IMG_FUNC_MOVE_DOWN, BT_MOVE));
					break;
				case STYLE_RSDM:
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_ROTATE, OZRES_IMG_FUNC_ROTATE_DOWN, BT_ROTATE));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_STRETCH, OZRES_IMG_FUNC_STRETCH_DOWN, BT_STRETCH));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_DELETE, OZRES_IMG_FUNC_DELETE_DOWN, BT_DELETE));
					buttons.add(new SelectorButton(ctx, OZRES_IMG_FUNC_MOVE, OZRES_IMG_FUNC_MOVE_DOWN, BT_MOVE));
					break;
				case STYLE_NONE:
				case STYLE_CUSTOMIZE:
					// keep the buttons already added
					break;
					default:
						active=false;
						break;
				
			}
			
			if (active)
				initFuncBar(buttons);
		}
		/**
		 * Creates a new PopupWindow and a horizontal LinearLayout that holds each button's
		 * ImageView in list order, then wires each button to report the selection. An empty list
		 * returns early and leaves any earlier popup in place.
		 */
		public void initFuncBar(ArrayList<SelectorButton> buttons){
			final ArrayList<SelectorButton> btt = buttons;
			if (btt.size() <= 0)
				return;
			if (buttonBar != null)
			{
				// An Android view can have only one parent, so the ImageViews must be detached
				// from the old bar before the new one adds them.
				buttonBar.removeAllViews();
			}
			
			popupWindow = new PopupWindow(context);
			buttonBar = new LinearLayout(context);
				buttonBar.removeAllViews();

				for (int i=0; i<btt.size(); i++) {
					buttonBar.addView(((SelectorButton) btt.get(i)).mImageView); 
				}
			

			buttonBar.setLayoutParams(barLayoutParams);
			buttonBar.setBackgroundColor(0x00000000);
			buttonBar.setOrientation(LinearLayout.HORIZONTAL);

			
			for (int i=0; i<btt.size(); i++) {
				((SelectorButton) btt.get(i)).setOnClickSelectorButtonListener(new OnClickSelectorButtonListener() { 
					public void onClick(int id) {
						if (selectorListener != null) {
							// Normalizing guarantees left <= right and top <= bottom, whichever
							// way the user dragged.
							Rect normalized = normalize(selectionRect);
							selectorListener.onSelected(view, normalized, id);
						}
						// dismiss window only. ok.
						popupWindow.dismiss();
					}
				});
			}

			// determine when popupWindow is dismissed.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				public void onDismiss() {
					// Hiding the rectangle here covers a button tap and any other dismissal alike.
					selectionHidden = true;
					invalidate();
				}
			});
			// a touch outside the popup that lands inside the selection-rect selects it for moving.
			popupWindow.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						int[] location = new int[2];
						view.getLocationOnScreen(location);
						// Converts raw screen coordinates into selectionRect's space. With the
						// view on screen at y 100 and screenBounds.top 0, a raw y of 400 becomes
						// 300.
						int left_diff = location[0] - screenBounds.left;
						int top_diff = location[1] - screenBounds.top;

						int x = (int) (event.getRawX()) - left_diff;
						int y = (int) (event.getRawY()) - top_diff;

						if ((style & (STYLE_DM | STYLE_RSDM | STYLE_SJDM | STYLE_DMNW | STYLE_RSDMS)) != 0) {
							if (selectionRect.contains(x, y)) {
								if (selectorListener != null) {
									Rect normalized = normalize(selectionRect);
									selectorListener.onSelected(view, normalized, BT_MOVE);

								}
							}
						}
					}
					// Not consuming the event lets the popup go on with its normal outside-touch
					// handling.
					return false; // propagate event.
				}
			});
		}
	}

	// Interface definition callback that occurs when the toolbar-selection function-button is clicked.
	public interface OnClickSelectorButtonListener{
		void onClick(int id);
	}

	// Interface definition callback that occurs when the user has drawn an enclosing rectangle.
	public interface OnOzSelectorListener {
		void onSelected(SelectorView view, Rect rect, int id);
	}
	public interface setSelectorButtonCallback{
		void onClick(int id);
	}
	public interface OnOzSelectorTouchCallBack
	{
		void onTouchDown(float X, float Y);
		void onTouchMove(float X, float Y);
		void onTouchUp(float X, float Y);
	}
	
	/**
	 * Raw list of SelectorButton, shared by SelectorFuncBar and addCustomizeButton.
	 */
	private ArrayList buttons;

	public SelectorView(Context context, int styles) {
		super(context);
		init(context, styles);
	}

	public SelectorView(Context context, AttributeSet attrs, int styles) {
		super(context, attrs);
		init(context, styles);
	}
	
	public SelectorView(Context context, AttributeSet attrs, int defStyle, int styles) {
		super(context, attrs, defStyle);
		init(context, styles);
	}

	//get bitmap for the view 
	private Bitmap loadBitmap(String assetName){
		InputStream img = this.getClass().getResourceAsStream(assetName);
		// A missing resource is logged and yields a null bitmap, so that button's ImageView shows
		// no image.
		if(img==null){
			Log.e("SelectorView", "assetPath = " + assetName);
			Log.e("SelectorView", "is == null, can not get file asset");
			return null;
		}
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(img);
		} finally {
			try {
				img.close();
			} catch (IOException e) {
				Log.e("SelectorView", "can not close file asset", e);
			}
		}
		return bmp;
	}

	/**
	 * Example: (left 50, top 80, right 10, bottom 20) becomes (10, 20, 50, 80).
	 */
	private Rect normalize(Rect rect) {
		Rect result = new Rect();

		result.left = (rect.left < rect.right) ? rect.left : rect.right;
		result.top = (rect.top < rect.bottom) ? rect.top : rect.bottom;
		result.right = (rect.right > rect.left) ? rect.right : rect.left;
		result.bottom = (rect.bottom > rect.top) ? rect.bottom : rect.top;

		return result;
	}
	private void init(Context context, int styles) {
		style = styles;
		this.context = context;
		view = this;

		buttons = new ArrayList();
 
		barLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		//Paint, dash etc.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(3);
		// Dashes 10 pixels on and 10 off, starting 1 pixel into the pattern.
		dashEffect = new DashPathEffect(new float[] {10, 10}, 1);
		paint.setPathEffect(dashEffect);


		// This must run last: SelectorFuncBar uses buttons, barLayoutParams and context, which are
		// set above.
		funcBar = new SelectorFuncBar(context, styles);
	}

	/**
	 * Places the bar 80 pixels above the rectangle's top, or 10 below its bottom when the top is
	 * within 70 of the bounds' top. With bounds top 0, the view on screen at y 100 and a rectangle
	 * top of 300, y = 300 - 70 + 100 - 10 = 320. A top of 50 would instead give bottom + 110.
	 */
	private void showPopup(Rect rect) {
		int[] location = new int[2];
		Rect normalized = normalize(rect);
		view.getLocationOnScreen(location);

		int top_diff = location[1] - screenBounds.top;

		// calculate popup window position.
		int x = normalized.left;
		int y = normalized.top - screenBounds.top;
		if (y < 70)
			y = normalized.bottom + top_diff + 10;
		else
			y = normalized.top - 70 + top_diff - 10;

		popupWindow.setContentView(buttonBar);
		popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Not focusable but outside-touchable, so a touch outside the popup reaches the
		// interceptor set in initFuncBar as ACTION_OUTSIDE.
		popupWindow.setFocusable(false);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

		// show popup window of the function-button bar.
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
	}

	/**
	 * Appends the button and rebuilds the bar with STYLE_CUSTOMIZE, so the new popup holds every
	 * button in the list, style buttons included. Each call builds a fresh popup.
	 */
	public void addCustomizeButton(String btnResNormal, String btnResDown,   int nameId){
		buttons.add(new SelectorButton(context, btnResNormal, btnResDown, nameId));
		funcBar = new SelectorFuncBar(context, STYLE_CUSTOMIZE);
	}
	/**
	 * Empties the whole list, style buttons included, so onTouchEvent declines touches until a
	 * button is added again.
	 */
	public void clearCustomizeButton(){
		buttons.clear();
	}
	public boolean isSelectMode() {
		return selectMode;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(!selectionHidden){
			// Uses the raw corners, so the outline follows a drag made in any direction.
			Path path = new Path();
			path.moveTo(selectionRect.left, selectionRect.top);
			path.lineTo(selectionRect.right, selectionRect.top);
			canvas.drawPath(path, paint);

			path.moveTo(selectionRect.right, selectionRect.top);
			path.lineTo(selectionRect.right, selectionRect.bottom);
			canvas.drawPath(path, paint);

			path.moveTo(selectionRect.right, selectionRect.bottom);
			path.lineTo(selectionRect.left, selectionRect.bottom);
			canvas.drawPath(path, paint);

			path.moveTo(selectionRect.left, selectionRect.bottom);
			path.lineTo(selectionRect.left, selectionRect.top);
			canvas.drawPath(path, paint);
		}
	}  
	@Override
	public boolean onTouchEvent(MotionEvent event){

		boolean valid = false;
		int button = event.getButtonState();

		// accept a stylus (2), or a finger (1) while in select mode
		for (int i = 0, t = event.getPointerCount(); i < t; ++i) {
			int toolType = event.getToolType(i);
			// One qualifying pointer makes the whole event valid.
			if ((2 == toolType) || 
					(isSelectMode() && ((2 == toolType) || (1 == toolType))) )
			{
				valid = true;
				break;
			}
		}


		if (!valid) {
			return false;
		}
		// With no buttons there is no popup to offer, so the touch is declined.
		if (buttons.size() <= 0) {
			return false;
		}
		
		Position position=clampPosition((int)event.getX(), (int)event.getY());

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		{
			Log.d("OzSelectorView", "down");
			// Outside select mode a selection starts only while the secondary button is held. The
			// non-short-circuit & gives the same result as && here.
			if ((button != MotionEvent.BUTTON_SECONDARY) & !isSelectMode()) {
				return false;
			}

			if (touchCallback != null) touchCallback.onTouchDown(position.x, position.y);

			selectionHidden = false;
			touching 		= true;
			view.setVisibility(View.VISIBLE);

			// Collapses the rectangle to the down point. Moves then drag only the right and bottom
			// edges, so right may end up less than left.
			selectionRect.right = selectionRect.left = position.x;
			selectionRect.bottom = selectionRect.top = position.y;

			downRect.set(selectionRect);
			invalidate();
		}
		return true;
		case MotionEvent.ACTION_MOVE:
		{
			// Same rule as on down: a move counts only with the secondary button held or in select
			// mode.
			if ((button == MotionEvent.BUTTON_SECONDARY)  | isSelectMode()) {
				if (touchCallback != null) touchCallback.onTouchMove(position.x, position.y);

				selectionRect.right = position.x;
				selectionRect.bottom = position.y;
				invalidate();
				return true;
			}
		}
		return false;
		case MotionEvent.ACTION_UP:
		{
			Log.d("OzSelectorView", "up");
			if(touching){
				if (touchCallback != null) touchCallback.onTouchUp(selectionRect.right, selectionRect.bottom);
				// Both axes must pass 20 pixels: a 30x10 drag counts as a tap and hides the
				// rectangle.
				if ((Math.abs(selectionRect.right - downRect.left) > 20) &
						(Math.abs(selectionRect.bottom - downRect.top) > 20)) {

					// When the bar is inactive, the rectangle stays drawn and no popup appears.
					if (funcBar.active) showPopup(selectionRect);
				}
				else
				{
					selectionHidden = true;
					invalidate();
				}

				// Clearing the flag makes an up that has no accepted down return false.
				touching = false;
				return true;
			}
			return false;
		}
		}

		return false;
	}
	// define the listener.
	public void setOnClickSelectorButtonListener(OnOzSelectorTouchCallBack listener) {
		touchCallback = listener;
	}

	public void setOnOzSelectorListener(OnOzSelectorListener listener) {
		selectorListener = listener;
	}
	/**
	 * Enables finger selection, and drags no longer need the secondary button.
	 */
	public void setSelectMode(boolean selectMode1) {
		selectMode = selectMode1;
	}
}
