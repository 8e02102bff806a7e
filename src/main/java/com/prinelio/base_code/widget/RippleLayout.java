/*
 * Plays a water-ripple distortion over a FrameLayout's content. On each touch-down, startRipple
 * snapshots the view into a bitmap, lays a grid of vertices over it, and starts a RippleTimer that
 * holds this layout, the tick count and the touch point. While animating is true and a snapshot
 * exists, dispatchDraw draws the snapshot through verts instead of drawing the children. warpMesh
 * rebuilds verts from originalVerts for a given centre and the current waveRadius, then
 * invalidates. A new ripple cannot start while animating is set.
 */
package com.prinelio.base_code.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 水波纹动画
 */
public class RippleLayout extends FrameLayout{
    private final int meshColumns = 20;//网格列数
    private final int meshRows = 20;//网格行数


    private final int vertexCount = (meshColumns + 1) * (meshRows + 1);//顶点数 441
    /**
     * drawBitmapMesh needs (columns+1)*(rows+1) vertices, each stored as an x,y pair, which is why
     * both arrays are twice vertexCount.
     */
    private final float[] originalVerts = new float[vertexCount * 2];//原顶点数组
    private final float[] verts = new float[vertexCount * 2];//现顶点数组
    /**
     * warpMesh displaces only vertices within waveWidth of this radius.
     */
    float waveRadius;//从水波中心扩散的半径（波峰）
    private float waveWidth = 100f;//水波宽
    private Bitmap snapshot;//绘制图片
    private int width;//RippleLayout的测量宽
    private int heightMode;//RippleLayout的测量模式
    /**
     * startRipple derives the tick count by dividing the maximum radius by this step.
     */
    float rippleStep = 15f;//每次扩散移动的半径
    boolean animating;//是否正在进行动画

