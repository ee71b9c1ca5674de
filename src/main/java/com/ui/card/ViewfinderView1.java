package com.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view is overlaid on top of the camera preview. It draws the viewfinder rectangle with its
 * edges and corners, and a partially transparent mask outside it.
 */
public final class ViewfinderView1 extends View {
	private static final long animationDelay = 100L;
	private final static int[] alphaWave = new int[] {0,0x40,0x80,0xC0,0xFF,0xC0,0x80,0x40 }; 
	/**
	 * This constructor is used when the class is built from an XML resource.
	 * 
	 * @param context
	 * @param attrs
	 */
	public ViewfinderView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Initialize these once for performance rather than calling them every
		// time in onDraw().
		cornerPaint = new Paint();
		cornerPaint.setAntiAlias(true);
		// setColor replaces the alpha too, and this value has a zero alpha byte, so setAlpha must
		// come after it or the stroke would be invisible.
		cornerPaint.setColor(0xf8f504);
		cornerPaint.setStyle(Paint.Style.STROKE);
		// Field initializers run right after super(), so cornerWidth is already 8 here.
		cornerPaint.setStrokeWidth(cornerWidth);
		cornerPaint.setAlpha(maxAlpha);
		edgePaint = new Paint();
		edgePaint.setAntiAlias(true);
		edgePaint.setColor(0x666664);
		edgePaint.setStyle(Paint.Style.STROKE);
		edgePaint.setStrokeWidth(2);
		edgePaint.setAlpha(maxAlpha);
		maskPaint = new Paint();
		animState=0;
	}
	int cornerWidth=8;	
	private static final int maxAlpha = 255;
	public int showLeftEdge =0;// (0x01 =TOP, 0x02 = LEFT, 0x04 = BOTTOM, 0x08 = RIGHT)
	public int showRightEdge=0;
	public int showTopEdge  =0;
	public int showBottomEdge=0;
	

	private Rect lastRect; // unused! 
 
	Paint cornerPaint;
	Paint edgePaint;
	Paint maskPaint ; 
	private Bitmap previewBitmap;	
	public int previewWidth = 0;
	public int previewHeight = 0;
	public int screenWidth = 0;
	public int screenHeight = 0;

	private Rect framingRect;
	private int   animState;
	/**
	 * The border on each side of the framing rectangle is the screen/preview dimension
	 * divided by this amount.
	 */	
	private int borderDivisor=9;
	public Rect getFramingRect(){
		return computeFramingRect(screenWidth,screenHeight,previewWidth,previewHeight);
	}
	public void setEdgeVisibility(int aflags){
		// Each flag keeps its bit value (1, 2, 4, 8), not 1, which is what onDraw compares
		// against.
		showTopEdge    =aflags&1;
		showLeftEdge   =aflags&2;
		showBottomEdge =aflags&4;
		showRightEdge  =aflags&8;				
	}
	public void setSizes(int screenWidth, int screenHeight,int previewWidth,int previewHeight) {
		this.previewWidth = previewWidth;
		this.previewHeight = previewHeight;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	public void setPreviewBitmap(Bitmap abitmap) {
		previewBitmap = abitmap;
		invalidate();
	}
	public void clearPreviewBitmap(){
		previewBitmap=null;
		invalidate();
	}
	public Rect computeFramingRect(int previewCanvasWidth, int previewCanvasHeight,
			int captureWidth, int captureHeight) {
		// This overwrites the stored screen size as a side effect.
		screenWidth = previewCanvasWidth;
		screenHeight = previewCanvasHeight;
		int wScale=0;
		int hScale=0;
//		calculate scales using a fixed point of 10 bits to preserve accuricy
		wScale = previewCanvasWidth == 0 ? 0 : (captureWidth<<10)/previewCanvasWidth;
		hScale = previewCanvasHeight == 0 ? 0 : (captureHeight<<10)/previewCanvasHeight;
		
		
		Rect computedRect=calculateFramingRect(previewCanvasWidth, previewCanvasHeight,wScale,hScale);
		// A new Rect is stored on every call, so earlier returned rects are not changed later.
		framingRect = new Rect();
		framingRect.left = computedRect.left;
		framingRect.right = computedRect.right;
		framingRect.top = computedRect.top;
		framingRect.bottom = computedRect.bottom;
		return framingRect;
	}
	/**
	 * wScale and hScale are 10-bit fixed point factors between the captured preview size
	 * and the screen size; they are used to decide the orientation of the card-shaped
	 * rectangle and to correct its aspect ratio.
	 */
	public Rect calculateFramingRect(int ascreenWidth, int ascreenHeight,int wScale,int hScale){	 
		int hw,hh,hbw,hbh;
		Rect aframingRect=new Rect();
		if( ascreenWidth == 0 || ascreenHeight == 0 || wScale == 0 ){
			return aframingRect;
		 }
		// The >>10 removes the fixed-point factor, so this is close to the capture dimension.
		int scaledWidth   = ((ascreenWidth *wScale)>>10);
		int scaledHeight  = ((ascreenHeight*hScale)>>10);
		// Odd values are rounded up by one, e.g. 1081 becomes 1082.
		scaledWidth  += scaledWidth  % 2 != 0?1:0;            //Must be even			
		scaledHeight += scaledHeight % 2 != 0?1:0;            //Must be even
		hw=scaledWidth; hh=scaledHeight; hbw=0; hbh=0;
		// True when height/width <= 128/203 (about 0.63), i.e. the scaled preview is at least as
		// wide as the 203:128 card shape, so the height sets the size.
		if (scaledHeight * 203 <= (scaledWidth << 7)) {			//!!!! CREDITCARD "Its too Wide"
			hbh= ascreenHeight/borderDivisor; 
			hh =ascreenHeight - (hbh<<1);
			// Multiplying before dividing keeps precision: hw = hh*203/128 * hScale/wScale, which
			// undoes the differing scales so the card keeps its shape on screen.
			hw = ((hh*203)*hScale)>>7;	
			hw =hw/wScale;
			hbw=(ascreenWidth-hw)>>1;
			aframingRect.left   = hbw;
			aframingRect.top    = hbh;
			// Right and bottom are inclusive, hence the -1.
			aframingRect.right  = hbw+hw-1;
			aframingRect.bottom = hbh+hh-1;		
		} else { 													//!!!! CREDITCARD "Its too To"
			hbw	=  ascreenWidth/borderDivisor;
			hw =ascreenWidth;
			hw = ascreenWidth - (hbw<<1);
			// 81/128 is about 0.633, close to 128/203; e.g. hw=1000 gives 632 before the scale
			// correction.
			hh = ((hw*81)>>7)*wScale; //0.63 ROnd about 80. saves compiler compile a double
			hh =hh/hScale;
			hbh =(ascreenHeight-hh)>>1;
			aframingRect.left   = hbw;
			aframingRect.top    = hbh;
			aframingRect.right  = hw+hbw-1;
			aframingRect.bottom = hh+hbh-1;			
		}
		return aframingRect;
	}
	
	/**
	 * Computes the framing rectangle in preview coordinates; the screen dimensions are not taken into account. 
	 * @return Rect
	 */
	public  Rect getFramingRectInPreview() {
		int hw,hh,hbw,hbh;
		Rect aframingRectInPreview=new Rect();
		hw=previewWidth;
		hh=previewHeight;
		hbh=0;
		hbw=0;
		
		// Multiplication binds before the shift and the shift before the comparison, so this is
		// ((hh*203)>>7) < hw.
		if(hh*203>>7< hw){			//!!!! CREDITCARD "Its too wide"
			hbh= hh/borderDivisor;
			hh =hh-(hbh<<1);
			hw = (hh*203)>>7;
			hbw =(previewWidth-hw)>>1;
			aframingRectInPreview.left   = hbw;
			aframingRectInPreview.top    = hbh;
			aframingRectInPreview.right  = hbw+hw-1;
			aframingRectInPreview.bottom = hbh+hh-1;
		} else {				
			hbw=hw/borderDivisor; 
			hw =hw-(hbw<<1);
			hh = (hw*81)>>7;
			hbh =(previewHeight-hh)>>1;			
			aframingRectInPreview.left   = hbw;
			aframingRectInPreview.top    = hbh;
			aframingRectInPreview.right  = hbw+hw-1;
			aframingRectInPreview.bottom = hbh+hh-1;			
		}
		return aframingRectInPreview;
	}
	
	@Override
	public void onDraw(Canvas canvas) { 
		Rect frame = computeFramingRect(screenWidth,screenHeight,previewWidth,previewHeight); 
		if (frame == null) {
			return;
		}
		// All edges are always shown.
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		// These assignments run on every draw and replace whatever setEdgeVisibility stored.
		showTopEdge=1;
		showLeftEdge=2;
		showBottomEdge=4;
		showRightEdge=8;
		edgePaint.setAlpha(maxAlpha);
		
		//Top Edge
		canvas.drawLine(
				frame.left + (height/10),
				frame.top,
				frame.right - (height/10), 						
				frame.top, edgePaint);
		//Left Edge
		if (showLeftEdge==2){
			edgePaint.setAlpha(maxAlpha);
			canvas.drawLine(
					frame.left,
					frame.top + (height/10),
					frame.left, 						
					frame.bottom - (height/10), edgePaint);
		}else{
			edgePaint.setAlpha(0);
			canvas.drawLine(
					frame.left,
					frame.top + (height/10),
					frame.left, 						
					frame.bottom - (height/10), edgePaint);
		}
		//BottomEdge
		
		if (showBottomEdge==4){
			edgePaint.setAlpha(maxAlpha);
			canvas.drawLine(
					frame.left + (height/10),
					frame.bottom,
					frame.right -(height/10),
					frame.bottom,
					edgePaint);
		}else{
			edgePaint.setAlpha(0);
			canvas.drawLine(
					frame.left + (height/10),
					frame.bottom,
					frame.right -(height/10),
					frame.bottom,
					edgePaint);
		}
		//RightEdge
		if (showRightEdge==8){
			edgePaint.setAlpha(maxAlpha);
			canvas.drawLine(frame.right,
					frame.top + (height/10),
					frame.right, 						
					frame.bottom - (height/10), edgePaint);
		}else{
			edgePaint.setAlpha(0);
			canvas.drawLine(frame.right,
					frame.top + (height/10),
					frame.right, 						
					frame.bottom - (height/10), edgePaint);
		}
		cornerPaint.setAlpha(maxAlpha);
		// The mask is darker (alpha 0xb0 rather than 0x60) while a preview bitmap is set.
		maskPaint.setColor( this.previewBitmap!=null? Color.parseColor("#b0000000") :Color.parseColor("#60000000"));
		// The mask stops half a corner stroke (4 px for width 8) outside the frame, so it meets
		// the outer edge of the corner lines.
		canvas.drawRect(0, 0, width, frame.top -cornerWidth/2, maskPaint);
		canvas.drawRect(0, frame.top -cornerWidth/2, frame.left -cornerWidth/2, frame.bottom+cornerWidth/2, maskPaint);
		canvas.drawRect(frame.right +cornerWidth/2, frame.top -cornerWidth/2, width, frame.bottom+cornerWidth/2, maskPaint);
		canvas.drawRect(0, frame.bottom + cornerWidth/2, width, height, maskPaint);
		
		//TOP-left corner
		canvas.drawLine(
						frame.left,
						frame.top,
						frame.left, 						
						frame.top + (height/10), 
						cornerPaint);
		//Bottom-left corner
		canvas.drawLine(
				frame.left,
				frame.bottom -(height/10), 						
				frame.left, 						
				frame.bottom, 
			cornerPaint);
		//LEFT corner HORI LINE
		canvas.drawLine(frame.left -cornerWidth/2,
				frame.top,
				frame.left +(height/10), 						
				frame.top,
			cornerPaint);
		//Left corner HORI Line bottom
		canvas.drawLine(frame.left -cornerWidth/2,
				frame.bottom,
				frame.left +(height/10), 						
				frame.bottom,
			cornerPaint);
		
		// RIGHT corners 
		canvas.drawLine(frame.right, 
				frame.top, 
				frame.right,
				frame.top + (height/10),
			cornerPaint);
		canvas.drawLine(frame.right, 
				frame.bottom - (height/10), 
				frame.right,
				frame.bottom,
			cornerPaint);
		//RIGHT corners HORI LINE
		canvas.drawLine(frame.right -(height/10), 
				frame.top, 
				frame.right + cornerWidth / 2,
				frame.top, cornerPaint);
		//RIGHT corners HORI LINE bottom
		canvas.drawLine(frame.right -(height/10), 
				frame.bottom, 
				frame.right + cornerWidth / 2,
				frame.bottom, cornerPaint);
	}

	public ViewfinderView1(Context context) {
		super(context);
		cornerPaint = new Paint();
		cornerPaint.setAntiAlias(true);
		cornerPaint.setColor(0xf8f504);
		cornerPaint.setStyle(Paint.Style.STROKE);
		cornerPaint.setStrokeWidth(cornerWidth);
		cornerPaint.setAlpha(maxAlpha);
		edgePaint = new Paint();
		edgePaint.setAntiAlias(true);
		edgePaint.setColor(0x666664);
		edgePaint.setStyle(Paint.Style.STROKE);
		edgePaint.setStrokeWidth(2);
		edgePaint.setAlpha(maxAlpha);
		maskPaint = new Paint();
		animState=0;
	}
}