    public RippleLayout(Context context) {
        super(context);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Mesh drawing needs both the flag and a snapshot; otherwise the children draw normally.
        if (animating && snapshot != null) {
            canvas.drawBitmapMesh(snapshot, meshColumns, meshRows, verts, 0, null, 0, null);// 网格变化
        } else {
            super.dispatchDraw(canvas);// 正常绘制
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Starts a ripple on every touch-down but still dispatches the event, so children receive
        // the touch as usual.
        if (ev.getAction() ==MotionEvent.ACTION_DOWN){
            startRipple(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * @param x 启动水波中心点x
     * @param y 启动水波中心点y
     */
    public void startRipple(float x, float y) {
        // Ignores new touches during a ripple, so the snapshot and verts are not rebuilt
        // mid-animation.
        if (animating) return;
        buildMesh();//布局网格
        // With no drawing cache there is no snapshot, and no animation starts.
        if (snapshot == null) return;
        animating = true;//绘制动画标识
        // For a 1080x1920 snapshot, the diagonal of about 2202.9 truncates to 2202. Adding
        // waveWidth gives 2302, and 2302 / 15 gives 153 ticks, so the timer receives 1530, 10 and
        // 153.
        int distance = (int) distance(snapshot.getWidth(), snapshot.getHeight());//View对角线
        distance += waveWidth;//最大半径
        int times = (int) (distance / rippleStep);//扩散次数
        new RippleTimer(this, times * 10, 10L, times, x, y).start();
    }

    /**
     * 网格初始化
     */
    private void buildMesh() {
        // Vertices are filled row by row, left to right, from (0,0) to (width,height). With a
        // 400-px-wide bitmap, column j sits at 400*j/20 = 20*j px. originalVerts keeps these rest
        // positions, which warpMesh measures from.
        snapshot = captureView(this);
        if (snapshot == null) return;
        int count = 0;
        float bmpWidth = snapshot.getWidth();
        float bmpHeight = snapshot.getHeight();
        for (int i = 0; i <= meshRows; i++) {
            float y = (bmpHeight * i / meshRows);
            for (int j = 0; j <= meshColumns; j++) {
                float x = (bmpWidth * j / meshColumns);
                originalVerts[count * 2] = verts[count * 2] = x;
                originalVerts[count * 2 + 1] = verts[count * 2 + 1] = y;
                count++;
            }
        }
    }
    /**
     * 网格位置动态变化以达到水波纹效果
     *
     * @param x x 坐标
     * @param y y 坐标
     */
    final void warpMesh(float x, float y) {
        // Each vertex is tested at its rest position. Vertices outside the band waveRadius ±
        // waveWidth are reset, so the ring leaves no trail. With waveRadius 300, a vertex 250 px
        // from the centre is displaced and one at 450 px is restored.
        for (int i = 0; i < vertexCount * 2; i += 2) {
            float verX = originalVerts[i];
            float verY = originalVerts[i + 1];
            float distance = distance(verX - x, verY - y);
            if (distance > waveRadius - waveWidth && distance < waveRadius + waveWidth) {
                PointF PointF = computeDisplacement(x, y, verX, verY);
                verts[i] = PointF.x;
                verts[i + 1] = PointF.y;
            } else {
                verts[i] = originalVerts[i];
                verts[i + 1] = originalVerts[i + 1];
            }
        }
        invalidate();
    }
    /**
     * 计算坐标偏移量
     *
     * @param x  启动水波中心点x
     * @param y  启动水波中心点y
     * @param vx 当前处理点x
     * @param vy 当前处理点y
     * @return 处理后的点
     */
    private PointF computeDisplacement(float x, float y, float vx, float vy) {
        float dx = vx - x;//||x0 - x||
        float dy = vy - y;//||y0 - y||
        float distance = distance(dx, dy);// 根号((x0 - x)^2 + (y0 - y)^2) 即D
        // Taking |dy/dx| folds the angle into 0..π/2. The sign of each shift comes from comparing
        // vx and vy with the centre below.
        float dsin = (float) Math.atan(Math.abs(dy / dx));// 角度α = atan(|(y0 - y)/(x0 - x)|)
        float amplitude = (float) Math.cos((distance - waveRadius) / waveWidth) * 10.0F;// C*cos((D - d)/W)
        float dyy = amplitude * (float) Math.sin(dsin);//C*cos((D - d)/W)*sin(α)(Y位移量)
        float dxx = amplitude * (float) Math.cos(dsin);//C*cos((D - d)/W)*cos(α)(X位移量)
        // The outer half of the band moves vertices away from the centre, while the inner half and
        // D = d pull them towards it. With d = 300, a vertex at D = 350 gets amplitude 10*cos(0.5)
        // ≈ 8.8 and shifts outward.
        if (distance < waveRadius + waveWidth && distance > waveRadius) {//已经通过横切面
            vx = (vx > x) ? vx + dxx : vx - dxx;
            vy = (vy > y) ? vy + dyy : vy - dyy;
        } else {//未通过横切面
            vx = (vx > x) ? vx - dxx : vx + dxx;
            vy = (vy > y) ? vy - dyy : vy + dyy;
        }
        return new PointF(vx, vy);
    }
    /**
     * 计算两点之间距离
     *
     * @param dx 两点在x坐标上的距离
     * @param dy 两点在y坐标上的距离
     * @return 两点之间距离
     */
    private float distance(float dx, float dy) {
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 获取需要处理的布局快照
     *
     * @param myView 需要处理的布局
     * @return 布局快照
     */
    private Bitmap captureView(View myView) {
        // Copies the drawing cache into a new bitmap so the snapshot is still usable after the
        // cache is disabled.
        Bitmap screenShot = null;
        // 获得RootView缓存
        myView.setDrawingCacheEnabled(true);
        myView.buildDrawingCache(true);
        Bitmap cacheBmp = myView.getDrawingCache();
        // 保存截图
        if (null != cacheBmp) {
            screenShot = Bitmap.createBitmap(cacheBmp);
            myView.setDrawingCacheEnabled(false);
        } else {
            screenShot = null;
        }
        return screenShot;
    }

    /**
     * measure阶段记录宽度
     *
     * @param widthMeasureSpec  宽度规则
     * @param heightMeasureSpec 高度规则
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout sets the measured size. This only records the width and height mode from the
        // specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);//rippleview 测量宽
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

}
